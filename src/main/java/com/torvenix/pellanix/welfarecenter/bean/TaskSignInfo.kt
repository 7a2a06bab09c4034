package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo

/** The sign-in task: today's status, the streak and the week's days. */
class TaskSignInfo {
    var taskId: Int = 0
    var taskStatus: Int = 0
    var continueSignDay: Int = 0
    var doubleState: Int = 0
    var dateNodeList: MutableList<DateNodeListInfo>? = null
    var taskRefIncentiveVideo: TaskRefIncentiveVideo? = null
}
