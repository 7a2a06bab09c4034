package cache

import android.content.Context
import android.content.SharedPreferences

/**
 * A named preferences file of string values. A key never stored reads as "-1", which the splash
 * screen takes as an opening ad not shown yet.
 */
class PreferencesHelper(context: Context, name: String) {

    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getValue(key: Any?): String = prefs.getString(key.toString(), NOT_SET) ?: NOT_SET

    fun putValue(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        private const val NOT_SET = "-1"
    }
}
