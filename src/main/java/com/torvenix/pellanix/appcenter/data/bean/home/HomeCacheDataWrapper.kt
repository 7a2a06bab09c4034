package com.torvenix.pellanix.appcenter.data.bean.home

/** A home page's template list read from the disk cache, with the cache key it was kept under. */
class HomeCacheDataWrapper(val key: String, val templates: List<BmHomeNewTemplates?>?)
