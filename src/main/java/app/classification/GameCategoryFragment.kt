/*
 * Builds a filtered game list: a bar of four drop-downs over a child list fragment that is rebuilt
 * whenever the filters change. lazyInit reads the host's arguments, starts observing the view
 * model, wires each drop-down to a popup and asks for the categories and tag lists; the observers
 * fill choices and labels as answers come. The select handlers change this fragment's fields, and
 * refreshArguments turns those fields into a fresh CommonGameListFragment in the container.
 */
package app.classification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.activitycenter.CommonGameCategoryViewModel
import app.config2.AppConfig
import app.databinding2.FragmentCommonGameCategoryBinding
import app.list.LazyInitFragment
import app.util.NetworkUtils
import app.util.PublicParams
import app.util.setThrottledClick
import appcenter.dialog.ScreenPopupHelper
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity

/**
 * A category page: the filter bar (characteristic, category, size, sort; each a drop-down whose pick
 * goes to its select handler) over the game list of the filters as they stand. The host's ids
 * (custom category, feature property, tag) hold until a pick replaces them.
 */
open class GameCategoryFragment : LazyInitFragment<FragmentCommonGameCategoryBinding>() {

    private var viewModel: CommonGameCategoryViewModel? = null

    var title: String? = null
    /**
     * -1 means the host gave none; refreshArguments then sends gameCategoryId instead.
     */
    var customCategoryId = -1
    var featurePropertyId = -1
    /** The tag the host passed; a characteristic pick drops it. */
    var secondaryFilterId = -1
    var filterRule = 0
    /**
     * The sort rule for the list; null goes out as "hot".
     */
    var rule: String? = "hot"
    var sizeStart = 0L
    var sizeEnd = 0L

    var gameCategoryId = 0
    var characteristicId = 0
    var categoryIndex = 0
    var characteristicIndex = 0
    var sizeIndex = 0
    var ruleIndex = 0

    var categories: List<GameCategoryEntity>? = null
    private var characteristics: List<GameCharacteristicEntity>? = null
    private var sizes: List<GameSizeEntity>? = null
    private var rules: List<TagListEntity>? = null

    var listFragment: Fragment? = null

    override fun getLayoutResId(): Int = R.layout.fragment_common_game_category

    /**
     * Valid only after lazyInit; before it the !! throws.
     */
    fun getViewModel(): CommonGameCategoryViewModel = viewModel!!

    override fun lazyInit() {
        viewModel = getViewModel(CommonGameCategoryViewModel::class.java)
        arguments?.let {
            title = it.getString("title")
            customCategoryId = it.getInt("customCategoryId", -1)
            featurePropertyId = it.getInt("featurePropertyId", -1)
            secondaryFilterId = it.getInt("tagId", -1)
            filterRule = it.getInt("filterRule", 0)
            sizeStart = it.getLong(AppConfig.packageSizeStartKey, 0L)
            sizeEnd = it.getLong(AppConfig.packageSizeEndKey, 0L)
            sizeIndex = it.getInt(AppConfig.gameSizeIndexKey, 0)
        }
        observe()
        // Each popup opens below the bar (layout2) with its arrow image, its choices and current
        // index; the choices stay null until the matching answer has come.
        binding?.layout3?.setThrottledClick {
            ScreenPopupHelper.showScreenPopup(context, binding?.layout2, binding?.imageView2, categories, categoryIndex, CategorySelectHandler(this))
        }
        binding?.layout1?.setThrottledClick {
            ScreenPopupHelper.showScreenPopup(context, binding?.layout2, binding?.imageView1, characteristics, characteristicIndex, CharacteristicSelectHandler(this))
        }
        binding?.layout5?.setThrottledClick {
            ScreenPopupHelper.showScreenPopup(context, binding?.layout2, binding?.imageView3, sizes, sizeIndex, SizeSelectHandler(this))
        }
        binding?.layout6?.setThrottledClick {
            ScreenPopupHelper.showScreenPopup(context, binding?.layout2, binding?.imageView4, rules, ruleIndex, TagSelectHandler(this))
        }
        // Both loads share one parameter map; refreshArguments runs now, before any answer, so the
        // list first shows with the host's filters alone.
        val params = PublicParams.buildParams(context)
        viewModel?.loadCustomCategory(params)
        viewModel?.loadGameTagList(params)
        refreshArguments()
    }

