/*
 * Restarts an app download when the dialog reports button 3. It resets the visible detail buttons,
 * removes the cached download record, rebuilds a DownloadInfo from the activity's entities and
 * hands it to DownloadHelper. Entity state is read from the activity at click time, not at
 * construction, so the download reflects whatever the activity holds then.
 */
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
        // Any other button value leaves everything untouched.
        if (which == 3) {
            val buttons = activity.binding?.includeButtons
            // The sign picks which pair of buttons is reset with an empty AppInfo; any sign other
            // than 1, 2 or 3 resets update and cancel.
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
            // A missing app id falls back to 0 for the cache lookup.
            AppCache.deleteDownloadInfo(
                AppCache.findAppInfo(activity.appEntity?.id?.toLong() ?: 0L)
            )
            // Missing entity values default to 0 for numeric flags, while text fields and URLs may
            // stay null.
            val downloadInfo = DownloadInfo().apply {
                listInfo = activity.appPackageEntity
                appName = activity.appEntity?.name
                masterName = activity.appEntity?.masterName
                nameSuffix = activity.appEntity?.nameSuffix
                icon = activity.appEntity?.icon
                // Corner marks are joined into one comma-separated string through
                // CornerMarkUrlMapper.
                gameCornerMarkers = activity.appInfoEntity?.appCornerMarks?.joinToString(",", transform = CornerMarkUrlMapper)
                startMode = activity.appEntity?.startMode ?: 0
                this.sign = this@DownloadStatusListener.sign
                downloadUrl = activity.appPackageEntity?.downloadUrl
                packageName = activity.appPackageEntity?.packageName
                categoryId = activity.appEntity?.categoryId ?: 0
                antiAddictionGameFlag = activity.appEntity?.antiAddictionGameFlag ?: 0
                secondPlay = activity.appEntity?.supportSecondPlay ?: 0
                needNetwork = activity.appInfoEntity?.appDetail?.outageNetworkStart ?: 0
                overseasGame = activity.appInfoEntity?.appDetail?.needGoogleFramework ?: 0
                frameworkSign = activity.appInfoEntity?.appDetail?.frameworkSign ?: 0
                gameAgeAppropriate = activity.appEntity?.ageRating ?: 0
            }
            val appInfo = DownloadHelper.toAppInfo(downloadInfo)
            DownloadHelper.handleDownload(activity, appInfo, processBtn)
        }
    }
}
