/*
 * Dialog button listener that starts BindTelActivity by class name when the button index is 3. It
 * ignores the dialog argument and every other index, so this listener never dismisses the dialog.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.dialog4.CommonDialog
import app.util.ActivityStarter

/**
 * 应用详情页 -> 确认绑定手机提示框按钮监听，确认后打开绑定手机页面
 */
class BindPhoneConfirmListener(private val activity: BmAppDetailActivity) : CommonDialog.DialogButtonListener {

    companion object {
        private const val BIND_TEL_ACTIVITY =
            "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity"
    }

    override fun onClick(dialog: CommonDialog?, which: Int) {
        if (which == 3) {
            ActivityStarter.startActivity(BIND_TEL_ACTIVITY, activity)
        }
    }
}
