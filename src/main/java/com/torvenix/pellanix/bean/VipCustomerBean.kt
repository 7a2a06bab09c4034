package com.torvenix.pellanix.bean

/** The VIP customer service: its text and QQ / WeChat channels (qqType 1 opens the QQ link). */
class VipCustomerBean {
    var text: String? = null
    var qq: String? = null
    var qqType: Int = 0
    var qqUrl: String? = null
    var wechatUrl: String? = null
}
