/*
 * A ViewModel that runs the login-related network calls in viewModelScope and publishes each
 * result into its own MutableLiveData, which screens reach through the getters and observe. Most
 * calls go through a lazily built LoginRepo flow. The one-key register switch and the
 * configuration switch build their flows directly on Retrofit services. On failure the methods
 * behave differently: some post null, one posts false, some pass the error to onError, and some
 * only print it. getVowSwitch stores its result in PrefsStore rather than in LiveData.
 * clearObservers detaches this owner from all six LiveData fields.
 */
package usercenter.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.CommonApi
import app.base.BaseApplication
import app.base.BaseViewModel
import app.login.LoginRepo
import app.util.AppInfo2
import app.util.PrefsStore
import app.util.PublicParams
import com.pellanix.greendaolib.bean.BmUserToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 登录服务VM
 */
class LoginServiceVM : BaseViewModel() {
    /**
     * Lazy, so LoginRepo is only created when the first request method runs.
     */
    private val repository by lazy { LoginRepo() } // 数据中心

    private val tokenData = MutableLiveData<BmUserToken>() // 用户凭证数据
    private val userInfoData = MutableLiveData<BmUserInfo>() // 用户信息数据
    private val checkUserData = MutableLiveData<Int>() // 用户检查数据
    private val oneKeyRegisterData = MutableLiveData<OnekeyRegisterEntity>() // 一键注册数据

    //用户信息数据
    private val newUserInfoData = MutableLiveData<BmNewUserInfo>()
    //一键注册开关
    private val oneKeySwitchData = MutableLiveData<Boolean>()

    /**
     * The result goes to newUserInfoData. Errors go to onError, so no value is posted when the
     * call fails.
     */
    fun byTokenGetUserInfo(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.getUserInfoByToken(map).catch {
                onError(it)
            }.collect {
                // viewModelScope dispatches on the main thread, which is why a direct value
                // assignment works here instead of postValue.
                newUserInfoData.value = it
            }
        }
    }

    /**
     * 检查用户
     * @param map 请求参数
     */
    fun checkUser(map: Map<String, Any?>) {
        viewModelScope.launch {
            // A failed check only prints the error, so observers of checkUserData get no value for
            // that call.
            repository.checkUser(map).catch {
                it.printStackTrace()
            }.collect {
                checkUserData.value = it
            }
        }
    }

    /**
     * Detaches every LiveData observer registered on this owner.
     */
    override fun clearObservers(owner: LifecycleOwner) {
        // Only observers bound to this owner are removed, so observers from other owners stay
        // attached.
        tokenData.removeObservers(owner)
        userInfoData.removeObservers(owner)
        checkUserData.removeObservers(owner)
        oneKeyRegisterData.removeObservers(owner)
        newUserInfoData.removeObservers(owner)
        oneKeySwitchData.removeObservers(owner)
    }

    /**
     * The getters return the same instances the request methods write to, so an observer attached
     * once receives every later result.
     */
    fun getUserInfoData(): MutableLiveData<BmUserInfo> {
        return userInfoData
    }

    fun getTokenData(): MutableLiveData<BmUserToken> {
        return tokenData
    }

    fun getCheckUserData(): MutableLiveData<Int> {
        return checkUserData
    }

    fun getOneKeyRegisterData(): MutableLiveData<OnekeyRegisterEntity> {
        return oneKeyRegisterData
    }

    fun getNewUserInfoData(): MutableLiveData<BmNewUserInfo> {
        return newUserInfoData
    }

    fun getOneKeySwitchData(): MutableLiveData<Boolean> {
        return oneKeySwitchData
    }

    //一键注册开关接口
    fun getOneKeyRegisterSwitch() {
        // The common request parameters come first, and "code" is set after them, so it replaces
        // any entry with the same key.
        val parameMyMap = PublicParams.getStringParams(BaseApplication.baseApplication)
        parameMyMap["code"] = "auto_register"
        viewModelScope.launch {
            flow {
                // This uses the user-domain Retrofit client. getVowSwitch uses ApiDomainRetrofit
                // instead.
                val api = BmUserDomanRetrofit.getInstance().getApiService(CommonApi::class.java)
                val baseEntity = api.checkChannelWhiteList(parameMyMap)
                emit(baseEntity?.data())
            }.catch {
                it.printStackTrace()
                oneKeySwitchData.value = false
            }.collect {
                // Comparing with true maps both null and any non-Boolean payload to false. For
                // example, null data posts false.
                oneKeySwitchData.value = it == true
            }
        }
    }

    /**
     * 登录
     * @param map 请求参数
     */
    fun newLogin(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.newLogin(map).catch {
                // A failed login posts null, so observers must treat a null value as the failure
                // signal.
                userInfoData.value = null
            }.collect {
                userInfoData.value = it
            }
        }
    }

    /**
     * 一键注册
     * @param map 请求参数
     */
    fun oneKeyRegister(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.oneKeyRegister(map).catch {
                // As with login, null here means the one-key registration failed.
                oneKeyRegisterData.value = null
            }.collect {
                oneKeyRegisterData.value = it
            }
        }
    }

    /**
     * 刷新token
     * @param map 请求参数
     */
    fun refreshToken(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.fetchUserToken(map).catch {
                // A null token tells observers that the refresh failed.
                tokenData.value = null
            }.collect {
                tokenData.value = it
            }
        }
    }

    /**
     * 个推Client_id 上传至服务器存储
     * @param map 请求参数
     */
    fun sendPushClientId(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.sendPushClientId(map).catch {
                onError(it)
            }.collect {
                // On success the response is only logged and its content is not used.
                Log.i("Alex.Moore", "个推Cid上报成功")
            }
        }
    }

    fun getVowSwitch(code: String) {
        viewModelScope.launch {
            flow {
                val api = ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)
                val baseEntity = api.getConfigListByKeys(code)
                // The cast runs inside the flow. If the payload is not a CommonSwitchContent, the
                // exception reaches the empty catch, nothing is emitted, and the stored flag stays
                // unchanged.
                emit(baseEntity?.data() as CommonSwitchContent?)
            }.catch {
            }.collect {
                // When mod_switch is missing or its value is empty, nothing is written, so the
                // previously stored flag is kept.
                if (it?.mod_switch != null && !TextUtils.isEmpty(it.mod_switch?.value)) {
                    try {
                        // The value is URL-decoded and then parsed as a JSON map of strings. For
                        // example, a decoded {"baidu":"on"} with channel "baidu" stores true.
                        val value = URLDecoder.decode(it.mod_switch?.value, "UTF-8")
                        val type = object : TypeToken<Map<String, String>>() {}.type
                        val map = Gson().fromJson<Map<String, String>>(value, type)
                        // Only the channels "baidu" and "baidu2" can store true, and each checks
                        // only its own key.
                        if (TextUtils.equals("baidu", AppInfo2.getChannel(BaseApplication.baseApplication))) {
                            if (map.containsKey("baidu") && "on" == map["baidu"]) {
                                PrefsStore.putCommonBoolean("mod_switch", true)
                            } else {
                                PrefsStore.putCommonBoolean("mod_switch", false)
                            }
                        } else if (TextUtils.equals("baidu2", AppInfo2.getChannel(BaseApplication.baseApplication))) {
                            if (map.containsKey("baidu2") && "on" == map["baidu2"]) {
                                PrefsStore.putCommonBoolean("mod_switch", true)
                            } else {
                                PrefsStore.putCommonBoolean("mod_switch", false)
                            }
                        } else {
                            // Every other channel always stores false, whatever the map contains.
                            PrefsStore.putCommonBoolean("mod_switch", false)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
