package com.torvenix.pellanix.basecommons.bean

/** The new user's welfare that is about to expire: its float and cover pictures, link and the two times (ms). */
class BmNewbieExpireWelfare {
    var floatImg: String? = null
    var coverImg: String? = null
    var jumpUrl: String? = null
    var currentTimestamp: Long = 0
    var expireTimestamp: Long = 0
}
