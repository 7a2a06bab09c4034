package constants

import settings.SettingsStore

/** 详情页读取的平台常量，取自设置存储（随环境切换）。 */
object BmConstants {
    /** 查询微信公众号关注状态时上报的包名 */
    val WXCHAT_OFFICIAL_PKG: String
        get() = SettingsStore.get("WXCHAT_OFFICIAL_PKG")

    /** 设置页风险提示的网页地址 */
    val WARN_URL: String
        get() = SettingsStore.get("WARN_URL")

    /** 设置页的开发者入口：输入开发者密码前隐藏 */
    @JvmStatic
    var developerLocked = true

    /** 举报游戏时的被举报用户ID；未设置时为 0 */
    val TARGET_USER_ID: Long
        get() = SettingsStore.get("TARGET_USER_ID").toLongOrNull() ?: 0L
}
