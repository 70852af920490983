/*
 * Tests AdobeAnalyticsTrackingService in two ways. The application's own service drives the real
 * SDK, whose queued requests are read back from the log. Services built with a RecordingTracker
 * show exactly which AdobeTracker calls are made.
 */
package com.raltalor.purple.android.app.tracking.adobeanalytics

import actiontracking.ActionTrackingEvent
import adobetracking.AdobeTracker
import android.app.Activity
import android.content.Context
import com.adobe.mobile.MobilePrivacyStatus
import com.raltalor.purple.android.app.MainApplication
import com.raltalor.purple.android.tracking.TrackingConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import purchasetracking.PurchaseEvent
import viewtracking.ViewEvent

@RunWith(RobolectricTestRunner::class)
class AdobeAnalyticsTrackingServiceTest {

    /**
     * A getter, so each use fetches the application Robolectric set up for the running test.
     */
    private val application get() = RuntimeEnvironment.getApplication() as MainApplication
    private val values = mapOf("issue" to "42")

    /**
     * Keeps the privacy, lifecycle and tracking calls as strings in call order. Version, debug
     * logging and context calls leave no trace.
     */
    private class RecordingTracker : AdobeTracker {
        val calls = mutableListOf<String>()
        override fun getVersion() = "test"
        override fun setDebugLogging(debugLogging: Boolean) {}
        override fun setContext(context: Context) {}
        override fun setPrivacyStatus(privacyStatus: MobilePrivacyStatus) { calls += privacyStatus.name }
        override fun collectLifecycleData(activity: Activity) { calls += "resumed" }
        override fun pauseCollectingLifecycleData() { calls += "paused" }
        // The map appears through its toString, for example "buy {&&products=;sku1;1;2.50}".
        override fun trackAction(action: String, contextData: Map<String, Any>) { calls += "$action $contextData" }
        override fun trackState(state: String, contextData: Map<String, Any>) { calls += "$state $contextData" }
    }

    @Test
    fun tracksActionViewAndPurchaseThroughTheAdobeSdk() {
        val service = application.trackingService
        service.trackAction(ActionTrackingEvent(values), TrackingConfig(mapOf("action" to "open {issue}"), mapOf("id" to "{issue}")))
        service.trackView(ViewEvent(values), TrackingConfig(mapOf("name" to "issue {issue}"), mapOf("page" to "p{issue}")))
        service.trackPurchase(PurchaseEvent("sku1", 2.5, values), TrackingConfig(mapOf("action" to "buy {issue}"), mapOf()))

        // Fragments appear URL-encoded as queued. "open {issue}" with issue 42 gives open%2042,
        // the view name is sent as pageName, and parameters arrive as context data such as
        // &id=42&.
        val expected = listOf("action=open%2042&", "&id=42&", "pageName=issue%2042&", "&page=p42&", "action=buy%2042&", "products=%3Bsku1%3B1%3B2.50")
        // Requests may be queued after the calls return, so the log is polled every 50 ms for up
        // to ten seconds.
        val deadline = System.currentTimeMillis() + 10_000
        var queued = ""
        while (!expected.all { queued.contains(it) } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            queued = ShadowLog.getLogsForTag("ADBMobile").filter { it.msg.contains("Request Queued") }.joinToString { it.msg }
        }
        expected.forEach { assertTrue("$it in $queued", queued.contains(it)) }
    }

    @Test
    fun blankOrNonStringSettingSendsNothing() {
        val tracker = RecordingTracker()
        val service = AdobeAnalyticsTrackingService(application, tracker)
        // The unknown key leaves only a blank, so nothing is sent.
        service.trackAction(ActionTrackingEvent(values), TrackingConfig(mapOf("action" to " {unknown}"), mapOf()))
        // A setting that is not a String sends nothing either.
        service.trackAction(ActionTrackingEvent(values), TrackingConfig(mapOf("action" to 7), mapOf()))
        service.trackView(ViewEvent(values), TrackingConfig(mapOf(), mapOf()))
        // The empty list also shows that building the service makes no privacy call.
        assertEquals(listOf<String>(), tracker.calls)
    }

    @Test
    fun purchaseSendsProductsUnlessConfiguredOtherwise() {
        val tracker = RecordingTracker()
        val service = AdobeAnalyticsTrackingService(application, tracker)
        // Without an &&products parameter the service adds one: an empty category, the product id,
        // quantity 1 and the price with two decimals, so 2.5 gives 2.50.
        service.trackPurchase(PurchaseEvent("sku1", 2.5, values), TrackingConfig(mapOf("action" to "buy"), mapOf()))
        // A configured &&products, after templating, replaces the generated one.
        service.trackPurchase(PurchaseEvent("sku1", 2.5, values), TrackingConfig(mapOf("action" to "buy"), mapOf("&&products" to "{issue}")))
        assertEquals(listOf("buy {&&products=;sku1;1;2.50}", "buy {&&products=42}"), tracker.calls)
    }

    @Test
    fun enableAfterDisableDeliversEachResumeOnce() {
        val tracker = RecordingTracker()
        val service = AdobeAnalyticsTrackingService(application, tracker)
        service.enable()
        service.disable()
        service.enable()
        // One resume and one pause are recorded even though enable ran twice.
        Robolectric.buildActivity(Activity::class.java).setup().pause()
        service.disable()
        // After the final disable, a new activity brings no lifecycle call.
        Robolectric.buildActivity(Activity::class.java).setup()

        assertEquals(listOf("MOBILE_PRIVACY_STATUS_OPT_IN", "MOBILE_PRIVACY_STATUS_OPT_OUT", "MOBILE_PRIVACY_STATUS_OPT_IN",
            "resumed", "paused", "MOBILE_PRIVACY_STATUS_OPT_OUT"), tracker.calls)
    }

    @Test
    fun serviceFactsComeFromResources() {
        val service = application.trackingService
        assertEquals("adobeanalytics", service.configKey)
        assertEquals("adobe", service.vendorId)
        assertEquals("4.18.2 (main)", service.versionInfo)
    }
}
