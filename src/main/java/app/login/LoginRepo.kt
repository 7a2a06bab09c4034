/*
 * Turns account operations into cold Flows: token refresh, login, registration, password changes,
 * account binding, real-name and slider or SMS verification. Each Flow makes one request when
 * collected and runs it on Dispatchers.IO. Requests go through apiDomainService or
 * bmUserDomainService, two UserApi proxies created when the repository is constructed.
 * refreshToken and getModuleUserAuthentication instead look up their service on every collection.
 * Most methods emit the response's data(), while weChatAuthentication and requestWithSession emit
 * the call's return value itself. Methods share no state beyond the two service fields, so they
 * can be called in any order.
 */
package app.login

import com.pellanix.greendaolib.bean.BmUserToken
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SecurityEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.LoginHistoryBean
import com.torvenix.pellanix.usercenter.bean.PrivacySettingEntity
import com.torvenix.pellanix.usercenter.bean.SliderVerifyEntity
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.bean.useinfo.TikTokInfo
import app.user.api.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import android.text.TextUtils
import app.user.api.UserCenterApi
import app.base.BaseApplication
import app.util.PublicParams
import kotlinx.coroutines.flow.emitAll

//数据仓库
class LoginRepo {
    /**
     * Only the SMS-code send and check, slider-image and privacy-setting methods use this domain;
     * every other request in the class goes to the BmUserDomanRetrofit domain.
     */
    private val apiDomainService: UserApi = ApiDomainRetrofit.getInstance().getApiService(
        UserApi::class.java)
    private val bmUserDomainService: UserApi = BmUserDomanRetrofit.getInstance().getApiService(
        UserApi::class.java)

