package com.torvenix.pellanix.appcenter.data.bean.homepage

import com.chad.library.adapter.base.entity.MultiItemEntity

/** An entry of the zone's list: its name and icon; its row type picks the row layout. */
class NewOfficialStandAloneItemBean : MultiItemEntity {
    var name: String? = null
    var icon: String? = null
    override var itemType: Int = 0
}
