package com.torvenix.pellanix.bean

/** The game-download switch, kept in the preferences under [SP_CACHE_GAME_DOWNLOAD_SWITCH]. */
class GameDownloadSwitchBean {
    var newConfigSwitch: Int? = null
    var gameDownloadSwitch: String? = null
    var gameInstallSwitch: String? = null

    companion object {
        const val SP_CACHE_GAME_DOWNLOAD_SWITCH = "game_download_switch"
    }
}
