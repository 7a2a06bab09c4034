package usercenter.vm

import app.base.BasePageLoadViewModel
import app.login.ForgetPasswordApi
import app.util.PublicParams

class IncomeRecordRequest : BasePageLoadViewModel()  {

    private val api: ForgetPasswordApi = ForgetPasswordApi.getInstance()

    var transFlag: String = ""

    override suspend fun fetchPage(): Any {
        // Starts from the shared public parameters, so these request keys sit alongside them.
        var params = PublicParams.getPublicParams(context)
        params["transFlag"] = transFlag
        // Page number comes from the base class; with pageSize fixed at ten, each fetch requests
        // ten rows.
        params["pageNum"] = page
        params["pageSize"] = 10
        return api.getIncomeDetails(params)
    }
}
