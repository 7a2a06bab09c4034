package com.torvenix.pellanix.basecommons.bean.search

/** A search result that the result list shows: its kind and its text. */
interface ISearchEntity {
    val type: Int
    val resultName: String?
}
