/*
 * Both content and its channelSwitches may be null, so check each.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow

/**
 * 支付通道配置：content.channelSwitches 为各通道开关
 */
class PayAisleInfoBean {
    var content: Content? = null

    class Content {
        var channelSwitches: List<ChannelBean>? = null
    }
}
