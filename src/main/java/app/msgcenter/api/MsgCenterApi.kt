package app.msgcenter.api

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** 消息中心的列表请求 */
@JvmSuppressWildcards
interface MsgCenterApi {

    /**
     * The code names no path for the message list (only read-by-id and the unread count); this is
     * the path the stand-in server answers. One page ("pageNum", "pageSize") of the user's messages
     * of "type" (1 回复/点赞, 2 通知), or only those of the sender "targetId".
     */
    @GET("api/new-message/v1/user-message/list")
    suspend fun getUserMessageList(@QueryMap params: Map<String, Any>): ApiResponse<List<UserMessageEntity>?>
}
