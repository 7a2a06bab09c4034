/*
 * Plain data holder with no logic: taskId, taskStatus and resetType are numbers that start at 0,
 * and every other field is a nullable String that starts as null and is kept as text for display.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 累计成就任务；taskStatus 0 已完成、1 进行中、2 可领取，resetType 为 1 时领取后任务重置
 */
class AccumulatedAchievementEntity {
    var taskId: Long = 0
    var code: String? = null
    var name: String? = null
    var introduction: String? = null
    var jumpUrl: String? = null
    var achieveAmountStr: String? = null
    var differenceAmountStr: String? = null
    var completeValue: String? = null
    var condition: String? = null
    var unit: String? = null
    var achievement: String? = null
    var achievementName: String? = null
    var achievementReward: String? = null
    var taskStatus: Int = 0
    var resetType: Int = 0
}
