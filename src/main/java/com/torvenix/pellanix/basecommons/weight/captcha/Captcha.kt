/*
 * A slide puzzle: a background image with a piece image over it at a given height, and a seek bar
 * below that moves the piece sideways. On release the listener gets the piece's offset in pixels
 * and the milliseconds since the drag began; a tap on the background asks the listener for new
 * images.
 */
package com.torvenix.pellanix.basecommons.weight.captcha

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import app.util.ImageLoader

/**
 * 滑块验证码：上方是背景图和滑块图（滑块在 yHeight 处），下方是拖动条。
 * 松手时把拖动到的横向位置（像素）和拖动用时交给 CaptchaListener；点击背景图换一张。
 */
class Captcha @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface CaptchaListener {
        fun onSlideFinished(sliderX: Int, cost: Long)
        fun refresh()
    }

    private val puzzleLayout = FrameLayout(context)
    private val backgroundView = ImageView(context)
    private val sliderView = ImageView(context)
    private val seekBar = SeekBar(context)
    private var listener: CaptchaListener? = null
    private var startTime = 0L

    init {
        orientation = VERTICAL
        backgroundView.scaleType = ImageView.ScaleType.FIT_XY
        puzzleLayout.addView(backgroundView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        puzzleLayout.addView(sliderView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(puzzleLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        backgroundView.setOnClickListener { listener?.refresh() }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs for every progress change, not only the user's.
                sliderView.translationX = sliderX().toFloat()
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                startTime = SystemClock.uptimeMillis()
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                listener?.onSlideFinished(sliderX(), SystemClock.uptimeMillis() - startTime)
            }
        })
    }

    /** 拖动条的进度换算成背景图上的横向像素 */
    private fun sliderX(): Int {
        // Example: a background 600 wide and a piece 100 wide give travel 500, and progress 50 of
        // max 100 gives 250. Multiplying before dividing keeps the fraction from being lost to
        // integer division, and max is kept at least 1 so it never divides by zero.
        val travel = (backgroundView.width - sliderView.width).coerceAtLeast(0)
        return travel * seekBar.progress / seekBar.max.coerceAtLeast(1)
    }

    fun setCaptchaListener(listener: CaptchaListener?) {
        this.listener = listener
    }

    /** 换一张图：滑块回到起点，滑块图放到纵向 yHeight 处 */
    fun setCaptchaImages(backgroundImage: String?, smallImage: String?, yHeight: Int) {
        // Setting progress may not call onProgressChanged when it is already 0, so translationX is
        // also reset directly.
        seekBar.progress = 0
        sliderView.translationX = 0f
        // yHeight is applied as pixels down from the top of the background.
        sliderView.translationY = yHeight.toFloat()
        ImageLoader.displayImage(context, backgroundImage, backgroundView)
        ImageLoader.displayImage(context, smallImage, sliderView)
    }
}
