package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even space between the items of a linear list: half of it on each side of every item along the
 * list's direction, so neighbours stand a whole space apart.
 */
class SpaceItemDecoration(private val spaceDp: Float = 8f) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = (spaceDp * parent.resources.displayMetrics.density / 2 + 0.5f).toInt()
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.VERTICAL
        if (horizontal) {
            outRect.left = half
            outRect.right = half
        } else {
            outRect.top = half
            outRect.bottom = half
        }
    }
}
