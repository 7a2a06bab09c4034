/*
 * Supplies the paging base class with pages of cash coupons filtered to welfareSource "1" through
 * CouponRepo. Each call builds fresh common request params and hands the current page to
 * PageParamsUtil with the pageNum and pageSize keys and a size of "10".
 */
package app.cashflow

import accounttransaction.viewmodel.PageParamsUtil
import app.base.BasePageLoadViewModel
import app.login.CouponRepo
import app.util.RequestParams
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.flow.Flow

class WelfareSource1PageViewModel : BasePageLoadViewModel<CashCouponBean?>() {

    private val service by lazy { CouponRepo() }

    override suspend fun fetchPage(): Flow<List<CashCouponBean?>?> {
        return service.voucherListBySource(
            RequestParams.RequestParamsBuilder.buildParams(getContext())
                .apply {
                    PageParamsUtil.putPageParams(page, this, "pageNum", "pageSize", "10")
                    // This value is the only thing that sets this list apart from the
                    // welfareSource "2" one.
                    put("welfareSource", "1")
                }
        )
    }
}
