package com.torvenix.pellanix.forum.bean

/**
 * The user's real-name state for a module: how the user is verified (type), the status, whether
 * adult, the age, and the module's switches ("on" turns one on).
 */
class ModuleUserAuthenBean {
    var type: Int = 0
    var status: Int = 0
    var adultStatus: Int = 0
    var age: Int = 0
    var realNameSwitch: String? = null
    var gameDownloadSwitch: String? = null
    var gameInstallSwitch: String? = null
}
