/*
 * Declares the Retrofit service for user-account HTTP calls: logging in several ways,
 * registration, SMS and slider verification, password changes, phone and third-party binding,
 * profile edits, privacy settings and real-name checks. Each method is a suspend function, so
 * Retrofit sends the request when a coroutine calls it and resumes that coroutine with the parsed
 * body. Arguments travel as one untyped map. GET methods append it as query parameters, and
 * @FormUrlEncoded POST methods send it as form fields. Placeholders such as {path} and
 * {identityType} are filled from the @Path argument. The interface only maps each method to one
 * endpoint and imposes no call order; all methods return ApiResponse wrappers except modifyAvatar
 * and modifyNickname, which return a nullable StrResultEntity.
 */
package app.user.api

import com.pellanix.greendaolib.bean.BmUserToken
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SecurityEntity
import com.torvenix.pellanix.basecommons.bean.StrResultEntity
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.usercenter.bean.LoginHistoryBean
import com.torvenix.pellanix.usercenter.bean.PrivacySettingEntity
import com.torvenix.pellanix.usercenter.bean.SliderVerifyEntity
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.bean.useinfo.TikTokInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.UserInfoModifyLimitEntity

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

import androidx.annotation.Keep

@Keep
@JvmSuppressWildcards
interface UserApi {

    /**
     * 抖抈关注绑定
     */
    @GET("api/user/v1/tiktok/get-follow-binding")
    suspend fun getTiktokFollowBinding(@QueryMap map: Map<String, Any?>): ApiResponse<TikTokInfo>

    /**
     * 滑块验证码获取
     */
    @GET("api/public/v1/slider-image-code/get")
    suspend fun getSliderImageCode(@QueryMap map: Map<String, Any?>): ApiResponse<SliderVerifyEntity>

    //密保认证
    @GET("api/user/v1/login/check-security")
    suspend fun checkSecurity(@QueryMap map: Map<String, Any?>): ApiResponse<SecurityEntity>

    //检测修改次数
    @GET("api/user/v2/detail/check-modify-limit")
    suspend fun checkModifyLimit(@QueryMap map: Map<String, Any?>): ApiResponse<UserInfoModifyLimitEntity>

    //修改头像
    @FormUrlEncoded
    @POST("api/user/v2/detail/modify-avatar")
    suspend fun modifyAvatar(@FieldMap map: Map<String, Any?>): StrResultEntity?


    /**
     *  获取隐私设置信息
     */
    @GET("api/platform/v1/user-privacy-settings/get")
    suspend fun getPrivacySettings(@QueryMap map: Map<String, Any?>): ApiResponse<PrivacySettingEntity>


    /**
     * V5登录接口--- 手机号登录
     */
    @FormUrlEncoded
    @POST("api/user/v5/login/phone-or-username")
    suspend fun loginByPhoneOrUsername(@FieldMap map: Map<String, Any?>): ApiResponse<BmUserInfo>

