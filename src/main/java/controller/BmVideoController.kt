package controller

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.controller.GestureVideoController

/**
 * The home list's video controller: its look comes from the control components added to it.
 */
class BmVideoController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GestureVideoController(context, attrs) {

    override fun getLayoutId(): Int = 0

    /** Whether the player follows the device into landscape when it turns; a list's previews stay as they are. */
    fun setPortrait(portrait: Boolean) = setEnableOrientation(portrait)
}
