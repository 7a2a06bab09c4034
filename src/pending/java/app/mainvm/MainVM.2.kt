package app.mainvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.util.PrefsStore
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.CommentLimitInfo
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

// What is left of MainVM.2 (the rest stands in MainVM): the identification prompt needs its
// prompt type, manager, bean and request, which the tree doesn't hold; the comment authority
// list waits on the BuildConfig flag isPsTt; its handleError is MainVM's own silent one, which
// would hide BaseViewModel2's.
class MainVM {

    /**
     * 弹出弹窗，3秒请求超时
     */
    suspend fun requestIdentificationPrompt(type: IdentificationPromptType, block: () -> Unit) {
        // The dialog and the callback run only when the request returns a non-null result within
        // the time limit; a timeout, an exception or a null result shows nothing.
        requestIdentificationPrompt(type)?.let {
            IdentificationPromptManager.getInstance().showDialog(type)
            block()
        }
    }

    /**
     * 3秒请求超时
     */
    private suspend fun requestIdentificationPrompt(type: IdentificationPromptType): IdentificationPromptBean? {
        return try {
            // withTimeoutOrNull turns a call taking longer than 3000 ms into null rather than an
            // exception, so a slow server behaves the same as a failed one.
            withTimeoutOrNull(3000L) {
                RetrofitUtils.getInstance().apiService.identificationPrompt(UserCache.getUserId()).checkBmResultNotNull()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 短评授权白名单
     */
    suspend fun getCommentAuthorityList() {
        // 短评授权白名单缓存
        if (!BuildConfig.isPsTt) {
            flow { emit(api().commentLimitInfo().checkBmResultNotNull()) }
                .catch (CommentLimitErrorHandler())
                .collect (CommentLimitCollector)
        }
    }
    class StringMapTypeToken2 : TypeToken<Map<String, String>>()
    inner class CommentLimitErrorHandler : suspend (FlowCollector<CommentLimitInfo?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<CommentLimitInfo?>, cause: Throwable) {
            handleError(cause)
        }
    }
    object CommentLimitCollector: FlowCollector<CommentLimitInfo?> {
        override suspend fun emit(value: CommentLimitInfo?) {
            // A null response writes null under this key, replacing any cached list.
            PrefsStore.putCommonString("comment_authority_list", value?.comment_authority_list)
        }
    }

    /**
     * Errors routed here are dropped without logging.
     */
    private fun handleError(cause: Throwable) {}
}
