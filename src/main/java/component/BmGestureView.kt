/*
 * A single centred TextView whose text each gesture callback overwrites with position over
 * duration, brightness percent or volume percent. The view appears when a slide starts, which also
 * hides the control wrapper's controls, and disappears when the slide stops.
 */
package component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import xyz.doikki.videoplayer.controller.IGestureComponent

/**
 * Shows the position, brightness or volume while the user slides over the player.
 */
class BmGestureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ControlViewBase(context, attrs), IGestureComponent {

    private val hint = TextView(context)

    init {
        visibility = GONE
        addView(hint, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun onStartSlide() {
        // If controlWrapper is null, only this view's visibility changes.
        controlWrapper?.hide()
        visibility = VISIBLE
    }

    override fun onStopSlide() {
        visibility = GONE
    }

    override fun onPositionChange(slidePosition: Int, currentPosition: Int, duration: Int) {
        hint.text = "${format(slidePosition)}/${format(duration)}"
    }

    override fun onBrightnessChange(percent: Int) {
        hint.text = "亮度 $percent%"
    }

    override fun onVolumeChange(percent: Int) {
        hint.text = "音量 $percent%"
    }

    /**
     * Formats whole seconds as mm:ss with minutes not capped at 59. For example, 125000 ms gives
     * "02:05", and 3700000 ms gives "61:40".
     */
    private fun format(millis: Int): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
