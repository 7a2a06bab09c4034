/*
 * Holds LiveData for the gift tab and fills it from AppDetailsRepository flows launched in
 * viewModelScope, so the requests end when the ViewModel is cleared. loadBagCount publishes each
 * emitted GiftTabEntity to giftTab, or null on error; cancelRedPoint changes bagCount only after a
 * successful emission.
 */
package app.comment

import accounttransaction.viewmodel.LiveDataUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftTabEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GiftTabViewModel : BaseViewModel2() {

    /**
     * 礼包-tab
     */
    val giftTab = MutableLiveData<GiftTabEntity?>()
    val bagCount = MutableLiveData<Int?>()

    private val repository by lazy {
        AppDetailsRepository()
    }

    /**
     * 礼包-tab
     */
    fun loadBagCount(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getBagCount(map).catch {
                it.printStackTrace()
                // A failed request clears giftTab, so observers see null instead of a stale
                // entity.
                giftTab.value = null
            }.collect{
                giftTab.value = it
            }
        }
    }

    /**
     * 取消app详情小红点展示
     */
    fun cancelRedPoint(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.cancelRedPoint(map).catch {
                it.printStackTrace()
            }.collect{
                LiveDataUtils.setValue(8, bagCount)
            }
        }
    }

}
