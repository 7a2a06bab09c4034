/*
 * Loads invite-friends data from WelfareNetRepo, launching each request in its own viewModelScope
 * coroutine with the common params. Upstream errors go to handleError, and results go into the
 * shareInfo bindings or LiveData. The calls share no state beyond these outputs, so they can run
 * in any order.
 */
package app.invite

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.signin.TextBindingModel
import app.util.PublicParams
import app.welfare.net.WelfareNetRepo
import accounttransaction.treasure.TextFormatter
import com.torvenix.pellanix.welfarecenter.bean.IncomeDetailsEntity
import com.torvenix.pellanix.welfarecenter.bean.InvitingBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

class InvitingFriendsViewModel : BaseViewModel2() {

    private val application = BaseApplication.baseApplication

    private val repository = WelfareNetRepo.instance


    val shareInfo = TextBindingModel()

    val invitingData = MutableLiveData<InvitingBean?>()

    val friendsData = MutableLiveData<List<IncomeDetailsEntity>?>()

    fun loadInvitingInfo() {
        viewModelScope.launch {
            repository.invitingInfo(PublicParams.buildParams(application))
                .catch {
                    handleError(it)
                }.collect {
                    // A null result is skipped, so the bindings keep their previous values.
                    it?.let {
                        shareInfo.setQuantity(it.invitationUsers.toString())
                        // totalAmount is divided by 100 and cut to two decimals without rounding
                        // up, e.g. 12345 becomes "123.45". toPlainString keeps it out of exponent
                        // form.
                        shareInfo.setTotal(
                            BigDecimal.valueOf(it.totalAmount).divide(
                                BigDecimal.valueOf(
                                    100L
                                ), 2, RoundingMode.DOWN
                            )
                                .toPlainString())
                        // An empty explain leaves any earlier spanned text in place.
                        if (!TextUtils.isEmpty(it.explain)) {
                            shareInfo.setSpanned(TextFormatter.format(it.explain))
                        }
                        shareInfo.setTitle(it.headPageImgUrl)
                    }
                }
        }
    }

    fun shareInviting() {
        viewModelScope.launch {
            repository.invitingShare(PublicParams.buildParams(application)).catch {
                handleError(it)
            }.collect {
                // Setting value directly works because viewModelScope runs on the main thread; a
                // null result is passed on to observers.
                invitingData.value = it
            }
        }
    }



    /** 邀请的好友 */
    fun loadFriends() {
        viewModelScope.launch {
            repository.inviteFriends(PublicParams.buildParams(application)).catch {
                handleError(it)
            }.collect {
                // Observers get null as well as lists, so they must handle both.
                friendsData.value = it
            }
        }
    }

    fun loadStatistics() {
        viewModelScope.launch {
            repository.statistics().catch {
                handleError(it)
            }.collect()
        }
    }


}
