package com.torvenix.plugin.pay.http.bean

/** The payment channels the pay service offers; [content] lists them in display order. */
class JokePayChannelBean {
    var content: List<PayChannelBean>? = null

    /** One channel: its mode ("Alipay", "Wxpay"...), its button text and a discount (8 is 80%, 0 none). */
    class PayChannelBean {
        var paymentMode: String? = null
        var payButtonName: String? = null
        var discount: Int = 0
    }
}
