package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** A task shown in the game detail's welfare row: its name, description and reward. */
class TaskInfosEntity : Serializable {
    var name: String? = null
    var description: String? = null
    var taskReward: TaskReward? = null

    /** type is "voucher", "point" or "card"; amount is in points or, for cards, in cents. */
    class TaskReward : Serializable {
        var type: String? = null
        var voucherName: String? = null
        var amount: Long = 0
    }
}
