package app.util2

import android.content.Context
import android.telephony.TelephonyManager

/** Whether an action that only a phone may take must be refused on this device. */
class ConnectionHolder private constructor() {

    /** True when the device is no phone (no telephony radio), as [ConnectionUtils.isPhone] tells. */
    fun shouldBlock(context: Context?, telephony: TelephonyManager?): Boolean =
        !ConnectionUtils.get().isPhone(context, telephony)

    companion object {
        private val instance = ConnectionHolder()

        @JvmStatic
        fun getInstance(): ConnectionHolder = instance
    }
}
