package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/** A subject card of the short-video list: its place (1-based), the subject and its first games. */
class GameShortVideoSubjectEntity(
    val location: Int,
    val dataEntity: GameShortVideoTopicEntity.Data,
    val appList: List<AppInfoEntity>?
)
