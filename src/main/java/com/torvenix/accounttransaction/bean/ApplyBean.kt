/*
 * Carries either an application or an order result; fields not filled keep their defaults.
 */
package com.torvenix.accounttransaction.bean

/**
 * 提交交易申请（申请 id、审核方式）或下单（订单号、支付状态）的结果。
 */
class ApplyBean {
    var id: Int? = null
    var auditType: Int = 0
    var orderNo: String? = null
    var payStatus: Int = 0
}
