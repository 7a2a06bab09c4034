/*
 * Collects device facts for requests: Build fields, identifiers cached by SystemUserCache or the
 * common preferences, and one persistent device id. initDeviceId reads that id from PrefsStore.
 * When it is absent it generates a random UUID and stores it, so getDeviceId, getUuid and
 * getInnerDeviceCode all return the same value until the common preferences are cleared. The other
 * getters turn null into "".
 */
package app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import app.download3.SystemUserCache
import java.util.UUID

/**
 * 设备信息：系统版本、型号、设备标识（首次生成后保存在公共配置中）以及缓存的 IMEI、OAID 等。
 */
object SystemUtil {

    private const val DEVICE_ID = "com.zhangkongapp.joke.pellanix.deviceId"

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    /** 设备标识：没有时生成一个 UUID 并保存，之后一直返回它。 */
    @JvmStatic
    fun initDeviceId(context: Context?): String {
        var id = PrefsStore.getCommonString(DEVICE_ID)
        // isEmpty treats both a missing (null) and an empty stored value as absent, so either one
        // causes a new UUID to be made and saved.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString()
            PrefsStore.putCommonString(DEVICE_ID, id)
        }
        return id ?: ""
    }

    @JvmStatic
    fun getDeviceId(context: Context?): String = initDeviceId(context)

    @JvmStatic
    fun getUuid(context: Context?): String = initDeviceId(context)

    @JvmStatic
    fun getInnerDeviceCode(context: Context?): String = initDeviceId(context)

    /** 保存过的 IMEI；没有时为空串（系统不再向应用提供 IMEI）。 */
    @JvmStatic
    fun getImei(context: Context?): String = SystemUserCache.imeiPreference ?: ""

    @JvmStatic
    fun getDeviceImei(context: Context?): String = getImei(context)

    @JvmStatic
    fun getOaid(): String = SystemUserCache.getOaid()

    @JvmStatic
    fun getVaid(): String = SystemUserCache.getVaid() ?: ""

    /**
     * The AAID is read from the common preferences under SystemUserCache's BAMEN_AAID key; it is
     * "" when nothing is stored there.
     */
    @JvmStatic
    fun getAaid(): String = PrefsStore.getCommonString(SystemUserCache.BAMEN_AAID) ?: ""

    @JvmStatic
    fun getUserAgent(): String = SystemUserCache.userAgent ?: ""

    /** 系统不再向应用提供 MAC 地址，返回空串。 */
    @JvmStatic
    fun getMacAddress(context: Context?): String = ""

    /** 已安装应用的包信息；未安装时为 null。 */
    @JvmStatic
    fun getPackageInfo(context: Context?, packageName: String): PackageInfo? = try {
        // A null context or package manager gives null without asking the system; flags 0 requests
        // only the basic package fields.
        context?.packageManager?.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
