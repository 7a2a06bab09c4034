package com.torvenix.pellanix.basecommons.bean.community

/** A post-type label from the community settings: its type, name and colour (#RRGGBB). */
class CommunityNoticeEntity {
    var type: Int = 0
    var name: String? = null
    var color: String? = null
}
