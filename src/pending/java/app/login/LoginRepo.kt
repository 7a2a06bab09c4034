package app.login

import android.text.TextUtils
import com.pellanix.greendaolib.bean.BmUserToken
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import app.user.api.UserApi
import app.user.api.UserCenterApi
import app.base.BaseApplication
import app.util.PublicParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginRepo {

    /**
     * Both services come from the same retrofit instance and interface, created once per repo.
     */
    private val apiDomainService: UserApi =
        BmUserDomanRetrofit.getInstance1().getApiService(UserApi::class.java)

    private val bmUserDomainService: UserApi =
        BmUserDomanRetrofit.getInstance1().getApiService(UserApi::class.java)

    //刷新token
    suspend fun refreshToken(
        hashMap: Map<String, String?>
    ): Flow<BmUserToken?> {

        return flow {
            val service = BmUserDomanRetrofit.getInstance1().getApiService(UserApi::class.java)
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
            // Any tag other than "modify", including null, falls back to reset by phone.
            val response = if (TextUtils.equals("reset", reqTag)) {
                bmUserDomainService.resetPasswordByPhone(hashMap)
            } else if (TextUtils.equals("modify", reqTag)) {
                bmUserDomainService.modifyPasswordBySmsCaptcha(hashMap)
            } else {
                bmUserDomainService.resetPasswordByPhone(hashMap)
            }

            // The safe call lets a null response emit null instead of throwing.
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    // 校验验证码
    suspend fun checkIdentifyingCode(
        mobile: String?,
        verifyCode: String?,
    ): Flow<Any?> {

        return flow {
            // Device params are filled first, so mobile and verifyCode overwrite any entry with
            // the same key.
            val paramsDeviceInfo = PublicParams.getDeviceInfo(BaseApplication.baseApplication)
            // Null inputs are sent as empty strings, never omitted.
            paramsDeviceInfo["mobile"] = mobile ?: ""
            paramsDeviceInfo["verifyCode"] = verifyCode ?: ""
            val response = apiDomainService.checkVerifyCode(paramsDeviceInfo)
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    // 用户模块认证
    suspend fun getModuleUserAuthentication(
        params: Map<String, String>,
    ): Flow<ModuleUserAuthenBean> {

        // Unlike the other calls, this one builds its service per collection from UserCenterApi.
        return flow {
            val service = BmUserDomanRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
            val response = service.checkModuleUser(params)
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }
}
