/*
 * Opens this app's own system settings detail page when the dialog reports button code 3; any
 * other code does nothing.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog4.CommonDialog

/**
 * 应用设置页跳转监听器。
 *
 * 当用户在权限提示弹窗中点击确认按钮时，通过 [Settings.ACTION_APPLICATION_DETAILS_SETTINGS]
 * 跳转到本应用的系统设置页，方便用户手动授予权限。
 *
 * @param activity 持有应用包名及跳转执行的 [BmAppDetailActivity] 实例
 */

class AppSettingsIntentListener(private val activity: BmAppDetailActivity) : CommonDialog.DialogButtonListener {
    override fun onClick(commonDialog: CommonDialog?, i: Int) {
        if (i == 3) { // 确认
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" URI names which app the details-settings screen shows, here the
            // host's package.
            intent.data = Uri.parse("package:" + activity.packageName)
            activity.startActivity(intent)
        }
    }
}
