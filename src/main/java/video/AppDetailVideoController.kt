package video

import android.content.Context
import android.widget.ImageView
import app.util.DensityUtils
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videocontroller.component.VodControlView

/**
 * The game detail page's video controls: a cover to start from, the title, the playback bar and
 * the end and error views.
 */
class AppDetailVideoController(context: Context) : StandardVideoController(context) {
    private val prepareView = PrepareView(context)
    private val titleView = TitleView(context)

    /** The cover shown until the video plays. */
    val thumb: ImageView = prepareView.findViewById<ImageView>(xyz.doikki.videocontroller.R.id.thumb)

    /** True while the player has its sound on. */
    val silence: Boolean
        get() = mControlWrapper?.isMute == false

    init {
        prepareView.setClickStart()
        addControlComponent(prepareView, CompleteView(context), ErrorView(context), titleView,
            VodControlView(context), GestureView(context))
    }

    /** The title shows only in full screen unless [always]. */
    fun setTitle(title: String?, always: Boolean) {
        titleView.setTitle(title)
        if (always) titleView.visibility = VISIBLE
    }

    /** With both a guide and a demo video the controls leave room for the row that switches them. */
    fun setContainerMargins(withSwitchRow: Boolean) {
        setPadding(0, 0, 0, if (withSwitchRow) DensityUtils.dp2px(40f) else 0)
    }

    /** A vertical video's cover is shown whole, a horizontal one fills the player. */
    fun setPortrait(portrait: Boolean) {
        thumb.scaleType = if (portrait) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
    }

    /** Shows the controls again after the page's data was bound anew. */
    fun refresh() {
        show()
    }
}
