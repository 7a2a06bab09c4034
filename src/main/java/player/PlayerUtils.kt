package player

import android.view.View
import android.view.ViewGroup

/**
 * Helpers for the single list player that moves between list cells.
 */
object PlayerUtils {
    /**
     * Detaches the view from its current parent, so it can be added to another cell.
     */
    fun removeViewFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
