/*
 * Supplies the paged app list, a CDK lookup and the privilege list for one screen. fetchPage is
 * driven by the paging base class and reads dataId, filterUserPlayed and searchKeyword, so set
 * those before a page loads.
 */
package app.dalvivel

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow

import accounttransaction.viewmodel.MapUtils
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BasePageLoadViewModel
import app.download3.SystemUserCache
import app.repo.DalviVelApiService
import app.util.PublicParams
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 1元专区
 */
class DalviVelColumnViewModel : BasePageLoadViewModel<AppInfoEntity>() {


    private val apiService by lazy { DalviVelApiService() }

    val cdk = MutableLiveData<AppGiftCdkEntity>()
    val privilege = MutableLiveData<VipPricilegeBean?>()

    var dataId: Int = 0
    var filterUserPlayed: Int = 0
    var searchKeyword: String = ""


    fun fetchCdk(map: Map<String, Any>) {
        viewModelScope.launch {
            val data = apiService.queryCdk(map)
                .catch {
                    val msg = it
                    it.printStackTrace()
                    if (msg is ApiException) {
                        ToastUtils.showToast(BaseApplication.baseApplication, msg.errorMsg)
                    } else {
                        ToastUtils.showToastResIdIn(BaseApplication.baseApplication, R.string.network_err)
                    }
                }
            data.collect { cdk.value = it }
        }
    }

    fun fetchAllPrivilege(param: Map<String, String>) {

        // Runs only for a logged-in user; a missing cache instance or a false status skips the
        // request and leaves privilege as it was.
        if (SystemUserCache.getInstance()?.loginStatus == true) {
            viewModelScope.launch {
                val data = apiService.queryAllPrivilege(param)
                    .catch { privilege.value = null }
                data.collect { privilege.value = it }
            }
        }

    }

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        val params = PublicParams.getParams(getContext())

        MapUtils.putInt(dataId, params, "dataId")
        // page comes from the base class, so page 3 is sent as pageNum "3" with a fixed pageSize
        // of "10".
        params["pageNum"] = page.toString()
        params["pageSize"] = 10.toString()

        // An empty or null keyword is left out of the request entirely, which means no search
        // filter is sent.
        if (!TextUtils.isEmpty(searchKeyword)) {
            params.put("searchKeyword", searchKeyword)
        }

        MapUtils.putInt(filterUserPlayed, params, "filterUserPlayed")

        return apiService.queryPage(params)
    }
}
