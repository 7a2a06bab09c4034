package com.torvenix.pellanix.welfarecenter.bean

/** One rebate activity of a game: its type, name and type text (shown on its row), and batchApply for those that can be applied for together. */
class GameActivityBean {
    var type: Int = 0
    var batchApply: Boolean = false
    var gameActivityId: Int = 0
    var activityName: String? = null
    var activityTypeStr: String? = null
}
