/*
 * Holds a recommend count, a status code and descriptive text.
 */
package com.torvenix.accounttransaction.bean

/**
 * 商品的推荐状态。
 */
class GoodsRecommendBean {
    var recommendDesc: String? = null
    var recommendCount: Int = 0
    var recommendStatus: Int = 0
}
