package com.torvenix.pellanix.basecommons.bean

/** An account saved on this device for quick login: its name, password and when it was saved. */
class SimpleUser(var username: String? = null, var password: String? = null) {
    var timeSort: String? = null
}
