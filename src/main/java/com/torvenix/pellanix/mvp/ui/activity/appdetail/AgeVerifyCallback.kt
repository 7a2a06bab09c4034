/*
 * The boolean from the age check picks the route: true passes the app's age rating and appid to
 * AntiAddictionManager, and false goes straight to handleInstallAction.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.util.AntiAddictionManager
import com.torvenix.downframework.data.entity.AppInfo

/**
 * 应用详情页 -> 年龄检查的回调处理
 * 需要认证时先走实名认证，认证后再下载；否则直接下载。
 */
class AgeVerifyCallback(
    private val activity: BmAppDetailActivity,
    private val info: AppInfo
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) { handleAgeResult(p1) }

    fun handleAgeResult(result: Boolean) {
        if (result) {
            // ProceedAction holds the same activity and info, so the install that runs after
            // authentication uses this exact AppInfo.
            AntiAddictionManager.getModuleUserAuthentication(
                activity, info.gameAgeAppropriate, info.appid, 1, ProceedAction(activity, info)
            )
        } else {
            activity.handleInstallAction(info)
        }
    }
}
