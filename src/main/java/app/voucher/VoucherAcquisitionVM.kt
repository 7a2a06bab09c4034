package app.voucher

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.appcenter.data.bean.cashflow.GameVouchersBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Holds voucher-screen state as LiveData; each loader launches in viewModelScope, so its
 * collection is cancelled when the ViewModel is cleared.
 */
class VoucherAcquisitionVM : BaseViewModel2() {

    /**
     * On failure, the logged-in list load posts null here, while the logged-out load posts the
     * exception message, so observers cannot treat non-null as the only error signal.
     */
    val errorMsg = MutableLiveData<String?>()
    /**
     * Only ApiException failures from receiveWhole and receiveVouchers reach this field; other
     * exceptions are only printed.
     */
    val receiveErrorMsg = MutableLiveData<String?>()
    val vouchers = MutableLiveData<GameVouchersBean>()

    /**
     * This class only ever posts false, once per value emitted by a receive call.
     */
    val loading = MutableLiveData<Boolean>()   //领取抵金券加载dialog
    /**
     * onRetryClick sets this with setValue, so the click must arrive on the main thread.
     */
    val refreshTrigger = MutableLiveData<Unit?>()
    val appInfo = MutableLiveData<AppInfoEntity?>()

    /**
     * Created on first use by any loader.
     */
    private val repository: AppDetailsRepository by lazy { AppDetailsRepository() }

    /**
     * 批量上报接口
     */
    fun batchVisitReport(map: Map<String, Any>) {
        viewModelScope.launch {
            // Collecting drives the flow, but emitted values are discarded and failures are only
            // printed.
            repository.batchVisitReport(map).catch { it.printStackTrace() }.collect {
            }
        }
    }

    /**
     * 抵玩劵列表
     */
    fun loadExclusiveList(agent: Map<String, Any>) {
        viewModelScope.launch {
            repository.exclusiveList(agent)
                .catch { e ->
                    e.printStackTrace()
                    errorMsg.postValue(null)
                }.collect {
                // postValue is used because collection may run off the main thread; rapid
                // emissions can coalesce into the last one.
                vouchers.postValue(it)
            }
        }
    }

    /**
     * 用户未登录的时候抵玩劵列表
     */
    fun loadExclusiveListNotLogin(agent: Map<String, Any>) {
        viewModelScope.launch {
            repository.exclusiveListNotLogin(agent)
                .catch { e ->
                    e.printStackTrace()
                    errorMsg.postValue(e.message)
                }.collect {
                vouchers.postValue(it)
            }
        }
    }

    /**
     * 根据id获取应用信息
     */
    fun loadAppInfo(agent: Map<String, Any>) {
        viewModelScope.launch {
            repository.getByIdAppInfo(agent)
                .catch { e -> e.printStackTrace() }.collect {
                // On failure appInfo keeps its previous value.
                appInfo.postValue(it)
            }
        }
    }

    /**
     * 重试
     */
    fun onRetryClick(view : View){
        refreshTrigger.value = Unit
    }

    /**
     * 领取整张代金券
     */
    fun receiveWhole(agent: Map<String, Any>){
        viewModelScope.launch {
            repository.receiveWhole(agent)
                .catch { e ->
                    e.printStackTrace()
                    // Other exception types leave receiveErrorMsg unchanged.
                    if (e is ApiException) {
                        receiveErrorMsg.postValue(e.errorMsg)
                    }
                }.collect {
                loading.postValue(false)
            }
        }
    }

    /**
     * 兑换抵玩劵
     */
    fun receiveVouchers(agent: Map<String, Any>){
        viewModelScope.launch {
            repository.receiveVouchers(agent)
                .catch { e ->
                    e.printStackTrace()
                    if (e is ApiException) {
                        receiveErrorMsg.postValue(e.errorMsg)
                    }
                }.collect {
                // If the call fails, loading is not reset here.
                loading.postValue(false)
            }
        }
    }
}
