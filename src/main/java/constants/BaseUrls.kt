/*
 * The game domain is read from the settings store on every access.
 */
package constants

import settings.SettingsStore

/** 各业务域名，取自设置存储（随环境切换）。 */
object BaseUrls {
    val ADV_GAME_DOMAIN: String
        get() = SettingsStore.get("ADV_GAME_DOMAIN")
}
