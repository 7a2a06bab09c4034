/*
 * Makes rows of one view type span a grid's full width. attach wraps a GridLayoutManager's span
 * lookup, and bind sets the full-span flag on the holders of a staggered grid.
 */
package app.decoration

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Lets rows of one view type (section headers) take a grid's whole width. */
object DecorationHelper {

    fun attach(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, fullSpanType: Int) {
        // Any other layout manager is left untouched. The previous lookup is kept so that every
        // other type keeps its span; for example, a header in a 3-column grid gets 3.
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val spans = manager.spanSizeLookup
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == fullSpanType) manager.spanCount
                else spans.getSpanSize(position)
        }
    }

    fun bind(holder: RecyclerView.ViewHolder, adapter: RecyclerView.Adapter<*>, fullSpanType: Int) {
        val params = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (holder.itemViewType == fullSpanType) params.isFullSpan = true
    }
}
