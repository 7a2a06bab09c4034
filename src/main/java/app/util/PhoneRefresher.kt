/*
 * Refreshes the cached user's phone number in the background. A flow on IO builds basic request
 * params with the current token and package name, calls getUserToken, and emits the response data.
 * UserInfoCollector stores the phone in SystemUserCache and posts PHONE_UPDATE_CODE on EventBus.
 * The empty catch swallows request errors, so a failed refresh is silent.
 */
package app.util

import app.base.BaseApplication
import app.api.UserApi
import app.download3.SystemUserCache
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.greenrobot.eventbus.EventBus

object PhoneRefresher {
    /**
     * Posted as a bare Int event, so subscribers recognise a phone update by this value alone.
     */
    const val PHONE_UPDATE_CODE = -1006

    /**
     * 刷新用户手机号码
     */
    fun refreshPhone() {
        // Each call creates a new scope that is tied to no lifecycle, so repeated calls run
        // concurrently.
        CoroutineScope(Dispatchers.IO).launch {

            flow {
                val commonParamsMap = RequestParams.buildBasic(BaseApplication.baseApplication)

                val user = SystemUserCache.getCurrentUser()
                // With no current user, the request is sent with an empty token.
                val token = user?.token ?: ""
                commonParamsMap["token"] = token
                commonParamsMap["packageName"] = PackageHelper.getPackageName(BaseApplication.baseApplication)

                val response = BmUserDomanRetrofit.instance.getApiService(UserApi::class.java)
                    .getUserToken(commonParamsMap)

                val bmNewUserInfo = response?.data()

                emit(bmNewUserInfo)
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                }
                .collect(UserInfoCollector)
        }
    }


    private object UserInfoCollector : FlowCollector<BmNewUserInfo?> {
        override suspend fun emit(value: BmNewUserInfo?) {
            // A null response or null data leaves the cache untouched and posts no event.
            if (value != null) {
                SystemUserCache.setTel(value.phone)
                EventBus.getDefault().post(PHONE_UPDATE_CODE)
            }
        }
    }
}
