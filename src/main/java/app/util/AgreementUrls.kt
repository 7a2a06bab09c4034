/*
 * Reads the app's identity from the package manager and builds agreement links by appending fixed
 * page names to base URLs kept in AppConfig. Several members only forward to another one, so each
 * pair returns the same value. When a base is unset, the page name is appended to an empty string,
 * and a bare relative name comes back.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import app.config2.AppConfig

/**
 * The app's agreement pages and identity.
 */
object AgreementUrls {

    /** The distribution channel named in the manifest (UMENG_CHANNEL), else the package name. */
    @JvmStatic
    fun getChannelId(context: Context): String {
        // A missing package or meta-data entry yields null here, so the fallback below applies.
        val channel = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("UMENG_CHANNEL")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // An empty channel value counts as unset, and the package name is returned instead.
        return if (channel.isNullOrEmpty()) context.packageName else channel
    }

    /** 应用名（应用的 label） */
    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun appName(context: Context): String = getAppName(context)

    /** 协议标题里的应用名 */
    @JvmStatic
    fun getAgreementTitle(context: Context): String = getAppName(context)

    /** 用户协议页；环境未设置时用 H5 域名拼出 */
    @JvmStatic
    fun getUserAgreementUrl(context: Context): String =
        AppConfig.userAgreementUrl ?: ((AppConfig.cachedH5Domain ?: "") + "help/yonghu.html")

    @JvmStatic
    fun userAgreementUrl(context: Context): String = getUserAgreementUrl(context)

    /** 隐私政策页 */
    @JvmStatic
    fun getPrivacyPolicyUrl(context: Context): String = (AppConfig.cachedH5Domain ?: "") + "help/yinsi.html"

    @JvmStatic
    fun privacyPolicyUrl(context: Context): String = getPrivacyPolicyUrl(context)

    @JvmStatic
    fun getPrivacyUrl(context: Context): String = getPrivacyPolicyUrl(context)

    /** 小号回收协议页（协议目录下） */
    @JvmStatic
    fun getTrumapUrl(context: Context): String = (AppConfig.protocolUrl ?: "") + "trumpet_recovery.html"
}
