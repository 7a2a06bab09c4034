package app.database

import android.content.Context
import app.download2.DownloadTaskManager
import com.torvenix.downframework.data.entity.AppInfo

/**
 * The download manager's view of the saved download records (the task table that
 * DownloadTaskManager keeps): removing one app's records, or the tasks of all but the finished and
 * installed downloads.
 */
class DownloadDatabase private constructor() {

    fun removeTask(appId: Long) {
        val db = DownloadTaskManager.database ?: return
        db.findAll(AppInfo::class.java)?.filter { it.appid == appId }?.forEach { db.delete(it) }
    }

    fun clearTasks() {
        val db = DownloadTaskManager.database ?: return
        db.findAll(AppInfo::class.java)?.filter { it.state != 5 && it.appstatus != 2 }?.forEach { db.delete(it) }
    }

    companion object {
        private val instance = DownloadDatabase()

        @JvmStatic
        fun getInstance(context: Context?): DownloadDatabase = instance
    }
}
