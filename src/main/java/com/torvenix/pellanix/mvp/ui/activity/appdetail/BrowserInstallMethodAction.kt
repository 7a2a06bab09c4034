/*
 * Switches the page to browser installation by rewriting the tvB label with the browser method
 * name and storing false under installation_method, the same key that AssistantInstallMethodAction
 * sets to true.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.databinding2.ActivityAppDetailsBinding
import app.util.PrefsStore
import com.torvenix.pellanix.appcenter.R

/**
 * 应用详情页 -> 切换到浏览器安装方式的操作
 */
class BrowserInstallMethodAction(
    private val binding: ActivityAppDetailsBinding,
    private val activity: BmAppDetailActivity
) : () -> Unit {

    override fun invoke() { applyBrowserMethod() }

    fun applyBrowserMethod() {
        binding.tvB.text = activity.getString(
            R.string.current_installation_method,
            activity.getString(R.string.browser_installation)
        )
        PrefsStore.putCommonBoolean("installation_method", false)
    }
}
