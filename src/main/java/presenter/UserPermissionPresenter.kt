/*
 * Requests the current user's permission info and passes either the result or the error message to
 * the view on the main thread. The network call itself runs on the IO dispatcher. The coroutine
 * runs in the context's lifecycleScope when the context is a LifecycleOwner, and otherwise in a
 * new MainScope.
 */
package presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.user.api.UserApi
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import contract.UserPermissionView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 登录后请求当前用户的登录权限，结果交给页面；页面是 LifecycleOwner 时随页面销毁而取消
 */
class UserPermissionPresenter(private val context: Context, private val view: UserPermissionView) {

    fun requestUserPermission() {
        // A MainScope created here is held by nothing else, so such a request is not tied to the
        // page's lifetime.
        val scope: CoroutineScope = (context as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch {
            try {
                val params = PublicParams.buildPlatformParams(context)
                val info = withContext(Dispatchers.IO) {
                    BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)
                        .getUserPermission(params).data()
                }
                view.onPermissionInfo(info)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure, including one while building the params, reaches the view as
                // its message, which may be null.
                view.onMessageReceived(e.message)
            }
        }
    }
}
