package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

/** What a short-video library chip filters by: a game tag or a feature. */
enum class TagType { TAG, FEATURE }
