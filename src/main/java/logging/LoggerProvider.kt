package logging

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * Gives its subclasses, companion objects included, a logger named after the class.
 */
open class LoggerProvider {

    /**
     * javaClass is the runtime subclass, so "Foo$Companion" gives the logger "Foo".
     */
    private val logger: KLogger by lazy { KotlinLogging.logger(javaClass.name.removeSuffix("\$Companion")) }

    fun logger(): KLogger {
        return logger
    }
}
