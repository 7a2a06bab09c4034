package com.torvenix.pellanix.basecommons.bean

/** The answer to a WeChat authorisation: the scope and state the request is sent with. */
class WXAuthEntity {
    var scope: String? = null
    var state: String? = null
}