    /**
     * 发送短信验证码(ok)
     */
    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    suspend fun sendVerifyCode(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     *检验短信验证码(ok)
     */
    @GET("api/public/v1/verifyCode/check")
    suspend fun checkVerifyCode(@QueryMap map: Map<String, Any?>): ApiResponse<Any>

    /**
     *手机号注册(ok)
     */
    @FormUrlEncoded
    @POST("api/user/v3/register/phone")
    suspend fun registerByPhone(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    @GET("v1/api/user/token/refreshToken")
    suspend fun refreshToken(@QueryMap map: Map<String, Any?>): ApiResponse<BmUserToken>

    /**
     * 用户名注册(ok)
     */
    @FormUrlEncoded
    @POST("api/user/v3/register/username")
    suspend fun registerByUsername(@FieldMap map: Map<String, Any?>): ApiResponse<String>


    /**
     *   验证码登录
     */
    @FormUrlEncoded
    @POST("v1/api/user/login/smsCaptcha")
    suspend fun loginBySmsCaptcha(@FieldMap map: Map<String, Any?>): ApiResponse<BmUserInfo>

    /**
     *   闪验登录
     */
    @FormUrlEncoded
    @POST("v1/api/user/login/phone-flash")
    suspend fun loginByPhoneFlash(@FieldMap map: Map<String, Any?>): ApiResponse<BmUserInfo>

    /**
     *   平台登录
     */
    @FormUrlEncoded
    @POST("v1/api/user/login/{path}")
    suspend fun loginByPath(
        @Path("path") platform: String,
        @FieldMap map: Map<String, Any?>
    ): ApiResponse<BmUserInfo>

    /**
     *   cid登录
     */
    @FormUrlEncoded
    @POST("api/user/v1/login/country-identity")
    suspend fun loginByCountryIdentity(
        @FieldMap map: Map<String, Any?>
    ): ApiResponse<BmUserInfo>

    /**
     * 获取用户可以UUID
     */
    @GET("api/user/v1/detail/token")
    suspend fun getUserToken(@QueryMap map: Map<String, Any?>): ApiResponse<BmNewUserInfo>

    /**
     * Shares the BmNewUserInfo response bean and the GET-with-query-map shape of getUserToken
     * above; only the path differs. A caller can therefore switch between the two without changing
     * how it parses the reply. This differs from checkUsername and checkPhone below, which return
     * ApiResponse<String> and leave any structure in that string to the caller. As with every GET
     * here, an empty map sends the request with no query parameters at all.
     */
    @GET("api/user/v1/detail/phone-or-username")
    suspend fun getPhoneOrUsername(@QueryMap map: Map<String, Any?>): ApiResponse<BmNewUserInfo>

    /**
     * 用户名（手机号）是否已存在
     */
    @GET("api/user/v1/register/checkUsername")
    suspend fun checkUsername(@QueryMap map: Map<String, Any?>)
            : ApiResponse<String>

    /**
     * 手机号是否已注册
     */
    @GET("api/user/v1/register/checkPhone")
    suspend fun checkPhone(
        @QueryMap map: Map<String, Any?>
    ): ApiResponse<String>

    /**
     * 一键注册读码
     */
    @FormUrlEncoded
    @POST("api/user/v1/register/automatic")
    suspend fun registerAutomatic(
        @FieldMap map: Map<String, Any?>
    ): ApiResponse<OnekeyRegisterEntity>

    /**
     *   短信验证修改密码
     */
    @FormUrlEncoded
    @POST("api/user/v2/password/modify-password-by-sms-captcha")
    suspend fun modifyPasswordBySmsCaptcha(
        @FieldMap map: Map<String, Any?>
    ): ApiResponse<Any>

    /**
     *   原密码修改密码
     */
    @FormUrlEncoded
    @POST("api/user/v2/password/modify-password-by-old-password")
    suspend fun modifyPasswordByOldPassword(
        @FieldMap map: Map<String, Any?>
    ): ApiResponse<Any>

    /**
     *   忘记密码
     */
    @FormUrlEncoded
    @POST("api/user/v2/password/reset-password-by-phone-with-sms-captcha")
    suspend fun resetPasswordByPhone(
        @FieldMap map: Map<String, Any?>
    ): ApiResponse<Any>

    /**
     *   第三方配置信息
     */
    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    suspend fun getThirdPartyConfiguration(
        @Path("identityType") type: String?, @QueryMap map: Map<String, Any?>
    ): ApiResponse<ConfigurationInformationInfo>


    /**
     *  更新隐私设置
     */
    @FormUrlEncoded
    @POST("api/platform/v1/user-privacy-settings/update")
    suspend fun updatePrivacySettings(
        @FieldMap map: Map<String, Any?>
    ): ApiResponse<Unit>

    /**
     *  检测滑块验证结果
     */
    @FormUrlEncoded
    @POST("api/public/v1/slider-image-code/check")
    suspend fun checkSliderImageCode(@FieldMap map: Map<String, Any?>): ApiResponse<Boolean>

    /**
     *    绑定手机号码
     */
    @FormUrlEncoded
    @POST("v1/api/user/phone/bindPhone")
    suspend fun bindPhone(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     *   设置用户名
     */
    @FormUrlEncoded
    @POST("v1/api/user/username/setUsername")
    suspend fun setUsername(@FieldMap map: Map<String, Any?>): ApiResponse<Any>

    /**
     * 用户名修改密码
     */
    @FormUrlEncoded
    @POST("api/user/v2/username/modify-username-password")
    suspend fun modifyUsernamePassword(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * 用户名编辑
     */
    @FormUrlEncoded
    @POST("v1/api/user/username/modifyUsername")
    suspend fun modifyUsername(@FieldMap map: Map<String, Any?>): ApiResponse<Any>

    /**
     *解绑手机号
     */
    @FormUrlEncoded
    @POST("v1/api/user/phone/unbindPhone")
    suspend fun unbindPhone(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * 切换账号（保存个推数据）
     */
    @FormUrlEncoded
    @POST("v1/api/user/getui/saveOrUpadate")
    suspend fun saveGetuiClient(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("api/user/v1/user-authentication/wechat")
    suspend fun bindWechat(@FieldMap map: Map<String, Any?>): ApiResponse<Any>

    /**
     * 绑定抖音
     */
    @FormUrlEncoded
    @POST("api/user/v1/binding/tiktok")
    suspend fun bindTiktok(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * 绑定微博
     */
    @FormUrlEncoded
    @POST("api/user/v1/binding/weibo")
    suspend fun bindWeibo(@FieldMap params: Map<String, Any?>): ApiResponse<Any>

    /**
     * 绑定QQ
     */
    @FormUrlEncoded
    @POST("api/user/v1/binding/qq")
    suspend fun bindQq(@FieldMap params: Map<String, Any?>): ApiResponse<Any>

    /**
     * 更多手机号码
     */
    @FormUrlEncoded
    @POST("api/user/v1/phone/more-binding")
    suspend fun bindMorePhone(
        @FieldMap map: Map<String, Any?>
    ): ApiResponse<Any>

    /**
     *获取默认头像v2
     */
    @GET("api/user/v1/detail/getDefaultAvatars/v2")
    suspend fun getDefaultAvatars(@QueryMap map: Map<String, Any?>): ApiResponse<List<DefaultHeadInfo>>

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("api/user/v2/password/set-password")
    suspend fun setPassword(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * 实名认证查询
     */
    @GET("api/user/v3/user-authentication/get-real-name")
    suspend fun getRealName(@QueryMap map: Map<String, Any?>): ApiResponse<BmUserIDInfo>

    /**
     * 获取登录记录
     */
    @GET("api/user/v1/login/records")
    suspend fun getLoginRecords(@QueryMap map: Map<String, Any?>): ApiResponse<List<LoginHistoryBean>>

    /**
     * 提交实名
     */
    @FormUrlEncoded
    @POST("api/user/v3/user-authentication/real-name")
    suspend fun submitRealName(@FieldMap map: Map<String, Any?>): ApiResponse<Any>

    /**
     * 实名绑定x权平台
     */
    @FormUrlEncoded
    @POST("api/user/v1/binding/country-identity")
    suspend fun bindCountryIdentity(@FieldMap map: Map<String, Any?>): ApiResponse<Unit>

    //修改联系方式
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    suspend fun modifyContact(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    //修改昵称
    @FormUrlEncoded
    @POST("api/user/v2/detail/modify-nickname")
    suspend fun modifyNickname(@FieldMap map: Map<String, Any?>): StrResultEntity?

    //修改生日
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyBirthday")
    suspend fun modifyBirthday(@FieldMap map: Map<String, Any?>): ApiResponse<Any>

    //修改性别
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifySex")
    suspend fun modifySex(@FieldMap map: Map<String, Any?>): ApiResponse<Any>


    //检查用户是否已实名
    @GET("api/user/v1/user-authentication/check-user")
    suspend fun checkUserAuthentication(@QueryMap map: Map<String, Any?>): ApiResponse<Int>

    /**
     * 登录权限
     */
    @GET("api/user/v1/login/permission")
    suspend fun getUserPermission(@QueryMap map: Map<String, Any?>): ApiResponse<UserPermissionInfo?>
}
