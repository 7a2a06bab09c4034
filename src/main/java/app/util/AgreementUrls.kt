package app.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's agreement pages and identity. Only the channel is read here so far.
 */
object AgreementUrls {

    /** The distribution channel named in the manifest (UMENG_CHANNEL), else the package name. */
    @JvmStatic
    fun getChannelId(context: Context): String {
        val channel = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("UMENG_CHANNEL")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return if (channel.isNullOrEmpty()) context.packageName else channel
    }
}
