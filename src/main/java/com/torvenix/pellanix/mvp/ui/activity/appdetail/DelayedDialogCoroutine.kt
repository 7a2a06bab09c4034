/*
 * Suspends for one second, then opens the share dialog if it exists.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

/** 协程体：延迟 1s 后显示对话框 */
suspend fun BmAppDetailActivity.delayedShowDialog() {
    kotlinx.coroutines.delay(1000)
    shareDialog?.open()
}
