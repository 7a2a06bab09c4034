package com.torvenix.accounttransaction.bean

/**
 * 小号回收估值。
 */
class AccountValueBean {
    var amount: String? = null
}
