/*
 * Serializable holder of a voucher's id, name, total and remaining counts, receive status and term
 * text.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 代金券。 */
class AppVoucherEntity : Serializable {
    var id: Int = 0
    var name: String? = null
    var totalNum: Int = 0
    var remainNum: Int = 0
    var receiveStatus: Int = 0
    var receiveTermStr: String? = null
}
