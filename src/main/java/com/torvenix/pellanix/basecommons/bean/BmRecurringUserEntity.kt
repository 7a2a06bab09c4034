package com.torvenix.pellanix.basecommons.bean

/** The returning-user offer: its title, the days away and the reward. */
class BmRecurringUserEntity {
    var title: String? = null
    var days: Int = 0
    var reward: MutableList<RewardEntity>? = null
}
