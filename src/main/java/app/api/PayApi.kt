/*
 * Declares the payment endpoints as Retrofit suspend calls: order creation, buying from an order,
 * listing pay channels and querying an order by its number. createPayOrderV3 and getPayChannelList
 * parse their bodies straight into their own bean types, while the other two come wrapped in
 * ApiResponse.
 */
package app.api

import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.ProductOrderInfoEntity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import androidx.annotation.Keep

@Keep
interface PayApi {

    //下单
    @FormUrlEncoded
    @POST("taurus/api/bmb/pay/order/v3")
    suspend fun createPayOrderV3(@FieldMap map: Map<String, String>): SdkPayOrderBean?

    @FormUrlEncoded
    @POST("api/platform/v1/sinicization/buy-from-order")
    suspend fun buyFromOrder(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ProductOrderInfoEntity>?

    @GET("api/taurus/v1/paychannel/list")
    suspend fun getPayChannelList(@QueryMap map: MutableMap<String, String>): JokePayChannelBean?

    @GET("taurus/api/sdk/queryOrder")
    suspend fun queryOrder(@Query("orderNo") order: String): ApiResponse<PayResultBean>?
}
