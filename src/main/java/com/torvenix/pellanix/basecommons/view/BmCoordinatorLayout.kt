/*
 * A CoordinatorLayout that hands generic motion events to the parent class unchanged. It can also
 * resolve the theme's preferred list item height in pixels and cache it. Its scroll helper reads
 * the vertical scroll axis and reports every event as unhandled.
 */
package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

class BmCoordinatorLayout : CoordinatorLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {

        when(event?.action){
            MotionEvent.ACTION_SCROLL->{
            }
        }
        return super.onGenericMotionEvent(event)
    }

    /**
     * Cache for resolveListItemHeight, where 0 means the height has not been resolved yet.
     */
    private var listItemHeight = 0f

    /**
     * Resolves android:listPreferredItemHeight once and converts it to pixels with the display
     * metrics, throwing IllegalStateException if the theme lacks it. A resolved height of 0 looks
     * the same as an empty cache, so it is looked up again on each call.
     */
    fun resolveListItemHeight(context: Context): Float {
        if (listItemHeight == 0f) {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(
                    android.R.attr.listPreferredItemHeight,
                    value, true
                ))
                throw IllegalStateException("Expected theme to define listPreferredItemHeight.")
            listItemHeight = value.getDimension(context.resources.displayMetrics).toFloat()
        }
        return listItemHeight
    }

    /**
     * Returns false for every event, so callers treat the scroll as not consumed.
     */
    fun handleScrollEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_SCROLL-> event.getAxisValue(MotionEvent.AXIS_VSCROLL)
        }
        return false
    }

}
