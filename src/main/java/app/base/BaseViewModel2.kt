/*
 * Gives view models one shared way to turn failures into ApiException values and show their
 * messages as toasts, plus a launcher that runs suspend blocks on the main dispatcher.
 * toApiException is the single mapping that showError, handleError and handleException rely on,
 * and a toast appears only when the mapped errorMsg is non-empty.
 */
package app.base

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

abstract class BaseViewModel2 : ViewModel() {


    override fun onCleared() {
        viewModelScope.cancel()
    }

    /**
     * Maps known network, parsing and HTTP failures to fixed messages with code -100. An
     * ApiException passes through unchanged. Cancellation and any other throwable get an empty
     * message, so showError stays silent for them.
     */
    fun toApiException(e: Throwable): ApiException = when (e) {
        is UnknownHostException -> ApiException("网络异常", -100)

        is JSONException -> {//解析异常
            ApiException("数据异常", -100)
        }
        is SocketTimeoutException -> ApiException("连接超时", -100)
        is ConnectException -> ApiException("连接错误", -100)
        is HttpException -> {//Http异常
            ApiException("请求超时", -100)
        }
        is ApiException -> {//自定义异常
            e
        }
        is CancellationException -> {
            ApiException("", -10)
        }
        else -> ApiException("", -100)
    }

    fun showError(e: Throwable) {
        val apiException = toApiException(e)
        if (!TextUtils.isEmpty(apiException.errorMsg)) ToastUtils.showGlobalToast(apiException.errorMsg)
    }

    /**
     * Runs the same mapping as showError but discards the result, so no toast is shown.
     */
    fun handleErrorSilently(e: Throwable) {
        toApiException(e)
    }

    /** 请求失败：提示服务端或网络的错误信息（同 showError） */
    open fun handleError(e: Throwable) {
        showError(e)
    }

    /** 请求失败：提示服务端或网络的错误信息（同 showError） */
    fun handleException(e: Throwable) {
        showError(e)
    }

    /**
     * Runs block inside viewModelScope on the main dispatcher. Any throwable, cancellation
     * included, is caught and only printed, so it never reaches showError and never ends the
     * scope.
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                try {
                    block()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

}
