package app.repo

import app.api3.AppApi
import app.api3.AppApi2
import app.base.BaseHttpFlowRepo
import com.torvenix.pellanix.appcenter.data.bean.DalviVelGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow

/**
 * Requests of the one-yuan and free-gift zones: a zone's game pages, a gift bag's code, the
 * user's VIP privileges and a bought gift bag. Each Flow is cold: the request goes out on collect.
 */
class DalviVelApiService : BaseHttpFlowRepo() {

    private val api by lazy { ApiDomainRetrofit.getInstance().getApiService(AppApi2::class.java) }
    private val appApi by lazy { ApiDomainRetrofit.getInstance().getApiService(AppApi::class.java) }

    suspend fun queryPage(params: Map<String, Any>): Flow<List<AppInfoEntity>?> =
        flowWrapper { api.getAppDataList(params) }

    suspend fun queryCdk(params: Map<String, Any>): Flow<AppGiftCdkEntity?> =
        flowWrapper { appApi.getCDK2(params) }

    suspend fun queryAllPrivilege(params: Map<String, String>): Flow<VipPricilegeBean?> =
        flowWrapper { api.getVipPrivilege(params) }

    suspend fun queryGiftBag(params: Map<String, Any>): Flow<DalviVelGiftBagEntity?> =
        flowWrapper { api.getGiftBagByOrder(params) }
}
