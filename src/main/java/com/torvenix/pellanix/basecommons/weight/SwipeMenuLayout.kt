/*
 * Places the row at full width and its menu children after it, past the right edge, and reveals
 * them by scrolling the view's own content sideways. A horizontal drag is intercepted from the
 * row's children, then onTouchEvent follows the finger within 0 to menuWidth; on release the
 * scroller animates to fully open or closed, and computeScroll applies its position frame by
 * frame.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import kotlin.math.abs

/**
 * A list row whose first child is the row itself and whose other children are a menu laid out to
 * its right: dragging the row to the left reveals the menu, and it opens or closes by how far it
 * was dragged. [closeMenu] puts the row back.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scroller = OverScroller(context)
    /**
     * Sum of the visible menu children's widths, set in onMeasure; the furthest the content may
     * scroll.
     */
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Index 0, not the first visible child, is the row; it takes the full width, and every
            // later visible child adds to menuWidth.
            val childWidthSpec = if (i == 0) MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            else getChildMeasureSpec(widthMeasureSpec, 0, child.layoutParams.width)
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.layoutParams.height))
            height = maxOf(height, child.measuredHeight)
            if (i > 0) menuWidth += child.measuredWidth
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
        // A menu as tall as its parent takes the row's height, known only now.
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE && child.layoutParams.height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY))
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Padding is not applied; menu children start at the row's width and show only as scrollX
        // grows.
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            // Only horizontal distance counts; past the slop the row takes the gesture and asks
            // its parent, such as a scrolling list, not to take it back.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left scrolls the content further right. Example: menuWidth 200,
                // scrollX 50, finger from 300 to 260 gives 90.
                val target = (scrollX + (lastX - ev.x).toInt()).coerceIn(0, menuWidth)
                scrollTo(target, 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // More than half open snaps open: with menuWidth 200, a scrollX of 101 opens and
                // 100 closes.
                if (scrollX > menuWidth / 2) openMenu() else closeMenu()
            }
        }
        // Consuming ACTION_DOWN keeps the rest of the gesture coming here when no child took it.
        return true
    }

    fun openMenu() = smoothScrollTo(menuWidth)

    fun closeMenu() = smoothScrollTo(0)

    private fun smoothScrollTo(x: Int) {
        scroller.startScroll(scrollX, 0, x - scrollX, 0)
        postInvalidateOnAnimation()
    }

    /**
     * Called while drawing; each frame moves to the scroller's position and asks for another frame
     * until the scroll ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }
}
