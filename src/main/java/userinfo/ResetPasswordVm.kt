/*
 * Sends a password change request and reports the result to observers through statusCode and
 * errorMessage.
 */
package userinfo

import accounttransaction.viewmodel.LiveDataUtils
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.login.LoginRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ResetPasswordVm : BaseViewModel2(){

    val context: Application = BaseApplication.baseApplication

    val repository = LoginRepo()

    val statusCode = MutableLiveData<Int>()

    val errorMessage = MutableLiveData<String>()

    //修改密码
    fun resetPassword(map: Map<String, Any>, mStatus:String){
        // Tied to the view model's scope, so the request is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            repository.requestWithSession(map, mStatus)
                .catch {
                    showError(it)
                    // Set directly, while statusCode is posted through LiveDataUtils.
                    errorMessage.value = toApiException(it).errorMsg
                    LiveDataUtils.postValue(-1, statusCode)
                }
                .collect {
                    // 6 signals success; the failure path posts -1.
                    LiveDataUtils.postValue(6, statusCode)
                }
        }
    }

}
