package com.torvenix.pellanix.basecommons.bean

/** The account-trading verification switches: recycleSwitch 1 is on, and the price-cut switch. */
class AccountTransactionVerifyBean {
    var recycleSwitch: Int = 0
    var goodsDepreciate: Int = 0
}
