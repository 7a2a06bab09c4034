package com.torvenix.pellanix.basecommons.bean

/** A reward in a welfare list: its icon and name, how many, how many are granted, and its validity note. */
class RewardEntity {
    var icon: String? = null
    var name: String? = null
    var num: Int = 0
    var grantNum: Int = 0
    var validTips: String? = null
}
