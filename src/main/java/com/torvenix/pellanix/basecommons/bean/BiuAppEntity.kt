/*
 * Serializable record of one shared app: app and user ids, review state as a number and as text,
 * points gained as a number and as text, share date and review reason.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 用户分享的应用。 */
class BiuAppEntity : Serializable {
    var appId: Int = 0
    var userId: Long = 0
    var state: Int = 0
    var stateStr: String? = null
    var identification: String? = null
    var gainPoints: Int = 0
    var gainPointsStr: String? = null
    var shareDateStr: String? = null
    var auditReason: String? = null
}
