package com.torvenix.pellanix.usercenter.bean

/**
 * 成就值明细；transFlag 为 income 或 expenditure
 */
class AchievementDetailsEntity {
    var transFlag: String? = null
    var transName: String? = null
    var amount: String? = null
    var createTime: String? = null
}
