package com.torvenix.pellanix.basecommons.eventbus.app

import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity

/** Asks the main screen to start downloading a game: the app and its package. */
class UpGameDownloadEvent(val app: AppEntity?, val androidPackage: AppPackageEntity?)
