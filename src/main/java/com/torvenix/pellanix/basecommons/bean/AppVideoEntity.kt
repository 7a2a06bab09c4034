/*
 * Serializable holder of a game's video link and thumbnail, banner image, demo video and its
 * cover, and a display-way string.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 应用视频。 */
class AppVideoEntity : Serializable {
    var url: String? = null
    var thumbnail: String? = null
    var bannerImageUrl: String? = null
    var machineDemoVideoUrl: String? = null
    var machineDemoVideoCover: String? = null
    var displayWay: String? = null
}
