/*
 * Keeps a process-wide map of AppInfo by app id, seeded lazily from the download manager's saved
 * list, and drives reset, delete, resume and save of downloads around it. setAppContext must run
 * before the first lookup, or the download manager cannot be obtained and the map is created
 * empty. Reset and delete both remove the task through the download manager, update state, delete
 * the saved apk and post an ObjectHolder on EventBus. syncAppInfo also records a package-to-id
 * entry in an index under saveAppPath when storage permission is granted.
 */
package download.cache

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import app.base.BaseApplication
import app.download.FileUtils
import app.download2.DownloadTaskManager
import app.download2.ServiceDownloadListener
import app.download3.ApkIndex
import app.holder.ObjectHolder
import app.storage.StoragePermissionHelper
import app.util.AppLog
import progress.ProgressListener as DownloadCallback
import com.torvenix.pellanix.download.bean.BMDownloadInfo
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService
import com.lidroid.xutils.exception.DbException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmField

@SuppressLint("StaticFieldLeak")
object AppCache {

    @JvmField
    var downloadingFlags = ConcurrentHashMap<String, Boolean>()

    @JvmField
    var saveAppPath = Environment.getExternalStorageDirectory().absolutePath + "/bmsq/download/saveapp"
    //存放mod的apk目录
    @JvmField
    var modAppPath: String = Environment.getExternalStorageDirectory().absolutePath + "/bmsq/modapp"

    /**
     * Opened once, and only when storage permission is present; while it stays null, each
     * syncAppInfo call tries to open it again.
     */
    private var historyStore: ApkIndex? = null
    private var appInfoCache: ConcurrentHashMap<Long,AppInfo>? = null
    private var appContext: Context? = null
    /**
     * Fetched lazily with appContext, so it stays null until a context has been handed over.
     */
    private var downloadService: DownloadTaskManager? = null

    @JvmStatic
    fun findAppInfo(appId: Long): AppInfo? {
        return getAppInfoCache()?.get(appId)
    }

    @JvmStatic
    fun isInCache(appId: Long): Boolean {
        // Calling this triggers the lazy seeding of the cache on first use.
        return getAppInfoCache()?.containsKey(appId)?:false
    }

    @JvmStatic
    fun putAppInfo(appInfo: AppInfo?): AppInfo?{
        if (appInfo == null) {
            return null
        }
        getAppInfoCache()?.let {
            // Returns the entry previously stored under that id, or null when the id is new.
            return it.put(appInfo.appid, appInfo)
        }
        return null
    }

    fun setAppContext(context: Context?) {
        appContext = context
    }

    /**
     * Lazily built on first use from the download manager's list (the saved downloads), with the
     * context the app hands over at start.
     */
    fun getAppInfoCache(): MutableMap<Long, AppInfo>? {
        // The map is built only once: if appContext was still null at the first call, the map
        // stays empty of saved downloads for the rest of the process.
        if (appInfoCache == null) {
            appInfoCache = ConcurrentHashMap<Long, AppInfo>()
            if (downloadService == null) {
                appContext?.let { downloadService = BMDownloadService.getDownloadManager(it) }
            }
            downloadService?.downloadList?.let {
                for (appInfo in it) {
                    appInfoCache?.put(appInfo.appid, appInfo)
                }
            }
        }
        return appInfoCache
    }

    @JvmStatic
    fun resetDownloadInfo(appInfo: AppInfo?) {
        if (appInfo == null) {
            return
        }
        // Apps not already in the cache are ignored.
        if (isInCache(appInfo.appid)) {
            try {
				/* 1、删除任务 */
                if (downloadService == null) {
                    downloadService = BMDownloadService.getDownloadManager(appContext)
                }
                downloadService?.removeDownload(appInfo)
            } catch (e: DbException) {
                e.printStackTrace()
                // On a database failure it returns before touching progress, state or the file, so
                // they stay as they were.
                return
            }

			/* 2、重置任务数据 */
            appInfo.progress = 0
            appInfo.fakeDownload = 0
            // -1 goes to BMDownloadInfo entries, and appstatus is reset to 0 for the cached entry.
            updateAppState(appInfo.appid,-1)

			/* 3、删除文件 */
            FileUtils.deleteFile(appInfo.apksavedpath)
            // Posting lets subscribers refresh their view of this app.
            EventBus.getDefault().post(ObjectHolder(appInfo))
        }
    }

