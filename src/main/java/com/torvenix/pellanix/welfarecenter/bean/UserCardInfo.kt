package com.torvenix.pellanix.welfarecenter.bean

/** The platform-coin card a sign-in can give: its kind, amount, expiry and whether it was received. */
class UserCardInfo {
    var receiveStatus: Int = 0
    var fundCardType: Int = 0
    var amountStr: String? = null
    var expireTime: String? = null
}
