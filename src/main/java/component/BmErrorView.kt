/*
 * An error overlay for the video controller. It stays hidden until the play state becomes
 * STATE_ERROR and hides again on any other state. A tap hides it and asks the control wrapper to
 * replay.
 */
package component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Shown over the player when playback fails; a tap plays the video again.
 */
class BmErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ControlViewBase(context, attrs) {

    private val message = TextView(context)

    init {
        visibility = GONE
        message.text = "视频加载失败，点击重试"
        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            visibility = GONE
            // If controlWrapper is null, a tap only hides the view.
            controlWrapper?.replay(false)
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = if (playState == VideoView.STATE_ERROR) VISIBLE else GONE
    }
}
