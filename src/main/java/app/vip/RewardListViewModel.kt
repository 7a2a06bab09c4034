/*
 * Loads a paged list of share rewards and a reward total, both through one lazily built
 * RewardRepository. The base class drives paging through fetchPage, while rewardSummary runs in
 * viewModelScope and replies through a callback.
 */
package app.vip

import androidx.lifecycle.viewModelScope
import app.base.BasePageLoadViewModel
import com.torvenix.pellanix.download.bean.ShareRewardBean
import app.repo.RewardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RewardListViewModel : BasePageLoadViewModel<ShareRewardBean>() {
    val repository: RewardRepository by lazy { RewardRepository() }
    /**
     * Shared across requests: fetchPage overwrites pageNum and pageSize on each call but keeps any
     * other keys that callers have set.
     */
    var params: MutableMap<String, Any> = HashMap()

    // Reports the total reward amount, or 0 when it is missing or the request fails
    fun rewardSummary(map: Map<String, Any>,callBack: (Long) -> Unit){
        viewModelScope.launch {
            repository.fetchRewardSummary(map).catch {
                callBack(0)
            }.collect {
               if (it!=null){
                   callBack(it.totalAmount)
               }else{
                   callBack(0)
               }
            }
        }


    }
    override suspend fun fetchPage(): Flow<List<ShareRewardBean>?> {
        // Takes the page value from the base class, while the page size stays fixed at 10.
        params.put("pageNum", page)
        params.put("pageSize", 10)
        return repository.fetchRewards(params)
    }
}
