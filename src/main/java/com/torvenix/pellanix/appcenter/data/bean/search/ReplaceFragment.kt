package com.torvenix.pellanix.appcenter.data.bean.search

/**
 * Asks the search page to search [searchKey] and show its results; [source] tells where the
 * keyword came from (1 a suggestion, 2 a hot word, 4 a history tag).
 */
class ReplaceFragment(val replace: Boolean, val searchKey: String, val source: Int)
