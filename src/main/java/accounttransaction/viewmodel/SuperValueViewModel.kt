/*
 * Drives a paged list of super value accounts and the real-name check in front of it. Page loads
 * go through fetchPage, which turns the public fields order, gameId, startAmount and endAmount
 * into request filters, so callers set those before a load. getSuperValueConfig reads one config
 * entry, URL-decodes it and parses it into a new LiveData. requestModuleUserAuthentication gets
 * the user's status from the server or from preferences and passes it to showAuthenticationDialog,
 * which shows a dialog or emits on authenticationResult.
 */
package accounttransaction.viewmodel

import kotlinx.coroutines.flow.Flow
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.api.UserApi
import app.base.BasePageLoadViewModel
import app.config2.AppConfig
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download3.SystemUserCache
import app.util.ActivityStarter
import app.util.PackageHelper
import app.util.PrefsStore
import app.util.PublicParams
import com.google.gson.Gson
import com.torvenix.accounttransaction.bean.SuperValueConfigBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.net.URLDecoder

class SuperValueViewModel: BasePageLoadViewModel<SuperValueAccountBean>() {

    /**
     * fetchPage reads these filter values on every page request, so a change only affects later
     * loads.
     */
    var order = 0
    var gameId = 0
    var startAmount = 0
    var endAmount = 999999900
    /**
     * Built once per view model and reused for each authentication request.
     */
    private val apiService: UserApi = BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)

    /**
     * Each call returns a new LiveData, so observers must use the returned instance. It gets null
     * after an upstream error and gets nothing if the emitted entry is null.
     */
    fun getSuperValueConfig(): MutableLiveData<SuperValueConfigBean?> {
        val liveData = MutableLiveData<SuperValueConfigBean?>()

        viewModelScope.launch {
            AccountTransactionService.getInstance().getCommonSingleConfig("super_value_account")
                .catch {
                    showError(it)
                    liveData.postValue(null)
                }
                .collect {
                    it?.let {
                        // The stored value is URL-encoded JSON, so it is decoded as UTF-8 before
                        // Gson maps it onto SuperValueConfigBean.
                        val decode = URLDecoder.decode(it.value, "UTF-8")
                        val superValueConfig = Gson().fromJson(decode, SuperValueConfigBean::class.java)
                        liveData.postValue(superValueConfig)
                    }
                }
        }

        return liveData
    }

    fun requestModuleUserAuthentication(context: Context) {
        // When the login is handled as expired, the method stops before any request, so no dialog
        // or result follows.
        if (SystemUserCache.handleLoginExpired()) {
            return
        }
        viewModelScope.launch {

            val paramsMap = PublicParams.getPublicParams(getContext())
            // If no user is cached, the token is sent as an empty string rather than left out.
            paramsMap["token"] = SystemUserCache.cache?.token ?: ""
            paramsMap["packageName"] = PackageHelper.getPackageName(getContext())
            paramsMap["moduleCode"] = "common_real_name_type"

            flow<ModuleUserAuthenBean?> {
                // If the response is null, null is emitted and the collect branch falls back to
                // the stored statuses.
                val response = apiService.checkModuleUser(HashMap<String, Any?>(paramsMap))
                emit(response?.data())
            }
                .catch {
                    it.printStackTrace()
                    // A failed request still shows a dialog, using the statuses last saved in
                    // preferences.
                    showAuthenticationDialog(
                        context,
                        PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),
                        PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus"),
                    )
                }
                .collect {
                    // Server values are used only when the response exists and its realNameSwitch
                    // equals "on". Otherwise the stored statuses decide: for example, a switch of
                    // "off" with stored status 1 and adult status 1 still posts the result.
                    if (it != null && TextUtils.equals("on", it.realNameSwitch)) {
                        showAuthenticationDialog(
                            context,
                            it.status,
                            it.adultStatus
                        )
                    } else {
                        showAuthenticationDialog(
                            context,
                            PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),
                            PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                        )
                    }
                }
        }
    }

    /**
     * Only the branch of showAuthenticationDialog with status 1 and adult status 1 posts a value
     * here.
     */
    private val authenticationResult = MutableLiveData<Unit>()

    fun getAuthenticationResult(): MutableLiveData<Unit> {
        return authenticationResult
    }

    /**
     * With the default values 0 and 1, or with a null status, the else branch runs and offers
     * real-name verification. Status 2 only shows a notice.
     */
    fun showAuthenticationDialog(context: Context, status: Int? = 0, adultStatus: Int? = 1) {
        when (status) {
            1 -> {
                // With status 1, any adult status other than 1, including null, shows a notice and
                // posts no result.
                if (adultStatus != 1) {
                    DialogHelper.createHintDialog(
                        context,
                        getContext().getString(R.string.real_name_prompt),
                        getContext().getString(R.string.under_age_rule),
                        getContext().getString(R.string.confirm),
                        null
                    ).show()
                } else {
                    authenticationResult.postValue(Unit)
                }

            }
            2 -> {
                DialogHelper.createHintDialog(
                    context,
                    getContext().getString(R.string.real_name_prompt),
                    getContext().getString(R.string.in_real_name_authentication),
                    getContext().getString(R.string.confirm),
                    null
                ).show()
            }
            else -> {


                DialogHelper.createTwoTextDialog(
                    context,
                    getContext().getString(R.string.real_name_prompt),
                    getContext().getString(R.string.small_purchase_real_content),
                    getContext().getString(R.string.cancel),
                    getContext().getString(R.string.go_real_name_authentication)
                ) { _: CommonDialog?, which: Int ->
                    if (which == 3) {
                        //去认证
                        val bundle = Bundle().apply { putString("moduleCode", "common_real_name_type") }
                        // Only runs when the dialog reports button 3. The screen gets the stored
                        // real-name type, or AppConfig.defaultRealNameType when none is stored.
                        bundle.putInt(
                            "authentication_type",
                            PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameType")
                                ?: AppConfig.defaultRealNameType
                        )
                        // The activity is started by a class-name string, so renaming that class
                        // breaks this call without a compile error.
                        ActivityStarter.startActivity(
                            bundle,
                            "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                            getContext()
                        )
                    }


                }.show()
            }
        }
    }

    override suspend fun fetchPage(): Flow<List<SuperValueAccountBean>?> {
        val params = PublicParams.getPublicParams(getContext())
        // The page number comes from the base class's page counter, and the page size is fixed at
        // 10.
        MapUtils.putPage(page, params, "pageNum")
        params["pageSize"] = "10"
        MapUtils.putValue(order, params, "order")
        MapUtils.putValue(gameId, params, "gameId")
        MapUtils.putValue(startAmount, params, "startAmount")
        MapUtils.putValue(endAmount, params, "endAmount")
        // The service flow is returned as is, with no error handling added in this method.
        return AccountTransactionService.getInstance().getSuperValueAccounts(params)
    }
}
