/*
 * Reads facts about the running package: its label, process name, version, and a hex fingerprint
 * of its first signing certificate, plus a reflective check of the OS brand. getAppTag combines
 * two of these, comparing the MD5 fingerprint and the current process name against the constants
 * to decide whether to append a suffix. Most readers catch lookup failures, print the stack trace
 * and return a fallback of null, empty or zero instead of throwing.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object PackageHelper {
    /**
     * Compared by getAppTag against the uppercase, colon separated output of getSignatureMd5.
     */
    const val SIGNATURE_MD5 = "A6:29:E8:83:E1:82:26:F3:21:D4:02:F7:DD:14:13:29"
    const val APP_PACKAGE_NAME = "com.zhangkongapp.joke.pellanix"
    const val HARMONY_OS_BRAND = "harmony"

    @JvmStatic
    fun getAppTag(context: Context?) = context?.run {
        val currentProcessName = getCurrentProcessName(this)
        when {
            TextUtils.equals(SIGNATURE_MD5, getSignatureMd5(this)) &&
                    TextUtils.equals(APP_PACKAGE_NAME, currentProcessName) -> currentProcessName + "_joke"
            else -> currentProcessName
        }
    }.orEmpty()

    /**
     * 获取应用自身的名称
     * @return app_name
     */
    @Synchronized
    fun getAppLabel(context: Context): String? {
        var appName: String? = null
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            // Any failure here, including a label with no resource id, is caught and leaves the
            // result null.
            val labelId = pi.applicationInfo!!.labelRes
            appName = context.resources.getString(labelId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return appName
    }

    /**
     * 获取当前正在运行的进程名字.
     */
    fun getCurrentProcessName(context: Context): String {
        // A destroyed context short-circuits to an empty string before the system service is
        // queried.
        if (NetworkUtils.isContextDestroyed(context)) {
            return ""
        }
        var currentProcessName = ""
        val pid: Int = android.os.Process.myPid()
        val mActivityManager: ActivityManager? =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        var processName: String? = null
        // Scans the running processes for the one whose pid is this process; if none matches, the
        // result stays empty.
        for (process in mActivityManager!!.runningAppProcesses) {
            processName = process.processName
            if (process.pid == pid) {
                currentProcessName = processName
                break
            }
        }
        return currentProcessName
    }


    fun getSignatureMd5(context: Context): String? {
        // 获取签名MD5
        var sign: String? = null
        val sb: StringBuffer
        val signature: ByteArray?
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            )
            val sig_size = packageInfo.signatures!![0]
            signature = sig_size.toByteArray()
            if (signature != null) {
                // Hashes the first signature's encoded bytes; each digest byte becomes two
                // uppercase hex digits followed by a colon, so byte -1 gives FF and byte 5 gives
                // 05.
                val digests = MessageDigest.getInstance("MD5").digest(signature)
                sb = StringBuffer()
                for (digest in digests) {
                    val hexstring = Integer.toHexString(0xFF and digest.toInt()).uppercase(Locale.US)
                    if (hexstring.length == 1) {
                        sb.append("0")
                    }
                    sb.append(hexstring).append(":")
                }
                sign = sb.toString()
                // Drops the trailing colon, so the 16 MD5 bytes give 47 characters.
                return sign.substring(0, sign.length - 1)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return sign
    }

    fun getSignatureSha1(context: Context): String? {
        // 获取签名SHA1
        var sign: String? = null
        var sb: StringBuffer? = null
        val signature: ByteArray?
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            )
            val sig_size = packageInfo.signatures!![0]
            signature = sig_size.toByteArray()
            if (signature != null) {
                // Uses the same formatting as getSignatureMd5, but the 20 SHA1 bytes give a 59
                // character string once the trailing colon is removed.
                val digests = MessageDigest.getInstance("SHA1").digest(signature)
                sb = StringBuffer()
                for (digest in digests) {
                    val hexstring = Integer.toHexString(0xFF and digest.toInt()).uppercase(Locale.US)
                    if (hexstring.length == 1) {
                        sb.append("0")
                    }
                    sb.append(hexstring).append(":")
                }
                sign = sb.toString()
                return sign.substring(0, sign.length - 1)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return sign
    }

    fun getPackageName(context: Context): String {
        var packageName = ""
        try {
            packageName = context.packageManager.getPackageInfo(
                context.packageName, 0
            ).packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageName
    }

    // 获取应用程序版本（versionCode）
    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    // 获取默认版本名称（versionName）
    fun getVersionName(context: Context): String? {
        var version: String?
        version = ""
        try {
            // 获取版本名，对应AndroidManifest.xml下android:versionName
            version = context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionName
            // 如果获取到版本名
            version = if (version!!.length > 0) {
                version
            } else {
                // 没有获取到就返回空
                ""
            }
        } catch (e: Exception) {
            // 抛异常就返回空
            version = ""
        }
        return version
    }

    /**
     * 判断是否是鸿蒙系统
     */
    fun isHarmonyOs(): Boolean {
        try {
            // The class is looked up by reflection, so on devices without it the
            // ClassNotFoundException branch runs and the result is false.
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand")
            val loader = buildExClass.classLoader
            println("classLoader: $loader")
            // The brand is read only when the class came from a loader with no parent; in every
            // other case, and on any exception, the method returns false.
            if (null != loader && null == loader.parent) {
                // The result is compared case-sensitively with HARMONY_OS_BRAND.
                return HARMONY_OS_BRAND == osBrand.invoke(buildExClass)
            }
        } catch (e: ClassNotFoundException) {
            Log.e("Sample.Dev", "occured ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
            Log.e("Sample.Dev", "occured NoSuchMethodException")
        } catch (e: Exception) {
            Log.e("Sample.Dev", "occur other problem")
        }
        return false
    }
}
