package com.torvenix.pellanix.appcenter.data.bean.search.screen

/** A game tag of the game library's filters: its id, its name and whether it is the chosen one. */
class SolreMexEntity {
    var id: Int = 0
    var name: String? = null
    var flag: Boolean = false
    /** The tag's ordering rules (newest, hottest...) the list can be sorted by. */
    var rules: List<TagListEntity>? = null
}
