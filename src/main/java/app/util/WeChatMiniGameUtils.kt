/*
 * Opens a WeChat mini game for an app id and reports the user's progress to a backend.
 * openWeChatMiniGame sends an action-1 report and looks up the game by its WeChat app id.
 * weChatMiniGameClick then reports the click, starts the mini program through the WeChat SDK on
 * the main thread, and sends action 2 and, one second later, action 3. A shared busy flag rejects
 * a second open until the lookup fails or the click report finishes. A successful action-3 report
 * stores a per-user, per-app flag and time in KvStore, which downloadReport checks before sending.
 */
package app.util

import android.content.Context
import android.os.Build
import android.util.Log
import app.api.WechatGameApi
import app.base.BaseApplication
import app.download3.SystemUserCache
import app.util2.JsonUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.WeChatGameReportClickBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object WeChatMiniGameUtils {

    private val apiService = ApiDomainRetrofit.getInstance().getApiService(WechatGameApi::class.java)

    /**
     * Cleared on every failure branch and when the click report completes, even if its data is
     * null; while it is true, openWeChatMiniGame returns without calling its callback.
     */
    private var busy = false

    /**
     * A null or zero appId sends nothing; the caller gets no result because the request runs in
     * its own IO coroutine.
     */
    fun downloadReport(action: Int, appId: Long?) {
        val id = appId?.takeIf { it != 0L } ?: return
        val wx = KvStore.getBoolean("wx_${SystemUserCache.loadCache()?.userId}_$id")
        val wxTime = KvStore.getLong("wxTime_${SystemUserCache.loadCache()?.userId}_$id") ?: 0L
        val currentTime = System.currentTimeMillis()
        // report again when not yet reported or the last report is older than one week
        if (!wx || currentTime - wxTime > 604800000L) {
            val params = PublicParams.getPublicParams().apply {
                put("appId", id)
                put("action", action)
                put("edition", "0")
                put("uuId", SystemUtil.getUuid(BaseApplication.context))
            }
            CoroutineScope(Dispatchers.IO).launch {
                flow { emit(apiService.reportDownloadInfo(params)?.data()) }
                    .catch {
                        Log.w("wxgame", "小程序上报失败 $action")
                    }
                    .collect {
                        // Only action 3 writes the flag and time, so actions 1 and 2 keep
                        // reporting until action 3 succeeds.
                        if (action == 3) {
                            KvStore.putValue("wx_${SystemUserCache.loadCache()?.userId}_$id", true)
                            KvStore.putValue(
                                "wxTime_${SystemUserCache.loadCache()?.userId}_$id", System.currentTimeMillis()
                            )
                        }
                        Log.w("wxgame", "小程序上报成功:$action")
                    }
            }
        }
    }

    fun launchMiniProgram(context: Context?, userName: String, path: String, extData: String) {
        val iwxApi = WXAPIFactory.createWXAPI(context, context?.getString(R.string.wx_share_appid))
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        req.extData = extData
        Log.w("wxgame", "userName:$userName , path:$path , extData:$extData")
        // Always opens the release build of the mini program, with the SDK app id read from a
        // string resource.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

        iwxApi.sendReq(req)
    }

    fun openWeChatMiniGame(context: Context?, appId: Long?, wxAppId: String, callback: ((Boolean) -> Unit)? = null) {

        if (busy) return
        try {
            // Sent before busy is set, so an open that fails afterwards still leaves its action-1
            // report.
            downloadReport(1, appId)
        } catch (e: Exception) {
            // reporting failures are ignored
        }
        busy = true

        val params = PublicParams.getPublicParams().apply {
            put("oaid", SystemUtil.getOaid())
            put("deviceManufacturer", Build.MANUFACTURER)
            put("deviceModel", Build.MODEL)
            put("appId", wxAppId)
        }
        CoroutineScope(Dispatchers.IO).launch {
            flow { emit(apiService.getGameByAppId(params)?.data()) }
                .catch {
                    busy = false
                    MainHandler.post(::showOpenFailed)
                    callback?.invoke(false)
                }
                .collect { appInfo ->
                    if (appInfo == null || appInfo.recommendId.isEmpty()) {
                        busy = false
                        MainHandler.post(::showClickFailToast)
                        callback?.invoke(false)
                    } else {
                        // busy stays true here; the click report clears it.
                        weChatMiniGameClick(context, appId, appInfo, callback)
                    }
                }
        }
    }

    fun weChatMiniGameClick(
        context: Context?,
        appId: Long?,
        appInfo: AppInfoEntity,
        callback: ((Boolean) -> Unit)? = null
    ) {
        val report = WeChatGameReportClickBean()
        report.appId = appInfo.appId
        report.recommendId = appInfo.recommendId
        val bean: ArrayList<WeChatGameReportClickBean> = arrayListOf(report)
        val params = PublicParams.getPublicParams().apply {
            put("appInfos", bean)
            put("oaid", SystemUtil.getOaid())
            put("deviceManufacturer", Build.MANUFACTURER)
            put("deviceModel", Build.MODEL)
        }
        // The map is sent as a JSON body that keeps null fields, unlike the other two requests,
        // which pass the map directly.
        val toRequestBody = JsonUtils.toJsonWithNulls(params).toRequestBody("application/json".toMediaType())
        CoroutineScope(Dispatchers.IO).launch {
            flow { emit(apiService.reportClick(toRequestBody)?.data()) }
                .catch {
                    busy = false
                    MainHandler.post(::showOpenFailedToast)
                    callback?.invoke(false)
                }
                .collect {
                    busy = false
                    // The callback runs on the IO thread, while the launch below is posted to the
                    // main thread.
                    callback?.invoke(true)

                    MainHandler.post { launchMiniProgramNow(context, appInfo) }

                    try {
                        downloadReport(2, appId)
                        // Action 3 is posted one second after the action-2 request starts; it does
                        // not wait for that request to finish.
                        MainHandler.postDelayed({ reportActionNow(appId) }, 1000)
                    } catch (e: Exception) {
                        // reporting failures are ignored
                    }
                }
        }
    }

    fun launchMiniProgramNow(context: Context?, appInfo: AppInfoEntity) {
        launchMiniProgram(context, appInfo.originalAppId, appInfo.wechatAppPath, appInfo.extData)
    }

    fun reportActionNow(appId: Long?) {
        downloadReport(3, appId)
    }

    /**
     * Used when the lookup returns no usable game. The three toast helpers show the same text and
     * differ only in the number of tildes in the log, which shows which step failed.
     */
    fun showClickFailToast() {
        Log.w("wxgame", "微信小游戏打开失败~~")
        ToastUtils.showAppToast("微信小游戏打开失败")
    }

    /**
     * Used when the game lookup request throws.
     */
    fun showOpenFailed() {
        Log.w("wxgame", "微信小游戏打开失败~")
        ToastUtils.showAppToast("微信小游戏打开失败")
    }

    /**
     * Used when the click report request throws.
     */
    fun showOpenFailedToast() {
        Log.w("wxgame", "微信小游戏打开失败~~~")
        ToastUtils.showAppToast("微信小游戏打开失败")
    }
}
