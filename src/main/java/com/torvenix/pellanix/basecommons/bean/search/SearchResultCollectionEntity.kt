package com.torvenix.pellanix.basecommons.bean.search

/** One row of the search suggestions: the kind of the matched entry and its text. */
class SearchResultCollectionEntity(val type: Int, val name: String?)
