/*
 * Pages a zero-yuan app list for one dataId and claims vouchers, reporting the claim outcome
 * through message. fetchPage sends the shared public params plus dataId, the base class's current
 * page and a fixed page size of 10.
 */
package app.dalvivel

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppVoucherEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import app.base.BasePageLoadViewModel
import app.repo.ZeroYuanRepository
import app.util.PublicParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ZeroYuanTagVM : BasePageLoadViewModel<AppInfoEntity>() {

    /**
     * getPageData reads this on every fetch, so it must be set before the first page is requested
     * or 0 is sent.
     */
    var dataId = 0
    val message = MutableLiveData<String?>()
    private val service by lazy {
        ZeroYuanRepository()
    }

    override suspend fun fetchPage() = service.fetchPage(getPageData())
    private fun getPageData() = PublicParams.publicParams(getContext()).apply {
        put("dataId", dataId.toString())
        put("pageNum", page.toString())
        put("pageSize", 10.toString())
    }

    /**
     * 领取0元购活动优惠券
     * @param entity AppVoucherEntity
     * @param params Map<String, Any>
     */
    fun receiveVouchers(entity: AppVoucherEntity?, params: MutableMap<String, Any>) {
        viewModelScope.launch {
            // catch covers only failures from the repository flow: an ApiException gives the
            // server's errorMsg, and any other error gives the generic link_fail text.
            service.receiveVouchers(params).catch {
                if (it is ApiException) {
                    message.value = it.errorMsg
                } else {
                    message.value = getContext().getString(R.string.link_fail)
                }
            }.collect {
                message.value = "success"
            }
        }
    }

}
