package com.torvenix.pellanix.appcenter.data.bean.home

/**
 * The home activity banner's state: status 1 means running; isContent tells whether it carries its
 * own content.
 */
class BmHomeActivityInfo {
    var status: Int = 0
    var isContent: Boolean = false
}
