package com.torvenix.pellanix.appcenter.data.bean.search

import com.torvenix.pellanix.basecommons.bean.search.ISearchEntity

/** An entry of the search page's discover and popular lists: its keyword, icon, tag and link. */
class SearchDiscoverEntity : ISearchEntity {
    var keyword: String? = null
    var icon: String? = null
    var tag: Int = 0
    var jumpUrl: String? = null
    override var type: Int = 0
    override var resultName: String? = null
}
