/*
 * Wraps a reply: a status, a message and a nullable content holding three order numbers, callback
 * details, the app id, the signature and a Long amount.
 */
package com.torvenix.pellanix.basecommons.bean

/**
 * 下单结果：状态、提示与订单内容（订单号、签名等，用于拉起支付）。
 */
class SdkPayOrderBean {
    var status: Int = 0
    var msg: String? = null
    var content: ContentBean? = null

    class ContentBean {
        var orderNo: String? = null
        var bmbOrderNo: String? = null
        var accountOrderNo: String? = null
        var notifyUrl: String? = null
        var attach: String? = null
        var appId: String? = null
        var signature: String? = null
        var amount: Long = 0
    }
}
