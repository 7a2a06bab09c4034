/*
 * Handles a pick in the category list: it stores the category and its index on the fragment,
 * updates the textView2 label, asks the view model for that category's tag list, then sends a
 * tracking event.
 */
package app.classification

import androidx.core.content.ContextCompat
import app.util.RequestParams
import app.util.TrackingEvent
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity

class CategorySelectHandler(private val fragment: GameCategoryFragment) :
    (Int, GameCategoryEntity) -> Unit {
    fun onCategorySelected(k: Int, t: GameCategoryEntity) {
        // Both are reset to -1 before the new category id is stored, so earlier finer picks are
        // not kept with it.
        fragment.customCategoryId = -1
        fragment.featurePropertyId = -1
        fragment.gameCategoryId = t.id
        fragment.categoryIndex = k
        fragment.binding?.textView2?.text = t.name
        fragment.context?.let {
            fragment.binding?.textView2?.setTextColor(
                ContextCompat.getColor(
                    it,
                    if (k == 0) R.color.color_323232 else R.color.main_color
                )
            )
        }
        val requestParams = RequestParams.commonParams(fragment.context)
        requestParams["customCategoryId"] = t.id
        fragment.getViewModel().loadGameTagListByCategory(requestParams)
        TrackingEvent.trackEventWithValue(
            fragment.context,
            "${fragment.title}_筛选",
            t.name
        )
    }

    /**
     * Lets the handler be passed wherever an (Int, entity) callback is expected.
     */
    override fun invoke(p1: Int, p2: GameCategoryEntity) {
        onCategorySelected(p1, p2)
    }

}