    /**
     * 网络层获取用户在token
     */
    suspend fun fetchUserToken(params: Map<String, Any?>): Flow<BmUserToken> = flow {
        // The `!!` turns a null refreshToken response into a NullPointerException thrown inside
        // the flow, so the collector gets an exception instead of an emission; refreshToken below
        // makes the same call but declares a nullable token type.
        emit(bmUserDomainService.refreshToken(params)!!.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 手机快速登录
     */
    suspend fun phoneFlash(params: Map<String, Any?>): Flow<BmUserInfo> = flow {
        emit(bmUserDomainService.loginByPhoneFlash(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 修改账号/密码
     */
    suspend fun modifyUsernamePassword(params: Map<String, Any?>): Flow<String> = flow {
        emit(bmUserDomainService.modifyUsernamePassword(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 提交实名验证
     */
    suspend fun realName(params: Map<String, Any?>): Flow<Any?> = flow {
        // With `?.`, a null submitRealName response is emitted as null instead of failing, hence
        // the Any? element type; smsCaptcha, bindQq, bindSina, getIdCardNumber and moreBinding
        // follow the same pattern.
        emit(bmUserDomainService.submitRealName(params)?.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 注册用户名
     */
    suspend fun registerName(params: Map<String, Any?>): Flow<String> = flow {
        emit(bmUserDomainService.registerByUsername(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 注册手机
     */
    suspend fun registerPhone(params: Map<String, Any?>): Flow<String> = flow {
        emit(bmUserDomainService.registerByPhone(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 设置密码
     */
    suspend fun setPassword(params: Map<String, Any?>): Flow<String> = flow {
        emit(bmUserDomainService.setPassword(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 短信登录
     */
    suspend fun smsCaptcha(params: Map<String, Any?>): Flow<BmUserInfo?> = flow {
        emit(bmUserDomainService.loginBySmsCaptcha(params)?.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 第三方登录
     */
    suspend fun thirdPartyLogin(platform: String, params: Map<String, Any?>): Flow<BmUserInfo> =
        flow {
            // The platform string reaches loginByPath as its own argument, separate from params,
            // so callers choose the platform on each call.
            emit(bmUserDomainService.loginByPath(platform, params).data())
        }.flowOn(Dispatchers.IO)

    /**
     * 解绑手机
     */
    suspend fun unbindPhone(params: Map<String, Any?>): Flow<String> = flow {
        emit(bmUserDomainService.unbindPhone(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 发送短信验证码
     */
    suspend fun send2Mobile(params: Map<String, Any?>): Flow<String> = flow {
        emit(apiDomainService.sendVerifyCode(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 修改隐私设置
     */
    suspend fun updatePrivacySetting(params: Map<String, Any?>): Flow<Unit> = flow {
        // The element type is Unit, so the single emission only marks that the update call
        // returned; countryIdentityBind behaves the same way.
        emit(apiDomainService.updatePrivacySettings(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 微信认证
     */
    suspend fun weChatAuthentication(params: Map<String, Any?>): Flow<ApiResponse<Any>> = flow {
        // Unlike its neighbours this emits the whole ApiResponse instead of data(), so the
        // collector receives the wrapper, not its payload.
        emit(bmUserDomainService.bindWechat(params))
    }.flowOn(Dispatchers.IO)

    /**
     * 绑定手机
     */
    suspend fun bindPhone(params: Map<String, Any?>): Flow<String> = flow {
        emit(bmUserDomainService.bindPhone(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 绑定QQ
     */
    suspend fun bindQq(params: Map<String, Any?>): Flow<Any?> = flow {
        emit(bmUserDomainService.bindQq(params)?.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 绑定新浪微博
     */
    suspend fun bindSina(params: Map<String, Any?>): Flow<Any?> = flow {
        emit(bmUserDomainService.bindWeibo(params)?.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 绑定tiktok
     */
    suspend fun bindTiktok(params: Map<String, Any?>): Flow<String> = flow {
        emit(bmUserDomainService.bindTiktok(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 根据token获取用户信息
     */
    suspend fun getUserInfoByToken(params: Map<String, Any?>): Flow<BmNewUserInfo> = flow {
        // As in fetchUserToken, `!!` makes a null getUserToken response surface as a
        // NullPointerException in the collector.
        emit(bmUserDomainService.getUserToken(params)!!.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 安全校验
     */
    suspend fun checkSecurity(params: Map<String, Any?>): Flow<SecurityEntity> = flow {
        emit(bmUserDomainService.checkSecurity(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 校验滑块验证码
     */
    suspend fun checkSliderImage(params: Map<String, Any?>): Flow<Boolean> = flow {
        emit(apiDomainService.checkSliderImageCode(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 检查用户
     */
    suspend fun checkUser(params: Map<String, Any?>): Flow<Int> = flow {
        emit(bmUserDomainService.checkUserAuthentication(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 校验用户名
     */
    suspend fun checkUsername(params: Map<String, Any?>): Flow<String> = flow {
        emit(bmUserDomainService.checkUsername(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 国家地区认证
     */
    suspend fun countryIdentity(params: Map<String, Any?>): Flow<BmUserInfo> = flow {
        emit(bmUserDomainService.loginByCountryIdentity(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 绑定国家地区认证
     */
    suspend fun countryIdentityBind(params: Map<String, Any?>): Flow<Unit> = flow {
        emit(bmUserDomainService.bindCountryIdentity(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 获取配置信息
     */
    suspend fun configuration(configKey: String, params: Map<String, Any?>): Flow<ConfigurationInformationInfo> =
        flow {
            // configKey is passed to getThirdPartyConfiguration as its own argument next to
            // params.
            emit(bmUserDomainService.getThirdPartyConfiguration(configKey, params).data())
        }.flowOn(Dispatchers.IO)

    /**
     * FOLLOW绑定
     */
    suspend fun getFollowBinding(params: Map<String, Any?>): Flow<TikTokInfo> = flow {
        emit(bmUserDomainService.getTiktokFollowBinding(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户实名信息
     */
    suspend fun getIdCardNumber(params: Map<String, Any?>): Flow<BmUserIDInfo?> = flow {
        emit(bmUserDomainService.getRealName(params)?.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 模块用户认证
     */
    suspend fun getModuleUserAuthen(params: Map<String, Any?>): Flow<ModuleUserAuthenBean?> =
        flow {
            // emitAll forwards exactly what getModuleUserAuthentication emits, so both methods
            // yield the same value; the request itself already runs under the inner flow's own
            // flowOn(Dispatchers.IO).
            emitAll(getModuleUserAuthentication(params))
        }.flowOn(Dispatchers.IO)

    /**
     * 获取隐私设置
     */
    suspend fun getPrivacySetting(params: Map<String, Any?>): Flow<PrivacySettingEntity> = flow {
        emit(apiDomainService.getPrivacySettings(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 获取滑块验证码
     */
    suspend fun getSliderImage(params: Map<String, Any?>): Flow<SliderVerifyEntity> = flow {
        emit(apiDomainService.getSliderImageCode(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 登录记录
     */
    suspend fun loginRecords(params: Map<String, Any?>): Flow<List<LoginHistoryBean>> = flow {
        emit(bmUserDomainService.getLoginRecords(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 手机/账号密码登录
     */
    suspend fun loginWithCredentials(
        username: String?, password: String?,
    ): Flow<Any?> = flow {
        // The two values are checked as a phone number and its SMS code, the same request as
        // checkIdentifyingCode; null values are sent as empty strings.
        emitAll(checkIdentifyingCode(username, password))
    }.flowOn(Dispatchers.IO)

    /**
     * 多次绑定
     */
    suspend fun moreBinding(params: Map<String, Any?>): Flow<Any?> =
        flow {
            emit(bmUserDomainService.bindMorePhone(params)?.data())
        }.flowOn(Dispatchers.IO)

    /**
     * 登录
     */
    suspend fun newLogin(params: Map<String, Any?>): Flow<BmUserInfo> =
        flow {
            emit(bmUserDomainService.loginByPhoneOrUsername(params).data())
        }.flowOn(Dispatchers.IO)

    /**
     * 一键注册
     */
    suspend fun oneKeyRegister(params: Map<String, Any?>): Flow<OnekeyRegisterEntity> = flow {
        emit(bmUserDomainService.registerAutomatic(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 提交推送客户端id
     */
    suspend fun sendPushClientId(params: Map<String, Any?>): Flow<String> = flow {
        emit(bmUserDomainService.saveGetuiClient(params).data())
    }.flowOn(Dispatchers.IO)

    /**
     * 发送请求，指定session或者不指定
     */
    suspend fun requestWithSession(
        params: Map<String, Any?>,
        session: String,
    ): Flow<Any?> =
        flow {
            // toMutableMap copies params into a new map, so adding the session key never changes
            // the caller's map.
            val body = params.toMutableMap()
            // An empty session means none: with session "abc" the body gets session=abc, while
            // with "" the body is just a copy of params.
            if (session != "") {
                body["session"] = session
            }
            // The call's return value is emitted as is, without data(), so the collector receives
            // the whole response.
            emit(bmUserDomainService.resetPasswordByPhone(body))
        }.flowOn(Dispatchers.IO)

    /**
     * 检查是否绑定过手机号
     */
    suspend fun checkPhone(params: Map<String, Any?>): Flow<String> = flow {
        emit(bmUserDomainService.checkPhone(params).data())
    }.flowOn(Dispatchers.IO)


    //刷新token
    suspend fun refreshToken(
        hashMap: Map<String, Any?>
    ): Flow<BmUserToken?> {

        return flow {
            // Unlike fetchUserToken, the service is looked up from BmUserDomanRetrofit on every
            // collection instead of using the bmUserDomainService field, and no `!!` is applied to
            // the response.
            val service = BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)
            val response = service.refreshToken(hashMap)
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }

    //修改/重置密码
    suspend fun resetPassword(
        reqTag: String?,
        hashMap: Map<String, Any?>
    ): Flow<Any?> {

        return flow {
            // TextUtils.equals accepts null, so a null reqTag is simply unequal to both tags and
            // reaches the final branch.
            val response = if (TextUtils.equals("reset", reqTag)) {
                bmUserDomainService.resetPasswordByPhone(hashMap)
            } else if (TextUtils.equals("modify", reqTag)) {
                // Only "modify" selects the SMS-captcha password change: "modify" goes to
                // modifyPasswordBySmsCaptcha, while "reset", null or "other" all go to
                // resetPasswordByPhone.
                bmUserDomainService.modifyPasswordBySmsCaptcha(hashMap)
            } else {
                bmUserDomainService.resetPasswordByPhone(hashMap)
            }

            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    // 校验验证码
    suspend fun checkIdentifyingCode(
        mobile: String?,
        verifyCode: String?,
    ): Flow<Any?> {

        return flow {
            // The request starts from the map PublicParams.getDeviceInfo returns for
            // BaseApplication.baseApplication, and the two fields are written into it, so the
            // request holds that map's entries plus mobile and verifyCode.
            val paramsDeviceInfo = PublicParams.getDeviceInfo(BaseApplication.baseApplication)
            paramsDeviceInfo["mobile"] = mobile ?: ""
            paramsDeviceInfo["verifyCode"] = verifyCode ?: ""
            val response = apiDomainService.checkVerifyCode(paramsDeviceInfo)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    // 用户模块认证
    suspend fun getModuleUserAuthentication(
        params: Map<String, Any?>,
    ): Flow<ModuleUserAuthenBean?> {

        return flow {
            // The UserCenterApi service is fetched on each collection rather than kept in a field,
            // so this request uses the same domain as bmUserDomainService but a different API
            // interface.
            val service = BmUserDomanRetrofit.getInstance().getApiService(UserCenterApi::class.java)
            val response = service.checkModuleUser(params)
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }
}
