/*
 * Shows the rebate screen, made of a two-page view pager (apply and record), a MagicIndicator tab
 * bar bound to it, and an action bar whose right title opens the rebate guide. initView must fill
 * titles before building the navigator, because the adapter reads titles for its count and labels.
 * badgeCounts holds one count string per tab. updateReceiveCount writes a count into it, toggles
 * backImage and makes the navigator rebuild its titles so the badge follows. Tapping backImage
 * opens a dialog whose callback tells the view model to ignore reminders and resets the count.
 */
package com.torvenix.pellanix.mvp.ui.activity.rebate

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R

import app.config2.AppConfig
import app.dialog4.MessageDialog
import accounttransaction.treasure.TextFormatter
import app.rebate.RebateApplyFragment
import rebate.RebateRecordFragment
import app.util.PageJumpUtil
import app.util.setFragmentAdapter
import app.util.setThrottledClick
import app.databinding4.ActivityRebateBinding
import app.invite.RebateApplyViewModel

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * 返利活动
 */
class RebateActivity : BmBaseActivity<ActivityRebateBinding>() {
    override fun getClassName(): String = getString(R.string.bm_rebate_page)

    override fun getLayoutId(): Int = R.layout.activity_rebate

    override fun initView() {
        // Two titles, matching the two fragments added in initViewPager and the two badgeCounts
        // entries.
        titles = listOf(getString(R.string.can_apply), getString(R.string.application_record)).toMutableList()

        initViewPager()
        initMagicIndicator()
        initActionBar()
    }

    private fun initActionBar() {
        binding?.actionBar?.run {
            setMiddleTitleHex(getString(R.string.bm_rebate_page), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setRightTitle(getString(R.string.rebate_guide))
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { onBackClick(it) }
            rightTitle?.setOnClickListener { onGuideClick(it) }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 点击右上角的返利指南
     */
    private fun onGuideClick(view: View) {
        PageJumpUtil.openJumpUrl(this, AppConfig.selfRebateGuideUrl, 1, getString(R.string.rebate_guide))
    }

    override fun loadData() {
        binding?.backImage?.setThrottledClick {
            MessageDialog.create(
                this, getString(R.string.warm_tips),
                getString(R.string.warm_tips_content),
                getString(R.string.warm_tips_content1)
            ){
                // updateReceiveCount below sets backImage visibility again from the count it
                // receives, so the final visibility follows AppConfig.DEFAULT_COUNT rather than
                // the GONE set just before.
                viewModel.ignoreRemind()
                binding?.backImage?.visibility = View.GONE
                updateReceiveCount(AppConfig.DEFAULT_COUNT)
            }.show()

        }

    }

    /**
     * Index 0 is RebateApplyFragment and index 1 is RebateRecordFragment, lining up with titles
     * and badgeCounts.
     */
    private val fragments by lazy { mutableListOf<Fragment>() }

    private fun initViewPager() {
        fragments.add(RebateApplyFragment())
        fragments.add(RebateRecordFragment())
        binding?.viewPager?.run {
            // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
            offscreenPageLimit = 2
            setFragmentAdapter(supportFragmentManager, fragments)
        }
    }

    private fun onTitleClick(pos: Int, view: View) {
        selectPage(pos, view)
    }

    private fun selectPage(pos: Int, view: View) {
        binding?.viewPager?.currentItem = pos
    }

    private var commonNavigator: CommonNavigator? = null
    private var titles: MutableList<String> = mutableListOf()
    private fun initMagicIndicator() {
        commonNavigator = CommonNavigator(this)
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size
            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {

                // MODE_EXACTLY draws the line at the fixed 20dp lineWidth instead of the title
                // width. The start interpolator accelerates and the end one decelerates, so the
                // line stretches and catches up while sliding.
                mode = LinePagerIndicator.MODE_EXACTLY
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.6f)
                roundRadius = 10.0f
                lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                setColors(Color.parseColor("#F67B29"))
            }

            // This runs again on every notifyDataSetChanged, which is how badge changes reach the
            // tab bar.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView = BadgePagerTitleView(context).apply {
                val titleView = ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    textSize = 14f
                    normalColor = Color.parseColor("#909090")
                    selectedColor = Color.parseColor("#000000")
                    setOnClickListener { onTitleClick(index, it) }
                }

                innerPagerTitleView = titleView
                // 数量不为空且不为“0”时显示角标
                if (!TextUtils.isEmpty(badgeCounts[index]) && !TextUtils.equals("0", badgeCounts[index])) {

                    val badgeView = LayoutInflater.from(context).inflate(R.layout.simple_count_badge_rectangle_layout, null) as TextView
                    badgeView.text = badgeCounts[index]
                    setBadgeView(badgeView)
                    // The badge is anchored to the title content's right and top edges, pulled 3dp
                    // left and 7dp up so it overlaps the corner. It is not removed when the tab is
                    // selected.
                    xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -3.0))
                    yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -7.0))
                    isAutoCancelBadge = false
                }
            }
        }
        commonNavigator?.isAdjustMode = true
        binding?.tabIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(binding?.tabIndicator, binding?.viewPager)

        if (intent != null) {
            // A caller can open a given tab by passing "indicatorIndex" as a string extra, for
            // example "1" for the record page. The value goes through TextFormatter.toIntOrDefault
            // with 0, the apply page, as the default.
            binding?.viewPager?.currentItem = TextFormatter.toIntOrDefault(intent.extras?.getString("indicatorIndex"), 0)
        }
    }

    private val viewModel by lazy { RebateApplyViewModel() }

    /**
     * getTitleView reads these to decide whether each tab shows a badge.
     */
    val badgeCounts = mutableListOf(AppConfig.DEFAULT_COUNT.toString(), AppConfig.DEFAULT_COUNT.toString())

    /**
     * A positive count shows backImage, and zero or a negative count hides it.
     */
    fun updateReceiveCount(receiveCount: Int) {
        if (receiveCount > 0) {
            binding?.backImage?.visibility = View.VISIBLE
        } else {
            binding?.backImage?.visibility = View.GONE
        }
        // The count is stored at index AppConfig.DEFAULT_COUNT, which must stay within the two
        // entries of badgeCounts. notifyDataSetChanged then rebuilds the title views so the badge
        // is re-read.
        badgeCounts[AppConfig.DEFAULT_COUNT] = receiveCount.toString()
        commonNavigator?.notifyDataSetChanged()
    }

}
