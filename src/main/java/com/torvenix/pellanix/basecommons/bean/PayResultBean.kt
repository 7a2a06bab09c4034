/*
 * Carries an order number and its payment status, which starts at 0.
 */
package com.torvenix.pellanix.basecommons.bean

/**
 * 订单支付结果：payStatus 为 1 时已支付。
 */
class PayResultBean {
    var orderNo: String? = null
    var payStatus: Int = 0
}
