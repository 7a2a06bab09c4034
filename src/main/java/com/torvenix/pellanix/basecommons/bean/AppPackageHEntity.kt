/*
 * Serializable holder of an H5 game's download link and its play-switch link.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** H5 游戏包信息。 */
class AppPackageHEntity : Serializable {
    var downloadUrl: String? = null
    var playSwitchDownloadUrl: String? = null
}
