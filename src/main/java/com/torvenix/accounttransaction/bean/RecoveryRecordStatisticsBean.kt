/*
 * One Int count and three Long totals, all zero until assigned.
 */
package com.torvenix.accounttransaction.bean

/**
 * 交易记录统计：小号数与金额合计（分）。
 */
class RecoveryRecordStatisticsBean {
    var totalChildUserId: Int = 0
    var totalIncomeAmount: Long = 0
    var totalExpensesAmount: Long = 0
    var totalRecycleAmount: Long = 0
}
