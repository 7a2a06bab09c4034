/*
 * Runs four repository requests and exposes their results as LiveData for the view to observe.
 * Each public method launches a coroutine in viewModelScope, which runs on the main thread. It
 * collects the repository flow and writes each emitted value into its matching LiveData. When
 * privilege or gift-list requests fail, their LiveData is set to null. When VIP-check or CDK
 * requests fail, a toast is shown and the LiveData keeps its old value. Repeated calls are not
 * merged, so each call starts its own collection.
 */
package app.comment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppVipGiftEntity
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppVipGiftVM : BaseViewModel2() {
    val vipGift = MutableLiveData<AppVipGiftEntity?>()
    val vipStatus = MutableLiveData<BmUserVipStatusInfo?>()
    val privilege = MutableLiveData<VipPricilegeBean?>()
    val cdk = MutableLiveData<AppGiftCdkEntity?>()

    /**
     * The repository is created on first use, so a ViewModel whose methods are never called builds
     * none.
     */
    private val repository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }

    fun allPrivilege(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.allPrivilege(map)
                .catch { it: Throwable ->
                    it.printStackTrace()
                    // Observers get null on failure, so they must read null as "no data" as well
                    // as an error.
                    privilege.value = null
                }.collect {
                    privilege.value = it
                }
        }
    }

    fun checkVip(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.checkVip(map)
                .catch { it: Throwable ->
                    it.printStackTrace()
                    // An ApiException with a non-empty message shows that message. Any other
                    // error, including an ApiException with an empty message, falls through to the
                    // generic busy toast.
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            it.errorMsg?.let { msg -> ToastUtils.showToast(BaseApplication.baseApplication, msg) }
                            // This leaves only the catch lambda, skipping the fallback toast.
                            return@catch
                        }
                    }
                    ToastUtils.showToastResIdIn(BaseApplication.baseApplication, R.string.the_system_busy)
                }.collect {
                    vipStatus.value = it
                }
        }
    }

    fun getCdk(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.fetchCdk(map)
                .catch { it: Throwable ->
                    it.printStackTrace()
                    if (it is ApiException) {
                        // Unlike checkVip, errorMsg is passed on even when it is empty. Errors
                        // that are not ApiException are reported as network errors.
                        ToastUtils.showToast(BaseApplication.baseApplication, it.errorMsg)
                    } else {
                        ToastUtils.showToastResIdIn(BaseApplication.baseApplication, R.string.network_err)
                    }
                }.collect {
                    // cdk is set only on success, so after a failed request observers still see
                    // the previous code.
                    cdk.value = it
                }
        }
    }

    fun vipGiftList(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.vipGiftList(map)
                .catch { it: Throwable ->
                    it.printStackTrace()
                    // A failed gift-list request clears the list with null, just as a failed
                    // privilege request does.
                    vipGift.value = null
                }.collect {
                    vipGift.value = it
                }
        }
    }
}
