/*
 * Reads the telephony device id only when READ_PHONE_STATE is granted and returns an empty string
 * otherwise. getDeviceIdText wraps that call so any exception also yields an empty string.
 */
package app.util

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import permission.PermissionRequester

object PhoneInfo {


    fun getDeviceIdText(context: Context): String {
        val sbDeviceInfo = StringBuffer()
        try {
            sbDeviceInfo.append(getDeviceId2(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sbDeviceInfo.toString()
    }

    fun getDeviceId2(context: Context): String {
        val deviceId = ""
        val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
        //判断权限是否打开
        if (PermissionRequester.isGranted(context, *permissions)) {
            val tm =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A null id from the telephony service becomes an empty string.
            return tm.deviceId ?: ""
        }
        return deviceId
    }
}
