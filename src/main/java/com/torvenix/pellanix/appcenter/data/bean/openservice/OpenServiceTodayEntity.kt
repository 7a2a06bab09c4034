package com.torvenix.pellanix.appcenter.data.bean.openservice

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * Today's open-service page: its time chips and the games opening servers.
 */
class OpenServiceTodayEntity {
    var openTimeVoList: List<OpenServiceTimeEntity?>? = null
    var openServiceVoList: MutableList<AppInfoEntity?>? = null
}
