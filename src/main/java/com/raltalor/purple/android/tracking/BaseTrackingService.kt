/*
 * The base class that vendor tracking services extend. It takes the Application once, at
 * construction, and declares the identity facts, enable/disable, typed attribute setters and three
 * track calls for subclasses to implement. Each track call pairs an event with a TrackingConfig,
 * and subclasses fill the config's templates through applyTemplate.
 */
package com.raltalor.purple.android.tracking

import actiontracking.ActionTrackingEvent
import android.app.Application
import de.psdev.licensesdialog.model.Notice
import purchasetracking.PurchaseEvent
import viewtracking.ViewEvent

abstract class BaseTrackingService(trackingServiceContext: TrackingServiceContext) {

    /**
     * This is read in the constructor, so the context must already return its Application when a
     * service is built.
     */
    protected val application: Application = trackingServiceContext.application()

    /**
     * Matches a brace pair with no brace inside, and group 1 is the key, which may be empty. For
     * example, in "{a{b}}" only "{b}" matches.
     */
    private val templateKey = Regex("\\{([^{}]*)\\}")

    abstract val configKey: String
    abstract val vendorId: String
    abstract val name: String
    abstract val versionInfo: String
    abstract val openSourceNotices: Collection<Notice>

    abstract fun enable()
    abstract fun disable()

    abstract fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Int)
    abstract fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Float)
    abstract fun setAttribute(key: String, attributeConfig: AttributeConfig, value: String)
    abstract fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Boolean)
    abstract fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Long)
    abstract fun removeAttribute(key: String, attributeConfig: AttributeConfig)

    abstract fun trackAction(trackingEvent: ActionTrackingEvent, trackingConfig: TrackingConfig)
    abstract fun trackPurchase(purchaseEvent: PurchaseEvent, purchaseConfig: TrackingConfig)
    abstract fun trackView(viewEvent: ViewEvent, viewConfig: TrackingConfig)

    /**
     * Replaces each {key} in the template with the template value of that key. An unknown key, like
     * a null template, gives empty text, e.g. "open {issue}" with no "issue" value gives "open ".
     */
    protected fun applyTemplate(template: String?, templateValues: Map<String, String>): String {
        // The lambda's result is inserted literally, so a value containing $ or \ is not read as a
        // group reference.
        return templateKey.replace(template ?: "") { templateValues[it.groupValues[1]] ?: "" }
    }
}
