/*
 * When the pressed button's which value is 3, this dialog button listener opens the system
 * app-details settings page for the hosting activity's own package. Any other value does nothing.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.content.Intent
import android.net.Uri
import app.dialog4.CommonDialog

internal class AppDetailsSettingsListener(private val activity: BmWebViewActivity) :
    CommonDialog.DialogButtonListener {
    override fun onClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            val uri = Uri.parse("package:" + activity.packageName)
            intent.data = uri
            activity.startActivity(intent)
        }
    }
}
