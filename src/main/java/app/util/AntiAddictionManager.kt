/*
 * Gates a game APK download behind real-name and age checks, persisting results between calls.
 * getModuleUserAuthentication fetches the user's real-name and adult status from the user-domain
 * service, or falls back to values cached in PrefsStore. It hands them to getAgeRatingSwitch,
 * which asks the API domain whether age rating applies to the game. showAntiAddictionDialog then
 * either runs apkDownLoad or shows a blocking dialog and reports the interception.
 * antiAddictionSwitch runs independently, caching the server's switches and dialog copywriting in
 * ApkIndex and PrefsStore for later dialogs.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.api.UserApi
import app.base.BaseApplication
import app.config2.AppConfig
import app.dialog4.AntiAddictionDialog
import app.dialog4.DialogHelper
import app.download3.ApkIndex
import app.download3.SystemUserCache
import app.util2.JsonUtils
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.Serializable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 防沉迷管理类
 * 集中管理防沉迷、适龄提示的逻辑
 */
object AntiAddictionManager {

    /**
     * Same UserApi interface bound to a second domain; only checkModuleUser goes through this
     * instance, every other request uses apiDomainService.
     */
    private val bmUserService: UserApi = BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)
    private val apiDomainService: UserApi = ApiDomainRetrofit.getInstance().getApiService(UserApi::class.java)
    /**
     * Fallback scope for callers that are not LifecycleOwners; reportAuthenticateIntercept always
     * uses it, so a report is not cancelled when the screen that triggered it is destroyed.
     */
    private val mainScope = MainScope()

    /** The caller's lifecycle scope when it has one, so no dialog is shown after it is destroyed. */
    private fun scopeOf(context: Context) = (context as? LifecycleOwner)?.lifecycleScope ?: mainScope

    /**
     * 防沉迷开关判断
     */
    fun antiAddictionSwitch(context: Context, isAntiAddictionOn: (Boolean) -> Unit) {
        // When this returns true the method exits without ever invoking isAntiAddictionOn, so
        // callers must not wait on the callback.
        if (SystemUserCache.handleLoginExpired()) {
            return
        }
        // The request runs without holding the calling thread; the callback comes once it ends.
        scopeOf(context).launch {
            // Uses stringParams, unlike the other requests here, which build commonParams.
            val map = RequestParams.RequestParamsBuilder.stringParams(context)
            flow {
                // A null response body or null data() is emitted as null and handled by the else
                // branch below, not by catch.
                emit(apiDomainService.getAntiAddictionSwitch(map, AppInfo2.getVersionCode(context))?.data())
            }.catch {
                // On a failed request the callback gets false, and the cached bean and stored
                // copywriting are left as they were.
                it.printStackTrace()
                isAntiAddictionOn(false)
            }.collect { bean ->
                if (bean != null) {
                    Log.i("Better.Tan", "downloadLocationSwitch=${bean.downloadLocationSwitch}#modStartSwitch=${bean.modStartSwitch}#${bean.countdownSwitch}#${bean.countdown}")
                    // getCachedAntiAddictionBean returns a fresh default bean when nothing is
                    // stored, so only gameDownloadSwitch is replaced here and all other cached
                    // fields survive.
                    val cachedBean = getCachedAntiAddictionBean()
                    cachedBean?.gameDownloadSwitch = bean.modStartSwitch
                    // If the cached bean came back null, this call clears the stored value to an
                    // empty string.
                    saveCachedAntiAddictionBean(cachedBean)
                    // Only the exact string "on" enables the switch; "ON", "off", null or empty
                    // all report false.
                    if (!TextUtils.isEmpty(bean.downloadLocationSwitch) && "on" == bean.downloadLocationSwitch) {
                        isAntiAddictionOn(true)
                    } else {
                        isAntiAddictionOn(false)
                    }
                    // Empty content stores an empty string, so dialogs shown later via
                    // setAntiAddictionTime display nothing from an earlier response.
                    if (!TextUtils.isEmpty(bean.content)) {
                        PrefsStore.putCommonString("anti_addiction_copywriting", bean.content)
                    } else {
                        PrefsStore.putCommonString("anti_addiction_copywriting", "")
                    }
                } else {
                    // A null body both reports false and wipes the cached bean.
                    isAntiAddictionOn(false)
                    saveCachedAntiAddictionBean(null)
                }
            }
        }
    }

    /**
     * 独立游戏获取实名认证的状态
     */
    fun getModuleUserAuthentication(
        context: Context,
        ageRating: Int,
        gameId: Long,
        from: Int,
        apkDownLoad: () -> Unit
    ) {
        scopeOf(context).launch {
            val map = RequestParams.RequestParamsBuilder.commonParams(context)
            // With no cached login the token is sent as an empty string instead of being omitted.
            map["token"] = SystemUserCache.loadCache()?.token ?: ""
            map["packageName"] = PackageHelper.getPackageName(context)
            // The same module code is passed to the real-name screen when the user confirms a
            // verification dialog.
            map["moduleCode"] = "common_real_name_type"

            flow {
                emit(bmUserService.checkModuleUser(map)?.data())
            }.catch {
                it.printStackTrace()
                // Fallback on failure: cached status values may be null, which sends
                // showAntiAddictionDialog into its not-verified branch, while a missing age
                // becomes 0.
                val realNameStatus = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                val adultStatus = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                val age = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.age") ?: 0
                getAgeRatingSwitch(context, realNameStatus, adultStatus, age, ageRating, gameId, from) { apkDownLoad() }
            }.collect { bean ->
                if (bean != null) {
                    // Server values are used only when realNameSwitch is exactly "on"; otherwise
                    // the cached prefs are used, as in the failure path.
                    if (TextUtils.equals("on", bean.realNameSwitch)) {
                        val status = bean.status
                        val adultStatus = bean.adultStatus
                        getAgeRatingSwitch(context, status, adultStatus, bean.age, ageRating, gameId, from) { apkDownLoad() }
                    } else {
                        val realNameStatus = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                        val adultStatus = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                        val age = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.age") ?: 0
                        getAgeRatingSwitch(context, realNameStatus, adultStatus, age, ageRating, gameId, from) { apkDownLoad() }
                    }
                } else {
                    val realNameStatus = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                    val adultStatus = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                    val age = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.age") ?: 0
                    getAgeRatingSwitch(context, realNameStatus, adultStatus, age, ageRating, gameId, from) { apkDownLoad() }
                }
            }
        }
    }

    /**
     * 获取游戏开启提示框开关
     */
    fun getAgeRatingSwitch(
        context: Context,
        realNameStatus: Int? = 0,
        adultStatus: Int? = 1,
        age: Int,
        ageRating: Int,
        gameId: Long,
        from: Int,
        apkDownLoad: () -> Unit
    ) {
        // Defaults of realNameStatus 0 and adultStatus 1 mean a caller that omits status is
        // treated as not verified.
        scopeOf(context).launch {
            val map = RequestParams.RequestParamsBuilder.commonParams(context)
            map["id"] = gameId
            flow {
                emit(apiDomainService.getAgeRatingSwitch(map)?.data())
            }.catch {
                it.printStackTrace()
                showAntiAddictionDialog(context, realNameStatus, adultStatus, age, ageRating, gameId, from, false) { apkDownLoad() }
            }.collect { bool ->
                if (bool == true) {
                    showAntiAddictionDialog(context, realNameStatus, adultStatus, age, ageRating, gameId, from, true) { apkDownLoad() }
                } else {
                    showAntiAddictionDialog(context, realNameStatus, adultStatus, age, ageRating, gameId, from, false) { apkDownLoad() }
                }
            }
        }
    }

    /**
     * 显示防沉迷弹窗
     */
    fun showAntiAddictionDialog(
        context: Context,
        realNameStatus: Int? = 0,
        adultStatus: Int? = 1,
        age: Int,
        ageRating: Int,
        gameId: Long,
        from: Int,
        ratingSwitch: Boolean,
        apkDownLoad: () -> Unit
    ) {
        // Status 1 and 2 share the same decision and differ only in the fallback dialog. Example:
        // status 1, adultStatus 0, ageRating 12, ratingSwitch true gives a download at age 15 but
        // an age dialog plus an under-age report at age 10.
        if (realNameStatus == 1) {
            if (adultStatus == 1) {
                // 成年用户直接放行
                apkDownLoad()
            } else {
                // With ageRating 0 or the switch off, a minor is blocked by the anti-addiction
                // dialog instead of being compared by age.
                if (ageRating > 0 && ratingSwitch) {
                    // 判断年龄显示提示框
                    if (age >= ageRating) {
                        apkDownLoad()
                    } else {
                        showAgeAppropriateDialog(context, ageRating)
                        reportAuthenticateIntercept(context, gameId, from, AppConfig.underAgeStatus, false)
                    }
                } else {
                    val dialog = AntiAddictionDialog.create(context, 3)
                        .setTitleText(context.getString(R.string.apk_anti_addiction_tips))
                        .setContentText(context.getString(R.string.apk_under_age_rule))
                        .setAntiAddictionTime(PrefsStore.getCommonString("anti_addiction_copywriting"))
                        .setRealNameButtonText(context.getString(R.string.button_ok))
                    // No confirm action is attached, so this branch never starts the download or a
                    // verification screen.
                    dialog.onConfirm = null
                    dialog.show()
                    reportAuthenticateIntercept(context, gameId, from, AppConfig.underAgeStatus, false)
                }
            }
        } else if (realNameStatus == 2) {
            if (adultStatus == 1) {
                // 成年用户直接放行
                apkDownLoad()
            } else {
                if (ageRating > 0 && ratingSwitch) {
                    // 判断年龄显示提示框
                    if (age >= ageRating) {
                        apkDownLoad()
                    } else {
                        showAgeAppropriateDialog(context, ageRating)
                        reportAuthenticateIntercept(context, gameId, from, AppConfig.underAgeStatus, false)
                    }
                } else {
                    val dialog = AntiAddictionDialog.create(context, 2)
                        .setTitleText(context.getString(R.string.apk_anti_addiction_tips))
                        .setContentText(context.getString(R.string.apk_in_real_name_authentication))
                        .setAntiAddictionTime(PrefsStore.getCommonString("anti_addiction_copywriting"))
                        .setRealNameButtonText(context.getString(R.string.recertification))
                    // Opens the real-name screen by class name; if no authentication type is
                    // cached, notRealNameStatus is sent instead.
                    dialog.onConfirm = {
                        val bundle = Bundle()
                        bundle.putString("moduleCode", "common_real_name_type")
                        bundle.putInt("authentication_type", PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameType") ?: AppConfig.notRealNameStatus)
                        bundle.putBoolean("stand_alone_game_real_name", true)
                        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", context)
                    }
                    dialog.show()
                    reportAuthenticateIntercept(context, gameId, from, AppConfig.underAgeStatus, false)
                }
            }
        } else {
            // 未实名认证，提示去认证
            val dialog = AntiAddictionDialog.create(context, 1)
                .setTitleText(context.getString(R.string.apk_real_name_prompt))
                .setContentText(context.getString(R.string.apk_small_purchase_real_content))
                .setAntiAddictionTime(PrefsStore.getCommonString("anti_addiction_copywriting"))
                .setRealNameButtonText(context.getString(R.string.apk_go_real_name_authentication))
            dialog.onConfirm = {
                val bundle = Bundle()
                bundle.putString("moduleCode", "common_real_name_type")
                bundle.putInt("authentication_type", PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameType") ?: AppConfig.notRealNameStatus)
                bundle.putBoolean("stand_alone_game_real_name", true)
                ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", context)
            }
            dialog.show()
            // Unverified users are reported with notRealNameStatus; every call in this object
            // passes isCommon false, so the given status is sent as-is.
            reportAuthenticateIntercept(context, gameId, from, AppConfig.notRealNameStatus, false)
        }
    }

    /**
     * 上报认证拦截
     */
    fun reportAuthenticateIntercept(context: Context, gameId: Long, interceptLocation: Int, authenticateStatus: Int, isCommon: Boolean) {
        // Fire-and-forget: the result only reaches the log and nothing is returned to the caller.
        mainScope.launch {
            val map = RequestParams.RequestParamsBuilder.commonParams(context)
            map["gameId"] = gameId
            map["interceptLocation"] = interceptLocation
            // With isCommon true the status comes from prefs: verified (1 or 2) and adult 1 sends
            // no authenticateStatus key at all, verified but not adult sends underAgeStatus, and
            // anything else sends notRealNameStatus.
            if (isCommon) {
                // 使用本地缓存的公共实名状态
                if (PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus") == 1
                    || PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus") == 2
                ) {
                    if (PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus") != 1) {
                        map["authenticateStatus"] = AppConfig.underAgeStatus
                    }
                } else {
                    map["authenticateStatus"] = AppConfig.notRealNameStatus
                }
            } else {
                map["authenticateStatus"] = authenticateStatus
            }
            flow {
                emit(apiDomainService.reportAuthenticateIntercept(map)?.data())
            }.catch {
                it.printStackTrace()
                Log.i("Better.Tan", "上报失败")
            }.collect {
                Log.i("Better.Tan", "上报成功")
            }
        }
    }

    /**
     * 保存服务器拉取的防沉迷弹窗拉取数据
     */
    fun saveCachedAntiAddictionBean(bean: AntiAddictionBean?) {
        // Passing null stores an empty string, which getCachedAntiAddictionBean reads back as a
        // new default bean, not as null.
        if (bean != null) {
            ApkIndex.get(BaseApplication.baseApplication).putString("authenticationMod", Gson().toJson(bean))
        } else {
            ApkIndex.get(BaseApplication.baseApplication).putString("authenticationMod", "")
        }
    }

    /**
     * 获取缓存的  防沉迷数据
     */
    fun getCachedAntiAddictionBean(): AntiAddictionBean? {
        val gson = ApkIndex.get(BaseApplication.baseApplication).getAsString("authenticationMod")
        // Null only results when fromJsonSafe returns null for the stored JSON; an absent or empty
        // value yields a default-constructed bean.
        return if (gson.isNullOrEmpty()) {
            AntiAddictionBean()
        } else {
            JsonUtils.fromJsonSafe(gson, AntiAddictionBean::class.java)
        }
    }

    /**
     * 保存无需防沉迷或适龄提示的游戏的id
     */
    fun saveNoAntiAddictionList(gameIds: List<String>?) {
        // A null or empty list is written as an empty string under the same key instead of as a
        // serialized list.
        if (gameIds != null && gameIds.size > 0) {
            ApkIndex.get(BaseApplication.baseApplication).putObject("noAntiAddictionList", gameIds as Serializable)
        } else {
            ApkIndex.get(BaseApplication.baseApplication).putString("noAntiAddictionList", "")
        }
    }

    /**
     * 获取无需防沉迷或适龄提示的游戏的id
     */
    fun getNoAntiAddictionList(): List<String> {
        // Any stored value that is not a List after reading, such as the empty-string marker,
        // becomes null here, so callers always get a non-null list.
        val gameIds = ApkIndex.get(BaseApplication.baseApplication).getAsObject("noAntiAddictionList") as? MutableList<String>
        return if (gameIds == null || gameIds.isEmpty()) ArrayList<String>() else gameIds
    }

    /**
     * 显示适龄提示弹窗
     */
    fun showAgeAppropriateDialog(context: Context, rating: Int) {
        // The rating is substituted into the format string, e.g. rating 16 fills the placeholder
        // with 16.
        val message = context.getString(R.string.age_appropriate_introduction, rating)
        val positiveText = context.getString(R.string.fine)

        // apkDownLoad is never called on this path, so the game stays blocked after the hint is
        // dismissed.
        DialogHelper.createHintDialog(
            context,
            "适龄提示",
            message,
            positiveText,
            null
        ).show()
    }

}
