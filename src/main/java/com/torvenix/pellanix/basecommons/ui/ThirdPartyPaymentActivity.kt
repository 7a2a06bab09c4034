package com.torvenix.pellanix.basecommons.ui

/**
 * The third-party payment screen's shared order number: ThirdPartyPaymentVM hands it the order it
 * has just made, before the payment starts. Nothing in the tree opens the screen itself, so only the
 * member its view model calls stands here.
 */
class ThirdPartyPaymentActivity {
    companion object {
        /** The order being paid, for the order query once the payment returns. */
        var currentOrderNo: String? = null
            private set

        fun setOrderNo(orderNo: String?) {
            currentOrderNo = orderNo
        }
    }
}
