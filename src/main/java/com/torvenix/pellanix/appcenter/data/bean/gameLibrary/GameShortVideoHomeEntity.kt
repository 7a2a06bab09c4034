package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity

/** The game library's first screen: the recommend page and the filters with the recent visits. */
class GameShortVideoHomeEntity(
    val dataHomeContent: DataHomeContentBean?,
    val filterCircleEntity: FilterCriteriaCollectionEntity?
)
