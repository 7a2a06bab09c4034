package com.torvenix.pellanix.basecommons.bean

/**
 * A common activity pop-up: its title, text and button, the rule it jumps by, and for the VIP
 * customer service its goods and contact channels.
 */
class CommonActivityInfo {
    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var btnName: String? = null
    var btnUrl: String? = null
    var jumpRule: String? = null
    var openImgUrl: String? = null
    var goods: MutableList<com.torvenix.pellanix.bean.AwardBean>? = null
    var vipCustomerService: VipCustomerService? = null

    /** The contact channels: qqType 1 opens the QQ link, otherwise the QQ number. */
    class VipCustomerService {
        var qq: String? = null
        var qqType: Int = 0
        var qqUrl: String? = null
        var wechatUrl: String? = null
        var wechat: String? = null
    }
}
