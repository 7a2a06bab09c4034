package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.dialog4.CommonDialog
import app.download.DownloadHelper
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import download.cache.AppCache

class DownloadStatusListener(
    private val sign: String,
    private val activity: BmAppDetailActivity,
    private val processBtn: AppDetailProgressButton
) : CommonDialog.DialogButtonListener {
    override fun onClick(dialog: CommonDialog?, which: Int) {
        // Only button index 3 acts; any other click is ignored.
        if (which == 3) {
            val buttons = activity.binding?.includeButtons
            // Sign "1" or "2" resets install and cancel, "3" resets update and install, any other
            // sign resets update and cancel, each with an empty AppInfo.
            when (sign) {
                "1", "2" -> {
                    buttons?.btnInstall?.setText(AppInfo())
                    buttons?.btnCancel?.setText(AppInfo())
                }
                "3" -> {
                    buttons?.btnUpdate?.setText(AppInfo())
                    buttons?.btnInstall?.setText(AppInfo())
                }
                else -> {
                    buttons?.btnUpdate?.setText(AppInfo())
                    buttons?.btnCancel?.setText(AppInfo())
                }
            }
            // Drops the cached download record for this app before a new one is built; a missing
            // app id looks up id 0.
            AppCache.deleteDownloadInfo(
                AppCache.findAppInfo(activity.appEntity?.id ?: 0)
            )
            // Snapshot of the activity's current game data; missing numeric fields default to 0.
            val downloadInfo = DownloadInfo().apply {
                listInfo = activity.bmdetailVirtualGameInfo
                appName = activity.gameEntity?.name
                masterName = activity.gameEntity?.masterName
                nameSuffix = activity.gameEntity?.nameSuffix
                icon = activity.gameEntity?.icon
                // Corner-mark URLs are joined with commas; with no marks the field stays null.
                gameCornerMarkers = activity.gameInfo?.appCornerMarks?.joinToString(",", transform = CornerMarkUrlMapper)
                startMode = activity.gameEntity?.startMode ?: 0
                this.sign = this@DownloadStatusListener.sign
                scriptUrl = activity.bmdetailVirtualGameInfo?.downloadUrl
                packageNameScript = activity.bmdetailVirtualGameInfo?.packageName
                categoryId = activity.gameEntity?.categoryId ?: 0
                antiAddictionGameFlag = activity.gameEntity?.antiAddictionGameFlag ?: 0
                secondPlay = activity.gameEntity?.supportSecondPlay ?: 0
                needNetwork = activity.gameInfo?.appDetail?.outageNetworkStart ?: 0
                overseasGame = activity.gameInfo?.appDetail?.needGoogleFramework ?: 0
                frameworkSign = activity.gameInfo?.appDetail?.frameworkSign ?: 0
                gameAgeAppropriate = activity.gameEntity?.ageRating ?: 0
            }
            // Converts the DownloadInfo to an AppInfo and starts the download, with progress shown
            // on processBtn.
            val newDownloadInfo = DownloadHelper.toAppInfo(downloadInfo)
            DownloadHelper.handleDownload(activity, newDownloadInfo, processBtn)
        }
    }
}
