package com.torvenix.pellanix.mvp.ui.activity.bean

/** One gift code won in an activity: the code and the reward it stands for. */
class GiftCdkItem {
    var giftCode: String? = null
    var rewardText: String? = null
}
