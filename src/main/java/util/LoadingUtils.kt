package util

import android.app.Activity
import android.app.Dialog
import app.dialog4.DialogHelper

/**
 * One loading dialog at a time: showLoading puts it up over an activity with its tip (closing one
 * that is still up), hideLoading takes it down.
 */
object LoadingUtils {

    private var dialog: Dialog? = null

    @JvmStatic
    fun showLoading(activity: Activity, tips: String?) {
        hideLoading()
        if (activity.isFinishing) return
        dialog = DialogHelper.createProgressDialog(activity, tips).create().also { it.show() }
    }

    @JvmStatic
    fun hideLoading() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
