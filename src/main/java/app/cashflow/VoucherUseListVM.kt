/*
 * Fetches the usage records for one voucher type and reports the outcome through three LiveData
 * values: records go to voucherUseList, ApiException messages to errorMessage, and an empty result
 * or any other error to finished. Each load runs in viewModelScope, so it stops when the view
 * model is cleared.
 */
package app.cashflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.login.CardApi
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.bean.cashflow.UseVoucherBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class VoucherUseListVM : BaseViewModel2() {

    val service: CardApi by lazy {
        CardApi()
    }

    /**
     * 代金券使用记录列表返回
     */
    val voucherUseList = MutableLiveData<List<UseVoucherBean>>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Carries Unit only as a signal that loading ended with nothing to show.
     */
    val finished = MutableLiveData<Unit>()

    fun loadVoucherUseList(marketTypeId: Long) {
        val params = PublicParams.build(BaseApplication.context)
        params["id"] = marketTypeId.toString()
        viewModelScope.launch {
            service.getVoucherUseList(params).catch {
                // Only ApiException messages reach errorMessage; other errors signal finished.
                if (it is ApiException) {
                    errorMessage.value = it.errorMsg
                } else {
                    finished.value = Unit
                }
            }.collect {
                // A null or empty list leaves voucherUseList at its earlier value and signals
                // finished instead.
                if (!it.isNullOrEmpty()) {
                    voucherUseList.value = it
                } else {
                    finished.value = Unit
                }
            }
        }
    }
}
