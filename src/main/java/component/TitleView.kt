package component

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import xyz.doikki.videoplayer.player.VideoView

/**
 * The video's title, shown at the top of the player in full screen.
 */
class TitleView(context: Context) : ControlViewBase(context) {

    private val title = TextView(context)

    init {
        visibility = GONE
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    override fun onPlayerStateChanged(playerState: Int) {
        visibility = if (playerState == VideoView.PLAYER_FULL_SCREEN) VISIBLE else GONE
    }
}
