/*
 * The class is Serializable, and every field is an Int or a String, so a whole record can be put
 * into an Intent or Bundle.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow

import java.io.Serializable

/**
 * 平台币收支明细；transFlag 1、3 为收入，2 为支出
 */
class FlowingInfo : Serializable {
    var transFlag: Int = 0
    var transFlagStr: String? = null
    var transAmountStr: String? = null
    var transName: String? = null
    var transNo: String? = null
    var createTime: String? = null
}
