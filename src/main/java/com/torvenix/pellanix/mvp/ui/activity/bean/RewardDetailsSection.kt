/*
 * Row model for a sectioned reward list, built either as a header with title and more marker or as
 * an item wrapping one reward entry.
 */
package com.torvenix.pellanix.mvp.ui.activity.bean

import com.chad.library.adapter.base.entity.JSectionEntity

/**
 * 奖励明细分组节点
 * 分组头
 * 分组项
 */
class RewardDetailsSection : JSectionEntity {
    val rewardItem: RewardDetailsItem?
    var isMore: Boolean
    override val isHeader: Boolean
    val header: String?

    constructor(isHeader: Boolean, header: String?, isMore: Boolean) : super() {
        rewardItem = null
        this.isMore = isMore
        this.isHeader = isHeader
        this.header = header
    }

    constructor(rewardItem: RewardDetailsItem?) : super() {
        this.rewardItem = rewardItem
        // Item rows are never headers and have no title or more marker.
        isMore = false
        isHeader = false
        header = null
    }
}
