/*
 * Holds a download URL and version number. When the dialog reports which equal to 3, it retries
 * the APK download through the hosting activity, and it ignores every other value.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.content.Context
import app.dialog4.CommonDialog

internal class InstallPermissionListener(
    private val activity: BmWebViewActivity,
    private val context: Context,
    private val downloadUrl: String,
    private val versionNo: String
) : CommonDialog.DialogButtonListener {
    override fun onClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) { //下载并安装应用
            activity.downloadApkFromRetry(context, downloadUrl, versionNo)
        }
    }
}
