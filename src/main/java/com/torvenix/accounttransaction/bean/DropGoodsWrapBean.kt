/*
 * Pairs a count of cheaper goods with the list of those goods.
 */
package com.torvenix.accounttransaction.bean

/**
 * 降价提醒：降价商品数与商品列表。
 */
class DropGoodsWrapBean {
    var totalCheaper: Int = 0
    var goodsList: List<PriceDropGoodsBean>? = null
}
