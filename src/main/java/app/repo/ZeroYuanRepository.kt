/*
 * Three requests go through the base class's flowWrapper on the same AppApi2 service; the voucher
 * claim builds its own cold flow on the IO dispatcher.
 */
package app.repo

import app.api3.AppApi2
import app.base.BaseHttpFlowRepo
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Requests of the zero-yuan zone: its game pages, which of its tabs show, the user's VIP
 * privileges and claiming a voucher.
 */
class ZeroYuanRepository : BaseHttpFlowRepo() {

    private val api by lazy { ApiDomainRetrofit.getInstance().getApiService(AppApi2::class.java) }

    suspend fun fetchPage(params: Map<String, Any>): Flow<List<AppInfoEntity>?> =
        flowWrapper { api.getAppDataList(params) }

    /**
     * The tab status request takes a mutable map; the other calls accept read-only ones.
     */
    suspend fun getTabStatus(params: MutableMap<String, Any>): Flow<ZeroYuanTabStatus?> =
        flowWrapper { api.getZeroYuanTabStatus(params) }

    suspend fun getAllPrivilege(params: Map<String, String>): Flow<VipPricilegeBean?> =
        flowWrapper { api.getVipPrivilege(params) }

    /**
     * Emits the claim's data, and the request is sent only once the flow is collected.
     */
    suspend fun receiveVouchers(params: Map<String, Any>): Flow<Any?> =
        flow { emit(api.receiveVoucher(params).data()) }.flowOn(Dispatchers.IO)
}
