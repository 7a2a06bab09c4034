/*
 * Switches the page to assistant installation by rewriting the tvB label with the assistant method
 * name and storing true under installation_method, the same key that BrowserInstallMethodAction
 * sets to false.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.databinding2.ActivityAppDetailsBinding
import app.util.PrefsStore
import com.torvenix.pellanix.appcenter.R

/**
 * 应用详情页 -> 切换到助手安装方式的操作
 */
class AssistantInstallMethodAction(
    private val binding: ActivityAppDetailsBinding,
    private val activity: BmAppDetailActivity
) : () -> Unit {

    override fun invoke() { applyAssistantMethod() }

    fun applyAssistantMethod() {
        binding.tvB.text = activity.getString(
            R.string.current_installation_method,
            activity.getString(R.string.assistant_installation)
        )
        PrefsStore.putCommonBoolean("installation_method", true)
    }
}
