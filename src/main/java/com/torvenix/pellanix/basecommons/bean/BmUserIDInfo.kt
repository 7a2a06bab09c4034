package com.torvenix.pellanix.basecommons.bean

/** The user's real-name record (name and ID card number, masked unless asked for in full). */
class BmUserIDInfo {
    var realName: String? = null
    var idCardNumber: String? = null
}
