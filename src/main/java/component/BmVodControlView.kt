package component

import android.content.Context
import android.view.Gravity
import android.widget.TextView

/**
 * Play and pause control of a video, with its position and length.
 */
class BmVodControlView(context: Context) : BmLiveControlView(context) {

    private val time = TextView(context)

    init {
        addView(time, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    override fun setProgress(duration: Int, position: Int) {
        time.text = "${position / 1000}s/${duration / 1000}s"
    }
}
