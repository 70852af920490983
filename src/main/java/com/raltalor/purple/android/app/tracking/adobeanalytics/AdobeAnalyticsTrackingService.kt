/*
 * Connects the shared tracking framework to an AdobeTracker. enable sets the tracker up once, opts
 * in and registers for activity callbacks, so resume and pause start and pause lifecycle data
 * collection; disable opts out and unregisters. Actions, purchases and views take a name from the
 * config settings, fill it with the event's template values, and are sent only when the result is
 * not null or blank. The extra parameters come from the config with each value templated.
 * Attribute calls do nothing.
 */
package com.raltalor.purple.android.app.tracking.adobeanalytics

import actiontracking.ActionTrackingEvent
import adobetracking.AdobeTracker
import adobetracking.DefaultAdobeTracker
import adobetracking.R
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adobe.mobile.MobilePrivacyStatus
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.ReleaseMode
import com.raltalor.purple.android.tracking.AttributeConfig
import com.raltalor.purple.android.tracking.BaseTrackingService
import com.raltalor.purple.android.tracking.TrackingConfig
import com.raltalor.purple.android.tracking.TrackingEvent
import com.raltalor.purple.android.tracking.TrackingServiceContext
import de.psdev.licensesdialog.model.Notice
import java.util.Locale
import logging.LoggerProvider
import purchasetracking.PurchaseEvent
import viewtracking.ViewEvent

class AdobeAnalyticsTrackingService(
    trackingServiceContext: TrackingServiceContext,
    private val adobeTracker: AdobeTracker
) : BaseTrackingService(trackingServiceContext), Application.ActivityLifecycleCallbacks {

    /**
     * Set to true by the first enable only, so context and debug logging are applied once; each
     * later enable only opts in again and re-registers.
     */
    private var initialized = false

    private val appConfig: AppConfig = trackingServiceContext.appConfig()

    companion object : LoggerProvider()

    override val configKey: String = "adobeanalytics"

    /**
     * Read from resources on first access, not at construction.
     */
    override val vendorId: String by lazy {
        application.getString(R.string.cmp_vendor_id_adobe)
    }

    override val name: String = "Tracking (Adobe Analytics)"

    override val versionInfo: String by lazy {
        application.getString(R.string.tracking_adobeanalytics_version) + " (" + application.getString(
            R.string.tracking_adobeanalytics_scm_version
        ) + ")"
    }

    /**
     * Uses DefaultAdobeTracker; the primary constructor accepts any AdobeTracker.
     */
    constructor(trackingServiceContext: TrackingServiceContext) : this(trackingServiceContext, DefaultAdobeTracker())

    /**
     * Keys are copied unchanged and each value is run through applyTemplate with this event's
     * template values. An empty config gives an empty map.
     */
    private fun buildParameters(event: TrackingEvent, trackingConfig: TrackingConfig): MutableMap<String, Any> {
        val configParameters = trackingConfig.parameters()
        val parameters = HashMap<String, Any>(configParameters.size)

        for (entry in configParameters.entries) {
            parameters[entry.key] = applyTemplate(entry.value, event.templateValues())
        }

        return parameters
    }

    override val openSourceNotices: Collection<Notice>
        get() = emptyList()

    override fun disable() {
        // Opting out here, and unregistering below, stops both event sending and the lifecycle
        // collection driven by the callbacks.
        adobeTracker.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT)
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun enable() {
        if (!initialized) {
            logger().info { "Initialize Adobe Analytics, version: ${adobeTracker.getVersion()}" }
            // Debug logging is turned on only when the release mode is TEST.
            adobeTracker.setDebugLogging(appConfig.releaseMode() == ReleaseMode.TEST)
            adobeTracker.setContext(application)
            initialized = true
        }
        adobeTracker.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN)
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Only paused and resumed are used; they start and pause the tracker's lifecycle data
     * collection.
     */
    override fun onActivityPaused(activity: Activity) {
        adobeTracker.pauseCollectingLifecycleData()
    }

    override fun onActivityResumed(activity: Activity) {
        adobeTracker.collectLifecycleData(activity)
    }

    /**
     * These attribute overloads and removeAttribute ignore their input.
     */
    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Int) {
        // NOP
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Float) {
        // NOP
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: String) {
        // NOP
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Boolean) {
        // NOP
    }

    override fun setAttribute(key: String, attributeConfig: AttributeConfig, value: Long) {
        // NOP
    }

    override fun removeAttribute(key: String, attributeConfig: AttributeConfig) {
        // NOP
    }

    override fun trackAction(trackingEvent: ActionTrackingEvent, trackingConfig: TrackingConfig) {
        // With as?, a setting that is not a String becomes null, and the action is then skipped
        // instead of throwing.
        val actionName = applyTemplate(trackingConfig.settings()["action"] as? String, trackingEvent.templateValues())

        if (!actionName.isNullOrBlank()) {
            val parameters = buildParameters(trackingEvent, trackingConfig)
            adobeTracker.trackAction(actionName, parameters)
        }
    }

    override fun trackPurchase(purchaseEvent: PurchaseEvent, purchaseConfig: TrackingConfig) {
        // The plain cast throws if the "action" setting holds a non-String; a missing setting
        // becomes null and is skipped.
        val actionName = applyTemplate(purchaseConfig.settings()["action"] as String?, purchaseEvent.templateValues())

        if (!actionName.isNullOrBlank()) {
            val parameters = HashMap<String, Any>()
            // The fields are an empty category, the product id, quantity 1 and the price to two
            // decimals; for product "abc" at price 4.5 this gives ";abc;1;4.50".
            parameters["&&products"] =
                String.format(Locale.ENGLISH, "%s;%s;%d;%.2f", "", purchaseEvent.productId(), 1, purchaseEvent.price())
            // Added after "&&products", so a config parameter with that same key replaces the
            // built products string.
            parameters.putAll(buildParameters(purchaseEvent, purchaseConfig))

            adobeTracker.trackAction(actionName, parameters)
        }
    }

    override fun trackView(viewEvent: ViewEvent, viewConfig: TrackingConfig) {
        // Views are sent with trackState, and their name comes from the "name" setting, not
        // "action".
        val viewName = applyTemplate(viewConfig.settings()["name"] as String?, viewEvent.templateValues())

        if (!viewName.isNullOrBlank()) {
            val parameters = buildParameters(viewEvent, viewConfig)
            adobeTracker.trackState(viewName, parameters)
        }
    }

    // region ActivityLifecycleCallbacks
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // NOP
    }

    override fun onActivityStarted(activity: Activity) {
        // NOP
    }

    override fun onActivityStopped(activity: Activity) {
        // NOP
    }

    override fun onActivityDestroyed(activity: Activity) {
        // NOP
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // NOP
    }
    // endregion
}
