/*
 * Holds a single value whose Long amount stays zero until assigned.
 */
package com.torvenix.accounttransaction.bean

/**
 * 小号回收估值（平台币，以分计）。
 */
class AccountValueBean {
    var amount: Long = 0
}
