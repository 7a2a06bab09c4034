/*
 * Serializable record of one update of a shared app: app identity and texts, package and version,
 * screenshots, size, download link with MD5 and signature, and the record's id, time and state
 * text.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 分享应用的更新记录。 */
class BiuAppUpgradeRecordEntity : Serializable {
    var appId: Long = 0
    var icon: String? = null
    var name: String? = null
    var version: String? = null
    /**
     * Held as a String here, while AppVersionRecordsEntity keeps versionCode as an Int, so any
     * numeric comparison needs parsing first.
     */
    var versionCode: String? = null
    var features: String? = null
    var introduction: String? = null
    var packageName: String? = null
    var updateContent: String? = null
    var sizeStr: String? = null
    var appScreenshots: List<AppScreenshotsEntity>? = null
    var id: Int = 0
    var createTime: String? = null
    var stateStr: String? = null
    var size: Long = 0
    var downloadUrl: String? = null
    var downloadUrlMd5: String? = null
    var signature: String? = null
}
