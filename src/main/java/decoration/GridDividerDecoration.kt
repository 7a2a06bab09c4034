package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lines of the given colour between the cells of a grid of spanCount columns: one dp to the right
 * of every cell but the last in its row, and below every cell but those in the last row.
 */
class GridDividerDecoration(context: Context, private val spanCount: Int, color: Int) : RecyclerView.ItemDecoration() {

    private val size = Math.max(1, context.resources.displayMetrics.density.toInt())
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        if (position % spanCount != spanCount - 1) outRect.right = size
        if (position / spanCount < (count - 1) / spanCount) outRect.bottom = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val offsets = Rect()
            getItemOffsets(offsets, child, parent, state)
            if (offsets.right > 0) c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + offsets.right).toFloat(), (child.bottom + offsets.bottom).toFloat(), paint)
            if (offsets.bottom > 0) c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + offsets.bottom).toFloat(), paint)
        }
    }
}
