/*
 * Holds real-name data for a screen. getUserRealNameInfo runs the encrypted real-name request on
 * the IO dispatcher inside viewModelScope. It posts the result to userIdInfo, or null after an
 * error. openFaq opens a web page with the FAQ URL and title.
 */
package usercenter.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.util.ActivityStarter
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class RealNameAntiAddictionVM : BaseViewModel2() {

    private val apiService: UserApi =
        BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)

    val userIdInfo = MutableLiveData<BmUserIDInfo?>()

    fun openFaq(view: View) {
        val bundle = Bundle()
        bundle.putString("url", AppConfig.CHANAGE_FAQ_URL)
        bundle.putString("title", "常见问题")
        ActivityStarter.launcher.startActivityWithExtras(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", view.getContext())
    }

    //获取实名认证信息
    fun getUserRealNameInfo(input: Map<String, Any>) {
        viewModelScope.launch {
            flow {
                // The response is cast to a nullable ApiResponse, so a null response or null data
                // emits null instead of failing.
                val data = (apiService.getEncryptedRealName(input)
                        as ApiResponse<BmUserIDInfo?>?)?.data()
                emit(data)
            }.flowOn(Dispatchers.IO)
                .catch {
                    // Errors go to the base handler first; userIdInfo is then set to null so
                    // observers still get a value on failure.
                    handleError(it)
                    userIdInfo.value=null
                }
                .collect {
                    userIdInfo.value=it
                }

        }
    }


}
