/*
 * Fetches VIP status and gift bag details through a lazily created repository. Each call launches
 * a coroutine in viewModelScope and publishes the collected values to LiveData. The two requests
 * are independent of each other, callers pass their query parameters straight through, and a
 * failed flow ends that call without a retry.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 礼包详情
 */
class VipGiftDetailsVM : BaseViewModel2() {

    val giftBagData: MutableLiveData<GiftBagEntity> = MutableLiveData<GiftBagEntity>()
    val vipStatusData:MutableLiveData<BmUserVipStatusInfo> = MutableLiveData<BmUserVipStatusInfo>()

    private val repository: AppDetailsRepository by lazy { AppDetailsRepository() }
    /**
     * 检查VIP状态
     * @param paraMap
     */
    fun checkVip(paraMap: Map<String, Any>) {
        viewModelScope.launch {
            // On failure vipStatusData keeps its previous value and only a toast is shown, using a
            // non-empty ApiException message in preference to the generic busy resource.
            repository.checkVip(paraMap).catch {
                it.printStackTrace()
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    ToastUtils.showToast(BaseApplication.baseApplication,it.errorMsg)
                } else {
                    ToastUtils.showToastResIdIn(BaseApplication.baseApplication,R.string.the_system_busy)
                }
            }.collect {
                vipStatusData.value = it
            }
        }
    }
    fun vipGiftDetail(paraMap: Map<String, Any>) {
        viewModelScope.launch {
            repository.getGiftDetail(paraMap).catch {
                it.printStackTrace()
                // Unlike checkVip, a failure here posts null, so observers of giftBagData must
                // handle a null entity.
                giftBagData.value = null
            }.collect {
                giftBagData.value = it
            }
        }
    }
}
