/*
 * Serializable holder of a server area code and name, and its start and open times as strings.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 开服信息。 */
class KaifusEntity : Serializable {
    var area: String? = null
    var areaName: String? = null
    var startTime: String? = null
    var openTime: String? = null
}
