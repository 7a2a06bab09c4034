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
    // Debounces repeated token failures: a second call within 3000 ms of the last posted event is
    // dropped.
    if (lastTime != 0L && currentTimeMillis - lastTime < interval) {
        return
    }

    // 检查白名单。如果当前已在页面上，则不再跳转
    ActivityStack.getTopActivity()?.run {
        // Skips posting when the top activity is already a login-related screen, and does not
        // update lastTime then.
        if (whiteList.contains(javaClass.simpleName)) {
            return
        }
    }

    lastTime = currentTimeMillis
    EventBus.getDefault().post(OneKeyLoginEvent())
}
