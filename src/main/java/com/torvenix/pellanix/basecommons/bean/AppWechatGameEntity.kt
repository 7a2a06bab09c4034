/*
 * Serializable holder of a WeChat mini game's numeric app id, WeChat app id string and jump link.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 微信小游戏信息。 */
class AppWechatGameEntity : Serializable {
    var appId: Long = 0
    var wechatAppId: String? = null
    var jumpUrl: String? = null
}
