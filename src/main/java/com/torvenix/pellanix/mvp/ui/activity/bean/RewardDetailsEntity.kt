/*
 * Groups the RewardDetailsItem rows given together under one completeDate.
 */
package com.torvenix.pellanix.mvp.ui.activity.bean

/**
 * 奖励明细：一次发放（completeDate）下的奖励列表
 */
class RewardDetailsEntity {
    var completeDate: String? = null
    var rewardList: List<RewardDetailsItem>? = null
}
