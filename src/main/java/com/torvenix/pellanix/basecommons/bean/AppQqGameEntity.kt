/*
 * Serializable holder of a QQ mini game's numeric app id, string game id and download link.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** QQ 小游戏信息。 */
class AppQqGameEntity : Serializable {
    var appId: Long = 0
    var miniGameId: String? = null
    var downloadUrl: String? = null
}
