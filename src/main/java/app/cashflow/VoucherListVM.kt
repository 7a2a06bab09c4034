/*
 * Supplies pages of vouchers to BasePageLoadViewModel: each fetchPage call builds the public
 * parameters, adds paging fields and relationId, and returns the CardApi flow for that page.
 */
package app.cashflow

import accounttransaction.viewmodel.PageParamsUtil
import app.base.BasePageLoadViewModel
import app.login.CardApi
import app.util.PublicParams
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import kotlinx.coroutines.flow.Flow

//代金券列表
class VoucherListVM : BasePageLoadViewModel<CashCouponBean>() {

    val service: CardApi by lazy {
        CardApi()
    }

    /**
     * Read on every fetchPage call, so set it before the first page loads.
     */
    var relationId: String? = null

    override suspend fun fetchPage(): Flow<List<CashCouponBean>?> {

        val params = PublicParams.build(getContext())
        //分页处理
        PageParamsUtil.fillPageParams(page, params, "pageNum", "pageSize", "10")

        params["relationId"] = relationId.toString()

        return service.getVoucherList(params)
    }
}
