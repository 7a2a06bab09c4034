package com.torvenix.pellanix.appcenter.data.event

/**
 * Posted when a paid gift's order is paid, so the VIP gift lists reload with the bought gift.
 */
class VipGiftBuySuccessEvent
