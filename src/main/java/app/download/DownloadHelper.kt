package app.download

import android.content.Context
import android.widget.Toast
import app.download2.DownloadStarter
import app.download2.InstallManager
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.R
import com.torvenix.pellanix.download.bean.DownloadInfo
import download.cache.AppCache
import download.ui.DownloadButtonView

/**
 * The screens' way into the download framework: turns what a screen knows of a game into an
 * AppInfo, and starts, pauses, resumes or installs its download when its button is pressed.
 */
object DownloadHelper {

    /** The file name (without extension) of an app's download: its name made safe, then its id. */
    @JvmStatic
    fun buildFileName(name: String?, id: Long): String {
        val safe = (name ?: "").replace(Regex("[^\\p{L}\\p{N}_-]"), "_")
        return safe + "_" + id
    }

    /**
     * The AppInfo for [info]: the package's fields where the screen set none of its own, and the
     * download state of the app's record when it already has one.
     */
    @JvmStatic
    fun toAppInfo(info: DownloadInfo): AppInfo {
        val pkg = info.listInfo
        val appInfo = AppInfo()
        appInfo.appid = if (info.appId != 0L) info.appId else pkg?.appId?.toLong() ?: 0L
        appInfo.appname = info.appName
        appInfo.masterName = info.masterName
        appInfo.nameSuffix = info.nameSuffix
        appInfo.icon = info.icon
        appInfo.apppackagename = info.packageName ?: pkg?.packageName
        appInfo.downloadUrl = info.downloadUrl ?: pkg?.downloadUrl
        appInfo.versioncode = if (info.versionCode != 0) info.versionCode else pkg?.versionCode ?: 0
        appInfo.version = info.versionStr ?: pkg?.version
        appInfo.gameSize = if (info.size != 0L) info.size else pkg?.size ?: 0L
        appInfo.md5 = info.md5 ?: pkg?.signature
        appInfo.fileMd5 = info.fileMd5 ?: pkg?.downloadUrlMd5
        appInfo.sign = info.sign ?: "0"
        appInfo.frameworkSign = info.frameworkSign
        appInfo.secondPlay = info.secondPlay
        appInfo.startMode = info.startMode
        appInfo.categoryId = info.categoryId
        appInfo.gameAgeAppropriate = info.gameAgeAppropriate
        appInfo.antiAddictionGameFlag = info.antiAddictionGameFlag
        appInfo.gameCornerMarkers = info.gameCornerMarkers
        if (info.identification != 0) appInfo.identification = info.identification.toString()
        appInfo.needNetwork = info.needNetwork
        appInfo.overseasGame = info.overseasGame
        appInfo.fileLength = info.fileLength
        AppCache.findAppInfo(appInfo.appid)?.let { record ->
            appInfo.id = record.id
            appInfo.state = record.state
            appInfo.progress = record.progress
            appInfo.appstatus = record.appstatus
            appInfo.apksavedpath = record.apksavedpath
            appInfo.fakeDownload = record.fakeDownload
        }
        return appInfo
    }

    @JvmStatic
    fun convertToAppInfo(info: DownloadInfo): AppInfo = toAppInfo(info)

    @JvmStatic
    fun initAppInfo(info: DownloadInfo): AppInfo = toAppInfo(info)

    @JvmStatic
    fun initAppInfoCommon(info: DownloadInfo): AppInfo = toAppInfo(info)

    @JvmStatic
    fun initJBAppInfo(info: DownloadInfo): AppInfo = toAppInfo(info)

    /**
     * The button was pressed for [appInfo]: a downloaded, not installed app is installed; any
     * other goes to the download starter through the app's record, whose state then toggles
     * (loading pauses, paused or failed resumes). [showWarning] asks first on mobile data.
     */
    @JvmStatic
    fun startDownload(context: Context, appInfo: AppInfo, showWarning: Boolean) {
        val info = AppCache.syncAppInfo(appInfo) ?: appInfo
        if (info.state == 5 && info.appstatus != 2 && info.appstatus != 1) {
            InstallManager.getInstance().checkAntiAddictionAndInstall(context, info)
            return
        }
        DownloadStarter.getInstance().startDownload(context, info, showWarning)
    }

    /** As [startDownload], showing the download's course on [button]; without an [appInfo], nothing. */
    @JvmStatic
    @JvmOverloads
    fun startDownload(context: Context, appInfo: AppInfo?, button: DownloadButtonView?, source: String? = null) {
        if (appInfo == null) return
        button?.bindAppInfo(appInfo)
        startDownload(context, appInfo, true)
    }

    @JvmStatic
    fun handleDownload(context: Context, appInfo: AppInfo, button: DownloadButtonView?) =
        startDownload(context, appInfo, button, null)

    /** Tells a user not confirmed as an adult that this game can't be installed for them. */
    @JvmStatic
    fun showMinorTip(context: Context) {
        Toast.makeText(context, R.string.detail_minor_tip, Toast.LENGTH_LONG).show()
    }
}
