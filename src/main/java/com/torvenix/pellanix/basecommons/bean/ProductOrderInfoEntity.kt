package com.torvenix.pellanix.basecommons.bean

/** An order made for a purchase, with what the payment call needs. */
class ProductOrderInfoEntity {
    var orderNo: String? = null
    var notifyUrl: String? = null
    var attach: String? = null
    var appId: Int = 0
    var signature: String? = null
    var amount: Double = 0.0
}
