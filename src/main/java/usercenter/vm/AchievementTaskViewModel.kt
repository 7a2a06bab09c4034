/*
 * Loads achievement data through repository flows and publishes it as LiveData for a screen to
 * observe. loadAchievementTaskList fetches the main entity and first derives the VIP, month,
 * limited-time and section-visibility values from it before publishing the entity itself.
 * loadAchievementActivity reads one remote config entry, URL-decodes its value and parses it into
 * a string map. The monthly, accumulated and personal-amount loads run independently of each
 * other. multipleEnabled is read inside updateLimitedTime, so it must be set before the task list
 * arrives to affect that result.
 */
package usercenter.vm

import android.text.Spanned
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.CommonApi
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.login.ForgetPasswordApi
import app.util.GsonUtils
import app.util.RequestParams
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.net.URLDecoder

class AchievementTaskViewModel : BaseViewModel2() {

    private val repository = ForgetPasswordApi.getInstance()
    private val application = BaseApplication.baseApplication

    val leadingTheWayData = MutableLiveData<LeadingTheWayEntity?>()
    val nonVipData = MutableLiveData<Boolean>()
    val monthStrData = MutableLiveData<String?>()
    val limitedTimeText = MutableLiveData<Spanned>()
    val monthlyFlagData = MutableLiveData<Boolean>()
    val accumulatedFlagData = MutableLiveData<Boolean>()
    val limitedTimeVisibleData = MutableLiveData<Boolean>()
    val myAmountData = MutableLiveData<String?>()

    /**
     * Mirrors the most recent visibility computed by updateLimitedTime and is written nowhere
     * else.
     */
    private var limitedTimeActive = false
    /**
     * When false, updateLimitedTime hides the limited-time row even if both times are present.
     */
    var multipleEnabled = true
    /**
     * Stays 0 until a config entity is received, then takes that entity's server time on each
     * load.
     */
    var serverTimeMillis = 0L
    val activityData = MutableLiveData<Map<String, String>?>()

    /**
     * 获取成就任务列表
     */
    fun loadAchievementTaskList() {
        val params = RequestParams.RequestParamsBuilder.buildParams(application)
        viewModelScope.launch {
            // On failure, observers receive null, while the derived flags keep whatever values
            // they held before.
            repository.getTaskList(params).catch {
                handleError(it)
                leadingTheWayData.value = null
            }.collect { data ->
                data?.let {
                    // A level of 0 or below counts as non-VIP, so level 0 gives true and level 1
                    // gives false.
                    nonVipData.setValue(it.vipLevel <= 0)
                    monthStrData.setValue(it.monthStr)
                    updateLimitedTime(it)
                    updateMonthlyFlag(it)
                    updateAccumulatedFlag(it)
                }
                // The entity is published after the derived values, so its observers already see
                // them updated. A null result is still published, but the flags are left
                // untouched.
                leadingTheWayData.setValue(data)
            }
        }
    }

    /**
     * 获取成就任務限時活動
     */
    fun loadAchievementActivity() {
        viewModelScope.launch {
            flow {
                val cfg = ApiDomainRetrofit.getInstance()
                    .getApiService(CommonApi::class.java)
                    .getConfigListByKeys("new_achievement_activity")
                // A null response emits null, which later leads to a null activity map being
                // posted.
                emit(cfg?.data())
            }.catch {
                it.printStackTrace()
                activityData.postValue(null)
            }.collect { content ->
                val entity = (content as CommonSwitchContent?)?.new_achievement_activity
                if (entity != null) {
                    try {
                        serverTimeMillis = entity.serverCurrentTimeMillis
                        // The config value holds URL-encoded JSON, so it is decoded before
                        // parsing. A decoding failure falls to the outer catch.
                        val decoded = URLDecoder.decode(entity.value, "UTF-8")
                        // If parsing fails, a null map is posted, but serverTimeMillis has already
                        // been updated.
                        val map = try {
                            val type = object : TypeToken<Map<String, String>>() {}.type
                            GsonUtils.gson.fromJson<Map<String, String>>(decoded, type)
                        } catch (err: Exception) {
                            err.printStackTrace()
                            null
                        }
                        activityData.postValue(map)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activityData.postValue(null)
                    }
                } else {
                    activityData.postValue(null)
                }
            }
        }
    }



    fun updateLimitedTime(leadingTheWayEntity: LeadingTheWayEntity) {
        // Both times must be non-empty and multipleEnabled must be true. For example, an empty end
        // time gives false and hides the row.
        val hasTime = !TextUtils.isEmpty(leadingTheWayEntity.multipleStartTime) &&
                !TextUtils.isEmpty(leadingTheWayEntity.multipleEndTime) && multipleEnabled
        limitedTimeActive = hasTime
        limitedTimeVisibleData.setValue(hasTime)
        if (limitedTimeActive) {
            limitedTimeActive = true
            val text = application.getString(
                R.string.limited_time,
                leadingTheWayEntity.multipleStartTime,
                leadingTheWayEntity.multipleEndTime
            )
            // The text is refreshed only when the row is active. Otherwise the previous text stays
            // in limitedTimeText.
            limitedTimeText.setValue(TextFormatter.Formatter2.format(text))
        }
    }

    /**
     * 是否展示月度成就
     */
    fun updateMonthlyFlag(it: LeadingTheWayEntity) {
        // True only when the list is non-null and holds at least one element.
        val flag = !it.monthlyAchievement.isNullOrEmpty() && it.monthlyAchievement?.isNotEmpty() == true
        monthlyFlagData.setValue(flag)
    }

    /**
     * 是否展示累计成就
     */
    fun updateAccumulatedFlag(it: LeadingTheWayEntity) {
        // Uses the same rule as the monthly flag: non-null and at least one element.
        val flag = !it.accumulatedAchievement.isNullOrEmpty() && it.accumulatedAchievement?.isNotEmpty() == true
        accumulatedFlagData.setValue(flag)
    }


    val monthlyAchievementData = MutableLiveData<MonthlyAchievementEntity?>()
    fun loadMonthlyTask(params: Map<String, Any>) {
        viewModelScope.launch {
            // Errors only reach handleError, so observers keep the previous monthly value.
            repository.getMonthlyTask(params).catch {
                handleError(it)
            }.collect {
                // postValue allows delivery from any thread. A null entity is passed on unchanged.
                monthlyAchievementData.postValue(it)
            }
        }
    }

    val accumulatedAchievementData = MutableLiveData<AccumulatedAchievementEntity?>()
    fun loadAccumulatedTask(params: Map<String, Any>) {
        viewModelScope.launch {
            // Failure leaves accumulatedAchievementData unchanged, as in the monthly load.
            repository.getAccumulatedTask(params).catch {
                handleError(it)
            }.collect {
                accumulatedAchievementData.postValue(it)
            }
        }
    }
    fun loadMyAchievement() {
        val user = SystemUserCache.getInstance()
        // A missing or logged-out user shows AppConfig.counterI as the amount, and no request is
        // made.
        if (user == null || !user.loginStatus) {
            myAmountData.value = AppConfig.counterI.toString()
            return
        }

        viewModelScope.launch {
            val params = RequestParams.RequestParamsBuilder.buildParams(application)
            repository.getMyAchievement(params)
                .catch {
                    handleError(it)
                }
                .collect { entity ->
                    entity?.let {
                        // A null entity leaves the amount shown before unchanged.
                        myAmountData.value = it.amount.toString()
                    }
                }
        }
    }

}
