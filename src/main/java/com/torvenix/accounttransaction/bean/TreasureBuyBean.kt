/*
 * priceStr is an Int here despite its name, and no field is derived from another.
 */
package com.torvenix.accounttransaction.bean

/**
 * 夺宝购买前的信息：每个夺宝码的豆数（priceStr）、用户的豆余额（bmdAmount）与限购。
 */
class TreasureBuyBean {
    var thumbnail: String? = null
    var priceStr: Int = 0
    var bmdAmount: Int = 0
    var buyNum: Int = 0
    var limitNum: Int = 0
    var remainNum: Int = 0
    var vipLevel: Int = 0
}
