/*
 * Carries the app's ReleaseMode, fixed at construction.
 */
package com.raltalor.purple.android.config

class AppConfig(private val releaseMode: ReleaseMode) {
    fun releaseMode(): ReleaseMode {
        return releaseMode
    }
}
