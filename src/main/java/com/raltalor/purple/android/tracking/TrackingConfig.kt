package com.raltalor.purple.android.tracking

/**
 * The settings of one tracked event (e.g. "action" or "name") and the parameters sent with it. Both
 * may hold {key} templates.
 */
class TrackingConfig(private val settings: Map<String, Any?>, private val parameters: Map<String, String>) {
    /**
     * A non-string or blank setting makes the Adobe service send nothing.
     */
    fun settings(): Map<String, Any?> {
        return settings
    }

    fun parameters(): Map<String, String> {
        return parameters
    }
}
