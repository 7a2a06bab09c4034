/*
 * Checks the current user's real-name authentication for one module and posts the result to
 * authenResult. Each request adds the cached user token, the app package name and a fixed module
 * code to the public params. The API call runs inside a flow, so a failure turns into a null
 * result instead of an uncaught exception.
 */
package app.vip

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.util.PackageHelper
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BaoQuGameViewModel : BaseViewModel2() {

    private val apiService = BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)

    private val authenResult = MutableLiveData<ModuleUserAuthenBean>()

    fun getAuthenResult(): MutableLiveData<ModuleUserAuthenBean> = authenResult

    fun moduleUserAuthentication(context: Context) {
        viewModelScope.launch {
            val param = PublicParams.getParams(context)
            // With no cached user, the request is still sent, with an empty token.
            val token = SystemUserCache.getSystemUserCache()?.token ?: ""
            param["token"] = token
            param["packageName"] = PackageHelper.getPackageName(context)
            param["moduleCode"] = "common_real_name_type"
            flow<ModuleUserAuthenBean?> {
                val result = apiService.checkModuleUser(param)?.data()
                emit(result)
            }.catch {
                // Observers get null both on failure and when the call returns no data, so they
                // cannot tell the two apart.
                authenResult.value = null
            }.collect {
                authenResult.value = it
            }
        }
    }
}
