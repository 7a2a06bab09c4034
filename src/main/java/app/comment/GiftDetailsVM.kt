/*
 * A view model that runs gift requests through AppDetailsRepository and publishes each result to a
 * LiveData for the screen to observe. Each public method starts its own flow in viewModelScope, so
 * calls run independently and share no state apart from the LiveData fields. An ApiException with
 * a message shows a toast and fires errorSignal. Most other failures publish null to that call's
 * own LiveData instead.
 */
package app.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.repo.AppDetailsRepository
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.BmdGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GiftDetailsVM : BaseViewModel2() {
    //赠送详情
    val giftDetailsData = MutableLiveData<GiftDetailsEntity?>()

    val rechargeGiftData = MutableLiveData<RechargeGiftDetailsEntity?>()

    val appGiftCdkData = MutableLiveData<AppGiftCdkEntity?>()
    val bmdGiftCdkData = MutableLiveData<BmdGiftCdkEntity?>()

    /**
     * Unlike the other result fields this type is non-null, because checkVip only writes it on
     * success.
     */
    val vipStatusData = MutableLiveData<BmUserVipStatusInfo>()

    /**
     * Fires when a server error message has already been toasted, so observers can react without
     * showing the message again.
     */
    val errorSignal = MutableLiveData<Unit>()

    private val service by lazy { AppDetailsRepository() }

    /**
     * Any failure, whatever its type, publishes null, so observers must read null as a failed
     * lookup.
     */
    fun giftDetails(map: Map<String, Any>) {
        viewModelScope.launch {
            service.giftDetails(map).catch {
                it.printStackTrace()
                giftDetailsData.value = null
            }.collect {
                giftDetailsData.value = it
            }
        }
    }

    fun receiveGift(map: Map<String, Any>) {
        viewModelScope.launch {
            service.receiveGift(map).catch {
                it.printStackTrace()
                // On this path rechargeGiftData is left unchanged and only errorSignal fires, so
                // an observer of that field alone sees nothing.
                if (it is ApiException && !it.errorMsg.isNullOrEmpty()) {
                    ToastUtils.showToast(BaseApplication.baseApplication, it.errorMsg)
                    errorSignal.value = Unit
                } else {
                    rechargeGiftData.value = null
                }
            }.collect {
                rechargeGiftData.value = it
            }
        }
    }

    fun getGiftCdk(map: Map<String, Any>) {
        viewModelScope.launch {
            service.getGiftCdk(map).catch {
                if (it is ApiException && !it.errorMsg.isNullOrEmpty()) {
                    ToastUtils.showToast(BaseApplication.baseApplication, it.errorMsg)
                    errorSignal.value = Unit
                } else {
                    appGiftCdkData.value = null
                }
            }.collect {
                appGiftCdkData.value = it
            }
        }
    }

    /**
     * The bmd argument is the point cost deducted from the cached user after a successful
     * exchange.
     */
    fun bmdExchange(map: MutableMap<String, Any>, bmd: Int) {
        viewModelScope.launch {
            service.bmdExchange(map).catch {
                if (it is ApiException && !it.errorMsg.isNullOrEmpty()) {
                    ToastUtils.showToast(BaseApplication.baseApplication, it.errorMsg)
                    errorSignal.value = Unit
                } else {
                    bmdGiftCdkData.value = null
                }
            }.collect {
                bmdGiftCdkData.value = it
                val oldPoint = SystemUserCache.loadCache()?.points ?: AppConfig.counterI
                // The cache only changes when the balance covers the cost, so it never goes
                // negative; with 500 points and bmd 200 it becomes 300, but with 100 points it
                // stays 100.
                if (oldPoint >= bmd) {
                    SystemUserCache.setPoints(oldPoint - bmd)
                }
            }
        }
    }

    /**
     * Failures only toast; vipStatusData is not updated and errorSignal does not fire.
     */
    fun checkVip(map: Map<String, Any>) {
        viewModelScope.launch {
            service.checkVip(map).catch {
                it.printStackTrace()
                if (it is ApiException && !it.errorMsg.isNullOrEmpty()) {
                    ToastUtils.showToast(BaseApplication.baseApplication, it.errorMsg)
                } else {
                    ToastUtils.showToastResIdIn(
                        BaseApplication.baseApplication,
                        R.string.the_system_busy
                    )
                }
            }.collect {
                vipStatusData.value = it
            }
        }
    }

}
