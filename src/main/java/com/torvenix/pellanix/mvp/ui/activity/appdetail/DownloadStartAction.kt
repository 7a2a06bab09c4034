package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.downframework.data.entity.AppInfo

/**
 * 应用详情页 -> 开始下载的 action
 */
class DownloadStartAction(
    private val activity: BmAppDetailActivity,
    private val info: AppInfo
) : () -> Unit {

    /**
     * Lets this object be passed wherever a no-argument callback is expected.
     */
    override fun invoke() { startDownload() }

    fun startDownload() { activity.handleInstallAction(info) }
}
