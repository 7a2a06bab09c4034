package com.torvenix.pellanix.download.bean

/** The server's record of an app matched by its package name and MD5. */
class AppListInfo {
    var packageName: String? = null
    var version: String? = null
}
