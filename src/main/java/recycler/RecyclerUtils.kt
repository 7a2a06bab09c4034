package recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.DividerDecoration

/** A vertical grid of [spanCount] columns, laid out from the end when [reverse]. */
fun RecyclerView.grid(spanCount: Int, reverse: Boolean = false) {
    layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, reverse)
}

/** A horizontal list. */
fun RecyclerView.linear() {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}

/** A gap of [size] px in [color] after each item but the last, along the list's direction. */
fun RecyclerView.divider(color: Int, size: Int) {
    val horizontal = (layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
    addItemDecoration(DividerDecoration(context, if (horizontal) 1 else 0, size, color))
}

/** The same helpers for callers that name them as functions. */
object RecyclerUtils {
    fun setGridLayout(view: RecyclerView, spanCount: Int, reverse: Boolean) = view.grid(spanCount, reverse)
    fun setLinearLayout(view: RecyclerView) = view.linear()
    fun addDivider(view: RecyclerView, color: Int, size: Int) = view.divider(color, size)
}
