/*
 * code is nullable text; switchFlag is an Int starting at 0.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * 支付通道开关；switchFlag 为 1 时开启
 */
class ChannelBean {
    var code: String? = null
    var switchFlag: Int = 0
}
