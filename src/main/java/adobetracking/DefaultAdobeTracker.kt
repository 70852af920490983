/*
 * Implements AdobeTracker by calling the SDK's static entry points. Setup, privacy and lifecycle
 * calls go to Config, and actions and states go to Analytics. The class holds no state of its own,
 * so every instance drives the same SDK. Tests can swap in a recording AdobeTracker in its place.
 */
package adobetracking

import android.app.Activity
import android.content.Context
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.adobe.mobile.MobilePrivacyStatus

/**
 * Hands each call to the Adobe Mobile SDK.
 */
class DefaultAdobeTracker : AdobeTracker {

    override fun getVersion(): String {
        return Config.getVersion()
    }

    override fun setDebugLogging(debugLogging: Boolean) {
        Config.setDebugLogging(debugLogging)
    }

    override fun setContext(context: Context) {
        Config.setContext(context)
    }

    override fun setPrivacyStatus(privacyStatus: MobilePrivacyStatus) {
        Config.setPrivacyStatus(privacyStatus)
    }

    override fun collectLifecycleData(activity: Activity) {
        Config.collectLifecycleData(activity)
    }

    override fun pauseCollectingLifecycleData() {
        Config.pauseCollectingLifecycleData()
    }

    override fun trackAction(action: String, contextData: Map<String, Any>) {
        Analytics.trackAction(action, contextData)
    }

    override fun trackState(state: String, contextData: Map<String, Any>) {
        Analytics.trackState(state, contextData)
    }
}
