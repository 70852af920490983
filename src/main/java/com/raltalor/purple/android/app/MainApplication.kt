/*
 * Is the app's Application and also the TrackingServiceContext for its tracking service. In
 * onCreate it registers with CrashReportManager, then builds the Adobe tracking service with
 * itself as context and enables it. appConfig() derives the release mode from a string resource.
 */
package com.raltalor.purple.android.app

import adobetracking.R
import android.app.Application
import com.raltalor.purple.android.app.tracking.adobeanalytics.AdobeAnalyticsTrackingService
import com.raltalor.purple.android.config.AppConfig
import com.raltalor.purple.android.config.ReleaseMode
import com.raltalor.purple.android.tracking.TrackingServiceContext

class MainApplication : Application(), TrackingServiceContext {

    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var trackingService: AdobeAnalyticsTrackingService
        private set

    override fun onCreate() {
        super.onCreate()
        CrashReportManager.setApplication(this)
        trackingService = AdobeAnalyticsTrackingService(this)
        trackingService.enable()
    }

    override fun application(): Application {
        return this
    }

    /**
     * The release mode comes from the release_mode string resource.
     */
    override fun appConfig(): AppConfig {
        // valueOf needs the resource to be exactly TEST or LIVE, and any other text throws
        // IllegalArgumentException.
        return AppConfig(ReleaseMode.valueOf(getString(R.string.release_mode)))
    }
}
