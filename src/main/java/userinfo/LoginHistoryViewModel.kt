/*
 * Fetches login records through LoginRepo and publishes them in loginHistory for observers.
 */
package userinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.login.LoginRepo
import com.torvenix.pellanix.usercenter.bean.LoginHistoryBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LoginHistoryViewModel : BaseViewModel2() {
    private val repository = LoginRepo()
    val loginHistory = MutableLiveData<List<LoginHistoryBean>>()

    fun loadLoginHistory(params : Map<String,Any>) {
        viewModelScope.launch {
            repository.loginRecords(params)
                .catch {
                    // Any flow error sets loginHistory to null, so observers must treat null as a
                    // failed load rather than an empty list.
                    loginHistory.value = null
                }.collect { it ->
                    loginHistory.value = it
                }
        }
    }

}
