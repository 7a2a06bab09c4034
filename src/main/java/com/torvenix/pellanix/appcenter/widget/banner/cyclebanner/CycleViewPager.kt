package com.torvenix.pellanix.appcenter.widget.banner.cyclebanner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The home banner pager: while auto play is on it moves to the next page every few seconds, and it
 * can be paused and started again from outside (when the home page is hidden or shown).
 */
class CycleViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private var autoPlay = false
    private var paused = false
    private val next = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1 && autoPlay && !paused) {
                setCurrentItem((currentItem + 1) % count, true)
            }
            handler.postDelayed(this, INTERVAL)
        }
    }

    fun setAutoPlay(play: Boolean) {
        autoPlay = play
        handler.removeCallbacks(next)
        if (play) handler.postDelayed(next, INTERVAL)
    }

    fun setPageTransformer(transformer: PageTransformer) {
        setPageTransformer(false, transformer)
    }

    fun startCycle() {
        paused = false
        setAutoPlay(autoPlay)
    }

    fun pauseCycle(pause: Boolean) {
        paused = pause
        if (pause) handler.removeCallbacks(next) else setAutoPlay(autoPlay)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(next)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val INTERVAL = 4000L
    }
}
