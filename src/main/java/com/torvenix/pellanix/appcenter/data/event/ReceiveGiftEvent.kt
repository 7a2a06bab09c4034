package com.torvenix.pellanix.appcenter.data.event

/**
 * Posted when a gift has been received on the gift details page, so the gift lists refresh.
 * type is the kind of gift (1 a code or exchange gift, 2 a recharge gift).
 */
class ReceiveGiftEvent(val type: Int) {
    var isReceived = false
}
