package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/**
 * VIP 礼包：a game's gift bag in the free-gift and one-yuan zones. [restrictionVipLevel] is the
 * VIP level the bag asks for, [userVipLevel] the user's own level, [text] the upgrade button's
 * text; [price] is in cents (0 for a free bag).
 */
class VipGiftBagEntity : Serializable {
    var id: Int = 0
    var appId: Int = 0
    var name: String? = null
    var introduction: String? = null
    var price: Long = 0
    var restrictionVipLevel: Int = 0
    var userVipLevel: Int = 0
    var text: String? = null
}
