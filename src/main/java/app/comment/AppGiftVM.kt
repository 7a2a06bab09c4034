/*
 * Loads a game's gift list, claims gift codes and exchanges gifts for points through a lazily
 * created repository, publishing results to two LiveData fields. Each call launches a coroutine in
 * viewModelScope and collects one repository flow. On failure it logs the error, shows a toast for
 * claims and exchanges, then posts null. Claims and exchanges both write cdkData, so an observer
 * cannot tell which call produced a value.
 */
package app.comment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.repo.AppDetailsRepository
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppGiftVM:BaseViewModel2() {
    /**
     * Null means the load failed, not that the list is empty.
     */
    val giftData = MutableLiveData<GameGiftEntity?>()
    val cdkData = MutableLiveData<String?>()

    private val repository: AppDetailsRepository by lazy { AppDetailsRepository() }

    fun getAppGiftList(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getAppGiftList(map)
                .catch {
                    it.printStackTrace()
                    giftData.value = null
                }.collect {
                    giftData.value = it
                }
        }
    }

    /**
     * 游戏礼包码领取
     */
    fun getCdk(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getCdk(map)
                .catch {
                    it.printStackTrace()
                    // An ApiException shows its server message, even an empty one; any other error
                    // shows the generic network message.
                    if (it is ApiException) {
                        app.util.ToastUtils.showToast(BaseApplication.baseApplication, it.errorMsg)
                    } else {
                        app.util.ToastUtils.showToastResIdIn(BaseApplication.baseApplication, R.string.network_err)
                    }
                    cdkData.value = null
                }.collect {
                    // Posts null when the response itself is null.
                    cdkData.value = it?.cdk
                }
        }
    }

    /**
     * Exchanges a gift and deducts the price from the cached points
     */
    fun bmdExchange(map:MutableMap<String,Any>,price:Int){
        viewModelScope.launch {
            repository.bmdExchange(map)
                .catch {
                    it.printStackTrace()
                    // Unlike getCdk, an empty server message falls back to the generic network
                    // message.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        app.util.ToastUtils.showToast(BaseApplication.baseApplication, it.errorMsg)
                    } else {
                        app.util.ToastUtils.showToastResIdIn(BaseApplication.baseApplication, R.string.network_err)
                    }
                    cdkData.value = null
                }.collect {
                    // The exchange result is posted to cdkData, the same field getCdk uses.
                    cdkData.value = it?.goodsContent
                    val info = SystemUserCache.loadCache()
                    // Uses AppConfig.counterI when there is no cached info or no cached points.
                    var counterI = info?.points ?: AppConfig.counterI
                    // With 500 points and a price of 200, 300 is stored. With a price of 600, the
                    // cache is left unchanged, so points never go negative.
                    if (counterI >= price) {
                        counterI -= price
                        SystemUserCache.setPoints(counterI)
                    }
                }
        }
    }
}
