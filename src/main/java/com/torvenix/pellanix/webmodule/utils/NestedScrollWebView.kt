/*
 * Turns on nested scrolling as soon as the web view is built and adds no other behaviour.
 */
package com.torvenix.pellanix.webmodule.utils

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * 可嵌套滚动的网页：页面的滚动交给外层可嵌套滚动的父布局（如刷新布局）协同处理
 */
class NestedScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        isNestedScrollingEnabled = true
        // The inner view from getView() gets the same flag, and only when it is non-null.
        view?.isNestedScrollingEnabled = true
    }
}
