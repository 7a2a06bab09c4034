/*
 * IgnoredActivity reads apps, and a null or empty list there shows its empty page.
 */
package com.torvenix.pellanix.welfarecenter.bean

/**
 * 可申请返利的活动列表（群组申请接口的返回）
 */
class RebateAvailableListInfo {
    var apps: MutableList<ApplicableActivitiesBean>? = null
    var ignoreActivityNum: Int = 0
    var remindTotal: Int = 0
}
