package com.torvenix.pellanix.appcenter.data.event

/**
 * Posted when a paid gift's order is paid, so the VIP gift lists reload with the bought gift;
 * [bmbOrderNo] is the paid order, which the bought-gift page shows.
 */
class VipGiftBuySuccessEvent(val bmbOrderNo: String? = null)
