package com.torvenix.downframework.data.entity

import java.io.Serializable

/**
 * 下载任务的应用信息：包、保存路径、进度与状态，以及开始下载时从应用信息带来的标记。
 */
class AppInfo : Serializable {
    var appid: Long = 0
    var appname: String? = null
    var apppackagename: String? = null
    var icon: String? = null
    var masterName: String? = null
    var nameSuffix: String? = null
    var downloadUrl: String? = null
    var apksavedpath: String? = null
    var version: String? = null
    var versionStr: String? = null
    var versioncode: Int = 0
    var size: Long = 0
    var gameSize: Long = 0
    var fakeDownload: Long = 0
    var progress: Int = 0
    /** 按钮状态（下载中、暂停、已安装等）。 */
    var appstatus: Int = 0
    /** 下载状态。 */
    var state: Int = 0
    var sign: String? = null
    var identification: String? = null
    var startMode: Int = 0
    var categoryId: Int = 0
    var secondPlay: Int = 0
    var antiAddictionGameFlag: Int = 0
    var gameAgeAppropriate: Int = 0
    var frameworkSign: Int = 0
    var overseasGame: Int = 0
    var needNetwork: Int = 0
    var modListId: Long = 0
    var modName: String? = null
    var timeseconds: Long = 0
    var downLoadSourceFlag: String? = null
    var isRestartDownload: Boolean = false
    var isIgnoreUpdate: Boolean = false
}
