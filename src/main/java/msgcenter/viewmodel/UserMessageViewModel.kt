/*
 * Loads one page of the message center list per fetchPage call and marks single messages as read.
 * Each page request sends the common parameters plus the message type, the current page number and
 * a fixed page size of 10. targetId is added only when targetOnly is on and an id is set. Both
 * network calls run on the IO dispatcher.
 */
package msgcenter.viewmodel

import androidx.lifecycle.viewModelScope
import app.api3.AppApi
import app.base.BasePageLoadViewModel
import app.msgcenter.api.MsgCenterApi
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 消息中心的分页列表：messageType 为消息类别（1 回复/点赞，2 通知）；targetOnly 时只取 targetId 这一来源的消息。
 */
class UserMessageViewModel : BasePageLoadViewModel<UserMessageEntity>() {

    /**
     * Sent as it is, so the default -1 goes out as the type when it is never set.
     */
    var messageType: Int = -1
    var targetId: String? = null
    var targetOnly: Boolean = false

    override suspend fun fetchPage(): Flow<List<UserMessageEntity>?> {
        val params: MutableMap<String, Any> = PublicParams.getParams(getContext())
        params["type"] = messageType
        // With targetOnly on but a null or empty targetId the filter is dropped, and messages from
        // every source are fetched.
        if (targetOnly && !targetId.isNullOrEmpty()) {
            params["targetId"] = targetId!!
        }
        params["pageNum"] = page
        params["pageSize"] = 10
        return flow {
            emit(ApiDomainRetrofit.getInstance().getApiService(MsgCenterApi::class.java).getUserMessageList(params).data())
        }.flowOn(Dispatchers.IO)
    }

    /** 把一条消息标为已读；失败时不提示，下次进入仍显示未读 */
    fun markReadById(params: Map<String, Any?>) {
        // Entries with null values are left out because the request map holds only non-null
        // values.
        val given = HashMap<String, Any>()
        params.forEach { (k, v) -> if (v != null) given[k] = v }
        // The launch is tied to the view model's scope; the response is ignored, and a failure
        // goes to handleErrorSilently instead of reaching the page.
        viewModelScope.launch {
            flow {
                emit(ApiDomainRetrofit.getInstance().getApiService(AppApi::class.java).userMessageReadById(given).data())
            }.flowOn(Dispatchers.IO)
                .catch { handleErrorSilently(it) }
                .collect { }
        }
    }
}
