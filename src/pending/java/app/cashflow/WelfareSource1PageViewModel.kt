package app.cashflow

import accounttransaction.viewmodel.PageParamsUtil
import app.base.BasePageLoadViewModel
import app.login.CouponRepo
import app.util.RequestParams

/**
 * Loads pages of vouchers restricted to welfareSource "1", with ten items per page.
 */
class WelfareSource1PageViewModel : BasePageLoadViewModel() {

    private val service by lazy { CouponRepo() }

    override suspend fun fetchPage(): Any? {
        return service.voucherListBySource(
            RequestParams.RequestParamsBuilder.buildParams(context)
                .apply {
                    // Paging uses the pageNum and pageSize keys, with the page size passed as the
                    // string "10".
                    PageParamsUtil.putPageParams(page, this, "pageNum", "pageSize", "10")
                    put("welfareSource", "1")
                }
        )
    }
}
