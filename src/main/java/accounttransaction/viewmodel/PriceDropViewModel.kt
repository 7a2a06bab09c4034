/*
 * Holds the price-drop message for a logged-in user and marks expected-purchase messages as read.
 * loadPriceDropInfo writes its result, or null on failure, into priceDropHolder, which is exposed
 * read-only as priceDropInfo. readExpectMessages sends the ids as one comma-joined parameter and
 * discards the response.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.util.AppLog
import app.util.RequestParams
import com.torvenix.accounttransaction.bean.DropGoodsWrapBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * 降至可购
 */
class PriceDropViewModel : BaseViewModel2(){
    /**
     * The lazy delegate has no locking. Because priceDropInfo reads it during construction, it is
     * created then.
     */
    val priceDropHolder by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<DropGoodsWrapBean>()
    }

    fun readExpectMessages(ids: List<Long>) {
        viewModelScope.launch {
            val params = RequestParams.RequestParamsBuilder.commonParams(BaseApplication.baseApplication)
            // For example, ids [3, 7, 12] are sent as "3,7,12".
            params["ids"] = ids.joinToString(",")
            AppLog.logInfoWithTag("dev", "buyerReadExpectMsg:$params")
            // The result is ignored; a failing request is only logged.
            AccountTransactionService.instance.markAsRead(params, "buyer-read")
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                }
                .collect{
            }
        }
    }
    val priceDropInfo: LiveData<DropGoodsWrapBean> = priceDropHolder

    fun loadPriceDropInfo() {
        // If the cache is null or the user is logged out, nothing is fetched and the holder keeps
        // its previous value.
        if (SystemUserCache.cache?.loginStatus == true) {
            viewModelScope.launch {
                val params = RequestParams.RequestParamsBuilder.commonParams(BaseApplication.baseApplication)
                AccountTransactionService.instance.getPriceDrop(params)
                    .catch {
                        it.printStackTrace()
                        AppLog.logInfoWithTag("dev", "获取降价消息失败")
                        // setValue needs the main thread, which viewModelScope's default
                        // dispatcher provides. Observers must therefore handle a null value after
                        // a failure.
                        priceDropHolder.value = null
                    }
                    .collect {
                        AppLog.logInfoWithTag("dev", "获取降价消息成功,降价消息：${it?.totalCheaper}")
                        // The collected value can itself be null, as the safe-call in the log
                        // above shows.
                        priceDropHolder.value = it
                    }
            }

        }
    }
}
