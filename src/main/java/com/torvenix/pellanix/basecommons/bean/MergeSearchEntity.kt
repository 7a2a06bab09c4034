package com.torvenix.pellanix.basecommons.bean

/** The merged search result for a keyword: the one page of apps found. */
class MergeSearchEntity {
    var apps: MutableList<AppInfoEntity>? = null
}
