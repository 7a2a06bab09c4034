package com.torvenix.accounttransaction.bean

/**
 * 提交交易申请或下单的结果。
 */
class ApplyBean {
    var orderNo: String? = null
    var payStatus: Int = 0
}
