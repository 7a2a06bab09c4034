package com.torvenix.pellanix.appcenter.data.bean.home

/**
 * One page of a home page's templates.
 */
class DataHomeContentBean {
    var pageSize: Int = 0
    var templates: MutableList<BmHomeNewTemplates>? = null
}
