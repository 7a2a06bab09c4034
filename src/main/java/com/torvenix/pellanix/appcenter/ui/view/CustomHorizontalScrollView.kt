/*
 * Lets one caller follow the scrolling of a HorizontalScrollView. Each onScrollChanged first runs
 * the parent's handling, then passes this view and the new and old offsets to the stored callback.
 */
package com.torvenix.pellanix.appcenter.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A horizontal scroll view that reports every scroll change to one listener.
 */
class CustomHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    /**
     * Only one callback is held; setting another replaces it, and while it is null scroll changes
     * go unreported.
     */
    private var scrollViewListener: ((CustomHorizontalScrollView?, Int, Int, Int, Int) -> Unit)? = null

    fun setScrollViewListener(listener: (CustomHorizontalScrollView?, Int, Int, Int, Int) -> Unit) {
        scrollViewListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollViewListener?.invoke(this, l, t, oldl, oldt)
    }
}
