package com.torvenix.pellanix.bean

import com.torvenix.pellanix.basecommons.bean.RewardEntity

/** The new-user welfare pop-up: its texts, the gift bag's goods and the reward. */
class BmNewUserWelfare {
    var commonContent: String? = null
    var giftBagContent: String? = null
    var giftBagGoods: GiftBagGoods? = null
    var reward: MutableList<RewardEntity>? = null

    /** The gift bag's goods: its picture and name. */
    class GiftBagGoods {
        var icon: String? = null
        var name: String? = null
    }
}
