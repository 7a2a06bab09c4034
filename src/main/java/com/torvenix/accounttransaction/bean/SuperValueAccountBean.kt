/*
 * Holds one listed account with its app info, role, server and display price. Recharge and times
 * are strings, and status is an Int code.
 */
package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 超值捡漏的小号。
 */
class SuperValueAccountBean {
    var id: Long = 0
    var appInfo: AppInfoEntity? = null
    var roleName: String? = null
    var gameServiceInfo: String? = null
    var priceStr: String? = null
    var totalRecharge: String? = null
    var discountAfterFlag: Int = 0
    var childCreateTime: String? = null
    var shelvesTime: String? = null
    var createTime: String? = null
    var status: Int = 0
}
