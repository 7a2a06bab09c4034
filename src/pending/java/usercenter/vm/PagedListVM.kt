package usercenter.vm

import accounttransaction.viewmodel.MapUtils
import app.base.BaseApplication
import app.base.BasePageLoadViewModel
import app.login.CardApi
import app.util.PublicParams

class PagedListVM : BasePageLoadViewModel() {
    var transFlag = 0
    val repository: CardApi by lazy {
        CardApi()
    }

    /**
     * Builds the request for the current page from the public params plus transFlag; each page
     * asks for 10 rows, so page 3 covers rows 21 to 30.
     */
    override suspend fun fetchPage(): Any? {
        val map = PublicParams.getPublicParams(BaseApplication.getBaseApplication())
        // MapUtils decides how transFlag is stored, so the key is added through it rather than
        // directly.
        MapUtils.put(transFlag, map, "transFlag")
        map["pageNum"] = currentPage()
        map["pageSize"] = 10
        return repository.countryIdentity(map)
    }

}
