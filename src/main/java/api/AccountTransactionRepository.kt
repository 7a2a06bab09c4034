/*
 * Wraps the payment calls made while buying an account. Each call is a cold Flow that sends its
 * request only when collected and emits one value. Account and user calls go through
 * ApiDomainRetrofit and payment calls through TaurusDomainRetrofit. One shared instance is created
 * lazily on the first getInstance call.
 */
package api

import app.accounttransaction.api.AccountTransactionApi
import app.api.PayApi
import app.base.BaseApplication
import app.user.api.UserCenterApi
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 买小号的支付请求：下单、用平台币付款、查单、支付渠道与平台币余额。
 */
class AccountTransactionRepository private constructor() {

    /**
     * Declared as getters, so every use asks the Retrofit holder for the service again instead of
     * keeping one.
     */
    private val accountApi: AccountTransactionApi
        get() = ApiDomainRetrofit.getInstance().getApiService(AccountTransactionApi::class.java)

    private val payApi: PayApi
        get() = TaurusDomainRetrofit.getInstance().getApiService(PayApi::class.java)

    private val userApi: UserCenterApi
        get() = ApiDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)

    /** 为商品生成订单（订单号、签名等用于拉起支付）。 */
    fun payOrder(map: Map<String, Any>): Flow<SdkPayOrderBean.ContentBean?> = flow {
        // data() takes the payload out of the response; how it treats an unsuccessful response is
        // decided by the response type.
        emit(accountApi.payOrder(map).data())
    }

    /** 用平台币付款。 */
    fun payWithBmb(map: Map<String, String>): Flow<SdkPayOrderBean?> = flow {
        // The whole response is emitted without unwrapping, as is the channel list below.
        emit(payApi.createPayOrderV3(map))
    }

    /** 订单的支付结果。 */
    fun queryOrder(orderNo: String): Flow<PayResultBean?> = flow {
        // If queryOrder returns null, the safe call emits null instead of failing.
        emit(payApi.queryOrder(orderNo)?.data())
    }

    /** 可用的支付渠道。 */
    fun fetchChannels(params: MutableMap<String, String>): Flow<JokePayChannelBean?> = flow {
        emit(payApi.getPayChannelList(params))
    }

    /** 当前用户的平台币余额。 */
    fun fetchBmBiAccount(): Flow<BamenPeas?> = flow {
        // The public parameters are built from the application context again on every collection.
        emit(userApi.getUserExtend(PublicParams.getPublicParams(BaseApplication.baseApplication)).data())
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still get a single instance.
         */
        private val shared: AccountTransactionRepository by lazy { AccountTransactionRepository() }

        @JvmStatic
        fun getInstance(): AccountTransactionRepository = shared
    }
}
