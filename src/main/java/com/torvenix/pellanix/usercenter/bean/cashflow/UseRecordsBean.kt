/*
 * Four nullable strings, null until set; amounts arrive already formatted as text.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * 卡的入账/使用记录
 */
class UseRecordsBean {
    var transName: String? = null
    var transNo: String? = null
    var createTime: String? = null
    var transAmountNewStr: String? = null
}
