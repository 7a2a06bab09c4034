/*
 * Serializable holder of an app id, an integer face-amount sum and a double discount.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 折扣与金额。 */
class DiscountAndAmountInfo : Serializable {
    var appId: Int = 0
    var faceAmountSum: Int = 0
    var discount: Double = 0.0
}
