/*
 * Hosts the trading header and a pager of two or three tab pages. Header data is requested by
 * loadHeader at lazy init and on every pull, and the observers set up in onViewBound fill in the
 * official picks, the recovery entry and the activity banner. setupTabs rebuilds the tabs whenever
 * the treasure switch disagrees with whether the treasure tab is shown. A start index past the
 * current tabs waits in pendingIndex until that rebuild. Child pages share the activity-scoped
 * view model to learn which tab should reload, and they reach the pull layout through the static
 * weak reference.
 */
package app.insale.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import accounttransaction.adapter.OfficialSelectionAdapter
import accounttransaction.databinding.FragmentTransactionBinding
import accounttransaction.viewmodel.BmTransactionViewModel
import accounttransaction.viewmodel.TradingRedDotViewModel
import app.base.DataBindingConfig
import app.download3.SystemUserCache
import app.list.LazyInitFragment
import app.ui.adapter.SectionsPagerAdapter
import app.util.ImageLoader
import app.util.TrackingEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import com.torvenix.accounttransaction.ui.activity.OfficialSelectionActivity
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.accounttransaction.R
import event.GoTreasurePageEvent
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
import java.lang.ref.WeakReference

/**
 * 交易页（主页的第二个标签，也由 BmTransactionActivity 承载）：头部菜单、公告、活动图与官方精选，
 * 下面是交易、超值捡漏与夺宝三个标签页。下拉刷新重新请求头部数据，并让当前标签页刷新。
 */
class BmTransactionFragment : LazyInitFragment<FragmentTransactionBinding>() {

