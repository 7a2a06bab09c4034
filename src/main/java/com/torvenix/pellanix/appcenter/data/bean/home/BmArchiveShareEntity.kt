package com.torvenix.pellanix.appcenter.data.bean.home

import java.io.Serializable

/**
 * A cloud archive a player shared, shown on the home archive row.
 */
class BmArchiveShareEntity : Serializable {
    var shareId: Long = 0
    var title: String? = null
    var description: String? = null
    var archiveHeat: Int = 0
    var nickname: String? = null
    var avatar: String? = null
    var shareDate: String? = null
    var archiveShareScreenshotsUrl: String? = null
}
