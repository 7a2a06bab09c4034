package app.dalvivel

import accounttransaction.viewmodel.MapUtils
import app.base.BasePageLoadViewModel
import app.repo.DalviVelApiService
import app.util.PublicParams

class DalviVelDataListViewModel : BasePageLoadViewModel() {

    private val apiService by lazy { DalviVelApiService() }


    var dataId: Int = 0


    /**
     * Same paging request as the column list: dataId plus a fixed page size of 10, with no extra
     * filters.
     */
    override suspend fun fetchPage(): Any? {
        val params = PublicParams.getParams(context)

        MapUtils.putInt(dataId, params, "dataId")
        params["pageNum"] = page.toString()
        params["pageSize"] = 10.toString()

        return apiService.queryPage(params)
    }
}
