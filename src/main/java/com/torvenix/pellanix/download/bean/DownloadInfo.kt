package com.torvenix.pellanix.download.bean

import com.torvenix.pellanix.basecommons.bean.AppPackageEntity

/**
 * What a screen knows of a game when it offers its download: the app's own fields and, in
 * [listInfo], its Android package. DownloadHelper.toAppInfo turns it into the framework's AppInfo.
 */
class DownloadInfo {
    var appId: Long = 0
    var appName: String? = null
    var masterName: String? = null
    var nameSuffix: String? = null
    var icon: String? = null
    var packageName: String? = null
    var downloadUrl: String? = null
    var versionCode: Int = 0
    var versionStr: String? = null
    var size: Long = 0
    var md5: String? = null
    var fileMd5: String? = null
    var sign: String? = null
    var frameworkSign: Int = 0
    var secondPlay: Int = 0
    var startMode: Int = 0
    var categoryId: Int = 0
    var gameAgeAppropriate: Int = 0
    var antiAddictionGameFlag: Int = 0
    var gameCornerMarkers: String? = null
    /** The list a history version's download belongs to (its game id); carried to AppInfo.identification. */
    var identification: Int = 0
    var needNetwork: Int = 0
    var overseasGame: Int = 0
    var fileLength: Long = 0
    var listInfo: AppPackageEntity? = null
}
