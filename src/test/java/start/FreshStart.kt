package start

import app.download2.DownloadTaskManager
import app.util.lastClickTime
import com.alibaba.android.arouter.launcher.ARouter
import com.torvenix.downframework.service.BMDownloadService
import download.cache.AppCache
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedLooper

/**
 * Each test is a fresh start of the program, on a clock that starts anew: no tap has been throttled yet,
 * what the last test's background work posted to the main thread after it ended is dropped, and ARouter
 * is not started yet (this test's Application starts it, as a new process's does), nor are the download
 * manager, its store and the download cache (loaded again from this test's store on first use).
 * Robolectric runs it before each test (named in META-INF/services).
 */
class FreshStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        lastClickTime = 0L
        ShadowPausedLooper.resetLoopers()
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        DownloadTaskManager.database = null
        BMDownloadService::class.java.getDeclaredField("downloadManager").apply { isAccessible = true }.set(null, null)
        listOf("appInfoCache", "downloadService").forEach { AppCache::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }
}
