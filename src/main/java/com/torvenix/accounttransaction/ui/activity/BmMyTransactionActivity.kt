/*
 * Hosts five fragments in a ViewPager, with a MagicIndicator tab strip above it. The titles array
 * and the fragments list are matched by index: the tab count comes from titles, and a tab tap
 * selects the page at the same index. The intent's "index" extra picks the first tab after
 * clamping. The activity registers for the sticky TradingRedDotBean in loadData and unregisters in
 * onDestroy. Because the event is sticky, the last posted count arrives as soon as it registers.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import accounttransaction.databinding.MyTransactionActivityBinding
import app.insale.ui.AlreadySoldFragment
import app.insale.ui.FollowListFragment
import app.insale.ui.InAuditFragment
import app.insale.ui.InSaleFragment
import app.insale.ui.PurchasedFragment
import app.ui.adapter.SectionsPagerAdapter
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易记录：审核中、出售中、已出售、已买到与我的关注五个标签（交易页的“交易记录”打开）。
 */
class BmMyTransactionActivity : BmBaseActivity<MyTransactionActivityBinding>() {

    /**
     * Keep this order in step with the fragments list below, since each title is matched to a page
     * by index.
     */
    private val titles = arrayOf("审核中", "出售中", "已出售", "已买到", "我的关注")

    override fun getClassName(): String = getString(R.string.at_transaction_record)

    override fun getLayoutId(): Int = R.layout.activity_my_transcation_layout

    override fun initView() {
        binding?.actionBar?.setMiddleTitle(getString(R.string.at_transaction_record))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }

        val fragments: List<Fragment> = listOf(
            InAuditFragment(), InSaleFragment(), AlreadySoldFragment(), PurchasedFragment(), FollowListFragment()
        )
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the tabs over the full width instead of letting them scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = titles[index]
                titleView.textSize = 14f
                titleView.normalColor = ContextCompat.getColor(context, R.color.color_909090)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.main_color)
                // Swipes are synced back to the tabs by ViewPagerHelper.bind below.
                titleView.setOnClickListener { binding?.viewPager?.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line is as wide as the title text rather than the whole tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // 3 dp converted to pixels; for example, 6 px at a density of 2.
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.main_color))
                return indicator
            }
        }
        binding?.magicIndicator?.navigator = navigator
        val pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        pagerAdapter.setFragments(fragments)
        // A limit of 5 keeps every tab's fragment alive, so switching tabs does not rebuild them.
        binding?.viewPager?.offscreenPageLimit = fragments.size
        binding?.viewPager?.adapter = pagerAdapter
        // Bound after the adapter is set, so the indicator follows the pager's pages.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
        // Out-of-range values are clamped: 7 becomes 4, -1 becomes 0, and a missing extra gives 0.
        binding?.viewPager?.currentItem = intent.getIntExtra("index", 0).coerceIn(0, titles.size - 1)
    }

    override fun loadData() {
        // Registering here delivers any sticky TradingRedDotBean at once.
        EventBus.getDefault().register(this)
    }

    /** 未读的议价与卖出订单数显示在气泡上。 */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTradingRedDot(event: TradingRedDotBean) {
        val count = event.totalNum()
        // The bubble is shown only for a positive count.
        binding?.tvTitle?.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding?.tvTitle?.text = count.toString()
    }

    override fun onDestroy() {
        // Registration happens in loadData, so this checks that it took place before
        // unregistering.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
