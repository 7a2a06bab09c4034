/*
 * Builds a two-tab screen whose tab strip and pages stay in step. lazyInit loads the tab titles
 * from a string array and creates two child pages through UserInfo2.create. It then builds the
 * MagicIndicator navigator in setupTabs and hands the pages to the view pager through
 * SectionsPagerAdapter. setupTabs reads titles to size and label the tabs, so titles must be
 * assigned before it runs. ViewPagerHelper then links indicator and pager, and a tab click logs a
 * tracking event and jumps the pager to that index.
 */
package app.insale.ui

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import accounttransaction.databinding.AlreadyPurchasedBinding
import app.list.LazyInitFragment
import app.ui.adapter.SectionsPagerAdapter
import app.util.TrackingEvent
import com.torvenix.pellanix.accounttransaction.R
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class PurchasedFragment : LazyInitFragment<AlreadyPurchasedBinding>() {

    /**
     * Null until lazyInit assigns it; while null the navigator reports zero tabs and labels fall
     * back to an empty string.
     */
    var titles: Array<String>? = null


    private fun setupTabs() {

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count follows the titles array, not the fragment list, so the string
                // array and the pages added in lazyInit must have the same length.
                return titles?.size ?: 0
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                // The indicator is a filled pill drawn behind the selected title, with a 15dp
                // corner radius.
                indicator.roundRadius = UIUtil.dip2px(context, 15.0).toFloat()
                indicator.fillColor = ContextCompat.getColor(requireContext(), R.color.color_EAF5FF)
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {

                val titleContainer = BadgePagerTitleView(context)
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.textSize = 14f
                val tabName = titles?.get(index) ?: ""
                titleView.text = tabName

                titleView.normalColor = ContextCompat.getColor(requireContext(), R.color.color_909090)
                titleView.selectedColor = ContextCompat.getColor(requireContext(), R.color.main_color)
                titleView.setOnClickListener {
                    // The event is logged with the tapped tab's title as its value before the
                    // pager is moved.
                    TrackingEvent.trackEventWithValue(requireContext(), "交易记录", titles?.get(index) ?: "")
                    binding?.viewPager?.currentItem = index
                }

                titleContainer.innerPagerTitleView = titleView
                return titleContainer
            }
        }
        binding?.magicIndicator?.navigator = commonNavigator

        (commonNavigator.titleContainer as LinearLayout).run {
            // Dividers are drawn only between tabs, inset by 15dp; the cast relies on the
            // navigator's title container being a LinearLayout.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerPadding = UIUtil.dip2px(requireContext(), 15.0)
        }

        // Links the two so pager swipes move the indicator, while tab clicks move the pager
        // through the listener above.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_already_purchased
    }

    override fun lazyInit() {
        // Assigned first because setupTabs reads titles for the tab count and labels.
        titles = resources.getStringArray(R.array.purchase_fragment_titles)

        val fragmentList: MutableList<Fragment> = mutableListOf()
        val adapter = SectionsPagerAdapter(childFragmentManager)

        // The page index passed to create, 0 then 1, matches the tab index a click sets on the
        // pager.
        fragmentList.add(UserInfo2.create(0))
        fragmentList.add(UserInfo2.create(1))

        setupTabs()

        adapter.setFragments(fragmentList)

        binding?.viewPager?.apply {
            // A limit of 2 keeps both pages in memory, so switching tabs does not recreate them.
            offscreenPageLimit = 2
            setAdapter(adapter)
        }
    }
}
