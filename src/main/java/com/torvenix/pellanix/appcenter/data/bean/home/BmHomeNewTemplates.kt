package com.torvenix.pellanix.appcenter.data.bean.home

import java.io.Serializable

/**
 * A home template as the server sends it: its code and style pick the row layout, data holds the
 * row's entries.
 */
class BmHomeNewTemplates : Serializable {
    var code: String? = null
    var orderStyle: Int = 0
    var randSort: Int = 0
    var statisticsType: String? = null
    var dataId: Int = 0
    var dataSetId: Int = 0
    var hasEndModule: Int = 0
    var title: BmHomeTitleInfoEntity? = null
    var data: MutableList<BmHomeAppInfoEntity>? = null
}
