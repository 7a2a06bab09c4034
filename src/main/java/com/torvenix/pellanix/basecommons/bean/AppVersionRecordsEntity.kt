/*
 * Serializable record of one published version: its text, app identity, package, version name and
 * code, size, and download link with its MD5 and signature.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 版本记录。 */
class AppVersionRecordsEntity : Serializable {
    var content: String? = null
    var id: Int = 0
    var appId: Int = 0
    var icon: String? = null
    var name: String? = null
    var publishTime: String? = null
    var packageName: String? = null
    var version: String? = null
    var versionCode: Int = 0
    var size: Long = 0
    var downloadUrl: String? = null
    var downloadUrlMd5: String? = null
    var signature: String? = null
}
