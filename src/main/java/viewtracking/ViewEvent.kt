/*
 * A view tracking event that carries only its template values.
 */
package viewtracking

import com.raltalor.purple.android.tracking.TrackingEvent

class ViewEvent(templateValues: Map<String, String>) : TrackingEvent(templateValues)
