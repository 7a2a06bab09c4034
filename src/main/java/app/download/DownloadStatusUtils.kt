package app.download

import android.view.View
import android.widget.ImageView
import com.torvenix.pellanix.basecommons.view.CustomLottieView
import download.cache.AppCache

/**
 * Reads the download state (-1 none, 0 waiting, 1 connecting, 2 loading, 3 failed, 4 paused,
 * 5 downloaded, 7 update, 8 file gone, 9 retrying) and install status (1 installing, 2 installed)
 * of an AppInfo.
 */
object DownloadStatusUtils {

    @JvmField
    val instance: DownloadStatusUtils = this

    /** A download is queued, running, stopped or failed: its task still stands. */
    @JvmStatic
    fun isInDownloadState(state: Int, appstatus: Int): Boolean =
        state == 0 || state == 1 || state == 2 || state == 3 || state == 4 || state == 9

    /** The progress bar shows: a download stands and the app is not installed. */
    @JvmStatic
    fun isDownloading(state: Int, appstatus: Int): Boolean =
        isInDownloadState(state, appstatus) && appstatus != 2

    /** The install status must not be changed now: a download stands or an install runs. */
    fun isStatusLocked(state: Int, appstatus: Int): Boolean =
        isInDownloadState(state, appstatus) || appstatus == 1

    /** A finished download whose file must be checked again. */
    @JvmStatic
    fun shouldReset(state: Int, appstatus: Int): Boolean = state == 5

    /** A download that stopped before its end. */
    @JvmStatic
    fun isInterrupted(state: Int, appstatus: Int): Boolean = state == 3 || state == 4

    /** A record with no file of its own to lose: not downloaded, file gone, or installed. */
    @JvmStatic
    fun canDelete(state: Int, appstatus: Int): Boolean = state == -1 || state == 8 || appstatus == 2

    /** A record whose file and install status must be checked again. */
    @JvmStatic
    fun needsRefresh(state: Int, appstatus: Int): Boolean = state == 5 || appstatus == 2

    /** Downloaded and not installed yet: the file waits for its install. */
    @JvmStatic
    fun isDownloadComplete(state: Int, appstatus: Int): Boolean = state == 5 && appstatus == 0

    /**
     * The header's download entry: the animated icon shows how many downloads are running now
     * (none stops it on its first frame); the static icon and its layout keep what the page set.
     */
    @JvmStatic
    fun updateDownloadIcon(lottieView: CustomLottieView?, iconView: ImageView?, layout: View?) {
        val running = AppCache.getAppInfoCache()?.values?.count { isDownloading(it.state, it.appstatus) } ?: 0
        lottieView?.setDownloadCount(running)
    }
}
