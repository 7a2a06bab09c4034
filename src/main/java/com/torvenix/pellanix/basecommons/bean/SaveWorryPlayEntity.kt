/*
 * Serializable pair: a link to open and the text shown.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 省心玩。 */
class SaveWorryPlayEntity : Serializable {
    var jumpUrl: String? = null
    var showText: String? = null
}
