/*
 * Plain data holder: counts, states and flags are Ints that start at 0, the two recharge amounts
 * are nullable Longs that stay null until set, and labels such as taskStr and multipleStr arrive
 * as ready-made text.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 每月成就任务；taskStatus 0 已完成、1 进行中、2 可领取，doubleState 为 1 时参加活动加倍
 */
class MonthlyAchievementEntity {
    var taskId: Long = 0
    var code: String? = null
    var name: String? = null
    var introduction: String? = null
    var completeTimes: Int = 0
    var taskTimes: Int = 0
    var unit: String? = null
    var taskStr: String? = null
    var taskStatus: Int = 0
    var rechargeAmount: Long? = null
    var rechargeAmountTotal: Long? = null
    var doubleState: Int = 0
    var totalRecoverable: Int = 0
    var totalRecoverableStr: String? = null
    var multipleStr: String? = null
    var jumpUrl: String? = null
    var jumpColumnName: String? = null
    var actualDrawAchievement: Int = 0
    var multipleState: Int = 0
    var currentInMultiplePeriods: Int = 0
    var multipleRateStr: String? = null
}
