package com.torvenix.accounttransaction.bean

/**
 * 夺宝购买前的信息。
 */
class TreasureBuyBean {
    var thumbnail: String? = null
    var priceStr: String? = null
    var bmdAmount: String? = null
    var buyNum: Int = 0
    var limitNum: Int = 0
    var remainNum: Int = 0
    var vipLevel: Int = 0
}
