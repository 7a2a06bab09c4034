package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.pellanix.appcenter.R
import app.dialog4.DialogHelper
import permission.PermissionCallback
import utils.ContextUtils
import app.util.PublicParams

/**
 * 预约所需权限的申请结果回调。
 *
 * - [onGranted]：提交预约请求，预约类型由 "1" 及按条件追加的 "3"、"4" 组成；
 * - [onDenied]：弹出提示框，引导用户前往系统设置页授权。
 * 两者都只在页面还没销毁时执行（结果可能在页面关闭后才回来）。
 *
 * @param activity                    持有预约目标应用信息的 [BmAppDetailActivity] 实例
 * @param hasSubscriptionPermission   是否追加预约类型 3（还需 [BmAppDetailActivity.canSubscribeType3] 为 true）
 */

class PermissionRequestListener(
    private val activity: BmAppDetailActivity,
    private val hasSubscriptionPermission: Boolean
) : PermissionCallback {
    override fun onDenied(permissions: List<String>, allGranted: Boolean) {
        // Both callbacks run only while the page is alive; a result that comes back after it is
        // destroyed does nothing.
        if (!ContextUtils.isDestroyed(activity)) {
            DialogHelper.createTwoTextDialog(activity,
                activity.getString(R.string.permission_refusal_reminder),
                activity.getString(R.string.permission_tips_content),
                activity.getString(R.string.cancel),
                activity.getString(R.string.go_to_authorize),
                AppSettingsIntentListener(activity))
                .show()
        }
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (!ContextUtils.isDestroyed(activity)) {
            val attributes = PublicParams.buildParams(activity)
            // The page's app id, as SubscriptionToggleHandler reads it.
            attributes["appId"] = activity.appId.toString()
            // Type "1" is always sent first, so the value ranges from "1" to "1,3,4".
            val buffer = StringBuffer()
            buffer.append("1")
            // Type 3 needs both the caller's flag and canSubscribeType3; type 4 here depends only
            // on canSubscribeType4.
            if (hasSubscriptionPermission && activity.canSubscribeType3) {
                buffer.append(",3")
            }
            if (activity.canSubscribeType4) {
                buffer.append(",4")
            }
            attributes["subscriptionTypes"] = buffer.toString()
            activity.viewModel?.getNewGameAppointment(attributes)
        }
    }
}
