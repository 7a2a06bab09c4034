package shared.app.base.common.utils

import android.content.Context
import app.util.TrackingEvent

/**
 * Click statistics of the forum screens: an event, with or without a value, sent through the
 * project's TrackingEvent.
 */
object StatisticsHelper {
    @JvmStatic
    fun onEvent(context: Context?, eventName: String?) {
        TrackingEvent.trackEvent(context, eventName)
    }

    @JvmStatic
    fun onEvent(context: Context?, eventName: String?, value: String?) {
        TrackingEvent.trackEventWithValue(context, eventName, value)
    }
}
