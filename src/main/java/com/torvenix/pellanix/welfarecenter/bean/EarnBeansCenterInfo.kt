package com.torvenix.pellanix.welfarecenter.bean

/** The earn-beans centre's page: the sign-in task and the three task lists. */
class EarnBeansCenterInfo {
    var taskSign: TaskSignInfo? = null
    var taskNewUserList: List<TaskNewUserListInfo>? = null
    var taskDailyList: List<TaskDailyListInfo>? = null
    var taskAccumulateList: MutableList<TaskDailyListInfo>? = null
}
