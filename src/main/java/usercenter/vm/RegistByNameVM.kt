/*
 * Runs the account calls of a registration screen. Each public method launches a coroutine in
 * viewModelScope, collects one Flow from a lazily created LoginRepo, and writes the outcome to
 * LiveData. Results go either to the shared fields userInfo, code and message, or to a new
 * MutableLiveData that the caller must observe. Most failures pass to handleError. checkUsername
 * and registerName instead post a Message with what = 3, carrying the server's error text or a
 * network error string.
 */
package usercenter.vm

import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.login.LoginRepo
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RegistByNameVM : BaseViewModel2() {

    val userInfo = MutableLiveData<BmNewUserInfo>()
    /**
     * The repository is created on first use, so building the view model does no repository work.
     */
    private val repositoryLazy: Lazy<LoginRepo> = lazy { LoginRepo() }

    private val repository by repositoryLazy
    fun byTokenGetUserInfo(params: Map<String, Any?>) {
        viewModelScope.launch {
            repository.getUserInfoByToken(params)
                .catch { handleError(it) }
                .collect {
                    userInfo.value = it
                }
        }
    }


    /**
     * Each call returns a new LiveData, so observers of an earlier call's LiveData never see later
     * results.
     */
    fun checkUser(params: Map<String, Any?>): MutableLiveData<Int> {
        val liveData = MutableLiveData<Int>()
        viewModelScope.launch {
            repository.checkUser(params)
                .catch {
                    handleError(it)
                }.collect {
                    liveData.value = it
                }
        }
        return liveData
    }

    fun checkUsername(params: Map<String, Any?>): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            repository.checkUsername(params)
                .catch {
                    message.value = Message().apply {
                        what = 3
                        // A non-empty errorMsg from an ApiException is shown. Any other throwable,
                        // or an ApiException with a blank errorMsg, falls back to network_err.
                        if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                            obj = it.errorMsg
                        } else {
                            obj = BaseApplication.baseApplication.getString(R.string.network_err)
                        }
                   }
                }.collect {
                    // The emitted value is ignored and any emission counts as true. On failure
                    // this LiveData stays unset and only message reports the error.
                    liveData.value = true
                }
        }
        return liveData
    }

    fun newLogin(params: Map<String, Any?>):MutableLiveData<BmUserInfo> {
    val liveData = MutableLiveData<BmUserInfo>()
        viewModelScope.launch {
        repository.newLogin(params).catch {
            handleError(it)
            // Null is set after handleError so the observer learns the attempt ended. Observers
            // must therefore handle a null BmUserInfo.
            liveData.value = null
        }
            .collect {
                liveData.value = it
            }

    }
    return liveData
    }

    fun oneKeyRegister(params: Map<String, Any?>): MutableLiveData<OnekeyRegisterEntity> {
        val liveData = MutableLiveData<OnekeyRegisterEntity>()
        viewModelScope.launch {
            repository.oneKeyRegister(params).catch {
                handleError(it)
                liveData.value = null
            }
                .collect {
                    liveData.value = it
                }

        }
        return liveData
    }

    val code = MutableLiveData<Int>()
    val message = MutableLiveData<Message>()
    fun registerName(params: Map<String, Any?>){
        viewModelScope.launch {
        repository.registerName(params)
            .catch {err->
                message.value = Message().apply {
                    what = 3
                    if (err is ApiException && !TextUtils.isEmpty(err.errorMsg)) {
                        obj = err.errorMsg
                    } else {
                        obj = BaseApplication.baseApplication.getString(R.string.network_err)
                    }
                }
            }
            .collect {
                // The payload is discarded and success is signalled only by posting 3 to code.
                // postValue queues delivery to the main thread, unlike the direct value writes
                // elsewhere.
                code.postValue(3)
            }

    }

    }

    fun sendPushClientId(params: Map<String, Any?>){

       viewModelScope.launch {
            repository.sendPushClientId(params)
                .catch {
                    handleError(it)
                }
                .collect{
                    // Success is only logged, and nothing is exposed to the UI.
                    Log.i("Dev.Sample","个推Cid上报成功")
                }

        }
    }

}
