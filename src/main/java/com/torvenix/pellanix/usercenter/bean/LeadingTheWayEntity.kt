/*
 * Groups the two task lists, each nullable, with vipLevel starting at 0 and the month and period
 * bounds kept as text.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 成就任务列表：每月成就、累计成就，及加倍活动的时间段
 */
class LeadingTheWayEntity {
    var vipLevel: Int = 0
    var monthStr: String? = null
    var multipleStartTime: String? = null
    var multipleEndTime: String? = null
    var monthlyAchievement: List<MonthlyAchievementEntity>? = null
    var accumulatedAchievement: List<AccumulatedAchievementEntity>? = null
}
