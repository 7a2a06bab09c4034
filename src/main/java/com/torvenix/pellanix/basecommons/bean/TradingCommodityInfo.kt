package com.torvenix.pellanix.basecommons.bean

/**
 * 交易商品的状态（"4" 已成交、"5" 已出售、"7" 已关闭等）与成交的订单号。
 */
class TradingCommodityInfo {
    var status: String? = null
    var orderNo: String? = null
}
