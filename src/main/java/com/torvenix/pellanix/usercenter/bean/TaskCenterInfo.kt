/*
 * Two nested plain classes describe the list entries; each list may be null, and each entry's
 * taskId starts at 0.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 任务中心信息：奖励列表与新手任务列表
 */
class TaskCenterInfo {
    var taskRewardList: List<TaskReward>? = null
    var taskNewUserList: List<TaskNewUser>? = null

    class TaskReward {
        var taskId: Long = 0
        var condition: String? = null
        var amount: String? = null
    }

    class TaskNewUser {
        var taskId: Long = 0
        var code: String? = null
    }
}
