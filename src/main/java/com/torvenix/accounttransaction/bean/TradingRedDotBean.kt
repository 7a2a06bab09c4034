/*
 * Two unread counters that totalNum sums; reduceBargainRed clamps at zero, so 3 minus 5 leaves 0.
 */
package com.torvenix.accounttransaction.bean

/**
 * 交易记录的红点：未读的议价与已出售订单数。
 */
class TradingRedDotBean {
    var bargainRedNum: Int = 0
    var soldRedNum: Int = 0

    fun totalNum(): Int = bargainRedNum + soldRedNum

    /** 议价消息读过后减去已读的条数。 */
    fun reduceBargainRed(num: Int) {
        bargainRedNum = (bargainRedNum - num).coerceAtLeast(0)
    }
}
