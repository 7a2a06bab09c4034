/*
 * Opens BindTelActivity by class name only for button index 3. The dialog argument is unused, and
 * any other index leaves both the dialog and the page untouched.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.dialog4.CommonDialog
import app.util.ActivityStarter

/**
 * 应用详情页 -> 绑定手机提示框按钮监听，确认后打开绑定手机页面
 */
class BindPhoneDialogListener(private val activity: BmAppDetailActivity) : CommonDialog.DialogButtonListener {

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
