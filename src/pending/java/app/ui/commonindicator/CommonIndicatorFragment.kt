/*
 * Shows a page of tabs loaded for a page code. initView reads the arguments, builds the navigator
 * and pager adapters and sets up the header, and loadData then observes the view model's tab list.
 * Each emitted entity goes through renderEntity. addTabs builds one child fragment per entry, and
 * the same entry list goes to NavigatorAdapter, so tab i and page i stay matched. EventBus is
 * registered in initView and unregistered in onDestroy, and its events only refresh the header's
 * download status.
 */
package app.ui.commonindicator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.download.DownloadStatusUtils
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.zhekougame.R
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.classification.CommonIndicatorFragment as ClassificationIndicatorFragment
import app.classification.SizeFilterFragment
import app.binding.HomeCommonIndicatorBinding
import app.holder.ObjectBox
import app.holder.ObjectHolder
import app.download.DownloadEvent
import app.download3.NetworkState
import app.list.LazyInitFragment
import app.util.DensityUtils
import app.util.TrackingEvent
import app.activitycenter.AppCommonIndicatorVM
import app.base.ButtonClickListener
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import app.ui.adapter.SectionsPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Random

/**
 * Paging and loading state exist only after initView has run, so loadData and renderEntity do
 * nothing before it.
 */
