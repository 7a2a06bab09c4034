package com.torvenix.pellanix.basecommons.bean

/** 数字型红点：功能 code 与未读数。 */
class RedNumberInfo {
    var code: String? = null
    var number: Int = 0
}
