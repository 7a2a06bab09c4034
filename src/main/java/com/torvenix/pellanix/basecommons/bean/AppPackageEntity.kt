/*
 * Serializable holder of an Android package's identity, version, size and two download links, each
 * link paired with its own MD5 field, plus a signature.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 安卓安装包信息。 */
class AppPackageEntity : Serializable {
    var appId: Int = 0
    var packageName: String? = null
    var version: String? = null
    var versionCode: Int = 0
    var size: Long = 0
    var sizeStr: String? = null
    var downloadUrl: String? = null
    var downloadUrlMd5: String? = null
    var speedUrl: String? = null
    var speedUrlMd5: String? = null
    var signature: String? = null
}
