package com.raltalor.purple.android.tracking

/**
 * The template values fill the {key} templates of the event's TrackingConfig.
 */
abstract class TrackingEvent(private val templateValues: Map<String, String>) {
    /**
     * Keys are the names between braces, so "issue" fills {issue}.
     */
    fun templateValues(): Map<String, String> {
        return templateValues
    }
}
