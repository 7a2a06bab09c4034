/*
 * Decides how a local APK install goes once a boolean arrives: true passes through anti-addiction
 * authentication first, and false installs at once.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.util.AntiAddictionManager
import com.torvenix.downframework.data.entity.AppInfo

class AgeCheckCallback(
    private val activity: BmAppDetailActivity,
    private val info: AppInfo
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // The install runs only inside the completion lambda, so it waits for authentication
            // to finish.
            AntiAddictionManager.getModuleUserAuthentication(
                activity, info.gameAgeAppropriate, info.appid, 1
            ) {
                activity.installLocalApk(info)
            }
        } else {
            activity.installLocalApk(info)
        }
    }
}
