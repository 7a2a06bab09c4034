/*
 * Holds one row of the user's trade lists, mixing raw Long amounts with preformatted strings for
 * price, fees and recharge; flag is a plain Boolean that starts false.
 */
package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 我的交易列表的一条（审核中、在售、已出售、已买到、已关闭）。金额以分计。
 */
class InAuditBean {
    var id: Int = 0
    var goodsId: Int = 0
    var orderNo: String? = null
    var gameName: String? = null
    var tradeTitle: String? = null
    var thumbnail: String? = null
    /**
     * price and amount are Long values, while newPrice, realAmountStr and totalRecharge are
     * strings, so any arithmetic has to use the Long fields.
     */
    var price: Long = 0
    var newPrice: String? = null
    var amount: Long = 0
    var realAmountStr: String? = null
    var serviceChargeStr: String? = null
    var serviceChargeProportion: String? = null
    var createTime: String? = null
    var shelvesTime: String? = null
    var goodsStatus: Int = 0
    var auditStatus: Int = 0
    var auditStatusName: String? = null
    var auditReason: String? = null
    var arbitrateState: Int = 0
    var handleReason: String? = null
    var residueTime: Long = 0
    var autoDeliveryHour: String? = null
    var sellerReadStatus: Int = 0
    var bargainStatus: Int = 0
    var priceReductionUserNum: Int = 0
    var gameServiceInfo: String? = null
    var roleName: String? = null
    var totalRecharge: String? = null
    var appInfo: AppInfoEntity? = null
    var flag: Boolean = false
}
