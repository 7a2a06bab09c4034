/*
 * Handles a pick in the tag list: it stores the tag's rule and its index on the fragment, updates
 * the textView4 label, refreshes the filter arguments and sends a tracking event.
 */
package app.classification

import androidx.core.content.ContextCompat
import app.util.TrackingEvent
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity

class TagSelectHandler(private val fragment: GameCategoryFragment) :
    (Int, TagListEntity) -> Unit {
    fun onTagSelected(u: Int, t: TagListEntity) {
        fragment.rule = t.rule
        fragment.ruleIndex = u
        fragment.binding?.textView4?.text = t.name
        fragment.context?.let {
            fragment.binding?.textView4?.setTextColor(
                ContextCompat.getColor(
                    it,
                    if (u == 0) R.color.color_323232 else R.color.main_color
                )
            )
        }
        fragment.refreshArguments()//刷新筛选参数
        // The event name is the fragment's title plus a fixed suffix, and its value is the tag's
        // name.
        TrackingEvent.trackEventWithValue(
            fragment.context,
            "${fragment.title}_筛选",
            t.name
        )
    }

    override fun invoke(p1: Int, p2: TagListEntity) {
        onTagSelected(p1, p2)
    }
}