class CommonIndicatorFragment : LazyInitFragment<HomeCommonIndicatorBinding>() {
    private var navigatorAdapter: NavigatorAdapter? = null
    private var pagerAdapter: SectionsPagerAdapter? = null
    private var commonNavigator: CommonNavigator? = null
    private var loadService: LoadService<*>? = null
    /**
     * Replaced in initView whenever arguments exist; a missing "pageCode" key then yields null,
     * and loadData and onRetryClick skip loading.
     */
    private var pageCode: String? = "multi-tab-mod"
    /**
     * Written by addTabs when an entry name equals selectSelling, and never reset, so a later list
     * with no match keeps the old index.
     */
    private var selectedIndex = 0
    private var selectSelling: String? = null
    private var tdName: String? = null
    /**
     * Keeps loadData from adding a second observer when it is called again.
     */
    private var observing: Boolean = false
    /**
     * One list reused for every render: addTabs clears and refills it, and the pager adapter is
     * then given it.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * A title containing "MOD" adds the search button; an empty title skips all header buttons.
     */
    private var title: String? = "MOD"
    val viewModel: AppCommonIndicatorVM by viewModels()
    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_common_indicator
    }

    /**
     * No thread mode is set, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public fun onEvent(homeData: ObjectHolder?) {
        this.refreshHeader()
    }

    @Subscribe
    public fun onEvent(homeData: ObjectBox?) {
        this.refreshHeader()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // Bundle.getString returns null for absent keys, so each of these three fields can become
        // null here.
        if (this.getArguments() != null) {
            this.pageCode = getArguments()?.getString("pageCode")
            this.title = getArguments()?.getString("title")
            this.selectSelling = getArguments()?.getString("selectSelling")
        }

        this.commonNavigator = CommonNavigator(this.getActivity())
        this.navigatorAdapter = NavigatorAdapter()
        this.commonNavigator?.setAdapter(this.navigatorAdapter)
        binding?.c?.navigator = this.commonNavigator
        val linearLayout = commonNavigator?.titleContainer
        linearLayout?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val activity: FragmentActivity? = this.activity
        if (activity != null && linearLayout != null) {
            // The 15 dp padding is turned into pixels for the divider drawn between titles.
            linearLayout.dividerPadding = DensityUtils.dpToPx(activity, 15.0f)
        }

        this.pagerAdapter = SectionsPagerAdapter(this.getChildFragmentManager())
        binding?.e?.setAdapter(this.pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        binding?.e?.setOffscreenPageLimit(3);
        ViewPagerHelper.bind(binding?.c, binding?.e);
        this.registerLoadSir();
        // Content shows at first; loading, empty and error states appear only once data is
        // requested.
        loadService?.showSuccess()
        binding?.a?.backBtn?.visibility = View.GONE
        binding?.a?.setMiddleTitleColorRes(this.title, R.color.black_000000)
        // Header buttons and the first status refresh depend on a non-empty title.
        if (TextUtils.isEmpty(this.title).not()) {
            if (this.title?.contains("MOD") == true) {
                binding?.a?.setRightBtn2Resource(R.drawable.search_black)
                binding?.a?.rightBtn2?.setOnClickListener { view ->
                    this@CommonIndicatorFragment.onSearchClick(view)
                }
            }

            binding?.a?.setRightBtnIcon(R.drawable.ic_download_black, true)
            binding?.a?.rightBtn?.setOnClickListener(object : ButtonClickListener {
                override fun onClick(view: View?) {
                    startActivity(Intent(context, DownloadManagerActivity::class.java))
                }
            })
            this.refreshHeader()
        }

    }

    /**
     * With templates[0].data holding one group whose subTab has 3 entries, the tabs are those 3
     * sub tabs. With 4 groups, the 4 groups are the tabs. With no usable templates, a connected
     * device shows EmptyCallback when templates is a present but empty list, and EmptyCallback2
     * when entity or templates is null. Offline shows ErrorCallback.
     */
    private fun renderEntity(entity: BmIndicatorEntity?) {
        if (this.loadService != null) {
            if (entity != null && !ObjectUtils.isEmpty(entity.templates)) {
                this.loadService?.showSuccess()
                tdName = this.title
                binding?.c?.visibility = View.VISIBLE
                val indicatorChildEntities: List<BmIndicatorChildEntity>?

                // A single group is shown through its own sub tabs
                if (entity.templates?.get(0)?.data != null && entity!!.templates?.get(0)?.data?.size == 1) {

                    indicatorChildEntities = entity.templates?.get(0)?.data?.get(0)?.subTab
                    addTabs(indicatorChildEntities, entity);
                    pagerAdapter?.setFragments(fragments)
                    navigatorAdapter?.updateItems(indicatorChildEntities)
                    // selectedIndex was just set by addTabs if selectSelling matched an entry.
                    binding?.e?.currentItem = selectedIndex
                } else {
                    indicatorChildEntities = entity.templates?.get(0)?.data
                    // An empty group list leaves the current pages and the success state in place.
                    if (ObjectUtils.isNotEmpty(indicatorChildEntities)) {
                        addTabs(indicatorChildEntities, entity);
                        pagerAdapter?.setFragments(fragments)
                        navigatorAdapter?.updateItems(indicatorChildEntities)
                        binding?.e?.currentItem = selectedIndex
                    }
                }

            } else if (NetworkState.isConnected()) {
                if (entity?.templates?.size == 0) {
                    this.loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    this.loadService?.showCallback(EmptyCallback2::class.java)
                }
            } else {
                this.loadService?.showCallback(ErrorCallback::class.java)
            }
        }
    }

    /**
     * Hint words for the search screen.
     */
    val tabTitles = arrayOf(
        "僵尸",
        "奥特曼",
        "火柴人",
        "三国",
        "西游",
        "神奇宝贝"
    )

    /**
     * The bound of 6 matches the size of tabTitles, so adding a title needs the bound raised too.
     */
    private fun randomTitle(): String {
        val next = Random().nextInt(6)
        return tabTitles[next]
    }

    /**
     * Each entry with sub tabs becomes a nested ClassificationIndicatorFragment; every other entry
     * becomes a SizeFilterFragment. For entries [A with sub tabs, B without], fragments becomes
     * [nested A, size filter B].
     */
    private fun addTabs(indicatorChildEntities: List<BmIndicatorChildEntity>?, entity: BmIndicatorEntity?) {
        fragments.clear()
        if (indicatorChildEntities != null) {
            for (i in indicatorChildEntities.indices) {
                val bundle = Bundle()
                if (ObjectUtils.isNotEmpty(indicatorChildEntities[i].subTab)) {
                    bundle.putString("tdCodeName", this.tdName)
                    bundle.putString("tab_name", this.tdName + "_" + indicatorChildEntities[i].name)
                    bundle.putString("code", indicatorChildEntities[i].code)
                    // The unchecked cast needs subTab to be an ArrayList at runtime, or a
                    // ClassCastException is thrown.
                    bundle.putParcelableArrayList("jump_tab_commoninsicator", indicatorChildEntities[i].subTab as ArrayList<out Parcelable>?)
                    fragments.add(ClassificationIndicatorFragment.newInstance(bundle))
                } else {
                    // Set visible once any entry without sub tabs is met, and never hidden here.
                    binding?.b?.setVisibility(View.VISIBLE)
                    // pageCode picks the list arguments: "kaifu" passes the entry's targetId,
                    // "share" also tags the list "shareapp", and other codes pass only dataId and
                    // filter.
                    if (pageCode == "kaifu") {
                        bundle.putString("jump_common_list_keyword", indicatorChildEntities[i].targetId)
                        bundle.putString("jump_common_ohter_list_http", "kaifu")
                    } else if (pageCode == "share") {
                        bundle.putInt("manage_dataid", indicatorChildEntities[i].dataId)
                        bundle.putString("jump_common_list_filter", indicatorChildEntities[i].filter)
                        bundle.putString("jump_common_ohter_list_http", "shareapp")
                    } else {
                        bundle.putInt("manage_dataid", indicatorChildEntities[i].dataId)
                        bundle.putString("jump_common_list_filter", indicatorChildEntities[i].filter)
                    }

                    bundle.putString("tdCodeName", this.tdName)
                    bundle.putString("tab_name", this.tdName + "_" + indicatorChildEntities[i].name)
                    if (entity != null) {
                        // Leaf tabs take the first template's code, while nested tabs above take
                        // the entry's own code.
                        bundle.putString("code", entity.templates?.get(0)?.code)
                    }

                    // Only leaf entries are matched, and when several names match, the last index
                    // wins.
                    if (!TextUtils.isEmpty(this.selectSelling) && this.selectSelling == indicatorChildEntities[i].name) {
                        this.selectedIndex = i
                    }

                    fragments.add(SizeFilterFragment.newInstance(bundle))
                }
            }
        }
    }

    /**
     * Pairs with the register call in initView, so events stop reaching a destroyed fragment.
     */
    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because refreshHeader touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        this.refreshHeader()
    }

    /**
     * Builds the title row from the same entry list the pager pages were built from.
     */
    inner class NavigatorAdapter : CommonNavigatorAdapter() {
        var items: List<BmIndicatorChildEntity?>? = null

        override fun getCount(): Int {
            return if (this.items != null) this.items!!.size else 0
        }

        /**
         * A rounded line of exactly 20 dp, in the app's main color, that speeds up leaving a tab
         * and slows down arriving at the next.
         */
        override fun createIndicator(context: Context): IPagerIndicator {
            val linePagerIndicator = LinePagerIndicator(context)
            linePagerIndicator.startInterpolator = AccelerateInterpolator()
            linePagerIndicator.endInterpolator = DecelerateInterpolator(1.6f)
            linePagerIndicator.roundRadius = 10.0f
            linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
            linePagerIndicator.lineWidth = DensityUtils.dpToPx(context, 20.0f).toFloat()
            linePagerIndicator.setColors(
                getActivity()?.let {
                    ContextCompat.getColor(
                        it,
                        R.color.main_color
                    )
                }
            )
            return linePagerIndicator
        }

        /**
         * If items or the activity is missing, a blank title with no click handler is returned.
         */
        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            if (items != null && activity != null) {
                colorTransitionPagerTitleView.text =
                    if (this.items != null) this.items!![i]?.name else null
                colorTransitionPagerTitleView.textSize = 14.0f
                if (activity != null) {
                    colorTransitionPagerTitleView.normalColor =
                        ContextCompat.getColor(activity!!, R.color.color_909090)
                    colorTransitionPagerTitleView.selectedColor =
                        ContextCompat.getColor(activity!!, R.color.black)
                }
                // A click moves the pager to page i and logs the tab as title plus "_" plus the
                // entry name.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding?.e?.currentItem = i
                    if (activity != null) {
                        TrackingEvent.trackEventWithValue(
                            activity!!,
                            "Tab栏目点击", title + "_" + items?.get(i)?.name
                        )
                    }
                }
            }

            return colorTransitionPagerTitleView
        }

        /**
         * Called after the pager adapter gets its fragments, using the same list, so title
         * positions map to page positions.
         */
        fun updateItems(items: List<BmIndicatorChildEntity?>?) {
            this.items = items
            val navigator = commonNavigator
            // Spread the titles over the width while there are only a few tabs
            navigator?.setAdjustMode(this.count <= 4)
            // Makes the navigator rebuild its titles and indicator from the new count.
            this.notifyDataSetChanged()
        }
    }

    /**
     * Runs at most once, and only after initView has created the pager adapter. Each emission
     * shows loading, then renderEntity replaces it with content, empty or error.
     */
    fun loadData() {
        if (pagerAdapter != null && !observing) {
            observing = true
            this.pageCode?.let {
                this.viewModel.getTabIndicatorList(it).observe(this) { entity ->
                    loadService?.showCallback(LoadingCallback::class.java)
                    this@CommonIndicatorFragment.renderEntity(entity);
                }
            }
        }
    }

    /**
     * A retry tap on any LoadSir state view goes to onRetryClick.
     */
    private fun registerLoadSir() {
        this.loadService = LoadSir.getDefault().register(binding?.e) { view -> this@CommonIndicatorFragment.onRetryClick(view) }
    }

    private fun refreshHeader() {
        DownloadStatusUtils.updateStatus(binding?.a)
    }

    /**
     * Logs the search tap, then opens search with one random word from tabTitles as the hint.
     */
    public fun onSearchClick(view: View?) {
        context?.let { TrackingEvent.trackEventWithValue(it, "MOD管理器_搜索", "搜索框搜索") }
        this.startActivity(Intent(this.context, BmSearchActivity::class.java).putExtra("hintString", randomTitle()))
    }

    /**
     * Shows loading first, then observes the list again with this fragment as lifecycle owner, so
     * results arrive only while it is active.
     */
    public fun onRetryClick(view: View?) {
        this.loadService?.showCallback(LoadingCallback::class.java)
        this.pageCode?.let {
            this.viewModel.getTabIndicatorList(it).observe(this) { entity -> this@CommonIndicatorFragment.renderEntity(entity) }
        }
    }

    companion object {
        /**
         * A null bundle keeps the default pageCode and title.
         */
        fun newInstance(bundle: Bundle?): CommonIndicatorFragment {
            val fragment = CommonIndicatorFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
