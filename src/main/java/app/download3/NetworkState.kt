package app.download3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.base.BaseApplication

/**
 * Whether the device is online and over which kind of network, read from ConnectivityManager for
 * the application's context; and the user's real-name state that the installer checks.
 */
object NetworkState {

    @JvmStatic
    val instance: NetworkState
        get() = this

    private fun capabilities(): NetworkCapabilities? {
        val cm = BaseApplication.baseApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return null
        val network = cm.activeNetwork ?: return null
        return cm.getNetworkCapabilities(network)
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = BaseApplication.baseApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isAvailable(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isNetworkConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isMobileNetwork(): Boolean =
        isNetworkAvailable() && capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    /** Connected, and over Wi-Fi. */
    @JvmStatic
    fun isWifiConnected(): Boolean =
        isNetworkAvailable() && capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /** The user has passed the common real-name check. */
    @JvmStatic
    fun isRealNameVerified(): Boolean = SystemUserCache.commonRealNameStatus == 1
}
