/*
 * Click handlers that open a fixed AppConfig URL through PageJumpUtil.openJumpUrl, using the
 * clicked view's context and the same 1 and empty-string arguments.
 */
package app.viewmodel

import android.view.View
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.util.PageJumpUtil

/**
 * 跳转链接的点击事件
 */
class AppActionHandler : BaseViewModel2() {

    fun onApplicableAgeClick(view: View) {
        PageJumpUtil.openJumpUrl(view.context, AppConfig.ageRequireUrl, 1, "")
    }

    fun onDiscountGameClick(view: View) {
        PageJumpUtil.openJumpUrl(view.context, AppConfig.discountGameUrl, 1, "")
    }

    // 打开云手机预约页面
    fun onCloudPhoneClick(view: View) {
        PageJumpUtil.openJumpUrl(view.context, AppConfig.cloudComputerUrl, 1, "")
    }
}
