/*
 * Loads real-name and module authentication data through UserApi and publishes each outcome on a
 * MutableLiveData field for observers. Each public method launches a coroutine in viewModelScope
 * and wraps one API call in a cold flow. A catch block handles failures, either through
 * handleError or a fallback value, and collect writes the unwrapped data() into the matching
 * field. No call depends on another having run first, and each call overwrites the previous value
 * of its field.
 */
package app.vip

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.util.PackageHelper
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ModuleRealNameViewModel : BaseViewModel2() {

    // 获取应用程序上下文
    private val application: Application = BaseApplication.baseApplication

    // 获取用户API服务实例
    private val apiService: UserApi =
        BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)

    // LiveData，用于存储错误消息、ModuleUserAuthenBean、BmUserIDInfo 和 ConfigurationInformationInfo 的数据
    val _errorMessage = MutableLiveData<String?>()
    /**
     * Receives null when the response or its data() is null, but keeps its old value when the
     * request throws.
     */
    val _moduleUserAuthen = MutableLiveData<ModuleUserAuthenBean?>()
    /**
     * Unlike _configuration, this field is reset to null on failure, so observers get a value for
     * every call.
     */
    val userIdInfo: MutableLiveData<BmUserIDInfo?> = MutableLiveData<BmUserIDInfo?>()
    val _configuration = MutableLiveData<ConfigurationInformationInfo?>()

    /**
     * 授权成功通知
     */
    val authSuccess = MutableLiveData<Unit>()

    /**
     * 公众号与服务号是否都已关注
     */
    val wechatOfficialState = MutableLiveData<Boolean>()

    /**
     * 获取配置信息
     */
    fun configuration(identityType: String) {
        viewModelScope.launch {
            // Assigning packageName replaces any packageName key already present in the common
            // parameters.
            val map: MutableMap<String, String> = PublicParams.getStringParams(application)
            map["packageName"] = PackageHelper.getPackageName(application)
            flow {
                val result: ApiResponse<ConfigurationInformationInfo>? =
                    apiService.getConfigurationInfo(identityType, map)
                // A missing response and a response with null data() both emit null, which clears
                // _configuration.
                emit((result?.data())) // 发射数据
            }.catch { e: Throwable -> this@ModuleRealNameViewModel.handleError(e) } // 异常处理
                .collect { result: ConfigurationInformationInfo? ->
                    _configuration.value =
                        result // 更新配置信息LiveData
                }
        }
    }

    /**
     * 获取用户绑定的实名制信息
     */
    fun getUserRealNameInfo(map: Map<String, Any?>) {
        viewModelScope.launch {
            // flowOn moves only the request to Dispatchers.IO. catch and collect stay on
            // viewModelScope's dispatcher, so setting LiveData values there is allowed.
            flow {
                val data = apiService.getEncryptedRealName(map)
                emit(data?.data())
            }.flowOn(Dispatchers.IO)
                .catch {
                    handleError(it)
                    // Runs after handleError so that the UI leaves any loading state even when the
                    // request fails.
                    userIdInfo.setValue(null)
                }
                .collect { data ->
                    userIdInfo.value = data
                }

        }
    }

    /**
     * 获取用户公众号与服务号的关注情况
     */
    fun getWechatOfficial(map: Map<String, Any?>) {
        viewModelScope.launch {
            flow<WechatOfficialEntity?> {
                val info = apiService.getWechatOfficial(map)
                emit(info?.data())
            }.catch { exception ->
                exception.printStackTrace()
                // 出错时默认都没有关注（服务号和公众号）
                wechatOfficialState.value = false
            }.collect { info ->
                if (info == null) {
                    // A missing body is treated the same as neither account being followed.
                    wechatOfficialState.value = false
                    return@collect
                }
                // Both flags must equal 1. For example, wechatState 1 with officialState 0 yields
                // false.
                if (info.wechatState == 1 && info.officialState == 1) {
                    wechatOfficialState.value = true
                } else {
                    wechatOfficialState.value = false
                }
            }
        }
    }

    /**
     * 检查用户模块认证状态
     */
    fun moduleUserAuthentication(mModuleCode: String) {
        viewModelScope.launch {
            // Copying into a new HashMap keeps the added token and moduleCode out of the map that
            // getPublicParams returned.
            val map: MutableMap<String, Any?> = HashMap<String, Any?>(PublicParams.getPublicParams(application))
            val userCache: SystemUserCache? = SystemUserCache.getSystemUserCache()
            // With no cached user, an empty token is still sent.
            val token = userCache?.token ?: ""
            map["token"] = token
            map["packageName"] = PackageHelper.getPackageName(application)
            // The key is omitted entirely for an empty code rather than being sent as an empty
            // string.
            if (!TextUtils.isEmpty(mModuleCode)) {
                map["moduleCode"] = mModuleCode
            }
            flow {
                val result: ApiResponse<ModuleUserAuthenBean>? = apiService.checkModuleUser(map)
                emit(result?.data()) // 发射数据
            }.catch { e ->
                _errorMessage.value = e.message // 设置错误消息LiveData
                this@ModuleRealNameViewModel.handleError(e) // 异常处理
            }.collect { result ->
                _moduleUserAuthen.value = result // 更新模块用户认证LiveData
            }
        }
    }

    /**
     * 用户授权
     */
    fun userAuthentication(map: Map<String, String>) {
        viewModelScope.launch {
            // authSuccess fires whenever the call returns, even when data() is null. Only a thrown
            // exception suppresses it.
            flow<Any?> {
                // The map is copied into a HashMap<String, Any> to match the parameter type of
                // authenticateWechat.
                val result: ApiResponse<Any>? = apiService.authenticateWechat(HashMap<String, Any>(map))
                emit(result?.data())
            }.catch { exception ->
                this@ModuleRealNameViewModel.handleError(exception)
            }.collect { result ->
                authSuccess.value = Unit
            }
        }
    }

}
