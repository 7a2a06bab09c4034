package com.torvenix.pellanix.welfarecenter.bean

/** A game the user can apply for rebates in, with its activities. */
class ApplicableActivitiesBean {
    var activities: MutableList<GameActivityBean>? = null
}
