/*
 * This is a plain holder for the apply-info answer. It holds a list of the game's accounts, each
 * with its applicable days, along with the look-back window in days and whether a contact is
 * required. RebateRecordGameInfosBean reuses its nested classes.
 */
package com.torvenix.pellanix.welfarecenter.bean

/**
 * 返利申请页的游戏与角色信息（申请信息接口的返回）
 */
class RebateApplyGameInfosBean {
    var rebateInfos: MutableList<RebateInfosBean>? = null
    var rebateDays: Int = 0
    var appDetail: AppDetailBean? = null
    var isContactRequired: Boolean = false

    class AppDetailBean {
        var needRoleId: Int = 0
    }

    /** One account (child user) of the game with the days it can apply for. */
    class RebateInfosBean {
        var childUserInfo: ChildUserInfoBean? = null
        var rebateApplications: MutableList<RebateApplicationsBean>? = null

        class ChildUserInfoBean {
            var childUserId: Int = 0
            var nickname: String? = null
        }

        class RebateApplicationsBean {
            var rebateDate: String? = null
            var rebateAmount: Int = 0
            var gameRoleName: String? = null
            var gameServiceName: String? = null
        }
    }
}
