/*
 * Reads and writes on/off settings as booleans in the private pref_setting SharedPreferences file.
 * Every getter and setter goes through getBoolean2 or putBoolean with a fixed key.
 */
package app.download3

import android.content.Context
import app.base.BaseApplication
import kotlin.jvm.JvmStatic

object SettingsPrefs {
    const val PREFS_NAME = "pref_setting"
    const val KEY_DOWNLOAD_ISWIFI = "download_iswifi"
    /**
     * A separate key from KEY_DOWNLOAD_ISWIFI, and its getter defaults to true instead of false.
     */
    const val KEY_APP_DOWNLOAD_WIFI = "bm_app_download_wifi"
    const val KEY_APP_PUSH_SWITCH = "bm_app_push_switch"
    const val KEY_APP_BILL_SWITCH = "bm_app_bill_switch"
    const val KEY_MESSAGE_DISPLAY_SWITCH = "bm_message_display_switch"

    /**
     * When a key is unset, bill and download-wifi-only read false, while message display, push and
     * app download wifi read true.
     */
    @JvmStatic
    fun isAppBillEnabled(context: Context): Boolean {
        return getBoolean2(context, PREFS_NAME, KEY_APP_BILL_SWITCH, false)
    }

    @JvmStatic
    fun isDownloadWifiOnly(context: Context): Boolean {
        return getBoolean2(context, PREFS_NAME, KEY_DOWNLOAD_ISWIFI, false)
    }

    @JvmStatic
    fun isMessageDisplayEnabled(context: Context): Boolean {
        return getBoolean2(context, PREFS_NAME, KEY_MESSAGE_DISPLAY_SWITCH, true)
    }

    @JvmStatic
    fun isAppPushEnabled(context: Context): Boolean {
        return getBoolean2(context, PREFS_NAME, KEY_APP_PUSH_SWITCH, true)
    }

    /**
     * Reads the same key as isDownloadWifiOnly, but through BaseApplication.baseApplication, so
     * callers need no context.
     */
    @JvmStatic
    fun isDownloadWifiOnlyGlobal(): Boolean {
        return getBoolean2(BaseApplication.baseApplication, PREFS_NAME, KEY_DOWNLOAD_ISWIFI, false)
    }

    @JvmStatic
    fun init() {
    }

    @JvmStatic
    fun setAppBillEnabled(context: Context, enabled: Boolean) {
        putBoolean(context, PREFS_NAME, KEY_APP_BILL_SWITCH, enabled)
    }

    @JvmStatic
    fun setDownloadWifiOnly(context: Context, enabled: Boolean) {
        putBoolean(context, PREFS_NAME, KEY_DOWNLOAD_ISWIFI, enabled)
    }

    @JvmStatic
    fun setMessageDisplayEnabled(context: Context, enabled: Boolean) {
        putBoolean(context, PREFS_NAME, KEY_MESSAGE_DISPLAY_SWITCH, enabled)
    }

    @JvmStatic
    fun setAppPushEnabled(context: Context, enabled: Boolean) {
        putBoolean(context, PREFS_NAME, KEY_APP_PUSH_SWITCH, enabled)
    }

    /**
     * Opens the named file in MODE_PRIVATE on each call and returns defaultValue when the key was
     * never written.
     */
    fun getBoolean2(context: Context, name: String?, key: String?, defaultValue: Boolean): Boolean {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defaultValue)
    }

    fun isAppDownloadWifiEnabled(context: Context): Boolean {
        return getBoolean2(context, PREFS_NAME, KEY_APP_DOWNLOAD_WIFI, true)
    }

    /**
     * commit writes synchronously on the calling thread, and its success result is ignored.
     */
    fun putBoolean(context: Context, name: String?, key: String?, value: Boolean) {
        val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun setAppDownloadWifi(context: Context, enabled: Boolean) {
        putBoolean(context, PREFS_NAME, KEY_APP_DOWNLOAD_WIFI, enabled)
    }
}
