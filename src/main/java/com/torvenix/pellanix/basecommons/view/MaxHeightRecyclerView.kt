package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.torvenix.pellanix.basecommons.R

/**
 * 最高高度可以设置的RecyclerView
 */
class MaxHeightRecyclerView : RecyclerView {
    /**
     * A value of 0 or less means no cap, and the parent's height spec is used unchanged.
     */
    private var maxHeight = 0

    /**
     * Built from code without attributes, so no cap is set.
     */
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    /**
     * Read custom XML attributes.
     *
     * @param context Context.
     * @param attrs XML attributes.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // getLayoutDimension also accepts match_parent (-1) and wrap_content (-2). Both are
        // negative, so either one disables the cap.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight)
        a.recycle()
    }

    /**
     * Event triggered on view measure.
     *
     * @param widthMeasureSpec The horizontal space requirements imposed by the
     * parent.
     * @param heightMeasureSpec The vertical space requirements imposed by the
     * parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's spec is combined with the cap. For example, with maxHeight 600px and a
        // parent offering EXACTLY 1000px, the list measures at most 600px. If the parent offered
        // only 400px, the list measures at most 400px.
        super.onMeasure(
                widthMeasureSpec,
                if (maxHeight > 0) MeasureSpec.makeMeasureSpec(
                        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight
                        else minOf(maxHeight, MeasureSpec.getSize(heightMeasureSpec)),
                        MeasureSpec.AT_MOST
                ) else heightMeasureSpec
        )
    }
}
