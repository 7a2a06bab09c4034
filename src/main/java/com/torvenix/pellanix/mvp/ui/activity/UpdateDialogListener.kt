/*
 * Handles the two actions of the app update dialog. Update-now starts the APK download when
 * version info and its URL are present, and later-or-close dismisses the activity's update dialog.
 * Both then report eventType 2 through the activity's view model, with operationWay 1 or 2.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.content.Context
import android.view.View
import app.update.AppUpdateDialog
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.webmodule.R

internal class UpdateDialogListener(
    private val context: Context,
    private val info: UpdateVersion.VersionInfo?,
    private val eventParams: MutableMap<String, String>,
    private val activity: BmWebViewActivity
) : AppUpdateDialog.UpdateActionListener {
    override fun onUpdateNow(view: View?) {
        ToastUtils.showToastResIdIn(context, R.string.start_update)
        val downUrl = info?.downloadUrl

        // A missing info or URL skips the download silently, but the toast and the report still
        // happen.
        if (null != info && null != downUrl) {
            activity.downloadApkFromRetry(context, downUrl, info.versionNo.toString())
        }

        // The caller's map is changed in place, so any later report built from it carries these
        // keys.
        eventParams.put("eventType", "2")
        eventParams.put("operationWay", "1")//点击方式
        activity.viewModel?.versionUpdateReport(eventParams)
    }

    override fun onLaterOrClose(view: View?) {
        activity.updateDialog?.dismiss()
        eventParams.put("eventType", "2")
        eventParams.put("operationWay", "2")//点击方式
        activity.viewModel?.versionUpdateReport(eventParams)
    }
}
