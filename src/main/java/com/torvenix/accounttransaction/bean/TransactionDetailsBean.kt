/*
 * Holds the full detail of one of the user's trades: game data, Long money fields, status codes
 * with their reasons, and screenshots as ImageBean items as in GoodsDetailsBean.
 */
package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

/**
 * 我的交易详情（审核、在售、已出售、已买到、已关闭）。金额以分计。
 */
class TransactionDetailsBean {
    var id: Int = 0
    var gameName: String? = null
    var icon: String? = null
    var masterName: String? = null
    var nameSuffix: String? = null
    var appCornerMarks: List<AppCornerMarkEntity>? = null
    var childName: String? = null
    var childUserCreateDays: Int = 0
    var gameServiceInfo: String? = null
    var gameInfo: String? = null
    var tradeTitle: String? = null
    var productDesc: String? = null
    var price: Long = 0
    var amount: Long = 0
    /**
     * realAmount and serviceCharge are separate Long values; nothing here checks that they add up
     * to amount or price.
     */
    var realAmount: Long = 0
    var serviceCharge: Long = 0
    /**
     * The proportion is a string, so fee math must parse it; this bean computes nothing itself.
     */
    var serviceChargeProportion: String? = null
    var totalRecharge: Long = 0
    var standardRecycleAmount: Long = 0
    var discountAfterFlag: Int = 0
    var downloadCount: Int = 0
    var sizeName: String? = null
    var createTime: String? = null
    var shelvesTime: String? = null
    var orderNo: String? = null
    var recommendCount: Int = 0
    var priceReductionUserNum: Int = 0
    var bargainStatus: Int = 0
    var auditStatus: Int = 0
    var auditStatusName: String? = null
    var auditReason: String? = null
    var arbitrateState: Int = 0
    var pullOffShelvesTime: String? = null
    var pullOffShelvesReason: String? = null
    var userCancelCreateTime: String? = null
    var userCancelReason: String? = null
    var screenshotsEntrust: String? = null
    var goodsScreenshotsList: List<ImageBean>? = null
}
