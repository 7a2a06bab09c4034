package com.torvenix.pellanix.appcenter.data.bean.homepage

/** A layout page: its id, name and rule, and its templates with their tabs. */
class BmIndicatorEntity {
    var id: Int = 0
    var name: String? = null
    var rule: String? = null
    var templates: List<Template>? = null

    class Template {
        var code: String? = null
        var filterRule: Any? = null
        var data: List<BmIndicatorChildEntity>? = null
    }
}
