package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.config.AppConfig
import app.download3.SystemUserCache
import app.util.ActivityStarter

/**
 * 未登录重定向动作。
 *
 * 检查用户登录状态：
 * - 已登录（[SystemUserCache.isLoggedIn] 为 true）：不做任何操作；
 * - 未登录：打开登录页 [AppConfig.ActivityRoutes.loginActivity]。
 *
 * @param activity 执行页面跳转的 [BmAppDetailActivity] 实例
 */

class LoginRedirectAction(private val activity: BmAppDetailActivity) : () -> Unit {
    override fun invoke() {
        // A logged-in user returns at once, so the login page opens only for users who are not
        // logged in.
        if (SystemUserCache.isLoggedIn()) {
            return
        }
        ActivityStarter.startActivity(AppConfig.ActivityRoutes.loginActivity, activity)
    }
}
