/*
 * Keeps the expected price twice, once as a Long amount and once as display text.
 */
package com.torvenix.accounttransaction.bean

/**
 * 一条议价（买家期望价）。
 */
class BargainDetailBean {
    var id: Long = 0
    var username: String? = null
    var expectedPrice: Long = 0
    var expectedPriceStr: String? = null
    var createTimeStr: String? = null
    var sellerReadStatus: Int = 0
}
