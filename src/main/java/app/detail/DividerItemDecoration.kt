/*
 * Draws a vertical-list divider that is skipped when it would start at or above the list top or
 * within 7dp of the bottom edge. getItemOffsets and onDraw both run the same test on each child's
 * decorated bottom plus its translation, so space is reserved only where a divider is drawn. Both
 * reuse one scratch Rect.
 */
package app.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import app.util.DensityUtils

import kotlin.math.roundToInt

/** 仅在分割线位于列表内且距底部超过 7dp 时绘制 */
internal class ListDividerDecoration(context: Context?) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
    private val tempBounds = Rect()
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (drawable == null) {
            // Indexed assignment calls Rect.set(left, top, right, bottom), so only the bottom
            // offset is set, here to zero.
            outRect[0, 0, 0] = 0
            return
        }
        val childAt = view
        parent.getDecoratedBoundsWithMargins(childAt, tempBounds)
        var bottom = tempBounds.bottom
        bottom += childAt.translationY.roundToInt()
        val top = bottom - (drawable?.intrinsicHeight ?: 0)
        // Example: suppose the list is 1000px tall, dpToPxApp(7f) returns 21 and the divider is
        // 2px. A child bottom of 990 gives top 988, which is not below 979, so there is no offset.
        // A bottom of 500 gives top 498, which gets 2px.
        if (top < parent.height - DensityUtils.dpToPxApp(7.0f) && top > 0) {
            outRect[0, 0, 0] = drawable?.intrinsicHeight ?: 0
        } else {
            outRect[0, 0, 0] = 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding, dividers span only the padded width and are clipped to the padded
        // area. Otherwise they span the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(childAt, tempBounds)
            var bottom = tempBounds.bottom
            bottom += childAt.translationY.roundToInt()
            val top = bottom - (drawable?.intrinsicHeight ?: 0)
            if (top < (parent.height - DensityUtils.dpToPxApp(7.0f)) && top > 0) {
                drawable?.setBounds(left, top, right, bottom)
                drawable?.draw(canvas)
            }
        }
        canvas.restore()
    }
}
