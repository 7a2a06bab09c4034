/*
 * Makes a HorizontalScrollView page by its own width. onScrollChanged turns the scroll offset into
 * a page and fraction for onPageScrolled. On release or cancel, onTouchEvent snaps to the nearest
 * page through scrollToPage, which reports onPageSelected only when the page differs from
 * currentPage.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.viewpager.widget.ViewPager

/**
 * A horizontal scroll view that pages by its own width: a released drag settles on the nearest
 * page, and scrolling and page changes are reported like a ViewPager's.
 */
class PageHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    var currentPage = 0
        private set
    private var listener: ViewPager.OnPageChangeListener? = null

    fun setListener(listener: ViewPager.OnPageChangeListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Before layout the width is 0, and this return avoids dividing by it.
        if (width <= 0) return
        // E.g. width 1000 and l = 2300 give page 2, offsetPixels 300 and a fraction of 0.3.
        val page = l / width
        val offsetPixels = l - page * width
        listener?.onPageScrolled(page, offsetPixels.toFloat() / width, offsetPixels)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.onTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            if (width > 0) {
                // A 3000 px child in a 1000 px view gives last page 2; a child narrower than one
                // page gives -1, which is clamped to 0 below.
                val last = (getChildAt(0)?.width ?: 0) / width - 1
                // Adding half a width rounds to the nearest page: at width 1000, scrollX 1499 goes
                // to page 1 and 1500 to page 2.
                scrollToPage(((scrollX + width / 2) / width).coerceIn(0, maxOf(last, 0)))
            }
            return true
        }
        return handled
    }

    fun scrollToPage(page: Int) {
        smoothScrollTo(page * width, 0)
        if (page != currentPage) {
            currentPage = page
            listener?.onPageSelected(page)
        }
    }
}
