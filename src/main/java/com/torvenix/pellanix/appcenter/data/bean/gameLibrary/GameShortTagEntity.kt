package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

/** A chip of the short-video library's tag strip and tag picker: a game tag or a feature, its id and name, and whether it is picked. */
data class GameShortTagEntity(
    var tagType: TagType,
    var targetId: Int,
    var targetName: String,
    var selected: Boolean = false
)
