/*
 * Holds one tab code and its badge count, which starts at zero.
 */
package com.torvenix.accounttransaction.bean

/**
 * 交易页一个标签的角标。
 */
class TradingComTabRedDotBean {
    var tabCode: String? = null
    var badgeNum: Int = 0
}
