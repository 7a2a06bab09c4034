/*
 * auditState and auditReadState are Ints starting at 0, a value the class comment gives no meaning
 * to. Every other field, including both amounts and the fee rate, is nullable text.
 */
package com.torvenix.pellanix.usercenter.bean.withdrawal

/**
 * 提现记录；auditState 1 为审核中（可取消），3 为失败（显示 auditReason），auditReadState 1 为已读
 */
class WithdrawalRecordEntity {
    var paymentMode: String? = null
    var account: String? = null
    var applicationAmountStr: String? = null
    var stateStr: String? = null
    var auditReadState: Int = 0
    var realAmountStr: String? = null
    var serviceChargeRate: String? = null
    var createTime: String? = null
    var auditState: Int = 0
    var auditReason: String? = null
}
