/*
 * Holds one followed item with its current, listing and expected prices as display strings, plus
 * two Int status codes.
 */
package com.torvenix.accounttransaction.bean

/**
 * 我关注（期望降价）的商品。
 */
class FollowPriceBean {
    var id: Long = 0
    var goodsId: Long = 0
    var gameName: String? = null
    var tradeTitle: String? = null
    var thumbnail: String? = null
    var priceStr: String? = null
    var goodsPriceStr: String? = null
    var expectedPriceStr: String? = null
    var cheaperPriceStatus: Int = 0
    var goodsStatus: Int = 0
}
