package app.util2

import android.content.Context
import android.telephony.TelephonyManager

/** What kind of device the app runs on, as the request parameters report it. */
class ConnectionUtils private constructor() {

    /**
     * True when the device has a telephony radio (a phone); tablets and devices without one
     * give false. The given manager is used when there is one, else the context's.
     */
    fun isPhone(context: Context?, telephony: TelephonyManager?): Boolean {
        val manager = telephony
            ?: context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return false
        return manager.phoneType != TelephonyManager.PHONE_TYPE_NONE
    }

    /** The system property [key] (such as "ro.build.id"), or null when it can't be read. */
    fun getProperty(key: String): String? {
        return try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, key) as? String
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val instance = ConnectionUtils()

        @JvmStatic
        fun get(): ConnectionUtils = instance
    }
}
