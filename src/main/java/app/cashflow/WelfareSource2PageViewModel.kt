/*
 * Loads pages of cash coupons with welfareSource "2" for the paging base class. Each fetchPage
 * call builds common request params, adds the current page under pageNum with a page size of "10",
 * and queries CouponRepo.
 */
package app.cashflow

import accounttransaction.viewmodel.PageParamsUtil
import app.base.BasePageLoadViewModel
import app.login.CouponRepo
import app.util.RequestParams
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.flow.Flow

class WelfareSource2PageViewModel : BasePageLoadViewModel<CashCouponBean?>() {

    val service by lazy { CouponRepo() }

    override suspend fun fetchPage(): Flow<List<CashCouponBean?>?> {
        return service.voucherListBySource(
            RequestParams.RequestParamsBuilder.buildParams(getContext())
                .apply {
                    PageParamsUtil.putPageParams(page, this, "pageNum", "pageSize", "10")
                    // Apart from this filter value, the request matches the welfareSource "1"
                    // page.
                    put("welfareSource", "2")
                }
        )
    }
}
