package com.torvenix.pellanix.bean

/** A reward shown in a list item: how many, its name and its icon. */
class AwardBean {
    var num: Int = 0
    var name: String? = null
    var icon: String? = null
}
