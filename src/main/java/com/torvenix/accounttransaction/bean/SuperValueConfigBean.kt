/*
 * Holds a banner string and price ranges whose bounds are strings, so comparing them as numbers
 * needs parsing first.
 */
package com.torvenix.accounttransaction.bean

/**
 * 超值捡漏的配置：价格区间与顶部横幅。
 */
class SuperValueConfigBean {
    var newTopBanner: String? = null
    var priceSpaces: List<PriceSpace>? = null

    class PriceSpace {
        var text: String? = null
        var startAmount: String? = null
        var endAmount: String? = null
    }
}
