/*
 * Switches a live stream between playing and paused: the controller's visibility callback shows or
 * hides this view, and each play-state change relabels its one button, whose tap toggles playback.
 */
package component

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Play and pause control of a live stream, shown while the controller shows.
 */
open class BmLiveControlView(context: Context) : ControlViewBase(context) {

    protected val playButton = TextView(context)

    init {
        visibility = GONE
        addView(playButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        // Until attach stores the controller, controlWrapper is null and a tap does nothing.
        playButton.setOnClickListener { controlWrapper?.togglePlay() }
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: android.view.animation.Animation?) {
        visibility = if (isVisible) VISIBLE else GONE
    }

    override fun onPlayStateChanged(playState: Int) {
        playButton.text = if (playState == VideoView.STATE_PLAYING) "暂停" else "播放"
    }
}
