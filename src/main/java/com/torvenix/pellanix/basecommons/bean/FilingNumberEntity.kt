package com.torvenix.pellanix.basecommons.bean

/** One app's filing record from the "bamen_app_filings" config: the text shown and its link. */
class FilingNumberEntity {
    var appName: String? = null
    var showText: String? = null
    var jumpUrl: String? = null
}
