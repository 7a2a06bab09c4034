/*
 * Counts and balance arrive as text; only vipLevel is numeric, starting at 0.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 用户扩展信息：余额、代金券和卡的数量、VIP 等级
 */
class BamenPeas {
    var bmbAmountStr: String? = null
    var voucherNum: String? = null
    var bmbCardNum: String? = null
    var vipLevel: Int = 0
}
