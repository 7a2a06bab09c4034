/*
 * Loads one page of AchievementDetailsEntity records from getIncomeDetails, adding transFlag, the
 * inherited page number and a fixed page size of 10 to the public parameters.
 */
package usercenter.vm

import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity
import app.base.BasePageLoadViewModel
import app.login.ForgetPasswordApi
import app.util.PublicParams

class IncomeRecordRequest : BasePageLoadViewModel<AchievementDetailsEntity>()  {

    private val api: ForgetPasswordApi = ForgetPasswordApi.getInstance()

    /**
     * Sent unchanged with every page request, so set it before paging starts.
     */
    var transFlag: String = ""

    override suspend fun fetchPage(): Flow<List<AchievementDetailsEntity>?> {
        var params = PublicParams.getPublicParams(getContext())
        params["transFlag"] = transFlag
        params["pageNum"] = page
        params["pageSize"] = 10
        return api.getIncomeDetails(params)
    }
}
