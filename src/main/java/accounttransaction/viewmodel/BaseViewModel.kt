/*
 * Base for the trading view models: it gives the application Context, the shared
 * AccountTransactionService and a single way to report a failed request. context, accountService
 * and repo are aliases that read the same singletons on each access.
 */
package accounttransaction.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.accounttransaction.api.AccountTransactionService
import app.base.BaseApplication
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException

/**
 * 账号交易各页 ViewModel 的基类：应用的 Context、交易请求与请求失败的提示。
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * The JvmName makes Java see this getter as context(), so the getContext() function below
     * keeps its own JVM name without a clash.
     */
    @get:JvmName("context")
    val context: Application
        get() = BaseApplication.baseApplication

    fun getContext(): Application = context

    val accountTransactionService: AccountTransactionService
        get() = AccountTransactionService.instance

    val accountService: AccountTransactionService
        get() = accountTransactionService

    val repo: AccountTransactionService
        get() = accountTransactionService

    /** 请求失败：接口给出的提示以 Toast 显示；其他异常给出网络提示。 */
    fun handleError(e: Throwable) {
        e.printStackTrace()
        // The text of an ApiException is shown as given, and an empty text shows no toast. Any
        // other Throwable always shows the fixed network message.
        val message = if (e is ApiException) e.errorMsg else "网络开小差了,请稍候再试."
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showGlobalToast(message)
        }
    }

    fun <V : Any> putParam(value: V?, map: MutableMap<String, in V>, key: String) {
        // A null value is skipped instead of being put.
        MapUtils.put(value, map, key)
    }
}
