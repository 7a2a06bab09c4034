/*
 * All nine fields are nullable strings that start null. Even value and status arrive as text ready
 * to show, with no parsing here.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * 代金券详情 (taurus/api/voucher/details): one field a text of VoucherDetailsActivity.
 */
class CashCouponDetailsBean {
    var couponName: String? = null
    var couponValue: String? = null
    var couponType: String? = null
    var couponLimit: String? = null
    var validTime: String? = null
    var couponSource: String? = null
    var usage: String? = null
    var explain: String? = null
    var status: String? = null
}
