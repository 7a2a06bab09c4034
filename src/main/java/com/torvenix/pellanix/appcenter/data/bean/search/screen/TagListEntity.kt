package com.torvenix.pellanix.appcenter.data.bean.search.screen

/** A tab of a multi-tab page: its id, name and the rule its list is asked for with. */
class TagListEntity {
    var id: Int = 0
    var name: String? = null
    var rule: String? = null
}
