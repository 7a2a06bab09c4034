package app.decoration

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.basecommons.weight.sticky.StickyHeadContainer

/**
 * Pins the header of the section the list's first row belongs to in [container]: rows of
 * [headerType] head the sections. The container is given the header's position to show its data,
 * and the listener hears whether it shows and how far the next header pushes it up.
 */
class StickyHeaderDecoration(
    private val container: StickyHeadContainer?,
    private val headerType: Int
) : RecyclerView.ItemDecoration() {

    var listener: StickyHeaderListener? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter
        val first = parent.getChildAt(0)
        val firstPos = first?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        if (adapter == null || firstPos == RecyclerView.NO_POSITION) {
            listener?.onHeaderHidden()
            return
        }
        // A header row still whole at the top shows itself; nothing is pinned over it.
        if (adapter.getItemViewType(firstPos) == headerType && first.top >= 0) {
            listener?.onHeaderHidden()
            return
        }
        var headerPos = firstPos
        while (headerPos >= 0 && adapter.getItemViewType(headerPos) != headerType) headerPos--
        if (headerPos < 0) {
            listener?.onHeaderHidden()
            return
        }
        container?.showData(headerPos)
        listener?.onHeaderVisible(pushOffset(parent, adapter))
    }

    /** The next header row on screen, once it reaches the pinned header, pushes it up. */
    private fun pushOffset(parent: RecyclerView, adapter: RecyclerView.Adapter<*>): Int {
        val height = container?.height ?: 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos != RecyclerView.NO_POSITION && adapter.getItemViewType(pos) == headerType) {
                return if (child.top in 0 until height) child.top - height else 0
            }
        }
        return 0
    }
}
