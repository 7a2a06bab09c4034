/*
 * Reads app version and process info, installs APK files, and works out the channel name and the
 * numeric channel ID the app reports. Channel values come first from the "channelStatisticsNo"
 * object in the JSON held by ConfigRepository, then from the BM_CHANNEL manifest meta-data, then
 * from fixed defaults. Results are cached in the mutable object fields, so later calls reuse the
 * first value found, and the channel-ID helpers share one cache field.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import app.base.BaseApplication
import app.config.ConfigRepository
import app.config2.AppConfig
import androidx.core.content.FileProvider
import com.torvenix.pellanix.basecommons.R
import java.io.File
import org.json.JSONObject

object AppInfo2 {
    /**
     * Fallback numeric channel ID; a cached ID equal to this value counts as unresolved and
     * triggers a new config lookup.
     */
    const val DEFAULT_APP_ID = 3733
    /**
     * Both statistics fields hold the raw toString of the JSON values, so a JSON null arrives as
     * the text "null", which the readers reject.
     */
    @JvmField
    var statisticalId: String? = null
    @JvmField
    var channelFromStats: String? = null
    /**
     * Shared by loadChannelId and loadNumericChannelId, so whichever runs first fills it for the
     * other.
     */
    @JvmField
    var cachedChannelId: String? = null
    @JvmField
    var cachedChannel: String? = null
    @JvmField
    val preferDynamicChannel = true

    /**
     * 获取当前应用版本号
     * @param context 上下文管理类
     * @return 当前应用版本号
     */
    @JvmStatic
    fun getVersionName(context: Context): String? {
        // Returns "" rather than null when the name is missing or the package lookup throws.
        return try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(context.packageName, 0)
            var version = info.versionName
            if (version.isNullOrEmpty()) {
                version = ""
            }
            version
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 当前渠道由默认渠道和统计渠道，获取渠道
     */
    @JvmStatic
    fun getChannel(
        context: Context?
    ): String? {
        return if(preferDynamicChannel) {
            getChannelName(context)
        } else {
            getChannelFromManifest(context)
        }
    }

    /**
     * 当前渠道ID由默认渠道ID和统计渠道ID
     */
    @JvmStatic
    fun getChannelId(
        context: Context?
    ): String {
        // Tries the cached or config-supplied statistical ID first, then the ID mapped from the
        // channel name.
        return if(preferDynamicChannel) {
            val channelId = loadNumericChannelId(context)
            channelId ?: getNumericChannelId(context)
        } else {
            getNumericChannelId(context)
        }
    }

    /**
     * 当前渠道ID由默认渠道ID和统计渠道ID处理策略
     */
    @JvmStatic
    fun resolveChannel(
        context: Context?
    ): String {
        // Computed for every mode, so the config lookup inside resolveChannelId can run even when
        // modes 1 and 4 then replace it; any mode other than 1 to 4 keeps this value.
        var channel: String = resolveChannelId(context)
        when(AppConfig.mode) {
            1, 4 -> {
                channel = getChannelId(context)
            }

            2, 3 -> {
                channel = resolveChannelId(context)
            }
        }
        return channel
    }

    /**
     * 获取当前应用版本号
     * @param context 上下文管理类
     * @return 当前应用版本号
     */
    @JvmStatic
    fun getVersionCode(
        context: Context
    ): Int {
        var versionCode = 0
        try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(context.packageName, 0)
            // Stays 0 if the lookup throws one of the two caught exceptions; other exceptions
            // propagate.
            versionCode = info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return versionCode
    }


    /**
     * 获取当前进程名
     */
    fun getCurrentProcessName(context: Context): String {
        val pid = android.os.Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null or empty process list, or no entry with this pid, gives "".
        mActivityManager.runningAppProcesses?.takeIf { it.size > 0 }?.forEach { appProcess ->
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return ""
    }

    /**
     * 获取渠道
     */
    fun getChannelFromManifest(context: Context?): String? {
        var tdChannel: String? = ""
        try {
            val mContext = if (context == null) {
                BaseApplication.context
            } else {
                context
            }
            val appInfo = mContext.packageManager.getApplicationInfo(
                mContext.packageName,
                PackageManager.GET_META_DATA
            )
            // If the app has no meta-data bundle, this throws a RuntimeException, which is caught
            // and leads to the "zksy1" default, as a missing key does.
            tdChannel = appInfo.metaData.getString("BM_CHANNEL")

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(tdChannel)) {
            tdChannel = "zksy1"
        }
        return tdChannel
    }

    /**
     * Maps the channel name to its numeric ID: for example, "zksy12" gives "3859"; unknown names
     * and "zksy1" keep DEFAULT_APP_ID.
     */
    fun getNumericChannelId(context: Context?): String {
        // getChannel may fetch the config and fill cachedChannel as a side effect.
        val channel = getChannel(context)
        if (TextUtils.isEmpty(channel)) {
            return DEFAULT_APP_ID.toString()
        }
        var channelId = DEFAULT_APP_ID
        when (channel) {
            "zksy1" -> channelId
            "zksy2" -> channelId = 3752
            "zksy3" -> channelId = 3753
            "zksy4" -> channelId = 3754
            "zksy5" -> channelId = 3755
            "zksy6" -> channelId = 3756
            "zksy7" -> channelId = 3757
            "zksy8" -> channelId = 3758
            "zksy9" -> channelId = 3759
            "zksy10" -> channelId = 3760
            "zksy11" -> channelId = 3858
            "zksy12" -> channelId = 3859
            "zksy13" -> channelId = 3860
            "zksy14" -> channelId = 3861
            "zksy15" -> channelId = 3862
            "zksy16" -> channelId = 3863
            "zksy17" -> channelId = 3864
            "zksy18" -> channelId = 3865
            "zksy19" -> channelId = 3866
            "zksy20" -> channelId = 3867
            "zksydongpo" -> channelId = 3812
            "zksyxiaomi1" -> channelId = 3839
            "zksyvivo1" -> channelId = 3840
            "zksymyapp" -> channelId = 3749
            "zksybaidu" -> channelId = 3750
        }
        return channelId.toString()
    }



    fun getTdAppId(context: Context): String {
        return context.getString(R.string.td_appId)
    }

    /**
     * Returns DEFAULT_APP_ID as text for every input: empty channels return early, and the only
     * branch leaves the value unchanged, though the getChannel call still runs first.
     */
    fun getDefaultChannelId(context: Context?): String {
        val channel = getChannel(context)
        var channelId = DEFAULT_APP_ID
        if (TextUtils.isEmpty(channel)) {
            return DEFAULT_APP_ID.toString()
        }
        when (channel) {
            "zksy1" -> channelId
        }
        return channelId.toString()
    }

    fun resolveChannelId(context: Context?): String {
        return if(preferDynamicChannel) {
            loadChannelId(context) ?: getDefaultChannelId(context)
        } else {
            getDefaultChannelId(context)
        }
    }

    /**
     * Unlike loadNumericChannelId, this falls back to getDefaultChannelId, so without a
     * statistical ID the cache stays at "3733" and each call fetches the config again.
     */
    fun loadChannelId(context: Context?): String? {
        if (TextUtils.isEmpty(cachedChannelId)) {
            cachedChannelId = getDefaultChannelId(context)
        }
        if (TextUtils.equals(DEFAULT_APP_ID.toString(), cachedChannelId)) {
            fetchChannelStats()
            // An empty statistical ID, or the text "null", is rejected in favour of the local
            // fallback.
            cachedChannelId = if (!TextUtils.isEmpty(statisticalId) && !TextUtils.equals("null", statisticalId)) {
                statisticalId
            } else {
                getDefaultChannelId(context)
            }
        }
        return cachedChannelId
    }

    /**
     * Fields are overwritten only when their keys exist; when the config is missing, a key is
     * absent or parsing fails, the previous values stay.
     */
    fun fetchChannelStats() {
        val response = ConfigRepository.getConfig(BaseApplication.context)
        val content = response?.json
        if (content != null) {
            try {
                val data = JSONObject(content)
                if (data.has("channelStatisticsNo")) {
                    val statistics = data.getJSONObject("channelStatisticsNo")
                    if (statistics.has("channel")) {
                        channelFromStats = statistics["channel"].toString()
                    }
                    if (statistics.has("statistical")) {
                        statisticalId = statistics["statistical"].toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Once cachedChannel holds a value, the config is not read again; the manifest fallback always
     * yields a non-empty name because it defaults to "zksy1".
     */
    fun getChannelName(context: Context?): String? {
        if (TextUtils.isEmpty(cachedChannel)) {
            fetchChannelStats()
            if (!TextUtils.isEmpty(channelFromStats) && !TextUtils.equals("null", channelFromStats)) {
                cachedChannel = channelFromStats
            }
        }
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = getChannelFromManifest(context)
        }
        return cachedChannel
    }

    /**
     * Fills the shared cache from the channel-name mapping; when that gives DEFAULT_APP_ID, a
     * statistical ID from the config takes precedence, so stats of "4100" turn "3733" into "4100".
     */
    fun loadNumericChannelId(context: Context?): String? {
        if (TextUtils.isEmpty(cachedChannelId)) {
            cachedChannelId = getNumericChannelId(context)
        }
        if (TextUtils.equals(DEFAULT_APP_ID.toString(), cachedChannelId)) {
            fetchChannelStats()
            cachedChannelId = if (!TextUtils.isEmpty(statisticalId) && !TextUtils.equals("null", statisticalId)) {
                statisticalId
            } else {
                getNumericChannelId(context)
            }
        }
        return cachedChannelId
    }


    fun installApk(context: Context, filePath: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // filePath must be non-null, because File(null) throws.
        // From Android 7 on, the installer reads the file through the app's FileProvider.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared as packageName plus
            // ".fileprovider", or getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(filePath))
        } else {
            Uri.fromFile(File(filePath))
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // Lets the installer read the content URI it receives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
