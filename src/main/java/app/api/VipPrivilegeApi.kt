/*
 * Declares one Retrofit suspend call that fetches all VIP privileges, sending the given string map
 * as query parameters and returning a nullable ApiResponse.
 */
package app.api

import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import androidx.annotation.Keep

@Keep
interface VipPrivilegeApi {

    @GET("taurus/api/vip/allPrivilege")
    suspend fun getAllPrivileges(
      @QueryMap parameter: MutableMap<String, String>
    ): ApiResponse<VipPricilegeBean>?

}
