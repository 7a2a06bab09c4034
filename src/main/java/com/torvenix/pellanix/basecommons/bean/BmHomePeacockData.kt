package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/**
 * One item of a layout page's template (the opening ad, the exit dialog): its picture and link,
 * how long it shows, and the contacts the exit dialog lists.
 */
class BmHomePeacockData : Serializable {
    var id: Int = 0
    var name: String? = null
    var imgUrl: String? = null
    var jumpUrl: String? = null
    var jumpType: Int = 0
    var overTime: Int = 0
    var openBamenSource: Int = 0
    var groupKey: String? = null
    var enterpriseQQ: String? = null
    var enterpriseQQUrl: String? = null
    var serviceQq: String? = null
    var officialQq: String? = null
    var webchat: String? = null
}
