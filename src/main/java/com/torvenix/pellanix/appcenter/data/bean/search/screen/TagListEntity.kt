package com.torvenix.pellanix.appcenter.data.bean.search.screen

/** A tab of a multi-tab page: its id, name and the rule its list is asked for with. */
class TagListEntity {
    var id: Int = 0
    var name: String? = null
    var rule: String? = null
    /** Whether it is the chosen one. */
    var flag: Boolean = false
    /** The kind of page the tab opens (classification, appointment, new-tour-launch, zero-one-region-vip-free); other codes open a plain list. */
    var specialCode: String? = null
    /** The id the plain list of the tab is asked for with. */
    var dataId: Int = 0
}
