/*
 * Backs the zero-yuan zone screen: it pages apps for one dataId and also queries tab status and
 * member privileges and claims vouchers through the same lazily built repository. Paging works as
 * in the tag list, with ten items per page. The two query methods each return their own LiveData,
 * while the outcome of every voucher claim goes to the one shared message.
 */
package app.dalvivel

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.pellanix.basecommons.bean.AppVoucherEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiException
import app.base.BasePageLoadViewModel
import app.repo.ZeroYuanRepository
import app.util.PublicParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ZeroYuanZoneVM : BasePageLoadViewModel<AppInfoEntity>() {

    /**
     * This is sent as the dataId parameter on every page request, so it has to be assigned before
     * loading starts.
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
     * 获取0元购买tab状态
     */
    fun getZeroYuanTabStatus(params: MutableMap<String, Any>): MutableLiveData<ZeroYuanTabStatus?> {
        // Each call creates and returns a fresh LiveData, so callers must observe the returned
        // instance; repeated calls do not share results.
        val data = MutableLiveData<ZeroYuanTabStatus?>()
        viewModelScope.launch {
            service.getTabStatus(params).catch {
                // On failure the value is null, which is the same value an emitted null gives, so
                // observers cannot tell the two apart.
                data.value = null
            }.collect {
                data.value = it
            }
        }
        return data
    }

    /**
     * 会员特权
     */
    fun allPrivilege(param: Map<String, String>): MutableLiveData<VipPricilegeBean?> {
        val data = MutableLiveData<VipPricilegeBean?>()
        viewModelScope.launch {
            service.getAllPrivilege(param).catch {
                // Failures show up as null here too, the same as in getZeroYuanTabStatus.
                data.value = null
            }.collect {
                data.value = it
            }
        }
        return data
    }

    /**
     * 领取0元购活动优惠券
     * @param entity AppVoucherEntity
     * @param params Map<String, Any>
     */
    fun receiveVouchers(entity: AppVoucherEntity?, params: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Errors from the claim flow become either the server's errorMsg or the link_fail
            // text, and success writes the literal "success" into message.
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
