/*
 * Shows two new-game tabs in a ViewPager under a magic-indicator tab strip. lazyInit fills titles
 * and pages in matching order, gives the pages to the pager adapter, then calls initIndicator.
 * initIndicator builds a navigator whose adapter reads titles for the tab count and labels.
 * Position i in titles names page i, so the two lists must stay the same length and order. Tapping
 * a tab moves the pager, and each page selection sends tracking events named from titles.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.databinding2.FragmentNewTourBinding
import app.list.LazyInitFragment
import app.newgame2.NewGamePublishFragment
import app.ui.adapter.SectionsPagerAdapter
import app.util.DensityUtils
import app.util.TrackingEvent
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import display.DensityUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator as LineIndicator
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as ContentBoundsProvider
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper as IndicatorBinder
import app.page.JudgePageInTop
import screen.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView as ColorTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView as WrapperTitleView

/**
 * 新游
 */
class NewTourFragment : LazyInitFragment<FragmentNewTourBinding>(), JudgePageInTop {
    override fun getLayoutResId(): Int = R.layout.fragment_new_tour

    /**
     * Constant true; the getter computes nothing.
     */
    val shouldShowToolbar: Boolean
        get() = true

    /** At the top when the page shown is (a page that can't tell counts as at the top). */
    override fun isPageInTop(): Boolean =
        (pages.getOrNull(binding?.viewPager?.currentItem ?: 0) as? JudgePageInTop)?.isPageInTop() ?: true
    /**
     * These lists are filled only by lazyInit, which appends to them, so they stay empty until it
     * runs. The titles[index] lookups in the adapter and the page listener depend on that.
     */
    val titles: MutableList<String> = ArrayList()
    val pages: MutableList<Fragment> = ArrayList()
    override fun lazyInit() {
        titles.add("BT网游新品")
        titles.add("单机新品")
        pages.add(NewOnlineGamesFragment())
        pages.add(NewGamePublishFragment())
        val pagerAdapter = SectionsPagerAdapter(childFragmentManager)
        pagerAdapter.fragments = pages
        binding?.viewPager?.let {
            // With two pages, a limit of 2 keeps the unselected page alive instead of recreating
            // it on every switch.
            it.offscreenPageLimit = 2
            it.adapter = pagerAdapter
        }
        // Runs after the adapter is set, because the indicator is bound to this pager and counts
        // its tabs from titles.
        initIndicator()
    }

    private fun initIndicator() {
        val navigatorAdapter: NavigatorAdapter =
            object : NavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getIndicator(context: Context?): PagerIndicator {
                    val indicator = LineIndicator(context)
                    indicator.roundRadius = DensityUtil.dpToPx(context, 4.0).toFloat()
                    indicator.mode = 2
                    context?.let { indicator.yOffset = DensityUtils.dpToPx(it, 4f).toFloat() }
                    context?.let { indicator.lineHeight = DensityUtils.dpToPx(it, 28f).toFloat() }
                    context?.let {
                        // The width is half the screen minus 22dp, so the highlight spans about
                        // one of the two equal tabs. For example, on a 1080px screen where 22dp is
                        // 66px, 540 - 66 = 474px.
                        indicator.lineWidth =
                            (ScreenUtils.getScreenWidth(it) / 2 - AutoSizeUtils.dp2px(
                                it,
                                22f
                            )).toFloat()
                    }
                    // When the fragment has no activity, no colour is set.
                    activity?.let { indicator.setColors(ContextCompat.getColor(it, R.color.color_FFFFFF)) }
                    return indicator
                }

                // Each tab is a colour-changing title wrapped in a badge title view. Its colours
                // come from requireContext() rather than the passed context, so this needs the
                // fragment to be attached.
                override fun getTitleView(context: Context?, index: Int): ContentBoundsProvider {
                    val colorTransitionPagerTitleView =
                        WrapperTitleView(context)
                    val simplePagerTitleView = ColorTitleView(context)
                    simplePagerTitleView.textSize = 14f
                    simplePagerTitleView.text = titles[index]
                    simplePagerTitleView.normalColor =
                        ContextCompat.getColor(requireContext(), R.color.color_909090)
                    simplePagerTitleView.selectedColor =
                        ContextCompat.getColor(requireContext(), R.color.black_000000)
                    simplePagerTitleView.setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View) {
                            // When the item changes, setting currentItem triggers onPageSelected
                            // below, so tab taps are tracked the same way as swipes.
                            binding?.viewPager?.currentItem = index
                        }
                    })
                    colorTransitionPagerTitleView.innerPagerTitleView =
                        simplePagerTitleView
                    return colorTransitionPagerTitleView
                }
            }
        val tabNavigator = TabNavigator(requireContext())
        tabNavigator.adapter = navigatorAdapter
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting the
        // strip scroll.
        tabNavigator.isAdjustMode = true
        binding?.indicator?.navigator = tabNavigator
        // Forwards pager scrolling and selection to the indicator, which passes them on to the
        // navigator set just above.
        IndicatorBinder.bind(binding?.indicator, binding?.viewPager)

        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Sends two events per selection: a fixed tab-switch event carrying the title as its
            // value, and one whose name is the title itself.
            override fun onPageSelected(position: Int) {
                TrackingEvent.trackEventWithValue(
                    context,
                    "新游页_tab切换",
                    titles[position]
                )
                TrackingEvent.trackEvent(context, titles[position])
            }
        })
    }

    /**
     * Process-wide lists shared by every instance and kept across fragment recreation; both start
     * null.
     */
    companion object {
        var hotTemplates: List<BmHomeNewTemplates>? = null
        var newTemplates: List<BmHomeNewTemplates>? = null
    }
}
