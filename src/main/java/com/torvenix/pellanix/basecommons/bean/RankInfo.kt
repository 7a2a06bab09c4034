/*
 * A user's title: name, desc, openImg and jumpUrl strings, each null until set.
 */
package com.torvenix.pellanix.basecommons.bean

/**
 * 用户头衔
 */
class RankInfo {
    var name: String? = null
    var desc: String? = null
    var openImg: String? = null
    var jumpUrl: String? = null
}
