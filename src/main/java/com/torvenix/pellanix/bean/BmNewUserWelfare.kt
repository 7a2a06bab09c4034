package com.torvenix.pellanix.bean

/** The new-user welfare pop-up: its texts, the gift bag's goods and the reward. */
class BmNewUserWelfare {
    var commonContent: String? = null
    var giftBagContent: String? = null
    var giftBagGoods: MutableList<Any>? = null
    var reward: String? = null
}
