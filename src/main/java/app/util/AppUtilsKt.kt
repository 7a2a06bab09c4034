/*
 * Small Android helpers that share no state: one derives a file extension from a URL path, one
 * checks whether a package is installed, and one opens an app's store page. Each is a standalone
 * top-level or extension function on String.
 */
@file:JvmName("AppUtilsKt")

package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import java.util.regex.Pattern

fun getFileExtension(url: String?): String {
    if (url == null) {
        return ".apk"
    }
    val pattern = Pattern.compile(".*\\/([^\\/]+)\$")
    val matcher = pattern.matcher(url)
    if (matcher.find()) {
        val fileName = matcher.group(1) ?: return ".apk"
        val dotIndex = fileName.lastIndexOf('.')
        if (dotIndex == -1) {
            return ".apk"
        }

        // The result starts at the index lastIndexOf returns, so it includes the dot.
        return fileName.substring(dotIndex)
    }
    return ".apk"
}

/**
 * Any lookup failure, not only an unknown package name, is treated as not installed.
 */
fun String.isAppInstalled(context: Context): Boolean {
    var packageInfo: PackageInfo? = null
    try {
        packageInfo = context.packageManager.getPackageInfo(this, 0)
    } catch (e: PackageManager.NameNotFoundException) {
    } catch (e: RuntimeException) {
    }

    return packageInfo != null
}


/**
 * Tries the Play Store app first. If that start throws for any reason, it opens the web store page
 * instead, and a failure there is not caught.
 */
fun String.openInMarket(context: Context) {
    try {
        val uri = Uri.parse("market://details?id=${this}")
        val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.android.vending") // Google Play 应用的包名
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 如果在 Activity 外调用，要添加此标志
        context.startActivity(intent)
    } catch (anfe: Exception) {
        anfe.printStackTrace()
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$this")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
