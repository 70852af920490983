package adobetracking

import android.app.Activity
import android.content.Context
import com.adobe.mobile.MobilePrivacyStatus

/**
 * The calls into the Adobe Mobile SDK that the tracking service makes.
 */
interface AdobeTracker {
    fun getVersion(): String
    fun setDebugLogging(debugLogging: Boolean)
    fun setContext(context: Context)
    /**
     * The tracking service sets OPT_IN on enable and OPT_OUT on disable.
     */
    fun setPrivacyStatus(privacyStatus: MobilePrivacyStatus)
    fun collectLifecycleData(activity: Activity)
    fun pauseCollectingLifecycleData()
    /**
     * contextData holds the config's parameters with templates filled, plus "&&products" for a
     * purchase.
     */
    fun trackAction(action: String, contextData: Map<String, Any>)
    fun trackState(state: String, contextData: Map<String, Any>)
}
