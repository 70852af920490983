/*
 * Robolectric creates the manifest's MainApplication and runs onCreate before the test, so the
 * tracking service is already enabled. The test checks its name, the SDK's opt-in status and debug
 * logging.
 */
package com.raltalor.purple.android.app

import com.adobe.mobile.Config
import com.adobe.mobile.MobilePrivacyStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    @Test
    fun startEnablesTheTrackingService() {
        val application = RuntimeEnvironment.getApplication() as MainApplication

        assertEquals("Tracking (Adobe Analytics)", application.trackingService.name)
        assertEquals(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN, Config.getPrivacyStatus())
        // release_mode TEST turns on the SDK's debug logging
        assertTrue(Config.getDebugLogging())
    }
}
