/*
 * This is a flat record of the rebate record list. It holds the game's identity and corner marks,
 * the type and state codes described above, and the display strings the server sends as statusStr
 * and rebateApplicationStr.
 */
package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

/**
 * 返利申请记录：type 1 活动申请、2 返利；applicationState 1 处理中、2 待发放、3 已发放、4 发放失败、5 驳回
 */
class RebateApplyRecordNewBean {
    var id: Int = 0
    var appId: Int = 0
    var appName: String? = null
    var icon: String? = null
    var masterName: String? = null
    var nameSuffix: String? = null
    var appCornerMarks: List<AppCornerMarkEntity>? = null
    var applicationState: Int = 0
    var existCdkStatus: Int = 0
    var failReason: String? = null
    var type: Int = 0
    var activityName: String? = null
    var applicationTime: String? = null
    var activityScope: Int = 0
    var statusStr: String? = null
    var rebateApplicationStr: String? = null
}
