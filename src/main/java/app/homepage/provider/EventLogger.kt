package app.homepage.provider

import android.content.Context
import app.util.TrackingEvent

/**
 * Sends a home row's tracking event: the row's statistics type joined with the action suffix is the
 * event, the tapped item's name its value.
 */
object EventLogger {
    fun log(statisticsType: String?, suffix: String, tracker: TrackingEvent.Companion, context: Context?, name: String?) {
        tracker.trackEventWithValue(context, statisticsType + suffix, name)
    }

    fun logEvent(statisticsType: String?, suffix: String, tracker: TrackingEvent.Companion, context: Context?, name: String?) =
        log(statisticsType, suffix, tracker, context, name)

    fun trackEvent(statisticsType: String?, suffix: String, tracker: TrackingEvent.Companion, context: Context?, name: String?) =
        log(statisticsType, suffix, tracker, context, name)
}

/**
 * The same event as [EventLogger.log], for the topic rows.
 */
object TrackingHelper {
    fun trackWithSuffix(statisticsType: String?, suffix: String, tracker: TrackingEvent.Companion, context: Context?, name: String?) =
        EventLogger.log(statisticsType, suffix, tracker, context, name)
}

/**
 * [EventLogger.log] as a top-level call, as the topic and column rows make it.
 */
fun logEvent(statisticsType: String?, suffix: String, tracker: TrackingEvent.Companion, context: Context?, name: String?) =
    EventLogger.log(statisticsType, suffix, tracker, context, name)

/**
 * [EventLogger.log] called on the statistics type, as the video rows make it.
 */
fun String?.eventLogger(suffix: String, tracker: TrackingEvent.Companion, context: Context?, name: String?) =
    EventLogger.log(this, suffix, tracker, context, name)