    private fun observe() {
        viewModel?.getCategoryList()?.observe(this) {
            categories = it
            // Only the label follows the answer; an index past the list's end leaves the label as
            // it was.
            it?.getOrNull(categoryIndex)?.let { c -> binding?.textView2?.text = c.name }
        }
        viewModel?.getTagList()?.observe(this) { filters ->
            showCharacteristics(filters?.featureProperties, featurePropertyId)
            sizes = filters?.filterSizes
            sizes?.getOrNull(sizeIndex)?.let { binding?.textView3?.text = it.name }
            // The sort choices are the rules of the host's tag; without them the sort drop-down hides.
            rules = filters?.gameTags?.firstOrNull { it.id == secondaryFilterId }?.rules
            binding?.layout6?.visibility = if (rules.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A rule already set keeps its place: if rule is "hot" and it is the third rule,
            // ruleIndex becomes 2; an unmatched rule leaves ruleIndex as it was.
            rules?.indexOfFirst { it.rule == rule }?.takeIf { it >= 0 }?.let { ruleIndex = it }
            rules?.getOrNull(ruleIndex)?.let { binding?.textView4?.text = it.name }
        }
        // A category pick brings that category's characteristics; the list follows once they are in.
        viewModel?.getTagListByCategory()?.observe(this) { filters ->
            if (filters?.featureProperties != null) showCharacteristics(filters.featureProperties, characteristicId)
            refreshArguments()
        }
    }

    /** Shows [list] as the characteristic choices, keeping [chosen] where it stands in it, else the first. */
    private fun showCharacteristics(list: List<GameCharacteristicEntity>?, chosen: Int) {
        characteristics = list
        // An id absent from the list, such as 0 when nothing was chosen, falls back to index 0,
        // and characteristicId then takes that first entry's id.
        characteristicIndex = list?.indexOfFirst { it.id == chosen }?.takeIf { it >= 0 } ?: 0
        list?.getOrNull(characteristicIndex)?.let {
            characteristicId = it.id
            binding?.textView1?.text = it.name
        }
    }

    /** Shows the list again, from its first page, for the filters as they now stand. */
    fun refreshArguments() {
        val args = Bundle().apply {
            putString("title", title)
            // While customCategoryId is not -1 it is sent and gameCategoryId is not; 12 from the
            // host goes out as 12 whatever gameCategoryId holds.
            putInt(AppConfig.customCategoryIdKey, if (customCategoryId != -1) customCategoryId else gameCategoryId)
            putInt(AppConfig.featurePropertyIdKey, if (featurePropertyId != -1) featurePropertyId else characteristicId)
            // A missing tag (-1) goes out as 0.
            putInt(AppConfig.gameTagIdKey, maxOf(secondaryFilterId, 0))
            putString(AppConfig.ruleKey, rule ?: "hot")
            putLong(AppConfig.packageSizeStartKey, sizeStart)
            // A size end of 0 means no upper bound and goes out as Long.MAX_VALUE.
            putLong(AppConfig.packageSizeEndKey, if (sizeEnd > 0) sizeEnd else Long.MAX_VALUE)
            putInt("filterRule", filterRule)
        }
        val fragment = CommonGameListFragment.newInstance(args)
        // The fragment is built first but committed only while this one is attached and its
        // activity alive; otherwise nothing changes and listFragment keeps the old one.
        if (!isAdded || NetworkUtils.isContextDestroyed(activity)) return
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        listFragment = fragment
    }

    companion object {
        fun newInstance(bundle: Bundle?): GameCategoryFragment =
            GameCategoryFragment().apply { arguments = bundle }
    }
}
