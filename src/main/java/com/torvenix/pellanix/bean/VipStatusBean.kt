package com.torvenix.pellanix.bean

/** The user's VIP state: its type, state and the picture shown when it opens. */
class VipStatusBean {
    var type: Int = 0
    var state: Int = 0
    var openImgUrl: String? = null
}
