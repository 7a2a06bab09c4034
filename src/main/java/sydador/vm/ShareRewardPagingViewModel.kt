/*
 * Supplies pages of share rewards to the paging base class. Each fetchPage call builds fresh
 * common parameters, tags them with the APP_SHARE module, the targetId, the current page and a
 * page size of 10, and returns the repository flow.
 */
package sydador.vm

import app.base.BasePageLoadViewModel
import app.repo.AppDetailsRepository
import app.util.PublicParams
import com.torvenix.pellanix.download.bean.ShareRewardBean
import kotlinx.coroutines.flow.Flow

class ShareRewardPagingViewModel : BasePageLoadViewModel<ShareRewardBean>() {
    val repository: AppDetailsRepository by lazy { AppDetailsRepository() }
    /**
     * Set this before the first page load; the default 0 is sent as is.
     */
    var targetId = 0L
    override suspend fun fetchPage(): Flow<List<ShareRewardBean>?> {
        val map = PublicParams.getPublicParams(getContext())
        map["systemModule"] = "APP_SHARE"
        map["targetId"] = targetId
        map["pageNum"] = page
        map["pageSize"] = 10
        return repository.getShareRewardList(map)
    }
}
