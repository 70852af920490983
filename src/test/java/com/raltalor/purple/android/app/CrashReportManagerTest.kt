/*
 * Checks that CrashReportManager writes timestamped warnings and exceptions to standard error. It
 * also checks that they reach Crashlytics only after a FirebaseApp has been initialized.
 */
package com.raltalor.purple.android.app

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CrashReportManagerTest {

    /**
     * A timestamp of year, month, day, hour and minute ending in Z, followed by the logged
     * message.
     */
    private val timestamped = Regex("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\dZ failed")

    @Test
    fun logsLocallyAndToCrashlyticsOnceAFirebaseAppExists() {
        val exception = IllegalStateException("boom")
        val localLog = ByteArrayOutputStream()
        val stderr = System.err
        // Standard error goes to an autoflushing buffer and is restored in finally, even if a call
        // throws.
        System.setErr(PrintStream(localLog, true))
        try {
            CrashReportManager.logWarning("failed")
            CrashReportManager.logException("failed", exception)
        } finally {
            System.setErr(stderr)
        }
        // Both the warning and the exception get a timestamp.
        assertEquals(2, timestamped.findAll(localLog.toString()).count())
        assertTrue(localLog.toString().contains("boom"))
        // Nothing reaches Crashlytics while no FirebaseApp exists.
        assertEquals(listOf<ShadowLog.LogItem>(), ShadowLog.getLogsForTag("FirebaseCrashlytics"))

        val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), options)
        try {
            CrashReportManager.logWarning("failed")
            CrashReportManager.logException("failed", exception)
        } finally {
            // Removes the app so that later tests start without one.
            FirebaseApp.clearInstancesForTest()
        }
        val crashlytics = ShadowLog.getLogsForTag("FirebaseCrashlytics")
        // Expects the two timestamped messages, then the recorded exception.
        assertEquals(3, crashlytics.size)
        assertTrue(crashlytics.take(2).all { timestamped.matches(it.msg) })
        assertSame(exception, crashlytics[2].throwable)
    }
}
