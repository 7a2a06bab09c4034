/*
 * Replay overlay for a finished video: it stays hidden until the play state reports completion,
 * then a tap anywhere on it replays through the attached controller.
 */
package component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Shown when the video has played to its end; a tap plays it again.
 */
class CompletionComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ControlViewBase(context, attrs) {

    init {
        visibility = GONE
        val replay = TextView(context)
        replay.text = "重播"
        addView(replay, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The listener sits on the whole view rather than the label, and before attach the tap
        // does nothing.
        setOnClickListener { controlWrapper?.replay(true) }
    }

    override fun onPlayStateChanged(playState: Int) {
        visibility = if (playState == VideoView.STATE_PLAYBACK_COMPLETED) VISIBLE else GONE
    }
}
