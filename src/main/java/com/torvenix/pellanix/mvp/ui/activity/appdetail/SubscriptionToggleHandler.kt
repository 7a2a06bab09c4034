/*
 * Handles the two subscription checkboxes by first recording the leisure choice on the activity.
 * With calendar permission it posts the appointment request at once; otherwise it asks for the
 * activity's required permissions and PermissionRequestListener posts the request later. Both
 * paths build the type list from "1" plus optional ",3" and ",4".
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import permission.PermissionRequester
import app.util.CalendarHelper
import app.util.PublicParams

/**
 * 预约类型选择回调。
 *
 * 先根据 [isCheckedLeisure] 更新订阅状态，再检查权限：
 * - 已具备：直接向服务端提交预约请求；
 * - 未具备：申请 [BmAppDetailActivity.requiredPermissions] 中的权限，结果由 [PermissionRequestListener] 处理。
 *
 * @param activity 发起预约的 [BmAppDetailActivity] 实例
 */

class SubscriptionToggleHandler(private val activity: BmAppDetailActivity) : (Boolean, Boolean) -> Unit {
    override fun invoke(isCheckedFree: Boolean, isCheckedLeisure: Boolean) {
        activity.updateSubscriptionState(isCheckedLeisure)
        if (CalendarHelper.hasCalendarPermission(activity)) {
            val attributes = PublicParams.buildParams(activity)
            attributes["appId"] = activity.appId.toString()
            val buffer = StringBuffer()
            buffer.append("1")
            // Type 3 needs both the free box and canSubscribeType3, while type 4 follows the
            // leisure box alone; e.g. both boxes checked without type 3 allowed gives "1,4".
            if (isCheckedFree && activity.canSubscribeType3) {
                buffer.append(",3")
            }
            if (isCheckedLeisure) {
                buffer.append(",4")
            }
            attributes["subscriptionTypes"] = buffer.toString()
            activity.viewModel?.getNewGameAppointment(attributes)
        } else {
            // Only isCheckedFree is passed on; the listener takes type 4 from canSubscribeType4
            // rather than from isCheckedLeisure.
            PermissionRequester(activity)
                .permission(*BmAppDetailActivity.requiredPermissions())
                .request(PermissionRequestListener(activity, isCheckedFree))
        }
    }
}
