package com.torvenix.accounttransaction.bean

/**
 * 一条小号回收记录。
 */
class RecoveryRecordBean {
    var gameName: String? = null
    var childName: String? = null
    var createTimeStr: String? = null
    var recycleBmbAmount: String? = null
    var recycleCardAmount: String? = null
}