    companion object {
        private const val ARG_INDEX = "index"
        /**
         * These indices follow the order in which setupTabs adds pages. TAB_TREASURE exists only
         * while the treasure switch is on.
         */
        const val TAB_TRANSACTION = 0
        const val TAB_SUPER_VALUE = 1
        const val TAB_TREASURE = 2

        /**
         * A weak reference, so a destroyed view is not kept alive. onDestroyView clears it only
         * while it still points at this fragment's own layout, so a newer instance's layout is
         * left in place.
         */
        private var refreshLayoutRef: WeakReference<SmartRefreshLayout>? = null

        @JvmStatic
        fun newInstance(index: Int): BmTransactionFragment {
            val fragment = BmTransactionFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_INDEX, index) }
            return fragment
        }

        /** 当前交易页的下拉刷新控件（没有交易页时为 null）。 */
        @JvmStatic
        fun getRefreshLayout(): SmartRefreshLayout? = refreshLayoutRef?.get()

        /** 标签页的列表有数据时开启下拉刷新，出错时关闭。 */
        @JvmStatic
        fun setRefreshEnabled(enabled: Boolean) {
            // Does nothing when no trading page has stored its layout.
            refreshLayoutRef?.get()?.setEnableRefresh(enabled)
        }
    }

    /**
     * Scoped to the activity, so the tab pages that also use activityViewModels see the same
     * tabToRefresh and refresh events.
     */
    private val viewModel: BmTransactionViewModel by activityViewModels()
    private val redDotViewModel: TradingRedDotViewModel by viewModels()

    /**
     * Kept parallel to fragments: the title at an index belongs to the page at the same index.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    private var officialAdapter: OfficialSelectionAdapter? = null
    /**
     * -1 means no index is waiting for the treasure tab.
     */
    private var pendingIndex = -1

    override fun getLayoutResId(): Int = R.layout.fragment_transaction

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_transaction, viewModel)
            .addBindingParam(BR.viewModel, viewModel)
    }

    override fun onViewBound() {
        binding?.lifecycleOwner = viewLifecycleOwner
        // Published here, before lazyInit, so setRefreshEnabled from a child page reaches this
        // layout.
        refreshLayoutRef = WeakReference(binding?.refreshLayout)
        // Only pulling is used; paging happens inside each tab's own list.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener {
            loadHeader()
            // The page on screen refreshes through the tab index it watches (1 super value, 2 treasure).
            viewModel.setTabToRefresh(binding?.viewPager?.currentItem ?: TAB_TRANSACTION)
            // The transaction tab is also given the refresh event directly, with this layout; the
            // other tabs rely only on the tab index.
            if (binding?.viewPager?.currentItem == TAB_TRANSACTION) {
                viewModel.onRefreshEvent(binding!!.refreshLayout)
            }
            // The spinner is stopped at once, without waiting for any of the requests above.
            binding?.refreshLayout?.finishRefresh()
        }

        // A null or empty list hides the whole picks section. The adapter gets a copy of the list.
        viewModel.officialSelectionList.observe(viewLifecycleOwner) { list ->
            binding?.thirdLinear?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            officialAdapter?.setNewInstance(list?.toMutableList())
        }
        // The entry reads the cached user settings, not the observed value, so it is re-read each
        // time init parameters arrive.
        viewModel.initParameters.observe(viewLifecycleOwner) {
            updateRecoveryEntry()
        }
        viewModel.anniversaryConfigLive.observe(viewLifecycleOwner) { config ->
            showAnniversary(config)
        }
        // Rebuilds only on a mismatch. For example, a switch of "on" with no treasure tab gives
        // three tabs, while any other value or a null config gives two. The waiting index is then
        // applied if it now fits; index 2 with only two tabs keeps waiting.
        viewModel.treasureConfig.observe(viewLifecycleOwner) { config ->
            val on = TextUtils.equals("on", config?.get("switch"))
            if (on != titles.contains(getString(R.string.at_tab_treasure))) {
                setupTabs(on)
            }
            if (pendingIndex in fragments.indices) {
                binding?.viewPager?.currentItem = pendingIndex
                pendingIndex = -1
            }
        }
    }

    override fun lazyInit() {
        // Unregistered in onDestroyView behind isRegistered, because lazyInit may never have run.
        EventBus.getDefault().register(this)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            officialAdapter = OfficialSelectionAdapter(ArrayList())
            adapter = officialAdapter
        }
        binding?.sixthText?.setOnClickListener {
            TrackingEvent.trackEventWithValue(it.context, "交易页", "官方精选_更多")
            startActivity(Intent(it.context, OfficialSelectionActivity::class.java))
        }
        // Starts without the treasure tab; the treasureConfig observer adds it later.
        setupTabs(false)
        // For example, index 2 at this point is outside the two tabs, so it becomes pendingIndex.
        arguments?.getInt(ARG_INDEX, TAB_TRANSACTION)?.let { index ->
            if (index in fragments.indices) binding?.viewPager?.currentItem = index else pendingIndex = index
        }
        loadHeader()
        viewModel.checkShowTreasure()
    }

    /** 头部数据：交易参数、公告、官方精选与红点。 */
    private fun loadHeader() {
        viewModel.updateSellAuthorized()
        viewModel.loadInitParameters()
        viewModel.loadCopyWrite()
        val params = HashMap<String, Any>()
        // Only the first three official picks are fetched for the header.
        params["pageNum"] = 1
        params["pageSize"] = 3
        viewModel.loadOfficialSelectionList(params)
        redDotViewModel.fetchTradingRedDot()
        // Also run here with whatever the cache holds now, before the init parameters answer.
        updateRecoveryEntry()
    }

    /** 小号回收入口按回收开关显示。 */
    private fun updateRecoveryEntry() {
        val recycle = SystemUserCache.cache?.accountRecycle
        // Only a value of exactly 0 hides the entry; a missing cache or a null value shows it.
        binding?.containerFrame?.visibility = if (recycle == 0) View.GONE else View.VISIBLE
    }

    private fun showAnniversary(config: Map<String, String>?) {
        val layout = binding?.relativeLayout ?: return
        val image = config?.get("activity_img")
        // The banner needs a config with a non-empty main image. The second image is then hidden
        // on its own when empty.
        if (config == null || TextUtils.isEmpty(image)) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        binding?.fourthText?.text = config["activity_content"] ?: ""
        ImageLoader.displayImage(context, image, binding?.firstImage)
        val image2 = config["activity_img_2"]
        binding?.secondImage?.visibility = if (TextUtils.isEmpty(image2)) View.GONE else View.VISIBLE
        ImageLoader.displayImage(context, image2, binding?.secondImage)
    }

    private fun setupTabs(withTreasure: Boolean) {
        // Read before the pager's adapter is replaced. It is restored if it still fits, e.g. the
        // treasure tab (2) falls back to 0 when the switch turns off.
        val current = binding?.viewPager?.currentItem ?: TAB_TRANSACTION
        // The pages made before are kept: the pager takes the page that it already holds at a
        // position, so a new page in its place would never be added.
        val kept = fragments.toList()
        titles.clear()
        fragments.clear()
        titles.add(getString(R.string.at_tab_transaction))
        // Pages are reused by index, so only a missing index gets a new fragment.
        fragments.add(kept.getOrNull(TAB_TRANSACTION) ?: SmallTransactionListFragment())
        titles.add(getString(R.string.at_super_value))
        fragments.add(kept.getOrNull(TAB_SUPER_VALUE) ?: SuperValueFragment())
        if (withTreasure) {
            titles.add(getString(R.string.at_tab_treasure))
            fragments.add(kept.getOrNull(TAB_TREASURE) ?: SmallTakeTreasureListFragment())
        }

        // A new navigator is built on every rebuild. Its adapter reads titles at call time, so it
        // follows the list rebuilt above.
        val navigator = CommonNavigator(requireContext())
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = titles[index]
                titleView.textSize = 15f
                titleView.normalColor = ContextCompat.getColor(context, R.color.color_909090)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.main_color)
                titleView.setOnClickListener {
                    // The event value is the tab's title, not its index.
                    TrackingEvent.trackEventWithValue(context, "交易页", titles[index])
                    if (binding?.viewPager?.currentItem == index) {
                        // A click on the tab on screen asks that page to refresh.
                        viewModel.setTabToRefresh(index)
                    }
                    binding?.viewPager?.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.main_color))
                return indicator
            }
        }
        binding?.magicIndicator?.navigator = navigator

        // A new pager adapter each rebuild. Together with the kept fragments, the pages already
        // added under the child manager are reused.
        val pagerAdapter = SectionsPagerAdapter(childFragmentManager)
        // The adapter gets its own copy: the pager's previous adapter keeps the list it was given,
        // which the next call's clear() must not change under it.
        pagerAdapter.setFragments(fragments.toList())
        binding?.viewPager?.apply {
            // Every tab stays created off screen, so each tab's observers keep running.
            offscreenPageLimit = fragments.size
            adapter = pagerAdapter
            currentItem = if (current < fragments.size) current else TAB_TRANSACTION
        }
        // Binds after both the navigator and the pager adapter have been replaced.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
    }

    /** 交易记录的红点：未读数大于 0 时显示数字。 */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTradingRedDot(event: TradingRedDotBean) {
        val count = event.totalNum()
        binding?.eighthText?.apply {
            visibility = if (count > 0) View.VISIBLE else View.GONE
            text = if (count > 99) "99+" else count.toString()
        }
        // Hidden on every red-dot event, whatever the count.
        binding?.thirdImage?.visibility = View.GONE
    }

    /** 从商品详情的夺宝引导过来：切到夺宝标签（有这个标签时）。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoTreasurePage(event: GoTreasurePageEvent) {
        // Looked up by title because the tab's index depends on whether the treasure tab is
        // present. Nothing happens when it is absent.
        val index = titles.indexOf(getString(R.string.at_tab_treasure))
        if (index >= 0) binding?.viewPager?.currentItem = index
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Compared by identity, so a newer trading page's stored layout is kept.
        if (refreshLayoutRef?.get() === binding?.refreshLayout) {
            refreshLayoutRef = null
        }
        super.onDestroyView()
    }
}
