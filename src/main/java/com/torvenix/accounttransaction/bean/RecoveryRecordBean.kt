/*
 * Keeps the two recycle amounts as separate Long values, each starting at zero.
 */
package com.torvenix.accounttransaction.bean

/**
 * 一条小号回收记录（金额以分计）。
 */
class RecoveryRecordBean {
    var gameName: String? = null
    var childName: String? = null
    var createTimeStr: String? = null
    var recycleBmbAmount: Long = 0
    var recycleCardAmount: Long = 0
}
