/*
 * An action tracking event that holds only its template values.
 */
package actiontracking

import com.raltalor.purple.android.tracking.TrackingEvent

class ActionTrackingEvent(templateValues: Map<String, String>) : TrackingEvent(templateValues)
