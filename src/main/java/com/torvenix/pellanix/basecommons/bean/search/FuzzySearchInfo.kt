package com.torvenix.pellanix.basecommons.bean.search

/**
 * The suggestions for a typed keyword: matching tags, feature properties and apps. A forum search
 * reads an entry's own id and name.
 */
class FuzzySearchInfo {
    var id: Int = 0
    var name: String? = null
    var tags: List<Item>? = null
    var featureProperties: List<Item>? = null
    var apps: List<Item>? = null

    class Item : ISearchEntity {
        var id: Int = 0
        var name: String? = null
        override var type: Int = 0
        override var resultName: String? = null
    }
}
