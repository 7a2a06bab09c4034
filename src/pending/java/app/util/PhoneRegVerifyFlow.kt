/*
 * Wraps the phone check request in a cold flow that emits the response data once per collection.
 */
package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun phoneRegVerifyFlow(
    sendGiftsUtils: SendGiftsUtils,
    params: Map<String, Any?>
): Flow<String> = flow {
    val response = sendGiftsUtils.userApiService.checkPhone(params)
    emit(response.data())
}
