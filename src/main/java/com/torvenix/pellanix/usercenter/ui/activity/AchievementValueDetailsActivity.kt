/*
 * Builds three tabs over a ViewPager, where index i pairs titles[i] with a fragment created from
 * flags[i]. The two lists must therefore keep the same length and order. initView creates the
 * fragments in flag order and sets the pager's offscreen limit. It then installs a MagicIndicator
 * navigator whose title views switch pages when tapped, and finally binds indicator and pager so
 * that swipes move the underline. loadData has nothing to fetch.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding4.ActivityAchievementValueDetailsBinding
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
import ui.mine.AchievementValueFragment

/**
 * 成就值明细：全部、收入、支出三页，每页是按 transFlag 过滤的 AchievementValueFragment。
 */
class AchievementValueDetailsActivity : BmBaseActivity<ActivityAchievementValueDetailsBinding>() {

    /**
     * titles.size sets the tab count while flags.size sets the page count, so these two lists must
     * grow and shrink together.
     */
    private val titles = listOf("全部", "收入", "支出")
    /**
     * flags[i] is handed to AchievementValueFragment.newInstance for page i, in the same order as
     * titles.
     */
    private val flags = listOf("", "income", "expenditure")

    override fun getClassName(): String = getString(R.string.achievement_value_details)

    override fun getLayoutId(): Int = R.layout.activity_achievement_value_details

    override fun initView() {
        binding?.actionBar?.apply {
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitleRes(R.string.achievement_value_details, "#000000")
            backBtn?.setOnClickListener { finish() }
        }
        // map keeps list order, so page 0 gets flags[0]. The cast types the list as
        // MutableList<Fragment> for setFragmentAdapter.
        val fragments = flags.map { AchievementValueFragment.newInstance(it) as Fragment }.toMutableList()
        // With 3 pages the limit is 3 - 1 = 2, so from any tab the pager keeps every other page
        // alive and switching tabs does not tear their views down.
        binding?.viewPager?.offscreenPageLimit = fragments.size - 1
        binding?.viewPager?.setFragmentAdapter(supportFragmentManager, fragments)
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the three titles evenly across the indicator width instead of
        // letting them scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at lineWidth instead of following each title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // dip2px converts dp to pixels for the current density, so 20dp becomes 60 px on a
                // screen with density 3.0.
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                // The colour is resolved from the activity rather than from the context parameter,
                // which the override signature allows to be null.
                indicator.setColors(ContextCompat.getColor(this@AchievementValueDetailsActivity, R.color.main_color))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = titles[index]
                // ColorTransitionPagerTitleView blends between normalColor and selectedColor as
                // the pager scrolls between pages.
                titleView.normalColor = ContextCompat.getColor(this@AchievementValueDetailsActivity, R.color.color_909090)
                titleView.selectedColor = ContextCompat.getColor(this@AchievementValueDetailsActivity, R.color.black)
                // index is captured per title view, so tapping the second title sets currentItem
                // to 1.
                titleView.setOnClickListener { binding?.viewPager?.currentItem = index }
                return titleView
            }
        }
        binding?.magicIndicator?.navigator = navigator
        // ViewPagerHelper forwards the pager's scroll and selection callbacks to the indicator,
        // which is what moves the underline and colours on swipes.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    override fun loadData() {
    }
}
