package com.torvenix.pellanix.appcenter.data.bean.search.screen

/** The filters a game list offers: game tags and feature properties, each an id and a name. */
class FilterCriteriaCollectionEntity {
    var gameTags: List<Criterion>? = null
    var featureProperties: List<Criterion>? = null

    class Criterion {
        var id: Int = 0
        var name: String? = null
    }
}
