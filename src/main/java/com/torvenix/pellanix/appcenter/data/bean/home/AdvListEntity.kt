package com.torvenix.pellanix.appcenter.data.bean.home

/** A page of the boutique list's items. */
class AdvListEntity {
    var advList: List<BmHomeAppInfoEntity>? = null
}