    @JvmStatic
    fun deleteDownloadInfo(appInfo: AppInfo?) {
        if (appInfo == null) {
            return
        }
        if (isInCache(appInfo.appid)) {
            System.currentTimeMillis()
            try {
				/* 1、删除任务 */
                if (downloadService == null) {
                    downloadService = BMDownloadService.getDownloadManager(appContext)
                }
                downloadService?.removeDownload(appInfo)
            } catch (e: DbException) {
                AppLog.logErrorWithTag("tg","数据库删除失败:$e")
                e.printStackTrace()
                return
            }
            // Drops the task from the queue too, unlike resetDownloadInfo, and the entry then
            // leaves the memory map, so later isInCache calls for this id return false.
            DownloadTaskQueue.getInstance().remove(appInfo)
            updateAppState(appInfo.appid, -1)
			/* 2、删除内存数据 */
            getAppInfoCache()?.remove(appInfo.appid)
			/* 3、删除文件 */
            FileUtils.deleteFile(appInfo.apksavedpath)
            // Runs on GlobalScope, so it is not tied to any lifecycle and still runs after this
            // method has returned and the event is posted.
            GlobalScope.launch {
                delay(500L)
                FileUtils.deleteThreadCaches(appInfo.apksavedpath)
            }
            EventBus.getDefault().post(ObjectHolder(appInfo))
            System.currentTimeMillis()
        }
    }

    @JvmStatic
    fun mount() {
    }

    @JvmStatic
    fun syncAppInfo(appInfo: AppInfo?): AppInfo? {
        appInfo ?: AppInfo()

        if (historyStore == null) {
            if(StoragePermissionHelper.hasStoragePermission(BaseApplication.baseApplication)){
                val dir = File(saveAppPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                try {
                    historyStore = ApkIndex.open(dir)
                    if (!TextUtils.isEmpty(appInfo?.apppackagename)) {
                        // A positive historyId is stored as the history value; otherwise the app
                        // id is stored.
                        if (appInfo?.historyId ?: 0L > 0L) {
                            appInfo?.apppackagename?.let { historyStore?.saveHistory(it,appInfo?.historyId.toString()) }
                        } else {
                            appInfo?.apppackagename?.let { historyStore?.saveHistory(it,appInfo?.appid.toString()+"") }
                        }
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }
        } else {
            if (!TextUtils.isEmpty(appInfo?.apppackagename)) {
                if (appInfo?.historyId ?: 0L > 0L) {
                    appInfo?.apppackagename?.let { historyStore?.saveHistory(it,appInfo?.historyId.toString()) }
                } else {
                    appInfo?.apppackagename?.let { historyStore?.saveHistory(it,appInfo?.appid.toString()+"") }
                }
            }
        }
        // Status 2 returns the caller's object unchanged and does not add it to the cache.
        if (appInfo?.appstatus == 2) {
            return appInfo
        } else {
            if (appInfo != null && !isInCache(appInfo.appid)) {
                putAppInfo(appInfo)
            }
        }
        // Apps not yet cached were added above, so this normally finds the entry; a fresh AppInfo
        // is returned only when appInfo was null.
        var cacheInfo = appInfo?.let { findAppInfo(it.appid) }
        if (cacheInfo == null) {
            cacheInfo = AppInfo()
        }
        // Flips state on the shared cached object: 2 becomes 4, while 3 or 4 becomes 2, e.g. a
        // cached state 3 is returned as 2 and stays 2 in the cache.
        if (cacheInfo.state == 2) {
            cacheInfo.state = 4
        } else if (cacheInfo.state == 4 || cacheInfo.state == 3) {
            cacheInfo.state = 2
        }
        return cacheInfo
    }

    @JvmStatic
    fun persistAppInfo(appInfo: AppInfo?) {
        try {
            // Database errors are printed and swallowed, so callers cannot tell whether the save
            // worked.
            DownloadTaskManager.getInstance().saveAppInfo(appInfo)
        } catch (e: DbException) {
            e.printStackTrace()
        }
    }

    fun refreshAppInfo(info: AppInfo): AppInfo {
        try {
            if (downloadService == null) {
                downloadService = BMDownloadService.getDownloadManager(appContext)
            }
            // Resumes with a listener whose callbacks are all empty, and returns the same object
            // it was given.
            downloadService?.resumeDownload(info, ServiceDownloadListener(AppCacheListener(), info))
        } catch (e: DbException) {
            e.printStackTrace()
        }
        return info
    }

    fun updateAppState(appId: Long, state: Int) {
        var appInfo = findAppInfo(appId)
        // Only BMDownloadInfo entries receive the new state; appstatus is cleared for any cached
        // entry.
        if (appInfo is BMDownloadInfo) {
            (appInfo as BMDownloadInfo).state = state
        }
        var info = findAppInfo(appId)
        info?.appstatus = 0
    }

    /**
     * Listener whose callbacks do nothing.
     */
    class AppCacheListener : DownloadCallback {
        override fun onStart() {

        }

        override fun onRetry(i: Int) {

        }

        override fun onFailure(ec: Int) {

        }

        override fun onComplete() {
        }
    }

}
