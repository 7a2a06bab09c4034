package common

import android.content.Context

/**
 * Remembers which downloads were already reported, by app id, in a small preferences file.
 */
class DownloadTaskManager(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The value stored for the app id, or "-1" when none is stored.
     */
    fun getValue(appId: Int): String = prefs.getString(appId.toString(), null) ?: "-1"

    fun putValue(appId: String, value: String?) {
        prefs.edit().putString(appId, value).apply()
    }

    fun remove(appId: String) {
        prefs.edit().remove(appId).apply()
    }
}
