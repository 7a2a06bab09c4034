package com.torvenix.pellanix.appcenter.data.bean.search.screen

/** A game category: its id, name and code. */
class GameCategoryEntity {
    var id: Int = 0
    var name: String? = null
    var code: String? = null
}
