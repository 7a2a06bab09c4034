/*
 * A checkbox that shifts its left compound drawable so that the drawable and the text sit centred
 * together across the view's width.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class CenterCheckBox : AppCompatCheckBox {
    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 将左侧图标与文字作为整体水平居中
        val drawableLeft = compoundDrawables.firstOrNull()
        if (drawableLeft != null) {
            // For example, width 300, drawable 40, text 100 and padding 10 on each side give move
            // = 70, so the bounds span 70 to 110. The bounds are set after super.onDraw, so they
            // take effect from the next draw.
            val move =
                ((width - drawableLeft.intrinsicWidth - paint.measureText(text.toString()) - paddingLeft - paddingRight) / 2).toInt()
            drawableLeft.setBounds(
                move, 0, move + drawableLeft.intrinsicWidth,
                drawableLeft.intrinsicHeight
            )
        }
    }
}
