/*
 * Draws this layout and all its children in grayscale when the shared preference
 * app_black_white_switch is true. Each constructor reads the switch once through updateGrayscale.
 * draw and dispatchDraw then render into an offscreen layer whose paint removes all color
 * saturation.
 */
package com.torvenix.pellanix.appcenter.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

import app.util.PrefsStore

class GrayFrameLayout : FrameLayout {
    private val grayPaint: Paint = Paint()
    /**
     * When false, drawing goes straight to super.
     */
    private var grayEnabled = false

    constructor(context: Context) : super(context) {
        updateGrayscale()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        updateGrayscale()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        updateGrayscale()
    }

    /**
     * Can be called again to re-read the switch, but it does not invalidate, so a change shows
     * only on the next redraw. Turning the switch off leaves the old filter on grayPaint, unused.
     */
    fun updateGrayscale() {
        grayEnabled = PrefsStore.getCommonBoolean("app_black_white_switch")
        if (grayEnabled) {
            val matrix = ColorMatrix()
            // Saturation 0 maps each color to its gray luminance.
            matrix.setSaturation(0f)
            grayPaint.colorFilter = ColorMatrixColorFilter(matrix)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (grayEnabled) {
            // saveLayer without flags exists from API 21; older versions need the deprecated
            // overload with ALL_SAVE_FLAG.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.saveLayer(null, grayPaint)
            } else {
                @Suppress("DEPRECATION")
                canvas.saveLayer(
                    null,
                    grayPaint,
                    Canvas.ALL_SAVE_FLAG
                )
            }
            super.dispatchDraw(canvas)
            // restore composites the layer back through grayPaint's color filter, so every pixel
            // drawn since saveLayer turns gray.
            canvas.restore()
        } else {
            super.dispatchDraw(canvas)
        }
    }

    /**
     * Wrapped as well as dispatchDraw, because a view group with nothing of its own to draw can
     * skip draw and have only dispatchDraw called.
     */
    override fun draw(canvas: Canvas) {
        if (grayEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.saveLayer(null, grayPaint)
            } else {
                @Suppress("DEPRECATION")
                canvas.saveLayer(
                    null,
                    grayPaint,
                    Canvas.ALL_SAVE_FLAG
                )
            }
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
    }
}
