/*
 * Holds one record with the round number, lucky code, draw time, remark and two separate status
 * codes, both starting at 0.
 */
package com.torvenix.accounttransaction.bean

/**
 * 我的夺宝记录。
 */
class TreasureRecordBean {
    var goodsNo: String? = null
    var gameName: String? = null
    var tradeTitle: String? = null
    var thumbnail: String? = null
    var luckyCode: String? = null
    var buyTreasureNumber: Int = 0
    var drawTime: String? = null
    var remark: String? = null
    var status: Int = 0
    var treasureStatus: Int = 0
}
