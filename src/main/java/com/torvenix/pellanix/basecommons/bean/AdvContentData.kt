package com.torvenix.pellanix.basecommons.bean

/** A layout page (opening ad, exit dialog): its templates, each with its items. */
class AdvContentData {
    var templates: List<Template?>? = null

    class Template {
        var data: List<BmHomePeacockData>? = null
    }
}
