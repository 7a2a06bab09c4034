/*
 * Shows three gift tabs (can receive, received, rebate), each backed by its own fragment in a
 * ViewPager, with a MagicIndicator title bar that can show a count badge on each tab. The titles,
 * fragments and badgeCounts are matched by position 0 to 2. An EventBus ReceiveEvent writes a new
 * count into badgeCounts, and notifyDataSetChanged rebuilds the title views so the badge appears
 * or disappears. The activity registers with EventBus during initView and unregisters in
 * onDestroy.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.databinding2.ActivityMyGiftBinding
import app.classification.MyGiftCanReceiveFragment
import app.classification.MyGiftRebateFragment
import app.classification.MyGiftReceivedFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.adapter.SectionsPagerAdapter

/**
 *  我的礼包
 */
class MyGiftActivity : BmBaseActivity<ActivityMyGiftBinding>() {

    /**
     * Tab labels; the navigator adapter reports 0 tabs while this is null.
     */
    private var titles: List<String>? = null

    private var navigator: CommonNavigator? = null

    /**
     * 角标显示数量
     */
    private var badgeCounts = mutableListOf("0", "0", "0")

    override fun getClassName(): String {
        return getString(R.string.my_gift)
    }

    override fun getLayoutId(): Int {
        return R.layout.my_gift_activity
    }

    override fun initView() {
        titles = listOf(getString(R.string.can_receive), getString(R.string.been_received), getString(R.string.rebate_package))
        initActionBar()
        initViewPager()
        initIndicator()
    }

    private fun initActionBar() {
        // Registered here, inside initView, so getReceiveCount can receive events; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this)
        binding?.actionBar?.setMiddleTitleRes(R.string.my_gift, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }

    }

    private fun initViewPager() {//ViewPager加载布局
        val fragmentList = ArrayList<Fragment>()
        // The order here must match titles and badgeCounts, because tabs, pages and badges are all
        // looked up by the same index.
        fragmentList.add(MyGiftCanReceiveFragment())//我的礼包

        fragmentList.add(MyGiftReceivedFragment())
        fragmentList.add(MyGiftRebateFragment())


        val myTaskFragmentPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        myTaskFragmentPagerAdapter.setFragments(fragmentList)
        // With three pages, a limit of 3 keeps every fragment attached while the user switches
        // tabs.
        binding?.vpPager?.offscreenPageLimit = 3
        binding?.vpPager?.adapter = myTaskFragmentPagerAdapter

    }

    private fun initIndicator() {//ViewPager顶部角标

        navigator = CommonNavigator(this)
        // The title views are built by this adapter and are created again on each
        // notifyDataSetChanged, which is how new badge counts reach the screen.
        navigator!!.adapter = object : CommonNavigatorAdapter() {


            override fun getCount(): Int {
                return if (titles == null) 0 else titles!!.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)


                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles?.get(i)
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_909090)//第一个参数 存储的是 未选中 text的字体颜色
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.color_323232)//第一个参数 存储的是 选中 text的字体颜色
                // Tapping a title selects the page with the same index.
                simplePagerTitleView.setOnClickListener { binding?.vpPager?.currentItem = i }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView


                // A badge view is attached only for a non-empty count other than "0"; otherwise
                // the title shows no badge.
                if (!TextUtils.isEmpty(badgeCounts[i])
                    && !TextUtils.equals("0", badgeCounts[i])) {
                    val textView = LayoutInflater.from(context).inflate(R.layout.elliptical_bubble_layout, null) as TextView
                    textView.text = badgeCounts[i]
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_909090))//字体颜色
                    badgePagerTitleView.setBadgeView(textView)
                    // The badge sits 1dp past the right edge of the title text and 5dp above its
                    // top, at the upper-right corner of the text.
                    badgePagerTitleView.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 1.0)) //设置距离 使其在文字右上角
                    badgePagerTitleView.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -5.0))
                    // false keeps the badge showing after the tab is selected.
                    badgePagerTitleView.isAutoCancelBadge = false
                }


                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.setColors(Color.parseColor("#F67B29"))//底部指示器颜色
                indicator.mode = 2
                indicator.roundRadius = 10f
                // The underline is 20dp wide and 3dp tall, with rounded ends.
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()

                return indicator
            }
        }
        // Adjust mode spreads the titles across the whole width of the indicator instead of
        // letting them scroll.
        navigator?.isAdjustMode = true
        binding?.magicIndicator?.navigator = navigator
        // Links the indicator to the pager, so swipes move the underline and change the selected
        // title.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.vpPager)
    }

    /**
     * No data is requested here.
     */
    override fun loadData() {


    }

    @Subscribe
    fun getReceiveCount(receiveCount: ReceiveEvent) {
        // receiveCount.index must be 0, 1 or 2; any other value makes the list access throw.
        badgeCounts[receiveCount.index] = receiveCount.total.toString()
        navigator?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
