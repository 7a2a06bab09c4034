/*
 * Backs a rebate application record screen: paged records come from the base page-load class
 * through fetchPage, while separate calls load a customer-service config, gift CDKs and reward
 * details into LiveData. Each load launches in viewModelScope and publishes its flow's result to
 * the matching LiveData. When loading gift CDKs or reward details fails, the error's message is
 * toasted if it is a non-blank API message, and null is posted.
 */
package app.invite

import accounttransaction.viewmodel.MapUtils
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.CommonApi
import app.base.BasePageLoadViewModel
import app.util.PublicParams
import app.util.ToastUtils
import app.welfare.net.RebateRepository
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class RebateApplyRecordViewModel : BasePageLoadViewModel<RebateApplyRecordNewBean>() {
    private val repository = RebateRepository.getInstance()
    private val apiService = ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)

    val customerServiceConfig = MutableLiveData<CommonSingleConfig>()

    val rewardDetails = MutableLiveData<List<RewardDetailsEntity>>()
    val giftCdkList = MutableLiveData<List<GiftCdkEntity>>()


    /**
     * 加载客服配置
     */
    fun loadCustomerServiceConfig(key: String) {
        viewModelScope.launch {
            flow {
                // A null response makes the flow emit null, so observers of customerServiceConfig
                // can receive null as well as a config.
                val response = apiService.getConfigByKey(key)
                emit(response?.data())
            }
                .catch { e -> handleError(e) }
                .collect {
                    // setValue requires the main thread, which viewModelScope's default dispatcher
                    // provides; on error, handleError runs and no value is set here.
                    customerServiceConfig.setValue(it)
                }
        }
    }

    fun loadGiftCdkList(applicationId: Int) {
        val params = PublicParams.getParams(getContext())
        // The common params map is built fresh per call, so adding applicationId does not leak
        // into other requests.
        params["applicationId"] = applicationId

        viewModelScope.launch {
            repository.getGiftCdkList(params)
                .catch { e ->
                    e.printStackTrace()
                    if (e is ApiException) {
                        if (!TextUtils.isEmpty(e.errorMsg)) {
                            ToastUtils.showToast(getContext(), e.errorMsg)
                        }
                    }
                    // Posting null on failure still gives observers a value, so they are notified
                    // whether or not the request succeeds.
                    giftCdkList.setValue(null)
                }
                .collect {
                    giftCdkList.setValue(it)
                }
        }
    }

    /**
     * 加载奖励明细
     */
    fun loadRewardDetails(applicationId: Int) {
        val params = PublicParams.getParams(getContext())
        params["applicationId"] = applicationId

        viewModelScope.launch {
            repository.getRewardDetails(params)
                .catch { e ->
                    e.printStackTrace()
                    if (e is ApiException) {
                        if (!TextUtils.isEmpty(e.errorMsg)) {
                            ToastUtils.showToast(getContext(), e.errorMsg)
                        }
                    }
                    // Same failure handling as the gift CDK load: optional toast, then null.
                    rewardDetails.setValue(null)
                }
                .collect {
                    rewardDetails.setValue(it)
                }
        }
    }

    fun openGiftCodeActivity(view: View) {
        val intent = Intent(view.context, RebateGiftCodeActivity::class.java)
        // The intent carries no extras, so the opened screen gets no application id from here.
        ContextCompat.startActivity(view.context, intent, null)
    }

    /**
     * Returns the repository flow uncollected; the base class decides when to collect it, and the
     * page number is sent under the key pageNum.
     */
    override suspend fun fetchPage(): Flow<List<RebateApplyRecordNewBean>?> {
        val params = PublicParams.getParams(getContext())
        MapUtils.putPage(page, params, "pageNum")
        return repository.getRebateRecords(params)
    }
}
