/*
 * Handles a failed phone check by printing the error and showing any non-empty ApiException
 * message as a toast through the main handler. It then reports false to onResult.
 */
package app.util

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.network.ApiException

fun phoneRegErrorHandler(
    throwable: Throwable,
    onResult: (Boolean) -> Unit
) {
    throwable.printStackTrace()
    if (throwable is ApiException && !TextUtils.isEmpty(throwable.errorMsg)) {
        MainHandler.post {
            showApiErrorMessage(throwable)
        }
    }
    onResult.invoke(false)
}

private fun showApiErrorMessage(e: Throwable) {
    val msg = (e as ApiException).errorMsg
    ToastUtils.showAppToast(msg)
}
