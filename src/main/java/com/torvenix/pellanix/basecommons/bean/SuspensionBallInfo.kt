package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/**
 * The floating ball on the home page: its picture (and countdown picture), its link, and the
 * share card (title, introduction, link) handed to the page it opens.
 */
class SuspensionBallInfo : Serializable {
    var title: String? = null
    var introduction: String? = null
    var icon: String? = null
    var linkUrl: String? = null
    var jumpUrl: String? = null
    var countdown: Long = 0
    var countdownUrl: String? = null
}
