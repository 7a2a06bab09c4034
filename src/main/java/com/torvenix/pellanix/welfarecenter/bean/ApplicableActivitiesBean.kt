package com.torvenix.pellanix.welfarecenter.bean

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity

/** A game the user can apply for rebates in, with its activities. */
class ApplicableActivitiesBean {
    var app: AppEntity? = null
    var appCornerMarks: List<AppCornerMarkEntity>? = null
    var activities: MutableList<GameActivityBean>? = null
    var batchApplyChildUserId: Int = 0
    var batchApplyCompleteIds: List<Int>? = null
}
