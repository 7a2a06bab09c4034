/*
 * Backs a transaction-details screen. loadUserExtendMore() fetches extended user data into
 * bamenPeas, and the two open methods start other screens by class name using the clicked view's
 * context.
 */
package usercenter.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.login.CardApi
import app.util.ActivityStarter
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TransactionDetailsViewModel : BaseViewModel2() {

    val repository: CardApi by lazy { CardApi() }

    val bamenPeas = MutableLiveData<BamenPeas?>()

    /**
     * Opens the mall URL from AppConfig in the web-view activity, passing the title under the
     * "title" key.
     */
    fun openMall(view: View) {
        val bundle = Bundle()
        bundle.putString("url", AppConfig.bmbMallUrl)
        bundle.putString("title", "平台币商城")
        ActivityStarter.startActivityWithExtras(
            bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
            view.context
        )
    }

    fun loadUserExtendMore() {
        // Does nothing when the cache instance is null or the user is logged out, so bamenPeas
        // keeps its last value. Failures go to handleError from the base class.
        SystemUserCache.getInstance()?.let {
            if (it.loginStatus) {
                viewModelScope.launch {
                    repository
                        .getUserExtendMore()
                        .catch { cause -> handleError(cause) }
                        .collect { bamenPeas.value = it }
                }
            }
        }
    }

    fun openVipCenter(view: View) {
        ActivityStarter.startActivity(
            "com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity",
            view.context
        )
    }
}
