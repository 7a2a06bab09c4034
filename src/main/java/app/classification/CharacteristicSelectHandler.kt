/*
 * Handles a pick in the characteristic list by storing the characteristic and its index on the
 * fragment and updating the textView1 label. If categories are loaded and no category is chosen
 * yet (gameCategoryId is 0), it adopts the first category whose id equals the characteristic's
 * customCategoryId and loads that category's tags. Otherwise it refreshes the filter arguments. A
 * tracking event is sent either way.
 */
package app.classification

import android.util.Log
import androidx.core.content.ContextCompat
import app.util.RequestParams
import app.util.TrackingEvent
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity

class CharacteristicSelectHandler(private val fragment: GameCategoryFragment) :
    (Int, GameCharacteristicEntity) -> Unit {
    fun onCharacteristicSelected(n: Int, t: GameCharacteristicEntity) {
        // Cleared to -1 whenever the characteristic changes.
        fragment.secondaryFilterId = -1
        fragment.characteristicId = t.id
        fragment.characteristicIndex = n
        fragment.binding?.textView1?.text = t.name
        fragment.context?.let {
            fragment.binding?.textView1?.setTextColor(
                ContextCompat.getColor(
                    it,
                    if (n == 0) R.color.color_323232 else R.color.main_color
                )
            )
        }
        Log.w(
            "dev",
            "${!fragment.categories.isNullOrEmpty() && fragment.gameCategoryId != t.customCategoryId} ,${fragment.gameCategoryId} , ${t.customCategoryId}"
        )
        // Example: with gameCategoryId 0 and categories [id 3, id 7], a characteristic whose
        // customCategoryId is 7 selects index 1. If nothing matches, no category is set and
        // refreshArguments is not called.
        if (!fragment.categories.isNullOrEmpty() && fragment.gameCategoryId == 0) {
            // Select the first category matching the characteristic's category
            run loop@{
                fragment.categories?.forEachIndexed { i, it ->
                    if (it.id == t.customCategoryId) {
                        fragment.gameCategoryId = it.id
                        fragment.categoryIndex = i
                        fragment.binding?.textView2?.text = it.name
                        fragment.context?.let {
                            fragment.binding?.textView2?.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    if (i == 0) R.color.color_323232 else R.color.main_color
                                )
                            )
                        }
                        val requestParams = RequestParams.commonParams(fragment.context)
                        requestParams["customCategoryId"] = fragment.gameCategoryId
                        fragment.getViewModel().loadGameTagListByCategory(requestParams)
                        // Stops at the first match; a bare return here would leave
                        // onCharacteristicSelected and skip the tracking event.
                        return@loop
                    }
                }
            }
        } else
            fragment.refreshArguments()//刷新筛选参数

        TrackingEvent.trackEventWithValue(
            fragment.context,
            "${fragment.title}_筛选",
            t.name
        )
    }

    override fun invoke(p1: Int, p2: GameCharacteristicEntity) {
        onCharacteristicSelected(p1, p2)
    }

}
