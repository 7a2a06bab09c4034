package com.torvenix.pellanix.basecommons.bean

/**
 * The VIP day setting (json_vip_day): its switches ("on"), its time window, link, trial VIP value
 * and the codes it shows on.
 */
class VipDayBean {
    var activitySwitch: String? = null
    var vipTagSwitch: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var jumpUrl: String? = null
    var experienceVipValue: String? = null
    var showCode: List<String>? = null
}
