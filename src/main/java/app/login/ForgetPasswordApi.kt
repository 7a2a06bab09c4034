/*
 * A single shared instance, reached through getInstance or createApi, wraps profile, achievement
 * and bean-record requests as Flows that emit once on Dispatchers.IO. Profile edits send the
 * cached user's token plus one changed field. The other calls send the caller's parameters, either
 * with nulls removed by filterNonNull or copied as they are. userApi and centerApi are getters, so
 * each access asks its Retrofit singleton for the service again. Each collection of a flow sends
 * its request again.
 */
package app.login

import app.download3.SystemUserCache
import app.user.api.UserApi
import app.user.api.UserCenterApi
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.StrResultEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.MyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.UpdateVersionBean
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.UserInfoModifyLimitEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 个人资料、成就和收支明细的数据仓库（全局一个）
 */
class ForgetPasswordApi private constructor() {
    private val userApi: UserApi
        get() = BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)
    private val centerApi: UserCenterApi
        get() = ApiDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)

    private fun <T> request(block: suspend () -> T): Flow<T> = flow { emit(block()) }.flowOn(Dispatchers.IO)

    /**
     * A fresh map is built on each call, so adding the changed field never touches another
     * request's map. With no cached user or token, an empty token is sent.
     */
    private fun tokenParams(): MutableMap<String, Any> =
        mutableMapOf("token" to (SystemUserCache.cache?.token ?: ""))

    // 个人资料
    fun getUserInfoByNameOrTel(params: Map<String, Any?>): Flow<BmNewUserInfo?> =
        request { userApi.getPhoneOrUsername(params.filterNonNull())?.data() }

    fun modifyContact(params: Map<String, Any?>): Flow<String> =
        request { userApi.modifyContact(params.filterNonNull()).data() }

    fun checkModifyUserInfo(params: Map<String, Any?>): Flow<UserInfoModifyLimitEntity?> =
        request { userApi.checkModifyLimit(params.filterNonNull())?.data() }

    fun modifyNickname(nickname: String): Flow<StrResultEntity?> = request {
        userApi.modifyNickname(tokenParams().apply { put("nickname", nickname) })
    }

    fun modifyAvatar(imageUrl: String): Flow<StrResultEntity?> = request {
        userApi.modifyAvatar(tokenParams().apply { put("avatar", imageUrl) })
    }

    fun updatePassword(params: Map<String, Any?>): Flow<Any?> =
        request { userApi.modifyPasswordByOldPassword(params.filterNonNull()).data() }

    /** type 为 birthdayType() 时改生日，否则改性别 */
    fun updateUserInfo(type: Int, value: String): Flow<Any?> = request {
        if (type == BIRTHDAY_TYPE) {
            userApi.modifyBirthday(tokenParams().apply { put("birthday", value) })?.data()
        } else {
            userApi.modifySex(tokenParams().apply { put("sex", value) })?.data()
        }
    }

    fun updateUserName(params: Map<String, Any?>): Flow<Any?> =
        request { userApi.modifyUsername(params.filterNonNull().mapValues { it.value.toString() })?.data() }

    fun getDefaultAvatars(params: Map<String, Any?>): Flow<List<DefaultHeadInfo>?> =
        request { userApi.getDefaultAvatars(params.filterNonNull())?.data() }

    fun getUpdateVersion(): Flow<UpdateVersionBean> = request { centerApi.getUpdateVersion().data() }

    // 成就
    fun getTaskList(params: Map<String, Any?>): Flow<LeadingTheWayEntity?> =
        request { centerApi.getLeadingTheWayList(params.toMutableMap()).data() }

    fun getMonthlyTask(params: Map<String, Any?>): Flow<MonthlyAchievementEntity> =
        request { centerApi.drawMonthlyTask(params.toMutableMap()).data() }

    fun getAccumulatedTask(params: Map<String, Any?>): Flow<AccumulatedAchievementEntity> =
        request { centerApi.drawAccumulatedTask(params.toMutableMap()).data() }

    fun getMyAchievement(params: Map<String, Any?>): Flow<MyAchievementEntity> =
        request { centerApi.getMyAchievement(params.toMutableMap()).data() }

    fun getIncomeDetails(params: Map<String, Any?>): Flow<List<AchievementDetailsEntity>?> =
        request { centerApi.getAchievementDetailsList(params.filterNonNull()).data() }

    // 八门豆
    fun getUserIncomeDetails(params: Map<String, Any?>): Flow<List<BamenBeanRecordInfo>?> =
        request { centerApi.getBamenBeanStatementList(params.filterNonNull()).data() }

    /**
     * Copies only the non-null entries into a new HashMap, so the caller's map is left unchanged.
     */
    private fun Map<String, Any?>.filterNonNull(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        forEach { (k, v) -> if (v != null) map[k] = v }
        return map
    }

    companion object {
        private const val BIRTHDAY_TYPE = 2

        /**
         * The instance is created on the first call to getInstance or createApi. Kotlin's default
         * lazy is synchronized, so every thread gets this one object.
         */
        private val shared by lazy { ForgetPasswordApi() }

        @JvmStatic
        fun getInstance(): ForgetPasswordApi = shared

        @JvmStatic
        fun createApi(): ForgetPasswordApi = shared

        /**
         * Lets callers pass the birthday type to updateUserInfo without access to the private
         * constant.
         */
        @JvmStatic
        fun birthdayType(): Int = BIRTHDAY_TYPE
    }
}
