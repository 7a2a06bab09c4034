/*
 * Unwraps server responses and posts a re-login event when the server reports an expired login.
 * The event is throttled and skipped on whitelisted screens. data() calls tokenFail before it
 * throws, so the event is posted even though the caller still receives an ApiException.
 */
package com.torvenix.pellanix.basecommons.network

import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent
import org.greenrobot.eventbus.EventBus
import app.util.ActivityStack

var lastTime: Long = 0
val whiteList = arrayListOf(
    "LoadingActivity",
    "LoginActivity"
)

const val interval = 3000

fun tokenFail() {
    val currentTimeMillis = System.currentTimeMillis()
    // lastTime is shared by all calls, so a call within 3000 ms of the last posted event is
    // dropped. For example, after a post at 10000, a call at 12500 does nothing.
    if (lastTime != 0L && currentTimeMillis - lastTime < interval) {
        return
    }

    // 检查白名单。如果当前已在页面上，则不再跳转
    ActivityStack.getTopActivity()?.run {
        if (whiteList.contains(javaClass.simpleName)) {
            return
        }
    }

    lastTime = currentTimeMillis
    EventBus.getDefault().post(OneKeyLoginEvent())
}

/**
 * 接口返回的外层：status 为状态码，msg 为提示，data 为数据。
 * status 为 1 时成功；为 40100 时登录失效（发出重新登录事件）；其余为失败。
 */
class ApiResponse<T>(
    val status: Int = 0,
    val msg: String? = null,
    val data: T? = null
) {
    fun isSuccess(): Boolean = status == STATUS_SUCCESS

    /** 成功时返回数据；否则抛出带状态码与提示的 ApiException（登录失效时先调用 tokenFail）。 */
    @Suppress("UNCHECKED_CAST")
    fun data(): T {
        if (status == STATUS_TOKEN_FAIL) {
            tokenFail()
        }
        if (!isSuccess()) {
            throw ApiException(msg ?: "", status)
        }
        return data as T
    }

    companion object {
        const val STATUS_SUCCESS = 1
        const val STATUS_TOKEN_FAIL = 40100
    }
}
