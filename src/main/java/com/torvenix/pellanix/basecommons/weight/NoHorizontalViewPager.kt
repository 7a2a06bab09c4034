/*
 * A ViewPager that never reacts to touch, so swipes cannot change the page; pages change only
 * through setCurrentItem, and its one-argument form jumps without animation.
 */
package com.torvenix.pellanix.basecommons.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 不能左右滑动翻页的 ViewPager：只由标签或代码切换页面，翻页不带滑动动画。
 */
class NoHorizontalViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false

    /**
     * The two-argument form is not overridden and keeps its smooth-scroll flag.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
