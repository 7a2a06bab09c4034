/*
 * Loads the gift page's data from a repository. Two one-off requests each return their own
 * LiveData filled from a repository flow, while the paged rebate gift code list comes through the
 * base page-load class. fetchPage passes each page's rebatePropsInfo on and also publishes the
 * whole response on rebateGiftCodes.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BasePageLoadViewModel
import app.repo.AppDetailsRepository
import app.util.PublicParams
import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.gift.RebateGiftCodeListBean
import com.torvenix.pellanix.appcenter.data.bean.gift.ReceivedGiftCdkInfo
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 我的礼包页面的ViewModel：已领取的礼包码、返利礼包码列表和可领取的礼包
 */
class GiftViewModel : BasePageLoadViewModel<RebateGiftCodeBean>() {
    private val repository: AppDetailsRepository by lazy { AppDetailsRepository() }
    val rebateGiftCodes = MutableLiveData<RebateGiftCodeListBean>()
    /**
     * Each call launches its own collection and returns a new LiveData. On error the stack trace
     * is printed and the value becomes null.
     */
    fun userCdkList(map: Map<String, Any>): MutableLiveData<ReceivedGiftCdkInfo?> {
        val data = MutableLiveData<ReceivedGiftCdkInfo?>()
        viewModelScope.launch {
            repository.getUserCdkList(map)
                .catch {
                    it.printStackTrace()
                    data.value = null
                }
                .collect { data.value = it }
        }
        return data
    }

    override suspend fun fetchPage(): Flow<List<RebateGiftCodeBean>?> {
        val mParams = PublicParams.getPublicParams(getContext())
        mParams["pageNum"] = page.toString()
        // Page size is fixed at 10 and, like pageNum, is sent as a string.
        mParams["pageSize"] = 10.toString()
        val data = repository.getRebateGiftCodeList(mParams)
        return flow {
            data.collect {
                emit(it?.rebatePropsInfo)
                // Set after emit, so rebateGiftCodes changes only once the collector has taken the
                // list.
                rebateGiftCodes.value = it
            }
        }
    }

    /**
     * Follows the same pattern as userCdkList.
     */
    fun getCanDrawList(map: Map<String, Any>): MutableLiveData<AvailableGiftBagEntity?> {
        val data = MutableLiveData<AvailableGiftBagEntity?>()
        viewModelScope.launch {
            repository.getCanDrawList(map).catch {
                it.printStackTrace()
                data.value = null
            }.collect { data.value = it }
        }
        return data
    }

}
