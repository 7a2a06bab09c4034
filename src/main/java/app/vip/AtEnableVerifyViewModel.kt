/*
 * Keeps the on/off state for account transaction verification in enableStatus, starting from a
 * stored preference so the UI has a value before any request. enableAtVerify sends the new switch
 * value and saves it to the preference only when the call succeeds. If the call fails, it puts
 * back the stored value. getSystemConfig updates the preference and enableStatus from the server
 * config and also publishes the whole config. switchGoodsConfig sends a separate switch for each
 * type and reports the requested state through switchResult.
 */
package app.vip

import android.app.Application
import accounttransaction.viewmodel.MapUtils
import accounttransaction.viewmodel.PageParamsFiller
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.util.PrefsStore
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean
import repo.AtVerifyRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

//账号交易开启审核的
class AtEnableVerifyViewModel : BaseViewModel2() {

    private val repository = AtVerifyRepository.getInstance()
    private val application: Application = BaseApplication.baseApplication
    /**
     * Uses the same preference key that enableAtVerify and getSystemConfig write, so it shows the
     * last known state.
     */
    private val enableStatus =
        MutableLiveData(PrefsStore.getCommonBoolean("account_transaction_verify_enable_status"))
    private val switchResult = MutableLiveData<Boolean>()
    val verifyConfig = MutableLiveData<AccountTransactionVerifyBean>()

    fun getEnableResult(): MutableLiveData<Boolean> = enableStatus
    fun getSwitchResult(): MutableLiveData<Boolean> = switchResult

    fun enableAtVerify(isChecked: Boolean) {
        viewModelScope.launch {
            val param = PublicParams.getParams(application)
            // isChecked becomes 1 or 0 under "recycleSwitch", which getSystemConfig reads back as
            // recycleSwitch == 1.
            MapUtils.putSwitch(if (isChecked) 1 else 0, param, "recycleSwitch")
            repository.enableRecycle(param)
                .catch {
                    handleError(it)
                    // The preference was not written on failure, so reading it back returns a
                    // toggle the user already flipped to its earlier state.
                    enableStatus.value = PrefsStore.getCommonBoolean("account_transaction_verify_enable_status")
                }
                .collect {
                    // The preference is saved only for a non-null response, but enableStatus below
                    // takes isChecked for any emitted value.
                    if (it != null) {
                        PrefsStore.putCommonBoolean("account_transaction_verify_enable_status", isChecked)
                    }
                    enableStatus.value = isChecked
                }
        }
    }

    fun getSystemConfig() {
        viewModelScope.launch {
            val param = PublicParams.getParams(application)
            repository.fetchSystemConfig(param)
                .catch { }
                .collect {
                    if (it != null) {
                        PrefsStore.putCommonBoolean(
                            "account_transaction_verify_enable_status",
                            it.recycleSwitch == 1
                        )
                        enableStatus.value = it.recycleSwitch == 1
                        verifyConfig.value = it
                    }
                }
        }
    }

    fun switchGoodsConfig(isChecked: Boolean, type: Int) {
        val params = PublicParams.getParams(application)
        PageParamsFiller.fill(if (isChecked) 1 else 0, params, "switchType", type, "type")
        viewModelScope.launch {
            repository.switchGoodsConfig(params)
                .catch { handleError(it) }
                .collect {
                    // Reports the state that was requested, not a value read from the response.
                    switchResult.value = isChecked
                }
        }
    }
}
