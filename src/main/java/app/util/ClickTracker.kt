package app.util

import android.content.Context
import android.view.View

/**
 * The download button of a QQ mini game row: a tap is counted as an analytics event.
 */
object ClickTracker {

    private const val EVENT_QQ_GAME_CLICK = "QQ小游戏点击"

    @JvmStatic
    fun trackEvent(context: Context?) = TrackingEvent.trackEvent(context, EVENT_QQ_GAME_CLICK)

    @JvmStatic
    fun onClick(context: Context?) = trackEvent(context)

    @JvmStatic
    fun track(context: Context?) = trackEvent(context)

    @JvmStatic
    fun trackGameEvent(context: Context?) = trackEvent(context)

    @JvmStatic
    fun recordQqGameClick(context: Context?) = trackEvent(context)

    @JvmStatic
    fun doClickReal(view: View?, context: Context?) = trackEvent(context)

    @JvmStatic
    fun onGUIComponentClicked(context: Context?, view: View?) = trackEvent(context)
}
