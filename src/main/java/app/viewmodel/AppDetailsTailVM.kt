/*
 * Loads rebate notices, rebate details, activity lists and update requests through
 * AppDetailsRepository, which is created on first use. Each public method launches a coroutine in
 * viewModelScope, collects one repository flow and writes the result into a matching LiveData that
 * screens read through the getters. Failures are caught and printed. Only the history list is
 * reset to null on failure, and only askUpdate reports its outcome to the user, through toasts.
 */
package app.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.repo.AppDetailsRepository
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.data.bean.rebate.NoticeRebateBean
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity
import com.torvenix.pellanix.basecommons.bean.GameActivityVosEntity
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppDetailsTailVM : BaseViewModel2() {
    private val noticeRebate = MutableLiveData<NoticeRebateBean>()
    fun getNoticeRebate() = noticeRebate
    private val rebateDetails = MutableLiveData<RebateDetailsEntity>()
    fun getRebateDetails() = rebateDetails
    private val historyActivities = MutableLiveData<List<GameActivityEntity>?>()
    fun getHistoryActivities() = historyActivities
    private val activities = MutableLiveData<GameActivityVosEntity>()
    fun getActivities() = activities
    private val repository by lazy { AppDetailsRepository() }

    /**
     * Sends no request when there is no cached user or the user is not logged in, so noticeRebate
     * keeps whatever value it had before.
     */
    fun getRebateUnreadInfo(map: Map<String, Any?>) {
        val user = SystemUserCache.getInstance()
        if (user != null && user.loginStatus) {
            viewModelScope.launch {
                repository.getRebateUnreadInfo(map)
                    .catch {
                        it.printStackTrace()
                    }.collect {
                        // Setting value directly works because viewModelScope runs on the main
                        // thread.
                        noticeRebate.value = it
                    }
            }
        }
    }

    fun rebateActivityDetails(map: MutableMap<String, Any?>) {
        viewModelScope.launch {
            repository.rebateActivityDetails(map)
                .catch {
                    it.printStackTrace()
                }.collect {
                    // On failure nothing is posted, so observers keep the previous rebate details.
                    rebateDetails.value = it
                }
        }
    }

    fun listHistoryActivityByAppId(map: MutableMap<String, Any?>) {
        viewModelScope.launch {
            repository.listHistoryActivityByAppId(map)
                .catch {
                    it.printStackTrace()
                    // Posts null so observers still get a value on failure. The other three
                    // streams keep their old value when a request fails.
                    historyActivities.value = null
                }.collect {
                    historyActivities.value = it
                }
        }
    }

    fun listActivityByAppId(map: MutableMap<String, Any?>) {
        viewModelScope.launch {
            repository.listActivityByAppId(map)
                .catch {
                    it.printStackTrace()
                }.collect {
                    activities.value = it
                }
        }
    }

    fun updateReadMark(map: Map<String, Any?>) {
        viewModelScope.launch {
            // The result is ignored. The empty collect is still what starts the flow and runs the
            // request.
            repository.updateReadMark(map)
                .catch {
                    it.printStackTrace()
                }.collect {
                }
        }
    }

    fun askUpdate(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.askUpdate(map)
                .catch {
                    it.printStackTrace()
                    // An ApiException with a non-empty errorMsg shows that server message. Any
                    // other failure shows the fixed fallback text.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.showToast(BaseApplication.baseApplication, it.errorMsg)
                    } else {
                        ToastUtils.showToast(BaseApplication.baseApplication, "求更新失败，请稍后再试~")
                    }
                }.collect {
                    ToastUtils.showToast(BaseApplication.baseApplication, "提交成功~")
                }
        }
    }
}
