package com.torvenix.pellanix.download.bean

/** The sum of the rewards received. */
class ShareRewardAllBean {
    var totalAmount: Long = 0
}
