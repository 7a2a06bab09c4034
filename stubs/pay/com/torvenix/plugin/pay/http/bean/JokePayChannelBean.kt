// Stand-in for the payment plugin (com.torvenix.plugin.pay, which the build can't have): the channel
// list bean, read from the app's back end as it stands.
package com.torvenix.plugin.pay.http.bean

/** The payment channels the pay service offers; [content] lists them in display order. */
class JokePayChannelBean {
    var content: List<PayChannelBean>? = null

    /** One channel: its mode ("Alipay", "WeChatPay"...), its button text and a discount (8 is 80%, 0 none). */
    class PayChannelBean {
        var paymentMode: String? = null
        var payButtonName: String? = null
        var discount: Int = 0
    }
}
