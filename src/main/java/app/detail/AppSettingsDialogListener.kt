/*
 * Handles a dialog button tap by opening the system app-details settings screen for this app,
 * started from the fragment.
 */
package app.detail

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import app.dialog4.CommonDialog

internal class AppSettingsDialogListener(private val fragment: AppDetailFragment) : CommonDialog.DialogButtonListener {
    override fun onClick(dialog: CommonDialog?, which: Int) {
        when (which) {
            // Only a `which` of 3 acts, and all other button values are ignored.
            3 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + fragment.context?.packageName)
                fragment.startActivity(intent)
            }
        }
    }

}
