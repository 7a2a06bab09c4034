/*
 * Loads one voucher's details from CardApi in the view model's coroutine scope and publishes them
 * through voucherDetails, or null after a failure.
 */
package app.cashflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.login.CardApi
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class VoucherDetailsVM : BaseViewModel2() {
    val service: CardApi by lazy {
        CardApi()
    }
    /**
     * 代金券基本信息返回
     */
    val voucherDetails = MutableLiveData<CashCouponDetailsBean?>()

    fun loadVoucherDetails(params: Map<String, Any>) {
        viewModelScope.launch {
            service.getVoucherDetails(params).catch {
                handleError(it)
                // Setting null after handleError still notifies observers, so a failed load
                // reaches them as a null value rather than no update.
                voucherDetails.value = null
            }.collect {
                voucherDetails.value = it

            }
        }
    }
}
