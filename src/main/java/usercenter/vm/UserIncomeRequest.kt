/*
 * Loads one page of BamenBeanRecordInfo records from getUserIncomeDetails, sending userId,
 * transFlag and the inherited page number.
 */
package usercenter.vm

import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo
import app.base.BasePageLoadViewModel
import app.login.ForgetPasswordApi

class UserIncomeRequest : BasePageLoadViewModel<BamenBeanRecordInfo>()  {
    val api: ForgetPasswordApi = ForgetPasswordApi.getInstance()

    var userId : Long = 0
    var transFlag: String = ""

    override suspend fun fetchPage(): Flow<List<BamenBeanRecordInfo>?> {
        // Built from scratch, so no public parameters or page size are sent, unlike
        // IncomeRecordRequest.
        var params = mutableMapOf<String, Any>()
        params["userId"] = userId
        params["transFlag"] = transFlag
        params["pageNum"] = page
        return api.getUserIncomeDetails(params)
    }
}
