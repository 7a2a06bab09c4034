package com.torvenix.pellanix.basecommons.bean

/**
 * The VIP day setting (json_vip_day): its switches ("on"), its time window, link, trial VIP value
 * the codes it shows on and the texts of its tag and banner.
 */
class VipDayBean {
    var activitySwitch: String? = null
    var vipTagSwitch: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var jumpUrl: String? = null
    var experienceVipValue: String? = null
    var showCode: List<String>? = null
    var tagContent: String? = null
    var topPrefixContent: String? = null
    var topSuffixContent: String? = null
    var bottomContent: String? = null
}
