package com.torvenix.pellanix.download.bean

/** One reward a user gave for a share: who, what they wrote, how many beans and when. */
class ShareRewardBean {
    var nickname: String? = null
    var headUrl: String? = null
    var comment: String? = null
    var amount: Int = 0
    var rewardDateStr: String? = null
}
