/*
 * Has the same fields as TaskDailyListInfo except the count, recharge and double-state fields, and
 * reuses that class's TaskReward for the reward amount.
 */
package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo

/** A task of the earn-beans centre's newcomer list. */
class TaskNewUserListInfo {
    var taskId: Int = 0
    var code: String? = null
    var name: String? = null
    var description: String? = null
    var newIcon: String? = null
    var jumpUrl: String? = null
    var taskStatus: Int = 0
    var taskReward: TaskDailyListInfo.TaskReward? = null
    var taskRefIncentiveVideo: TaskRefIncentiveVideo? = null
}
