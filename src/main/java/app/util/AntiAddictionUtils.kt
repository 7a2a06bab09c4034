/*
 * Decides whether an app launch must be blocked by anti-addiction rules and hands the verdict to a
 * callback as the cached AntiAddictionBean. Control starts in checkAntiAddiction, then moves
 * through up to three network lookups: the admin switch, the user's real-name record and the
 * age-rating switch. Each stage passes its findings to the next, and resolveAntiAddiction or
 * applyNoRestriction makes the final call. Every outcome edits the single bean held by
 * AntiAddictionManager, saves it back and passes it to the callback. If no bean is cached, the
 * edits are skipped and the callback receives null.
 */
package app.util

import android.text.TextUtils
import android.util.Log
import app.api.UserApi
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.NetworkState
import app.download3.SystemUserCache
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.downframework.data.entity.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

object AntiAddictionUtils {

    /**
     * Client on the user domain, used only for the real-name module lookup in resolveByAge.
     */
    private val userApi =
        BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)

    /**
     * Client on the API domain, used for the admin anti-addiction switch and the age-rating
     * switch.
     */
    private val domainApi =
        ApiDomainRetrofit.getInstance().getApiService(UserApi::class.java)

    /**
     * 请求防沉迷开关配置后判定防沉迷
     */
    fun checkAntiAddictionAsync(appInfo: AppInfo, callback: (AntiAddictionBean?) -> Unit) {
        // When the login has expired, this returns without calling the callback at all.
        if (SystemUserCache.handleLoginExpired()) return
        // Everything after this point runs on an IO thread, so the callback is invoked off the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val params = RequestParams.buildStringParams(BaseApplication.baseApplication)
            flow {
                val result =
                    domainApi.getAntiAddictionSwitch(params, AppInfo2.getVersionCode(BaseApplication.baseApplication))
                // The result is null when the response or its data is null; the collector treats
                // that as missing admin config.
                emit(result?.data())
            }.catch {
                it.printStackTrace()
                // Flow.catch only sees exceptions from the request block above, so a failed
                // request ends in no restriction and leaves the cached bean's gameDownloadSwitch
                // as it was.
                checkByAgeSwitch(appInfo, false, callback)
            }.collect {
                if (it != null) {
                    Log.i(
                        "Alex.Reed",
                        "downloadLocationSwitch=${it.downloadLocationSwitch}" +
                                "#modStartSwitch=${it.modStartSwitch}" +
                                "#${it.countdownSwitch}" +
                                "#${it.countdown}"
                    )
                    // The switch value is stored on the cached bean before the verdict is made, so
                    // later stages read and save the same bean.
                    val cached = AntiAddictionManager.getCachedAntiAddictionBean()
                    cached?.gameDownloadSwitch = it.modStartSwitch
                    AntiAddictionManager.saveCachedAntiAddictionBean(cached)
                    // Only the exact value "on" enables the age-based path; any other value,
                    // including empty, gives no restriction.
                    if (!TextUtils.isEmpty(it.modStartSwitch) && it.modStartSwitch == "on") {
                        // 开关打开，以年龄范围为主判定防沉迷
                        checkByAgeSwitch(appInfo, true, callback)
                    } else {
                        // 开关关闭，无需防沉迷
                        checkByAgeSwitch(appInfo, false, callback)
                    }
                    // The copywriting is written after checkByAgeSwitch returns. On the "off" path
                    // the callback has therefore already run before this text is saved.
                    if (!TextUtils.isEmpty(it.content)) {
                        PrefsStore.putCommonString("anti_addiction_copywriting", it.content)
                    } else {
                        PrefsStore.putCommonString("anti_addiction_copywriting", "")
                    }
                } else {
                    // 未得到管理后台配置，关闭防沉迷
                    checkByAgeSwitch(appInfo, false, callback)
                    // The callback has already received the cached bean before the cache is
                    // cleared here.
                    AntiAddictionManager.saveCachedAntiAddictionBean(null)
                }
            }
        }
    }

    /**
     * 根据年龄开关判定是否接续判定防沉迷
     */
    private fun checkByAgeSwitch(
        appInfo: AppInfo,
        checkAge: Boolean,
        callback: (AntiAddictionBean?) -> Unit
    ) {
        // When checkAge is true, the app's appid is what gets passed on as the userId argument
        // further down the chain.
        if (checkAge) {
            resolveByAge(appInfo.gameAgeAppropriate, appInfo.appid, callback)
        } else {
            applyNoRestriction(callback)
        }
    }

    /**
     * 校验防沉迷，返回校验结果
     */
    fun checkAntiAddiction(
        appInfo: AppInfo,
        resultBack: (AntiAddictionBean?) -> Unit
    ) {
        // Only apps whose flag matches the configured anti-addiction flag are checked; all others
        // get no restriction straight away.
        if (appInfo.antiAddictionGameFlag == AppConfig.antiAddictionGameFlag) {
            // When offline and the stored adult status is not 1 (including when it is unset), the
            // user is restricted from cached data without any request. In that case the callback
            // runs on the caller's thread.
            if (!NetworkState.isNetworkAvailable() &&
                PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus") != 1
            ) {
                val antiAddictionBean = AntiAddictionManager.getCachedAntiAddictionBean()
                antiAddictionBean?.needAntiAddiction = true
                // frameType 0 is the same value used for an unverified real-name status in
                // resolveAntiAddiction.
                antiAddictionBean?.frameType = 0
                AntiAddictionManager.saveCachedAntiAddictionBean(antiAddictionBean)
                resultBack(antiAddictionBean)
                return
            }
            checkAntiAddictionAsync(appInfo, resultBack)
        } else {
            applyNoRestriction(resultBack)
        }
    }

    /**
     * 根据各种接口返回参数判定真正防沉迷状态
     */
    private fun resolveAntiAddiction(
        realNameStatus: Int? = 0,
        adultStatus: Int? = 1,
        age: Int,
        gameAgeAppropriate: Int,
        userId: Long,
        checkAge: Boolean,
        callback: (AntiAddictionBean?) -> Unit
    ) {
        // Callers always pass both statuses, so the defaults never apply and null values flow
        // through. A null realNameStatus falls to else, and a null adultStatus counts as not
        // adult. Example: status 1, adultStatus 0, gameAgeAppropriate 16, checkAge true and age 14
        // gives frameType 3; age 16 gives no restriction; gameAgeAppropriate 0 gives frameType 1.
        when (realNameStatus) {
            1 -> {
                if (adultStatus == 1) {
                    applyNoRestriction(callback)
                } else {
                    // The age comparison is used only when the app has a positive age rating and
                    // the rating switch was on. Otherwise every non-adult is restricted.
                    if (gameAgeAppropriate > 0 && checkAge) {
                        if (age < gameAgeAppropriate) {
                            val antiAddictionBean =
                                AntiAddictionManager.getCachedAntiAddictionBean()
                            antiAddictionBean?.needAntiAddiction = true
                            antiAddictionBean?.gameAgeAppropriate = gameAgeAppropriate
                            antiAddictionBean?.frameType = 3
                            AntiAddictionManager.saveCachedAntiAddictionBean(antiAddictionBean)
                            callback(antiAddictionBean)
                            // The report is sent after the callback, so the caller sees the
                            // verdict without waiting for it.
                            AntiAddictionManager.reportAuthenticateIntercept(
                                BaseApplication.baseApplication,
                                userId,
                                0,
                                AppConfig.game_age_limit,
                                true
                            )
                        } else {
                            applyNoRestriction(callback)
                        }
                    } else {
                        val antiAddictionBean = AntiAddictionManager.getCachedAntiAddictionBean()
                        antiAddictionBean?.needAntiAddiction = true
                        antiAddictionBean?.frameType = 1
                        AntiAddictionManager.saveCachedAntiAddictionBean(antiAddictionBean)
                        callback(antiAddictionBean)
                        AntiAddictionManager.reportAuthenticateIntercept(
                            BaseApplication.baseApplication,
                            userId,
                            0,
                            AppConfig.game_age_limit,
                            true
                        )
                    }
                }
            }

            // This branch matches status 1 step for step; the only difference is that its fallback
            // sets frameType 2 instead of 1.
            2 -> {
                if (adultStatus == 1) {
                    applyNoRestriction(callback)
                } else {
                    if (gameAgeAppropriate > 0 && checkAge) {
                        if (age < gameAgeAppropriate) {
                            val antiAddictionBean =
                                AntiAddictionManager.getCachedAntiAddictionBean()
                            antiAddictionBean?.needAntiAddiction = true
                            antiAddictionBean?.gameAgeAppropriate = gameAgeAppropriate
                            antiAddictionBean?.frameType = 3
                            AntiAddictionManager.saveCachedAntiAddictionBean(antiAddictionBean)
                            callback(antiAddictionBean)
                            AntiAddictionManager.reportAuthenticateIntercept(
                                BaseApplication.baseApplication,
                                userId,
                                0,
                                AppConfig.game_age_limit,
                                true
                            )
                        } else {
                            applyNoRestriction(callback)
                        }
                    } else {
                        val antiAddictionBean = AntiAddictionManager.getCachedAntiAddictionBean()
                        antiAddictionBean?.needAntiAddiction = true
                        antiAddictionBean?.frameType = 2
                        AntiAddictionManager.saveCachedAntiAddictionBean(antiAddictionBean)
                        callback(antiAddictionBean)
                        AntiAddictionManager.reportAuthenticateIntercept(
                            BaseApplication.baseApplication,
                            userId,
                            0,
                            AppConfig.game_age_limit,
                            true
                        )
                    }
                }
            }

            else -> {
                // Any status other than 1 or 2 restricts the user with frameType 0. Its report
                // passes antiAddictionGameFlag where the other branches pass game_age_limit.
                val antiAddictionBean = AntiAddictionManager.getCachedAntiAddictionBean()
                antiAddictionBean?.needAntiAddiction = true
                antiAddictionBean?.frameType = 0
                AntiAddictionManager.saveCachedAntiAddictionBean(antiAddictionBean)
                callback(antiAddictionBean)
                AntiAddictionManager.reportAuthenticateIntercept(
                    BaseApplication.baseApplication,
                    userId,
                    0,
                    AppConfig.antiAddictionGameFlag,
                    true
                )
            }
        }
    }

    /**
     * 请求年龄分级开关后判定防沉迷
     */
    private fun resolveAgeRating(
        realNameStatus: Int? = 0,
        adultStatus: Int? = 1,
        age: Int,
        gameAgeAppropriate: Int,
        userId: Long,
        callback: (AntiAddictionBean?) -> Unit
    ) {
        // Runs as a separate coroutine, so the verdict arrives asynchronously from whichever
        // thread finishes this request.
        CoroutineScope(Dispatchers.IO).launch {
            val params = RequestParams.buildObjectParams(BaseApplication.baseApplication)
            // The value here is whatever reached resolveByAge as userId, which checkByAgeSwitch
            // supplies from appInfo.appid.
            params["id"] = userId
            flow {
                val result =
                    domainApi.getAgeRatingSwitch(params)
                emit(result?.data())
            }.catch {
                // A failed rating request is treated like a switched-off rating: the age
                // comparison is skipped.
                it.printStackTrace()
                resolveAntiAddiction(
                realNameStatus,
                adultStatus,
                age,
                gameAgeAppropriate,
                userId,
                false,
                callback
            )
            } .collect {
                // Comparing with true means both false and null data disable the age comparison.
                if (it == true) {
                    resolveAntiAddiction(
                        realNameStatus,
                        adultStatus,
                        age,
                        gameAgeAppropriate,
                        userId,
                        true,
                        callback
                    )
                } else {
                    resolveAntiAddiction(
                        realNameStatus,
                        adultStatus,
                        age,
                        gameAgeAppropriate,
                        userId,
                        false,
                        callback
                    )
                }
            }
        }
    }

    /**
     * 以年龄判定为主判断是否需要防沉迷
     */
    private fun resolveByAge(
        gameAgeAppropriate: Int,
        userId: Long,
        callback: (AntiAddictionBean?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val params = RequestParams.buildObjectParams(BaseApplication.baseApplication)
            // The token stays empty when no login is cached or the cached token is null.
            var token: String? = ""
            val loginDto = SystemUserCache.loadCache()
            if (loginDto != null) {
                token = loginDto.token
            }
            params["token"] = token ?: ""
            params["packageName"] = PackageHelper.getPackageName(BaseApplication.baseApplication)
            params["moduleCode"] = "common_real_name_type"
            flow {
                val result =
                    userApi.checkModuleUser(params)
                // If the data is not a ModuleUserAuthenBean, this cast throws inside the flow
                // block and ends up in catch below.
                val authenBean = result?.data() as ModuleUserAuthenBean?
                emit(authenBean)
            }.catch {
                it.printStackTrace()
                // On failure the statuses come from preferences. An unset age becomes 0, so a
                // rated app counts the user as too young whenever the age check applies.
                val realNameStatus =
                    PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                val adultStatus =
                    PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                val age =
                    PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.age") ?: 0
                resolveAgeRating(
                    realNameStatus,
                    adultStatus,
                    age,
                    gameAgeAppropriate,
                    userId,
                    callback
                )
            } .collect {
                // The server's status, adult flag and age are trusted only when realNameSwitch is
                // exactly "on". Otherwise, or when data is null, the stored preference values are
                // used.
                if (it != null) {
                    if (TextUtils.equals(
                            "on",
                            it.realNameSwitch
                        )
                    ) {
                        resolveAgeRating(
                            it.status,
                            it.adultStatus,
                            it.age,
                            gameAgeAppropriate,
                            userId,
                            callback
                        )
                    } else {
                        // This branch reads the same three preference keys as the catch block,
                        // with the same missing-age default of 0.
                        val realNameStatus =
                            PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                        val adultStatus =
                            PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                        val age =
                            PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.age") ?: 0
                        resolveAgeRating(
                            realNameStatus,
                            adultStatus,
                            age,
                            gameAgeAppropriate,
                            userId,
                            callback
                        )
                    }
                } else {
                    val realNameStatus =
                        PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                    val adultStatus =
                        PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                    val age =
                        PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.age") ?: 0
                    resolveAgeRating(
                        realNameStatus,
                        adultStatus,
                        age,
                        gameAgeAppropriate,
                        userId,
                        callback
                    )
                }
            }
        }
    }

    /**
     * 生成无需防沉迷的BEAN
     */
    private fun applyNoRestriction(callback: (AntiAddictionBean?) -> Unit) {
        // Only needAntiAddiction is cleared. frameType, gameAgeAppropriate and other fields keep
        // whatever an earlier verdict saved.
        val antiAddictionBean = AntiAddictionManager.getCachedAntiAddictionBean()
        antiAddictionBean?.needAntiAddiction = false
        AntiAddictionManager.saveCachedAntiAddictionBean(antiAddictionBean)
        callback(antiAddictionBean)
    }
}
