/*
 * Requests reward information, reward comments and a user reward through one repository,
 * collecting each flow in a coroutine tied to the view model. Results land in three LiveData
 * fields; a failure prints its stack trace and posts null, or false for the reward submission.
 */
package sydador.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.data.bean.sydador.ARewardBean
import com.torvenix.pellanix.appcenter.data.bean.sydador.RewardInformationBean
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

//分享赞赏榜
class ShareRewardVM : BaseViewModel2() {

    val rewardInfo = MutableLiveData<RewardInformationBean>()
    val rewardSuccess = MutableLiveData<Boolean>()
    val rewardData = MutableLiveData<ARewardBean>()

    /**
     * Created on first use and shared by all three requests.
     */
    val repository by lazy { AppDetailsRepository() }

    fun getRewardInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getRewardInformation(map)
                .catch { e ->
                    e.printStackTrace()
                    rewardInfo.value = null
                }
                .collect {
                    rewardInfo.value = it
                }
        }
    }

    fun userReward(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.userReward(map)
                .catch { e ->
                    e.printStackTrace()
                    // Only an ApiException with a non-empty message shows a toast; any other error
                    // just sets false.
                    if (e is ApiException) {
                        if (!TextUtils.isEmpty(e.errorMsg)) {
                            ToastUtils.showToast(BaseApplication.baseApplication, e.errorMsg)
                        }
                    }
                    rewardSuccess.value = false
                }
                .collect {
                    // Each emitted item sets true; its content is ignored.
                    rewardSuccess.value = true
                }
        }
    }

    fun getRewardComment(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getRewardComment(map)
                .catch { e ->
                    e.printStackTrace()
                    // Posting null replaces any earlier result, so observers can tell a failed
                    // load from stale data.
                    rewardData.value = null
                }
                .collect {
                    rewardData.value = it
                }
        }
    }

}
