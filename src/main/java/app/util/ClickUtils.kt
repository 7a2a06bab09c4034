package app.util

import android.view.View

/**
 * Throttled clicks for a view: taps within the delay after the last accepted one are dropped.
 */
object ClickUtils {

    @JvmStatic
    fun setThrottledClick(view: View, onClick: (View) -> Unit) = view.setThrottledClick(onClick = onClick)

    @JvmStatic
    fun throttleClick(view: View, delay: Long, onClick: (View) -> Unit) = view.setThrottledClick(delay, onClick)
}
