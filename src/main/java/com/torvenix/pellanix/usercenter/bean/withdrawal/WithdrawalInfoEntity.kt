/*
 * The fee rate is a String, so parse it before any arithmetic; paymentAccount may be null.
 */
package com.torvenix.pellanix.usercenter.bean.withdrawal

/**
 * 提现页面信息：可提现平台币、手续费率（百分数）和默认到账账户
 */
class WithdrawalInfoEntity {
    var bmbAmountStr: String? = null
    var serviceChargeRate: String? = null
    var paymentAccount: PaymentAccountEntity? = null
}
