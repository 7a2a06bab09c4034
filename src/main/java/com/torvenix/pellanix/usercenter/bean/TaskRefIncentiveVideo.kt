package com.torvenix.pellanix.usercenter.bean

/**
 * 任务看视频奖励：videoReward 为 1 时有奖励，videoRewardRule 为 add（额外加豆）或 multiply（倍数）
 */
class TaskRefIncentiveVideo {
    var videoReward: Int = 0
    var videoRewardRule: String? = null
    var ruleCardinalNumber: Double = 0.0
}
