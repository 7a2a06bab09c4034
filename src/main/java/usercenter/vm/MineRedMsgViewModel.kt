/*
 * Fetches the user's unread message total and publishes it in unreadCount. A failed request is
 * printed and leaves the previous value in place.
 */
package usercenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.user.api.UserCenterApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 用户未读消息总数；请求失败时保持原值
 */
class MineRedMsgViewModel : BaseViewModel2() {
    val unreadCount = MutableLiveData<Int>()

    fun fetchUnreadCount(params: Map<String, String>) {
        viewModelScope.launch {
            flow {
                val api = ApiDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
                // A missing count is published as 0. The request runs on the IO dispatcher, and
                // collection runs in viewModelScope, so unreadCount can be set directly.
                emit(api.getUnreadTotalNum(params).data() ?: 0)
            }.flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
                .collect { unreadCount.value = it }
        }
    }
}
