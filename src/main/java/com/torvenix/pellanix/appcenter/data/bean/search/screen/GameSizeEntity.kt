package com.torvenix.pellanix.appcenter.data.bean.search.screen

/** A package-size filter entry: its label and the size range it stands for. */
class GameSizeEntity {
    var name: String? = null
    var minSize: Long = 0
    var maxSize: Long = 0
}
