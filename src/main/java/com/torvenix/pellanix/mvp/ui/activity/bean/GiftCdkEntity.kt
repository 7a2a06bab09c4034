/*
 * Groups the GiftCdkItem codes issued together under one completeDate.
 */
package com.torvenix.pellanix.mvp.ui.activity.bean

/**
 * 返利礼包码：一次发放（completeDate）下的礼包码列表
 */
class GiftCdkEntity {
    var completeDate: String? = null
    var reward: List<GiftCdkItem>? = null
}
