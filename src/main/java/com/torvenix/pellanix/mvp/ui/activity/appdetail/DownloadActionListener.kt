/*
 * Fills the shared AppInfo with a URL, an MD5 and a sign from the AppPackageEntity, then passes it
 * to DownloadHelper with the page's progress button. Buttons 3 and 2 run the same two guards
 * first, state and appstatus. Any other index does nothing.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.text.TextUtils
import app.dialog4.CommonDialog
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.holder.ObjectBox
import app.sandbox.SandboxFacade
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus

/**
 * 应用详情页 -> 下载对话框按钮监听
 * 按钮 3 有加速地址时改用加速地址下载，按钮 2 使用普通下载地址。
 * 正在下载时只提示；已安装状态但应用已被卸载时重置状态并通知刷新。
 */
class DownloadActionListener(
    private val info: AppInfo,
    private val activity: BmAppDetailActivity,
    private val entity: AppPackageEntity
) : CommonDialog.DialogButtonListener {

    override fun onClick(dialog: CommonDialog?, which: Int) {
        when (which) {
            3 -> {
                // This check runs first, so a click in this state changes no field of info.
                if (info.state == 2) {
                    ToastUtils.showToast(activity, activity.getString(R.string.downloadhint))
                    return
                }
                if (info.appstatus == 2) {
                    val isInstall = AppInstallChecker.isInstalled(activity, info.apppackagename)
                    val isRunning = SandboxFacade.isPackageRunning(info.apppackagename)
                    // Only when the package is neither installed nor running in the sandbox is
                    // appstatus reset to 0 and info posted on EventBus. If either check is true,
                    // the download goes ahead.
                    if (!isInstall && !isRunning) {
                        ToastUtils.showToast(activity, "发现您已经卸载该应用，请重新安装")
                        info.appstatus = 0
                        EventBus.getDefault().post(ObjectBox(info))
                        return
                    }
                }
                // With no speed URL, info keeps the downloadUrl, fileMd5 and sign it already had,
                // so this button can download from an address set earlier.
                if (!TextUtils.isEmpty(entity.speedUrl)) {
                    info.downloadUrl = entity.speedUrl
                    info.fileMd5 = entity.speedUrlMd5
                    info.sign = "1"
                }
                DownloadHelper.startDownload(activity, info, activity.findProgressButton(info), null)
            }
            2 -> {
                if (info.state == 2) {
                    ToastUtils.showToast(activity, activity.getString(R.string.downloadhint))
                    return
                }
                if (info.appstatus == 2) {
                    val isInstall = AppInstallChecker.isInstalled(activity, info.apppackagename)
                    val isRunning = SandboxFacade.isPackageRunning(info.apppackagename)
                    if (!isInstall && !isRunning) {
                        ToastUtils.showToast(activity, "发现您已经卸载该应用，请重新安装")
                        info.appstatus = 0
                        EventBus.getDefault().post(ObjectBox(info))
                        return
                    }
                }
                // Unlike button 3, this branch always overwrites all three fields, even when
                // downloadUrl is empty, and marks sign as 0.
                info.downloadUrl = entity.downloadUrl
                info.fileMd5 = entity.downloadUrlMd5
                info.sign = "0"
                DownloadHelper.startDownload(activity, info, activity.findProgressButton(info), null)
            }
        }
    }
}
