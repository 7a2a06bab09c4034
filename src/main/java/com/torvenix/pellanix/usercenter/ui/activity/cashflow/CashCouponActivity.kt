/*
 * Shows the user's coupons as two pages in a ViewPager, platform coupons and game-exclusive
 * coupons, under a MagicIndicator tab strip. initView reads the "flag" extra, sets plain tab
 * titles, then builds the action bar, the pager and the indicator. initViewModel observes
 * voucherCount; when counts arrive, the titles are replaced with labelled versions and the
 * navigator is refreshed. loadData chooses the heading text and asks the view model for the
 * counts, and that result comes back through the observer.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.DataBindingConfig
import app.download3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import app.config2.AppConfig as BmConstants
import app.cashflow.CouponPackageViewModel
import app.databinding4.ActivityCashCouponBinding
import com.torvenix.pellanix.BR
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import app.util.ActivityStarter
import app.util.RequestParams
import app.util.setFragmentAdapter
import app.coupon.CouponListFragment
import voucher.GameCouponListFragment

/**
 * 功能：代金券列表
 */
public class CashCouponActivity : BmBaseActivity<ActivityCashCouponBinding>() {

    /**
     * Created in initViewModel, so every use goes through a safe call. getDataBindingConfig passes
     * whatever this holds when it runs, which is null if it runs first.
     */
    private var activityViewModel: CouponPackageViewModel? = null

    private var magicIndicatorNavigator: CommonNavigator? = null

    /**
     * Taken from the "flag" string extra, may be null, and passed unchanged to both list
     * fragments.
     */
    private var flag: String? = null

    /**
     * Always replaced as a whole list and never changed in place. Index 0 is the platform tab and
     * index 1 the game tab, the same order as fragments.
     */
    private var titles: List<String> = ArrayList()//数据源

    /**
     * Filled once in setupViewPager; its order has to match titles.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getDataBindingConfig(): DataBindingConfig? {

        val config = DataBindingConfig(R.layout.activity_cash_coupon, activityViewModel)
        config.addBindingParam(BR.viewModel, activityViewModel)
        return config
    }

    override fun getLayoutId(): Int = R.layout.activity_cash_coupon

    override fun getClassName(): String = getString(R.string.voucher)

    override fun initView() {
        flag = intent.getStringExtra("flag")
        titles = listOf(
            getString(R.string.platform_coupon),
            getString(R.string.game_exclusive_coupon)
        ).toMutableList()
        // setupMagicIndicator links the tab strip to the viewPager configured just before it.
        setupActionBar()
        setupViewPager()
        setupMagicIndicator()
    }

    override fun initViewModel() {
        activityViewModel = getActivityViewModel(CouponPackageViewModel::class.java)
        // The observer is tied to this activity's lifecycle. It logs each delivery, and a null
        // value changes nothing.
        activityViewModel?.voucherCount?.observe(this) { vouchersCount ->
            Log.i("Alex.Doe", "vouchersCount?.observe")
            vouchersCount?.let { bean ->
                titles = listOf(
                    "${getString(R.string.platform_coupon)}(${bean.platformVoucherCount})",
                    "${getString(R.string.game_exclusive_coupon)}(${bean.gameVoucherCount})"
                ).toMutableList()
                (binding?.magicIndicator?.navigator as? CommonNavigator)?.notifyDataSetChanged()
            }
        }
    }

    private fun setupActionBar() {
        binding?.actionBar?.setMiddleTitleRes(R.string.voucher, "#000000")
        binding?.actionBar?.setRightTitleRes(R.string.explain, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        // Opens the web view activity by its class name, passing the voucher description url and a
        // title.
        binding?.actionBar?.rightTitle?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "url",
                BmConstants.CARD_VOUCHER_DESCRIPTION_URL
            )
            bundle.putString("title", getString(R.string.description_card_voucher))
            ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
        }
    }

    override fun loadData() {
        // The heading shows to_buy_card only when the cached discountPlan equals
        // BmConstants.counterI. Any other value, including a missing cache, shows to_cash_card.
        if (SystemUserCache.loadCache()?.discountPlan == BmConstants.counterI) binding?.couponTitle?.text = getString(R.string.to_buy_card)  else  binding?.couponTitle?.text = getString(R.string.to_cash_card)
        val params = RequestParams.getPublicParams(this)
        // Counts arrive later through voucherCount, which initViewModel observes.
        activityViewModel?.loadVoucherCount(params)
    }

    private fun setupViewPager() {
        //初始化Fragment
        fragments.add(CouponListFragment.newInstance(flag))
        fragments.add(GameCouponListFragment.newInstance(flag))
        // A limit of 2 with only two pages keeps both fragments alive while the user swipes
        // between them.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.setFragmentAdapter(supportFragmentManager, fragments)
    }

    private fun setupMagicIndicator() {
        magicIndicatorNavigator = CommonNavigator(this)
        // getCount and getTitleView read titles each time they are called, which is why replacing
        // the list and then notifying is enough to update the tabs.
        magicIndicatorNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val lineIndicator = LinePagerIndicator(context)
                lineIndicator.startInterpolator = AccelerateInterpolator()
                lineIndicator.endInterpolator = DecelerateInterpolator(1.6f)
                lineIndicator.setColors(Color.parseColor("#F67B29"))
                // In MODE_EXACTLY the line is the fixed 20dp by 3dp set below, not the width of
                // the title.
                lineIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                lineIndicator.roundRadius = 10f
                lineIndicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                lineIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return lineIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The title sits inside a badge wrapper, but no badge is set on it here.
                val commonPagerTitleView = BadgePagerTitleView(context)
                val customLayout = ColorTransitionPagerTitleView(context)
                customLayout.text = titles[index]
                customLayout.textSize = 14f
                customLayout.normalColor = ContextCompat.getColor(this@CashCouponActivity, R.color.color_909090)
                customLayout.selectedColor = ContextCompat.getColor(this@CashCouponActivity, R.color.black)
                customLayout.paint.isFakeBoldText = true
                // index is captured per tab, so tapping a title jumps the pager to that page.
                customLayout.setOnClickListener {
                    binding?.viewPager?.currentItem = index
                }
                commonPagerTitleView.setInnerPagerTitleView(customLayout)
                return commonPagerTitleView
            }
        }
        // Adjust mode spreads the two tabs evenly across the strip's width.
        magicIndicatorNavigator?.isAdjustMode = true
        binding?.magicIndicator?.navigator = magicIndicatorNavigator
        // Keeps the indicator in step with the pager's scrolling and page selection.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

}
