/*
 * Places children left to right and wraps to a new row when the next child would pass the inner
 * width. Only the first three children are measured or placed, and at most two rows are shown.
 * onMeasure measures those children and sizes the layout to the rows it keeps, unless a spec is
 * EXACTLY. onLayout then regroups the same children into rows and positions them. Every child must
 * carry MarginLayoutParams, which generateLayoutParams supplies for XML children; otherwise the
 * casts fail.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class FlowLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {
    /** 保存所有的子View  */
    private val rows: MutableList<MutableList<View>> = ArrayList()

    /** 每一行子View的最大高度  */
    private val rowHeights: MutableList<Int> = ArrayList()
    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return MarginLayoutParams(context, attrs)
    }


    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Rows are rebuilt from scratch on every layout pass, using the measured sizes of the
        // first three children.
        rows.clear()
        rowHeights.clear()
        val width = width
        var lineWidth = 0
        var lineHeight = 0
        /** 存储每一行的View  */
        var single: MutableList<View> = ArrayList()
        val childCount = childCount
        val size = if(childCount>3) 3 else childCount
        for (i in 0 until size) {
            val child = getChildAt(i)
            val cl = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Wraps against the actual width minus padding. A first child wider than that still
            // triggers a wrap, which leaves an empty first row of height 0.
            if (childWidth + lineWidth + cl.leftMargin + cl.rightMargin >
                width - paddingLeft - paddingRight
            ) { // 换行
                rowHeights.add(lineHeight)
                rows.add(single)
                lineWidth = 0
                lineHeight = cl.topMargin + childHeight + cl.bottomMargin
                single = ArrayList()
            }
            lineWidth += childWidth + cl.leftMargin + cl.rightMargin
            lineHeight =
                Math.max(lineHeight, childHeight + cl.topMargin + cl.bottomMargin)
            single.add(child)
        }
        rowHeights.add(lineHeight)
        rows.add(single)
        var left = paddingLeft
        var top = paddingTop
        val lineNum = rows.size
        for (k in 0 until lineNum) {
            // Rows after the second are never positioned, so a child pushed onto a third row is
            // not laid out by this pass.
            if(k>1){
                return
            }
            /** 当前行的所有View  */
            val lineViews = rows[k]
            lineHeight = rowHeights[k]
            /* 调整当前行的所有View的位置 */
            val lineViewNum = lineViews.size
            for (j in 0 until lineViewNum) {
                val child = lineViews[j]
                // GONE children are skipped here, but their width and margins were still counted
                // when the rows were formed.
                if (child.visibility == GONE) {
                    continue
                }
                val cl = child.layoutParams as MarginLayoutParams
                val lc = left + cl.leftMargin
                val tc = top + cl.topMargin
                val rc = lc + child.measuredWidth
                val bc = tc + child.measuredHeight
                child.layout(lc, tc, rc, bc)
                left += cl.leftMargin + child.measuredWidth + cl.rightMargin
            }
            left = paddingLeft
            top += lineHeight
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        /* 父控件的宽、高 */
        var width = 0
        var height = 0
        var lineWidth = 0
        var lineHeight = 0
        var cCount = childCount
        val size = if(cCount>3) 3 else cCount
        var H=0
        for (i in 0 until size) {
            val child = getChildAt(i)
            // 测量每一个View
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val cl = child.layoutParams as MarginLayoutParams
            val cWidth = child.measuredWidth + cl.leftMargin + cl.rightMargin
            val cHeight = child.measuredHeight + cl.topMargin + cl.bottomMargin
            // Only the first wrap, which sets H to 1, opens a second row; on later wraps the child
            // adds nothing to width or height. For example, with inner width 300 and three
            // children 200 wide and 40 tall, the second child opens row two and the third is
            // dropped. The result is width 200 and height 80.
            if (lineWidth + cWidth > sizeWidth - this.paddingLeft - this.paddingRight) { // 换行
                H++
                if(H<2){
                    width = Math.max(width, lineWidth)
                    lineWidth = cWidth
                    height += lineHeight
                    lineHeight = cHeight
                }

            } else {
                lineWidth += cWidth
                lineHeight = Math.max(lineHeight, cHeight)
            }
            // The last kept row is added only here. With no children the loop never runs, so the
            // measured size is just the padding.
            if (i == size - 1) {
                width = Math.max(lineWidth, width)
                height += lineHeight
            }
        }
        setMeasuredDimension(
            if (modeWidth == MeasureSpec.EXACTLY) sizeWidth else width + paddingLeft + paddingRight,
            if (modeHeight == MeasureSpec.EXACTLY) sizeHeight else height + paddingBottom + paddingTop
        )
    }
}
