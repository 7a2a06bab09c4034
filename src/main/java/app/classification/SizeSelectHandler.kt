/*
 * Handles a pick in the size list: it stores the option's min and max size and its index on the
 * fragment, updates the textView3 label, refreshes the filter arguments, then sends a tracking
 * event.
 */
package app.classification

import androidx.core.content.ContextCompat
import app.util.TrackingEvent
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity

class SizeSelectHandler(private val fragment: GameCategoryFragment) :
    (Int, GameSizeEntity) -> Unit {
    fun onSizeSelected(r: Int, t: GameSizeEntity) {
        fragment.sizeStart = t.minSize
        fragment.sizeEnd = t.maxSize
        fragment.sizeIndex = r
        fragment.binding?.textView3?.text = t.name
        // Skipped when the fragment has no context; index 0 shows color_323232 and every other
        // index shows main_color.
        fragment.context?.let {
            fragment.binding?.textView3?.setTextColor(
                ContextCompat.getColor(
                    it,
                    if (r == 0) R.color.color_323232 else R.color.main_color
                )
            )
        }
        fragment.refreshArguments()//刷新筛选参数
        TrackingEvent.trackEventWithValue(
            fragment.context,
            "${fragment.title}_筛选",
            t.name
        )

    }

    override fun invoke(p1: Int, p2: GameSizeEntity) {
        onSizeSelected(p1, p2)
    }

}
