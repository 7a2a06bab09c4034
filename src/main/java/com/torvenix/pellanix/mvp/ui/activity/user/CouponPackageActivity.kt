/*
 * The view model gets the "flag" extra, and both voucher list fragments get the same extra. The
 * tab indicator is bound to a lambda that reads the titles field, not to a fixed list. Later,
 * loadData asks for the voucher counts. When voucherCount posts them, observe replaces titles with
 * the counted versions and has the navigator redraw.
 */
package com.torvenix.pellanix.mvp.ui.activity.user

import androidx.fragment.app.Fragment
import app.base.DataBindingConfig
import app.cashflow.CouponPackageViewModel
import app.config2.AppConfig
import app.coupon.CouponListFragment
import app.databinding4.CouponPackageBinding
import app.download3.SystemUserCache
import app.util.RequestParams
import app.util.bindLineTabs
import app.util.setFragmentAdapter
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import voucher.GameCouponListFragment

/**
 * 卡券包：the mine tab's coupon entry. Hosts the coupon package binding and its view model (buy or
 * exchange a card from the two heading texts) and pages the platform and game vouchers, whose tab
 * titles carry the counts the back end gives.
 */
class CouponPackageActivity : BmBaseActivity<CouponPackageBinding>() {

    private var viewModel: CouponPackageViewModel? = null

    /**
     * Replacing this list and notifying the navigator relabels the tabs without rebinding the
     * indicator.
     */
    private var titles: List<String> = emptyList()

    override fun getClassName(): String = getString(R.string.coupon_package)

    override fun getLayoutId(): Int = R.layout.activity_coupon_package

    override fun getDataBindingConfig(): DataBindingConfig {
        // The config and the BR.viewModel parameter both take viewModel as it stands at this call.
        val config = DataBindingConfig(R.layout.activity_coupon_package, viewModel)
        config.addBindingParam(BR.viewModel, viewModel)
        return config
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(CouponPackageViewModel::class.java)
        viewModel?.flag?.value = intent.getStringExtra("flag")
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.coupon_package, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        // 平台币方案的用户去买卡，其余去兑卡（与代金券页相同）
        binding?.titleView?.text = getString(
            if (SystemUserCache.loadCache()?.discountPlan == AppConfig.counterI) R.string.to_buy_card else R.string.to_cash_card
        )
        binding?.subtitleView?.text = getString(R.string.to_exchange_coupon)
        titles = listOf(getString(R.string.platform_coupon), getString(R.string.game_exclusive_coupon))
        val flag = intent.getStringExtra("flag")
        val fragments: List<Fragment> = listOf(CouponListFragment.newInstance(flag), GameCouponListFragment.newInstance(flag))
        // With the limit set to the page count, the other page stays alive, so switching tabs does
        // not rebuild either list.
        binding?.viewPager?.offscreenPageLimit = fragments.size
        binding?.viewPager?.setFragmentAdapter(supportFragmentManager, fragments)
        binding?.magicIndicator?.bindLineTabs(binding?.viewPager) { titles }
    }

    override fun observe() {
        viewModel?.voucherCount?.observe(this) { count ->
            count ?: return@observe
            // For example, counts of 3 and 0 give "<platform title>(3)" and "<game title>(0)". A
            // null count returns early and keeps the earlier titles.
            titles = listOf(
                "${getString(R.string.platform_coupon)}(${count.platformVoucherCount})",
                "${getString(R.string.game_exclusive_coupon)}(${count.gameVoucherCount})"
            )
            (binding?.magicIndicator?.navigator as? CommonNavigator)?.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        // The answer comes back through voucherCount, which observe handles.
        viewModel?.loadVoucherCount(RequestParams.getPublicParams(this))
    }
}
