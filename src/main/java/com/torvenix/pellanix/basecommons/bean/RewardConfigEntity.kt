package com.torvenix.pellanix.basecommons.bean

/** The reward settings; maxAmount is also the countdown, in seconds, of the phone check. */
class RewardConfigEntity {
    var maxAmount: Int = 0
}
