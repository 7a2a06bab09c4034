/*
 * Reserves a gap after every item except the last and paints it in one color. getItemOffsets makes
 * the room and onDraw fills it for each visible child; both skip positions by the same rule, so
 * the paint and the room line up. Orientation 0 puts the gap below an item, and any other value
 * puts it to the right.
 */
package app.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项之间的分隔：每项下方留出 dividerSize 像素，用 color 填充（orientation 0 为竖向列表）；
 * 最后一项下方不留。
 */
class DividerDecoration(
    context: Context,
    private val orientation: Int,
    private val dividerSize: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items, last is 4, so positions 0 to 3 get a gap. With no adapter, last is -1 and
        // no item gets one. NO_POSITION marks a view that is no longer bound to a position.
        if (position == RecyclerView.NO_POSITION || position >= last) return
        if (orientation == 0) outRect.bottom = dividerSize else outRect.right = dividerSize
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= (parent.adapter?.itemCount ?: 0) - 1) continue
            if (orientation == 0) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(),
                    (child.bottom + dividerSize).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + dividerSize).toFloat(),
                    child.bottom.toFloat(), paint)
            }
        }
    }
}
