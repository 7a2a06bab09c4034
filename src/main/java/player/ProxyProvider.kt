package player

import android.content.Context

/**
 * Gives the url the list player should open for a video. There is no local caching server in this
 * app, so the player streams the video's own url.
 */
object ProxyProvider {
    private val proxy = VideoProxy()

    fun getProxy(context: Context?): VideoProxy = proxy

    class VideoProxy {
        fun getProxyUrl(url: String?): String? = url
    }
}
