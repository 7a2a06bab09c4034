package app.listener

import android.view.View

/**
 * The click listener of the download buttons: a click goes to onViewClick, which the row
 * overrides.
 */
abstract class ButtonClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        onViewClick(view)
    }

    open fun onViewClick(view: View?) {}
}
