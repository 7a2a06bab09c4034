/*
 * Reloads the fragment's content when the dialog reports a `which` of 3, and ignores every other
 * value.
 */
package app.detail

import app.dialog4.CommonDialog

internal class ConfirmDialogListener(private val fragment: AppDetailFragment) : CommonDialog.DialogButtonListener {
    override fun onClick(dialog: CommonDialog?, which: Int) {
        when (which) {
            3 -> {
                fragment.refreshContent()
            }
        }
    }
}
