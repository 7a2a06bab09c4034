package com.torvenix.pellanix.basecommons.weight.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 列表上方固定显示的头部的容器：头部视图放在里面，随列表停在顶部。
 */
class StickyHeadContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var dataCallback: ((Int) -> Unit)? = null
    private var shownPosition = -1

    /** Fills the header with the data of a list position; called when that position changes. */
    fun setDataCallback(callback: (Int) -> Unit) {
        dataCallback = callback
    }

    fun showData(position: Int) {
        if (position != shownPosition) {
            shownPosition = position
            dataCallback?.invoke(position)
        }
    }

    /** Moves the header's content up by the pushing header's overlap (offset 0 or less). */
    fun scrollChild(offset: Int) {
        for (i in 0 until childCount) getChildAt(i).translationY = offset.toFloat()
    }

    fun reset() {
        shownPosition = -1
        scrollChild(0)
    }
}
