package com.torvenix.pellanix.welfarecenter.bean

/** The amount received. */
class ReceiveAmountInfo {
    var amount: Int = 0
}
