/*
 * Callback that AgeVerifyCallback gives to real-name authentication. Invoking it sends the stored
 * AppInfo to handleInstallAction.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.downframework.data.entity.AppInfo

/**
 * 应用详情页 -> 实名认证通过后的下载操作
 */
class ProceedAction(
    private val activity: BmAppDetailActivity,
    private val info: AppInfo
) : () -> Unit {

    override fun invoke() { proceed() }

    fun proceed() { activity.handleInstallAction(info) }
}
