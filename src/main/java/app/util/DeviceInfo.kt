/*
 * Reads Android build fields to give the release's major version and case-insensitive manufacturer
 * checks for four brands.
 */
package app.util

import android.os.Build

/**
 * 用来检测不同品牌机型的信息
 */
object DeviceInfo {
    //系统版本
    val majorVersion: String
        get() = Build.VERSION.RELEASE.run {
            val link = "."
            // "12.1" gives "12", while "11" has no dot and is returned whole.
            return@run if (contains(link)) this.split(link)[0] else toString()

        }

    fun isHuawei(): Boolean = "HUAWEI".equals(Build.MANUFACTURER, true)
    fun isXiaomi(): Boolean = "xiaomi".equals(Build.MANUFACTURER, true)
    fun isOppo(): Boolean = "OPPO".equals(Build.MANUFACTURER, true)
    fun isVivo(): Boolean = "vivo".equals(Build.MANUFACTURER, true)
}
