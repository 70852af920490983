/*
 * What a tracking service needs from its host: the Application and an AppConfig.
 */
package com.raltalor.purple.android.tracking

import android.app.Application
import com.raltalor.purple.android.config.AppConfig

interface TrackingServiceContext {
    fun application(): Application
    fun appConfig(): AppConfig
}
