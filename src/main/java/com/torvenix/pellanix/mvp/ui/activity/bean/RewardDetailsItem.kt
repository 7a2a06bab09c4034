package com.torvenix.pellanix.mvp.ui.activity.bean

/** One reward of an activity: its text, the amount, and the reward the user chose, if any. */
class RewardDetailsItem {
    var rewardText: String? = null
    var amountStr: String? = null
    var userChooseRewardText: String? = null
}
