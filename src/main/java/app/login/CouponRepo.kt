/*
 * Wraps one voucher query as a cold Flow that, when collected, gets the UserCenterApi service from
 * TaurusDomainRetrofit, sends the map to getVouchersBySource on Dispatchers.IO and emits the
 * unwrapped list once.
 */
package app.login

import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import app.user.api.UserCenterApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CouponRepo {

    suspend fun voucherListBySource(map: Map<String, Any>): Flow<List<CashCouponBean?>> {

        return flow {
            val service = TaurusDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
            val response = service.getVouchersBySource(map)
            emit(response.data())
        }.flowOn(Dispatchers.IO)

    }
}
