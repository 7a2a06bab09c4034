/*
 * Serializable holder of a game's detail texts, beta type and text, start requirements kept as
 * integer flags, rebate flags, and an optional tool-circle entry.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 应用详情。 */
class AppDetailEntity : Serializable {
    var introduction: String? = null
    var features: String? = null
    var recommend: String? = null
    var content: String? = null
    var betaType: Int = 0
    var betaContent: String? = null
    var startMode: Int = 0
    var needRoleId: Int = 0
    var outageNetworkStart: Int = 0
    var needGoogleFramework: Int = 0
    var frameworkSign: Int = 0
    var supportCloudArchive: Int = 0
    var existRechargeRebated: Int = 0
    var existAutoRebated: Int = 0
    var toolAppCircle: ToolAppCircleEntity? = null
    /**
     * Unlike toolAppCircle, this starts as an empty DiscountAndAmountInfo (zero sum, zero
     * discount) instead of null, so readers get zeros when nothing fills it.
     */
    var discountAndAmountInfo: DiscountAndAmountInfo = DiscountAndAmountInfo()
}
