package component

import android.content.Context
import android.view.View

/**
 * Keeps room under the player's controls for the trailer / real-machine tab switch, when the
 * video offers both.
 */
class LayoutComponent(context: Context) : ControlViewBase(context) {

    fun setContainerMargins(withTabSwitch: Boolean) {
        val bottom = if (withTabSwitch) (36 * resources.displayMetrics.density).toInt() else 0
        (parent as? View)?.setPadding(0, 0, 0, bottom)
    }
}
