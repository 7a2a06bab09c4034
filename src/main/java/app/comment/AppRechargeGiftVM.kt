/*
 * Requests the recharge gift bag list and claims gifts through the repository, posting each
 * outcome into LiveData the UI observes; every call runs in its own coroutine.
 */
package app.comment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppRechargeGiftVM : BaseViewModel2() {

    /**
     * Created on first use by either request method.
     */
    private val repository by lazy { AppDetailsRepository() }

    //充值福袋列表
    private val bagListLiveData = MutableLiveData<List<RechargeGiftListEntity>?>()

    //礼包详情
    private val giftDetailsLiveData = MutableLiveData<RechargeGiftDetailsEntity?>()

    //活动领取结果
    private val receiveResultLiveData = MutableLiveData<Unit?>()


    val receiveResult: MutableLiveData<Unit?> get() = receiveResultLiveData
    val giftDetails: MutableLiveData<RechargeGiftDetailsEntity?> get() = giftDetailsLiveData
    val bagList: MutableLiveData<List<RechargeGiftListEntity>?> get() = bagListLiveData

    //领取礼包
    fun receiveGift(map: Map<String, Any>) {
        // Runs in viewModelScope, so collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repository.receiveGift(map).catch {
                it.printStackTrace()
                // A server error with a message is shown as a toast and signalled through
                // receiveResult, leaving giftDetails unchanged.
                if(it is ApiException && !TextUtils.isEmpty(it.errorMsg)){
                    ToastUtils.showToast(BaseApplication.baseApplication,it.errorMsg)
                    receiveResultLiveData.value = Unit
                    // Skips the null post below.
                    return@catch
                }
                // Any other failure posts null to giftDetails.
                giftDetailsLiveData.value = null
            }.collect {
                // Success posts the claimed details to giftDetails; receiveResult is not set here.
                giftDetailsLiveData.value = it
            }
        }
    }

    //充值锦鲤福袋列表
    fun rechargeBagList(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.rechargeBagList(map).catch {
                it.printStackTrace()
                // Null lets observers tell a failed load from an empty list.
                bagListLiveData.value = null
            }.collect {
                bagListLiveData.value = it
            }
        }
    }
}
