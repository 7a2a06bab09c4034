package com.torvenix.pellanix.appcenter.data.bean.home

import java.io.Serializable

/**
 * A post shown on the home amway wall: the game it is about and its author.
 */
class BmHomePostsEntity : Serializable {
    var appId: Int = 0
    var appName: String? = null
    var title: String? = null
    var firstImgUrl: String? = null
    var avatar: String? = null
    var nickName: String? = null
    var createTimeStr: String? = null
    var jumpUrl: String? = null
}
