package settings

import android.content.Context
import app.util.PrefsStore

/**
 * The video autoplay switch of the download settings: when on (the default), videos start by
 * themselves only over Wi-Fi; when off, they may start on any network.
 */
object AutoDownloadSettings {

    private const val KEY_VIDEO_AUTOPLAY_WIFI = "com.zhangkongapp.joke.pellanix.videoAutoplayWifi"

    @JvmStatic
    fun isVideoAutoplayWifi(context: Context?): Boolean =
        PrefsStore.getBooleanOrDefault(KEY_VIDEO_AUTOPLAY_WIFI, true)

    @JvmStatic
    fun setVideoAutoplayWifi(context: Context?, enabled: Boolean) {
        PrefsStore.putCommonBoolean(KEY_VIDEO_AUTOPLAY_WIFI, enabled)
    }

    /** Whether a video may start by itself whatever the network: true once the Wi-Fi-only switch is off. */
    @JvmStatic
    fun isAllowed(context: Context?): Boolean = !isVideoAutoplayWifi(context)
}
