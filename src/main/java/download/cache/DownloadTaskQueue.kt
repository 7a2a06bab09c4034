package download.cache

import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The downloads that wait for their turn; a deleted download leaves it.
 */
class DownloadTaskQueue private constructor() {

    private val waiting = CopyOnWriteArrayList<AppInfo>()

    companion object {
        private val queue = DownloadTaskQueue()

        @JvmStatic
        fun getInstance(): DownloadTaskQueue = queue
    }

    /** Takes every waiting download of [appInfo]'s app out of the queue. */
    fun remove(appInfo: AppInfo) {
        waiting.removeAll { it.appid == appInfo.appid }
    }
}
