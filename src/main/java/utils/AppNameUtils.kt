package utils

import android.content.Context

/**
 * The application's label as the launcher shows it.
 */
object AppNameUtils {
    fun getAppName(context: Context?): String {
        val appContext = context?.applicationContext ?: return ""
        return appContext.applicationInfo.loadLabel(appContext.packageManager).toString()
    }
}
