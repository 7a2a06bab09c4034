package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo

/** A task of the earn-beans centre's daily or accumulated list, as the server sends it. */
class TaskDailyListInfo {
    var taskId: Int = 0
    var code: String? = null
    var name: String? = null
    var description: String? = null
    var newIcon: String? = null
    var jumpUrl: String? = null
    var taskStatus: Int = 0
    var times: Int = 0
    var completeTimes: Int = 0
    var unclaimedTimes: Int = 0
    var rechargeAmount: Long = 0
    var userRechargeAmount: Long = 0
    var doubleState: Int = 0
    var taskReward: TaskReward? = null
    var taskRefIncentiveVideo: TaskRefIncentiveVideo? = null

    class TaskReward {
        var amount: Int = 0
    }
}
