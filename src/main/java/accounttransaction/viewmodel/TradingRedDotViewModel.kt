/*
 * Fetches two kinds of trading badge data for a logged-in user and delivers them by different
 * routes. The common-tab badge list goes into a LiveData, which observers read through its getter.
 * The trading red dot is posted on the default EventBus. Both fetches collect a service flow in
 * viewModelScope and only print upstream errors, so a failure emits nothing.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.util.PublicParams
import com.torvenix.accounttransaction.bean.TradingComTabRedDotBean
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TradingRedDotViewModel : BaseViewModel2() {

    private val commonTabBadgeRed = MutableLiveData<List<TradingComTabRedDotBean>>()

    fun fetchCommonTabBadgeRed() {
        // No cached user or a logged-out user means no request is made, and observers keep their
        // previous value.
        val userBean = SystemUserCache.cache ?: return
        if (!userBean.loginStatus) return

        viewModelScope.launch {
            val application = BaseApplication.baseApplication
            val params = PublicParams.buildParams(application)
            val response =
                AccountTransactionService.getService().getCommonTabBadge(params)

            response
                .catch { it.printStackTrace() }
                .collect { dataSource ->
                    publishCommonTabBadges(dataSource)
                }
        }
    }

    /**
     * This returns the mutable holder itself, so callers can also write to it.
     */
    fun getCommonTabBadgeRed(): MutableLiveData<List<TradingComTabRedDotBean>> {
        return commonTabBadgeRed
    }

    fun fetchTradingRedDot() {
        val userBean = SystemUserCache.cache ?: return
        if (!userBean.loginStatus) return

        viewModelScope.launch {
            val application = BaseApplication.baseApplication
            val params = PublicParams.buildParams(application)
            val response =
                AccountTransactionService.getService().getTradingRedDot(params)

            response
                .catch { it.printStackTrace() }
                .collect {
                    // A null emission is skipped, so no event is posted.
                    it?.let {
                        val redDot: TradingRedDotBean = it
                        EventBus.getDefault().post(redDot)
                    }
                }
        }
    }

    private fun publishCommonTabBadges(response: List<TradingComTabRedDotBean>?) {
        // A null response is stored as null, unlike the red dot path, which skips nulls.
        // Collection runs on viewModelScope's main dispatcher, so setting value here is allowed.
        commonTabBadgeRed.value = response
    }
}
