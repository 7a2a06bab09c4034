/*
 * Loads the followed list page by page and cancels follows. fetchPage puts the current page under
 * "pageNum" in the public params and returns the service flow, which the base class collects.
 * unwatch sends the caller's params, signals success through unwatchResult and routes errors to
 * showError.
 */
package accounttransaction.viewmodel

import com.torvenix.accounttransaction.bean.FollowPriceBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.base.BasePageLoadViewModel
import app.util.PublicParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 我的关注界面
 */
class FollowListViewModel : BasePageLoadViewModel<FollowPriceBean>() {

    /**
     * Receives Unit after each successful unwatch, so observers only react to the event and get no
     * payload.
     */
    val unwatchResult = MutableLiveData<Unit>()

    override suspend fun fetchPage(): Flow<List<FollowPriceBean>?> {

        val params = PublicParams.getParams(getContext())
        MapUtils.putPage(page, params, "pageNum")

        return AccountTransactionService.getInstance().getFollowList(params)
    }

    /**
     * 取消关注
     */
    fun unwatch(params: MutableMap<String, Any>) {

        viewModelScope.launch {

            AccountTransactionService.getInstance().unwatchFollow(params)
                .catch { showError(it) }
                .collect { unwatchResult.postValue(Unit) }
        }
    }
}
