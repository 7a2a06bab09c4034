package com.torvenix.pellanix.appcenter.data.bean.home

import java.io.Serializable

/**
 * The title bar of a home template; its first entry holds the title and the "more" link.
 */
class BmHomeTitleInfoEntity : Serializable {
    var data: List<BmHomeAppInfoEntity>? = null
}
