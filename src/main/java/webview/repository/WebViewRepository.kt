/*
 * Wraps each request in a cold flow that runs on the IO dispatcher. The flow emits the response's
 * data once per collection, or null when the response itself is null, and exceptions reach the
 * collector.
 */
package webview.repository

import app.api.UserApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * WebViewVM's requests as flows: each emits the answer's data or fails with its error.
 */
class WebViewRepository {

    /**
     * Both services are built lazily, on the first request, from the shared ApiDomainRetrofit
     * instance.
     */
    private val api: WebViewApi by lazy { ApiDomainRetrofit.getInstance().getApiService(WebViewApi::class.java) }
    private val userApi: UserApi by lazy { ApiDomainRetrofit.getInstance().getApiService(UserApi::class.java) }

    /**
     * Nothing is sent until the flow is collected, and each new collection sends the request
     * again.
     */
    private fun <T> call(request: suspend () -> ApiResponse<T>?): Flow<T?> =
        flow { emit(request()?.data()) }.flowOn(Dispatchers.IO)

    fun weChatBind(map: Map<String, String>) = call { api.weChatBind(map) }
    fun getActivity(map: Map<String, Any>) = call { api.getActivity(map) }
    /**
     * Passes UserApi a mutable copy of the map, leaving the caller's map untouched.
     */
    fun getConfiguration(type: String, map: Map<String, String>) =
        call { userApi.getConfigurationInfo(type, map.toMutableMap()) }
    fun getContent(activityCode: String) = call { api.getContent(activityCode) }
    fun getH5Url(map: Map<String, String>) = call { api.getH5Url(map) }
    fun shareReport(map: Map<String, String>) = call { api.shareReport(map) }
    fun userAuthentication(map: Map<String, String>) = call { api.userAuthentication(map) }
}
