/*
 * Holds one item with Long ids, display prices and a cheaper-price status; DropGoodsWrapBean lists
 * these.
 */
package com.torvenix.accounttransaction.bean

/**
 * 降至期望价、可以购买的商品。
 */
class PriceDropGoodsBean {
    var id: Long = 0
    var goodsId: Long = 0
    var tradeTitle: String? = null
    var thumbnail: String? = null
    var priceStr: String? = null
    var goodsPriceStr: String? = null
    var cheaperPriceStatus: Int = 0
}
