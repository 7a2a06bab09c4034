package com.torvenix.pellanix.appcenter.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The scroll bar under a home menu row: a grey track with a thumb of the given width, moved by the
 * given progress in pixels.
 */
class HorizontalMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var slideWidth = 0f
    private var progress = 0f

    fun setSlideWidth(width: Float) {
        slideWidth = width
        invalidate()
    }

    fun setmProgress(value: Float) {
        progress = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        paint.color = Color.parseColor("#E5E5E5")
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = Color.parseColor("#0089FF")
        rect.set(progress, 0f, progress + slideWidth, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
