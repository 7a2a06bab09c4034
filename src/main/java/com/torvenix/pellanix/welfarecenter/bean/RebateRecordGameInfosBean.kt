/*
 * Reuses the child-user and app-detail classes of RebateApplyGameInfosBean. Here a single
 * application carries its own contact flag together with the role id, contact and prop reward.
 */
package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.basecommons.bean.AppEntity

/**
 * 一条返利申请的游戏信息（返利申请详情接口的返回）
 */
class RebateRecordGameInfosBean {
    var app: AppEntity? = null
    var childUserInfo: RebateApplyGameInfosBean.RebateInfosBean.ChildUserInfoBean? = null
    var appDetail: RebateApplyGameInfosBean.AppDetailBean? = null
    var rebateApplication: RebateApplicationBean? = null

    class RebateApplicationBean {
        var isContactRequired: Boolean = false
        var rebateDate: String? = null
        var rebateAmount: Int = 0
        var gameRoleName: String? = null
        var gameRoleId: String? = null
        var gameServiceName: String? = null
        var contact: String? = null
        var propReward: String? = null
    }
}
