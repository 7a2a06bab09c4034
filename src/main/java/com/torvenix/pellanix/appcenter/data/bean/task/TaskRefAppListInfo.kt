package com.torvenix.pellanix.appcenter.data.bean.task

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

/**
 * A game a time-limited task applies to, with the user's progress on it: taskStatus 1 when an
 * experience task is done, and the amount recharged (cents) for a recharge task.
 */
class TaskRefAppListInfo {
    var appId: Long = 0
    var appName: String? = null
    var icon: String? = null
    var appCornerMarks: List<AppCornerMarkEntity>? = null
    var taskStatus: Int = 0
    var userRechargeAmount: Int = 0
}
