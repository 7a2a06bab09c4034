/*
 * Plain, non-Serializable holder of one traded goods record: goods, game, seller and buyer ids,
 * titles, picture, money fields, times kept as strings, and an integer status.
 */
package com.torvenix.pellanix.basecommons.bean

/**
 * 交易的一件商品（官方精选、相关商品等列表）。金额以分计。
 */
class AtHomeBean {
    var goodsId: Int = 0
    var gameId: Int = 0
    var id: Int = 0
    var userId: Long = 0
    var buyUserId: Long = 0
    var orderNo: String? = null
    var gameName: String? = null
    var masterName: String? = null
    var tradeTitle: String? = null
    var thumbnail: String? = null
    var price: Long = 0
    var amount: Long = 0
    var totalRecharge: Long = 0
    var childUserCreateDays: Int = 0
    var recommendDesc: String? = null
    var shelvesTime: String? = null
    var clinchTime: String? = null
    var status: Int = 0
}
