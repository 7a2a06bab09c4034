/*
 * transFlag is a String here, unlike the Int transFlag in FlowingInfo; all four fields may be
 * null.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * 券的使用记录；transFlag 为 expenditure 时是支出
 */
class UseVoucherBean {
    var transName: String? = null
    var transFlag: String? = null
    var transAmountStr: String? = null
    var createTime: String? = null
}
