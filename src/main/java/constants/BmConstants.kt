package constants

import settings.SettingsStore

/** 详情页读取的平台常量，取自设置存储（随环境切换）。 */
object BmConstants {
    /** 查询微信公众号关注状态时上报的包名 */
    val WXCHAT_OFFICIAL_PKG: String
        get() = SettingsStore.get("WXCHAT_OFFICIAL_PKG")

    /** 举报游戏时的被举报用户ID；未设置时为 0 */
    val TARGET_USER_ID: Long
        get() = SettingsStore.get("TARGET_USER_ID").toLongOrNull() ?: 0L
}
