/*
 * Builds a screen with three tabs, each holding its own fragment in a ViewPager, and a
 * MagicIndicator tab strip above it. The first page is OpenServiceTodayFragment, and the other two
 * are OpenServiceListFragment instances created with arguments 2 and 1. initView must call
 * setupViewPager before setupIndicator so that the pager has its adapter before the indicator is
 * bound to it. Tab titles come from the companion's tabTitles. Position i ties title i, the click
 * target i and fragment i together, so the title array and the fragment list must stay in the same
 * order and length.
 */
package com.torvenix.pellanix.appcenter.ui.activity.openService

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.databinding2.ActivityOpenServiceBinding
import app.appcenter.openservice.OpenServiceListFragment
import app.appcenter.openservice.OpenServiceTodayFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.ui.adapter.SectionsPagerAdapter
import java.util.Arrays

/**
 * Package:        com.torvenix.pellanix.appcenter.ui.activity.openService
 * ClassName:      OpenServiceActivity
 */
class OpenServiceActivity : BmBaseActivity<ActivityOpenServiceBinding>(){

    /**
     * Arrays.asList wraps the companion array without copying it, so this list has a fixed size of
     * 3 and reflects the array's elements.
     */
    private val titles: List<String> = Arrays.asList(*tabTitles)

    /**
     * Filled only by setupViewPager. Calling it a second time would append another three
     * fragments, giving 6.
     */
    var fragments: MutableList<Fragment> = ArrayList()

    var commonNavigator: CommonNavigator? = null
    override fun getClassName() = getString(R.string.bm_open_service_page)

    override fun getLayoutId() = R.layout.activity_open_service

    override fun loadData() {
    }

    override fun initView() {
        //标题栏
        binding?.actionBar?.setMiddleTitleColorRes(getString(R.string.bm_open_service_page),R.color.black_000000)
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        setupViewPager()
        setupIndicator()

    }


    private fun setupViewPager() {
        // Both apply blocks target the same list. The order of these adds is the page order that
        // the tab titles must match.
        fragments.apply {
            apply {
                add(OpenServiceTodayFragment())
                add(OpenServiceListFragment.newInstance(2))
                add(OpenServiceListFragment.newInstance(1))
            }
        }
        val adapter = SectionsPagerAdapter(supportFragmentManager)
        adapter.setFragments(fragments)
        // With 3 pages and a limit of 2, every other page is within 2 of any page, so all three
        // fragments are kept alive once created.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.adapter = adapter
    }

    /*设置滑动指示器*/
    private fun setupIndicator() {
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator_open_service)
        commonNavigator = CommonNavigator(this)
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {

            // The number of tabs comes from titles, which is 3, and should equal the number of
            // fragments.
            override fun getCount(): Int {
                return titles.size
            }


            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    setColors(Color.parseColor("#F67B29"))
                    mode = 2

                    roundRadius = 10f
                    // dip2px scales by screen density. At density 3.0, for example, the line is 60
                    // px wide and 9 px high.
                    lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                }
                return indicator
            }


            // Each title view shows titles[i] and, when clicked, jumps the pager to page i through
            // onTabClick.
            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context).apply {
                    text = titles[i]
                    textSize = 14f
                    normalColor = Color.parseColor("#909090")
                    selectedColor = Color.parseColor("#000000")
                    setOnClickListener { onTabClick(i) }
                }
                return titleView
            }

        }
        // In adjust mode the titles share the strip's width rather than scrolling.
        commonNavigator?.isAdjustMode = true
        magicIndicator.navigator = commonNavigator
        // Binding makes the indicator follow pager swipes and scroll offsets. Taps are sent the
        // other way, to the pager, through onTabClick.
        ViewPagerHelper.bind(magicIndicator, binding?.viewPager)
    }

    private fun onTabClick(position:Int){
        // The position is not range-checked; it only ever comes from title indices 0 to 2.
        binding?.viewPager?.currentItem=position
    }

    companion object {
        @JvmField
        val tabTitles = arrayOf("今日开服", "即将开服","历史开服")
    }
}
