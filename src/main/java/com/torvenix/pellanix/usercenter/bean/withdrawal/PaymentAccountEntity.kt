/*
 * id is a Long starting at 0, and the three text fields may be null.
 */
package com.torvenix.pellanix.usercenter.bean.withdrawal

/**
 * 提现到账账户；paymentMode 为 alipay 时是支付宝账户
 */
class PaymentAccountEntity {
    var id: Long = 0
    var paymentMode: String? = null
    var account: String? = null
    var realName: String? = null
}
