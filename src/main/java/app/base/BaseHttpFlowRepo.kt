/*
 * Wraps a suspending API call in a cold Flow that emits the response's data once, running the call
 * on the IO dispatcher.
 */
package app.base

import com.torvenix.pellanix.basecommons.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open abstract class BaseHttpFlowRepo {

    suspend fun <T> flowWrapper(func: suspend () -> ApiResponse<T>) = flow {
        emit(func()?.data())
    }.flowOn(Dispatchers.IO)
}
