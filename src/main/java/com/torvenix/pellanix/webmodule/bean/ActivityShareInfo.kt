package com.torvenix.pellanix.webmodule.bean

/** An activity page's share text: title, description, link and icon. */
data class ActivityShareInfo(
    var shareTitle: String? = null,
    var shareDescription: String? = null,
    var shareUrl: String? = null,
    var shareIcon: String? = null
)
