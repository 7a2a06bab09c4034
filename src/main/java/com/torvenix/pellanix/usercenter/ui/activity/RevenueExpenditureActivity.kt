/*
 * Builds a three-tab income and spending screen in which the titles list sets both the number of
 * pages and the number of tabs. initFragments creates one EightGateCoinsDetailsFragment for each
 * title and passes its position. The ViewPager adapter is set only after that, so it receives the
 * filled list. initMagicIndicator then builds a CommonNavigator whose adapter draws the tab titles
 * and the underline. ViewPagerHelper.bind keeps the indicator in step with swipes, and each
 * title's click listener moves the pager the other way.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding4.RevenueExpenditureBinding
import app.util.setFragmentAdapter
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import ui.mine.EightGateCoinsDetailsFragment

class RevenueExpenditureActivity : BmBaseActivity<RevenueExpenditureBinding>() {

    /**
     * Each title's position (0, 1, 2) becomes the index given to its fragment, so reordering this
     * list changes which list each tab shows.
     */
    private var titles = mutableListOf("全部", "收入", "支出")
    private val fragments = mutableListOf<androidx.fragment.app.Fragment>()

    override fun initView() {
        initActionBar()
        initFragments()
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not recreate fragments.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.setFragmentAdapter(supportFragmentManager, fragments)
        initMagicIndicator()
    }

    override fun loadData() {
    }

    private fun initFragments() {
        for (i in titles.indices) {
            fragments.add(EightGateCoinsDetailsFragment.newInstance(i))
        }
    }


    override fun getClassName(): String {
        return this.getString(com.torvenix.pellanix.usercenter.R.string.expenditure_details_title)
    }

    override fun getLayoutId(): Int {
        return com.torvenix.pellanix.usercenter.R.layout.activity_revenue_expenditure
    }


    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the full width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The different interpolators make the line's leading and trailing edges move at
                // different speeds during a swipe, which stretches the line and then shrinks it.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.roundRadius = 10f
                // MODE_EXACTLY draws the line at the fixed 20dp width below rather than at the
                // width of the title. The 10f radius is larger than the 3dp height, so the ends
                // come out fully rounded.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth =
                    UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight =
                    UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(ContextCompat.getColor(
                    this@RevenueExpenditureActivity,
                    com.torvenix.pellanix.usercenter.R.color.main_color
                ))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(
                    this@RevenueExpenditureActivity,
                    com.torvenix.pellanix.usercenter.R.color.color_909090
                )
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(
                    this@RevenueExpenditureActivity, R.color.black
                )
                // Tapping a title moves the pager directly, and the pager's own scrolling then
                // drives the indicator through the bind call below.
                colorTransitionPagerTitleView.setOnClickListener { binding?.viewPager?.currentItem = index }
                return colorTransitionPagerTitleView
            }
        }
        binding?.magicIndicator?.navigator = commonNavigator
        // The title container is created when the navigator is attached to the MagicIndicator, so
        // this read has to come after the navigator is assigned above.
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE


        // Forwards the pager's scroll and selection events to the indicator, so the underline
        // follows a finger swipe.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    /**
     * Gives the same white bar with a black title as the details screen, and the back button
     * finishes this activity.
     */
    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleRes(com.torvenix.pellanix.usercenter.R.string.expenditure_details_title, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(com.torvenix.pellanix.usercenter.R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }
}
