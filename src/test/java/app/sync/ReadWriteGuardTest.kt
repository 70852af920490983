/*
 * Tests ReadWriteGuard, which runs blocks under a ReentrantReadWriteLock and hands each block its
 * producer's value. A block's result must come back to the caller. A write block opened inside a
 * read block must finish and leave the read hold as it was.
 */
package app.sync

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ReadWriteGuardTest {

    private val produced = mutableListOf<String>()
    private val guard = ReadWriteGuard("test") { produced }

    @Test
    fun blocksGetTheProducedValueAndReturnTheirResult() = runBlocking {
        assertEquals(1, guard.withWriteLock { it.add("a"); it.size })
        assertSame(produced, guard.withReadLock { it })
    }

    @Test
    fun writeInsideReadCompletesAndKeepsTheReadHold() = runBlocking {
        // This reads the private field named lock by reflection, so renaming that field breaks the
        // test.
        val lock = ReadWriteGuard::class.java.getDeclaredField("lock").apply { isAccessible = true }.get(guard)
            as ReentrantReadWriteLock
        guard.withReadLock {
            runBlocking { guard.withWriteLock { it.add("a") } }
            // After the nested write, the outer read hold is back at one.
            assertEquals(1, lock.readHoldCount)
        }
        // Leaving the read block releases the last hold.
        assertEquals(0, lock.readHoldCount)
    }
}
