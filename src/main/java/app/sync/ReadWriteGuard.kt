package app.sync

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The value is produced once, at construction, and the same instance is passed to every block
 * under either lock.
 */
class ReadWriteGuard<R : Any>(name: String, producer: () -> R) {

    private val lock = ReentrantReadWriteLock()
    private val value: R = producer()

    suspend fun <T> withReadLock(block: (R) -> T): T {
        // Starts as a no-op so the finally block releases nothing if lock() throws before the lock
        // is held.
        var releaseLock: () -> Unit = {}
        try {
            lock.readLock().run { 
                lock()
                releaseLock = this::unlock
            }
            return block(value)
        } finally {
            releaseLock()
        }
    }

    suspend fun <T> withWriteLock(block: (R) -> T): T {
        var releaseLock: () -> Unit = {}
        // A read lock cannot be upgraded, so the read holds of this thread are released first
        // and taken again afterwards; none are released while this thread holds the write lock.
        val readCount = (if (lock.writeHoldCount == 0) lock.readHoldCount else 0).let { 
            repeat(it) { lock.readLock().unlock() }
            it
        }
        try {
            lock.writeLock().run { 
                lock()
                releaseLock = this::unlock
            }
            return block(value)
        } finally {
            // Read holds are taken again before the write lock is released, so no other writer can
            // get in between.
            repeat(readCount) { lock.readLock().lock() }
            releaseLock()
        }
    }
}
