package com.torvenix.pellanix.appcenter.data.bean.task

/**
 * A time-limited task's reward: its type ("point" beans, "voucher" or platform-coin "card"), the
 * amount (beans, or the card's value in cents) and the voucher's name.
 */
class TaskRewardInfo {
    var type: String? = null
    var amount: Long = 0
    var voucherName: String? = null
}
