package app.detail

import android.content.Context
import app.dialog4.CommonDialog
import app.util.ActivityStarter

/**
 * Bind-phone prompt of the comment tab's scoring: button 3 ("bind now") opens the phone binding
 * page, named by class so this module needs no user-center class.
 */
class BindPhoneReplyCallback(private val context: Context) : CommonDialog.DialogButtonListener {
    override fun onClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {
            ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", context)
        }
    }
}
