package com.torvenix.pellanix.welfarecenter.bean

/** One rebate activity of a game; batchApply marks those that can be applied for together. */
class GameActivityBean {
    var batchApply: Boolean = false
}
