/*
 * Spaces grid items evenly, leaving header items unpadded and counting columns afresh after each
 * header. getItemOffsets caches the parent's adapter, finds the item's index since the nearest
 * header above it, and splits the spacing across columns so all columns keep equal width.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx

class GridSpacingItemDecoration(
  private val headerViewType: Int, //头部视图样式
  private val spanCount: Int, //列
  private val spacing: Float, //间距
  private val includeEdge: Boolean //是否需要边距
) : RecyclerView.ItemDecoration() {
  private var adapter: RecyclerView.Adapter<*>? = null

  /**
   * Walks back from start to 0 and returns the first header position, or -1 if there is none.
   */
  private fun findHeaderPosition(start: Int): Int {
    for (i in start downTo 0) {
      if (isHeaderViewType(adapter?.getItemViewType(i) ?: -1)) {
        return i
      }
    }
    return -1
  }

  private fun isHeaderViewType(viewType: Int): Boolean {
    return headerViewType == viewType
  }

  override fun getItemOffsets(
    outRect: Rect, view: View, parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val adapter = parent.adapter
    if (this.adapter != adapter) {
      this.adapter = adapter
    }
    val position = parent.getChildAdapterPosition(view)
    if (position < 0) {
      return
    }
    // Header items get no offset.
    if (isHeaderViewType(this.adapter?.getItemViewType(position) ?: 0)) {
      return
    }
    // 相对于前一个头部的位置: scan backwards for the nearest earlier header; none found gives -1,
    // counting from zero.
    val index = position - findHeaderPosition(position) - 1
    var column = index % spanCount
    val spacing = dpToPx(spacing)
    if (includeEdge) {
      // With spanCount 3 and 12 px spacing, lefts are 12, 8, 4 and rights 4, 8, 12, so neighbours
      // sum to 12.
      outRect.left = spacing - column * spacing / spanCount
      column++
      outRect.right = column * spacing / spanCount
      // Only the first row after a header gets top spacing.
      if (index < spanCount) {
        outRect.top = spacing
      }
      outRect.bottom = spacing
    } else {
      outRect.left = column * spacing / spanCount
      column++
      outRect.right = spacing - column * spacing / spanCount
      outRect.bottom = spacing
    }
  }
}
