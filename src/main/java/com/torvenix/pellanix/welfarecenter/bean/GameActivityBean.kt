package com.torvenix.pellanix.welfarecenter.bean

/** One rebate activity of a game: its type, and batchApply for those that can be applied for together. */
class GameActivityBean {
    var type: Int = 0
    var batchApply: Boolean = false
    var gameActivityId: Int = 0
}
