/*
 * Two Int counts, each 0 until assigned.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * 各类券的数量
 */
class VouchersCountBean {
    var platformVoucherCount: Int = 0
    var gameVoucherCount: Int = 0
}
