package app.download3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Html
import android.text.Spanned
import app.base.BaseApplication

/**
 * The state of the device's network (connected, by Wi-Fi or mobile data), and lenient number
 * parsing and HTML text for server values.
 */
object NetworkState {

    @JvmStatic
    val instance: NetworkState
        get() = this

    private fun capabilities(): NetworkCapabilities? {
        val cm = BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val network = cm.activeNetwork ?: return null
        return cm.getNetworkCapabilities(network)
    }

    @JvmStatic
    fun isConnected(): Boolean {
        val cm = BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isConnected()

    @JvmStatic
    fun isNetworkConnected(): Boolean = isConnected()

    @JvmStatic
    fun isAvailable(): Boolean = isConnected()

    @JvmStatic
    fun hasNetwork(): Boolean = isConnected()

    @JvmStatic
    fun isWifiConnected(): Boolean =
        isConnected() && capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    @JvmStatic
    fun isMobileNetwork(): Boolean =
        isConnected() && capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    /** "WIFI", "MOBILE", "OTHER" or "NONE". */
    @JvmStatic
    fun networkType(): String = when {
        !isConnected() -> "NONE"
        isWifiConnected() -> "WIFI"
        isMobileNetwork() -> "MOBILE"
        else -> "OTHER"
    }

    @JvmStatic
    fun parseInt(value: Any?, defaultValue: Int): Int = value?.toString()?.trim()?.toIntOrNull() ?: defaultValue

    @JvmStatic
    fun parseLong(value: Any?, defaultValue: Long): Long = value?.toString()?.trim()?.toLongOrNull() ?: defaultValue

    @JvmStatic
    fun parseFloat(value: Any?, defaultValue: Float): Float = value?.toString()?.trim()?.toFloatOrNull() ?: defaultValue

    @JvmStatic
    fun parseDouble(value: Any?, defaultValue: Double): Double = value?.toString()?.trim()?.toDoubleOrNull() ?: defaultValue

    @JvmStatic
    fun formatHtml(source: String?): Spanned = Html.fromHtml(source ?: "", Html.FROM_HTML_MODE_LEGACY)
}
