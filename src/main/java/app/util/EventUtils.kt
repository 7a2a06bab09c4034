package app.util

import android.content.Context

/**
 * Sends a tracking event with a value.
 */
object EventUtils {
    fun logEvent(context: Context?, eventName: String?, value: String?) {
        TrackingEvent.trackEventWithValue(context, eventName, value)
    }
}
