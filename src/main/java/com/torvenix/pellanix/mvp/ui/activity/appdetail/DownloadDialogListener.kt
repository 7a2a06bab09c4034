/*
 * Restarts an app's download from the detail page when the dialog reports button code 3. It resets
 * one progress button's text, drops the cached download record for the app id, and copies the
 * page's app, package and detail data into a DownloadInfo. That DownloadInfo is converted with
 * DownloadHelper.toAppInfo, tagged with a mod name and started against the given button. The sign
 * value picks which button is reset and shapes the secondPlay and mod name fields.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.text.TextUtils
import download.cache.AppCache
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import app.dialog4.CommonDialog
import app.download.DownloadHelper

/**
 * 下载弹窗按钮点击监听器。
 *
 * [which] 为 3 时：
 * - 重置按钮文字（[sign] 为 "4" 与其他情况分别对应不同按钮）；
 * - 删除该应用已有的下载记录；
 * - 根据详情页数据构建 [DownloadInfo]，转换后调用 [DownloadHelper.startDownload] 重新发起下载。
 *
 * @param sign   下载版本标识
 * @param activity 持有下载目标应用信息的 [BmAppDetailActivity] 实例
 * @param button 传递给下载器的 [AppDetailProgressButton]
 */
class DownloadDialogListener(
    private val sign: String,
    private val activity: BmAppDetailActivity,
    private val button: AppDetailProgressButton
) : CommonDialog.DialogButtonListener {
    override fun onClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) { // 确认
            // Sign "4" resets the pause button, while every other sign, including "0", resets the
            // resume button; each is given a freshly built AppInfo.
            if (sign == "4") {
                activity.binding?.includeButtons?.btnPause?.setText(AppInfo())
            } else {
                activity.binding?.includeButtons?.btnResume?.setText(AppInfo())
            }
            // A missing app entity or id falls back to id 0, so lookup and delete then run for id
            // 0. The old record is removed before the new task is started below.
            AppCache.deleteDownloadInfo(
                AppCache.findAppInfo(
                    activity.appEntity?.id?.toLong() ?: 0L
                )
            )
            val downloadInfo = DownloadInfo()
            // Missing package data leaves size 0 and the URL null; the fields below likewise fall
            // back to 0 for numbers and null for text.
            downloadInfo.size = activity.appPackageEntity?.size ?: 0L
            downloadInfo.downloadUrl = activity.appPackageEntity?.downloadUrl
            downloadInfo.appName = activity.appEntity?.name
            downloadInfo.masterName = activity.appEntity?.masterName
            downloadInfo.nameSuffix = activity.appEntity?.nameSuffix
            downloadInfo.icon = activity.appEntity?.icon
            // Corner mark URLs are joined with commas, and a null URL becomes an empty entry, so
            // two marks "a" and null give "a,".
            downloadInfo.gameCornerMarkers = activity.appInfoEntity?.appCornerMarks?.joinToString(",") { "${it.cornerMarkUrl ?: ""}" }
            // Uses the same id-0 fallback as the record deleted above, so the new task matches
            // that lookup.
            downloadInfo.appId = (activity.appEntity?.id ?: 0).toLong()
            downloadInfo.packageName = activity.appPackageEntity?.packageName
            downloadInfo.versionCode = activity.appPackageEntity?.versionCode ?: 0
            downloadInfo.md5 = activity.appPackageEntity?.signature
            downloadInfo.sign = sign // 下载版本标志
            downloadInfo.versionStr = activity.appPackageEntity?.version
            downloadInfo.fileMd5 = activity.appPackageEntity?.downloadUrlMd5 // 下载链接的md5值
            downloadInfo.categoryId = activity.appEntity?.categoryId ?: 0
            downloadInfo.antiAddictionGameFlag = activity.appEntity?.antiAddictionGameFlag ?: 0 //防沉迷
            // Sign "0" forces secondPlay to 0; any other sign copies supportSecondPlay, e.g. sign
            // "4" with supportSecondPlay 1 gives 1.
            downloadInfo.secondPlay = if (sign != "0") (activity.appEntity?.supportSecondPlay ?: 0) else 0
            downloadInfo.needNetwork = activity.appInfoEntity?.appDetail?.outageNetworkStart ?: 0
            downloadInfo.overseasGame = activity.appInfoEntity?.appDetail?.needGoogleFramework ?: 0
            downloadInfo.frameworkSign = activity.appInfoEntity?.appDetail?.frameworkSign ?: 0
            downloadInfo.gameAgeAppropriate = activity.appEntity?.ageRating ?: 0
            val appInfoInternalDownload = DownloadHelper.toAppInfo(downloadInfo)
            //如果是mod版就在下载任务增加标识
            val modName = if (TextUtils.equals("4", sign) && activity.appEntity?.startMode == 1) "mod" else ""
            appInfoInternalDownload.setModName(modName)
            DownloadHelper.startDownload(activity, appInfoInternalDownload, button)
        }
    }
}
