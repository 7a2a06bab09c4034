/*
 * Declares the Retrofit GET endpoints for the invite-friends feature. Each suspend method wraps
 * its result in ApiResponse, and the caller's map entries are sent as query parameters.
 */
package app.welfare.net

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.welfarecenter.bean.FriendBean
import com.torvenix.pellanix.welfarecenter.bean.IncomeDetailsEntity
import com.torvenix.pellanix.welfarecenter.bean.InvitingBean
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import androidx.annotation.Keep

/**
 * 福利：邀请好友相关接口
 */
@Keep
@JvmSuppressWildcards
interface InviteFriendsApi {
    @GET("api/platform/v1/invite-friends/info")
    suspend fun getInviteInfo(@QueryMap map: Map<String, Any>): ApiResponse<FriendBean>

    @GET("api/platform/v1/invite-friends/share")
    suspend fun getInvitingShare(@QueryMap map: Map<String, Any>): ApiResponse<InvitingBean>

    @GET("api/platform/v1/invite-friends/income-statement")
    suspend fun getIncomeStatement(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<IncomeDetailsEntity>>

    @GET
    suspend fun getByUrl(@Url url: String): ApiResponse<Any>

    /**
     * Returns the same IncomeDetailsEntity list type as getIncomeStatement, but calls the friends
     * path.
     */
    @GET("api/platform/v1/invite-friends/friends")
    suspend fun listFriends(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<IncomeDetailsEntity>>
}
