/*
 * Shows a tabbed list screen whose tabs come from one of three sources chosen in initView: a
 * parcelled tab tree passed in the intent, a tag list loaded for a data id, or a template list
 * loaded for a page code through AppCommonIndicatorVM. Each source ends the same way. The shared
 * fragments list is rebuilt and handed to SectionsPagerAdapter, TabAdapter gets a matching title
 * list, and the view pager jumps to selectedIndex. LoadSir wraps the view pager to show loading,
 * empty, no-data or error states, and its retry runs the remote load again for the current
 * pageCode. The activity stays registered with EventBus from initView to onDestroy, so
 * download-related events refresh the action bar's download icon.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import app.ui.adapter.SectionsPagerAdapter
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
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.NoDataCallback
import app.classification.CommonIndicatorFragment
import app.classification.SizeFilterFragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.appcenter.ui.activity.sydador.SharingApplicationActivity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.databinding2.CommonIndicatorBinding
import event.DownloadEvent
import app.holder.ObjectBox
import app.holder.ObjectHolder
import app.holder.RefreshTabsEvent
import app.download.DownloadStatusUtils
import app.listener.ButtonClickListener as ViewClickListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import app.download3.NetworkState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppInfo2
import app.util.DensityUtils
import app.util.TrackingEvent
import app.activitycenter.AppCommonIndicatorVM
import java.util.Random

class AppCommonIndicatorActivity : BmBaseActivity<CommonIndicatorBinding>() {

    /**
     * Only set in initViewModel. The loading calls in initView and onRetryClick use safe calls, so
     * nothing is requested while it is null.
     */
    private var viewModel: AppCommonIndicatorVM? = null
    private var adapter: TabAdapter? = null
    private var pagerAdapter: SectionsPagerAdapter? = null
    private var navigator: CommonNavigator? = null
    /** 页面标题 */
    private var title: String? = null
    private var isModePage: Boolean? = null
    private var loadService: LoadService<*>? = null
    /**
     * Page the view pager opens on after the tabs are built. It starts at 0, is set from the code
     * extra in the parcel path, and is replaced by addTabs when a leaf matches selectedSelling;
     * the tag-list path never changes it.
     */
    private var selectedIndex = 0
    private var selectedSelling: String? = null
    /**
     * Prefix for the tracking names put in each fragment bundle. It is copied from title only when
     * tabs are built, so it stays null until then.
     */
    private var tdPrefix: String? = null

    /**
     * Computed by refreshGmFlag. When true, the tab strip and the container are hidden and a
     * subtab entry named GM助手版 is skipped.
     */
    private var isGmGame = false

    /**
     * Shared by addTabs and showTagList, which both clear it before refilling, so its order must
     * match the title list given to TabAdapter.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Replaced in initView by the pageCode extra, or by an empty string when the extra is missing.
     * An empty value selects the parcelled-tab path and makes retry do nothing.
     */
    private var pageCode: String = "pageCode"
    private val shareLabel = "分享"

    /**
     * A string template turns a null title into the text null, so the name still ends with the
     * suffix.
     */
    override fun getClassName(): String {
        return title + "列表页"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_indicator
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, which keeps the subscriber methods at the
        // end of the class active for the whole life of the screen.
        EventBus.getDefault().register(this)
        intent.extras
        pageCode = intent?.getStringExtra("pageCode")?: ""
        title = intent?.getStringExtra("title")
        isModePage = intent?.getBooleanExtra("jump_ismode_page", false)
        selectedSelling = intent?.getStringExtra("selectSelling")
        // Must run after title is read, because the GM flag depends on the title text.
        refreshGmFlag()
        navigator = CommonNavigator(this)
        adapter = TabAdapter()
        navigator?.adapter = adapter
        binding?.magicIndicator?.navigator = navigator
        val titleContainer = navigator?.titleContainer
        titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer?.dividerPadding = DensityUtils.dp2px(this@AppCommonIndicatorActivity, 15f)
        pagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        binding?.viewPager?.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        binding?.viewPager?.offscreenPageLimit = 3
        // Links the tab strip to the pager, so a page swipe moves the indicator and its
        // highlighted title.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)
        // LoadSir must wrap the view pager before any branch below calls showSuccess or
        // showCallback.
        initLoadService()
       if (TextUtils.isEmpty(pageCode)) {
            val bundle = intent?.getParcelableExtra<BmIndicatorChildEntity>("listarry")
            //非空处理
            if (ObjectUtils.isNotEmpty(bundle)) {
                // Set to a non-empty value so that onRetryClick does not return early for this
                // screen later.
                pageCode = "pageCode"
                binding?.magicIndicator?.visibility = View.VISIBLE
                // Example: code 2 opens the third page, unless addTabs later finds a leaf named by
                // selectSelling and replaces the index.
                selectedIndex = intent?.getIntExtra("code", 0) ?: 0
                tdPrefix = title
                bundle?.subTab?.let { addTabs(it, null) }
                loadService?.showSuccess()
                // Fragments go to the pager before the titles go to TabAdapter, and the current
                // item is set last, so the index refers to pages that exist.
                pagerAdapter?.setFragments(fragments)
                adapter?.updateData(bundle?.subTab)
                binding?.viewPager?.currentItem = selectedIndex
            } else {
                // A missing parcel leaves pageCode empty, so the retry action on this state does
                // nothing.
                loadService?.showCallback(NoDataCallback::class.java)
            }
       } else if ("tagname" == pageCode) {
            // The default 0 is passed on as the data id when the extra is missing.
            val dataid = intent?.getIntExtra("manage_dataid", 0)
            val indicatorList = dataid?.let { viewModel?.getTagsList(this@AppCommonIndicatorActivity, it) }
            indicatorList?.observe(this) {
                it?.let { showTagList(it) }
            }
       } else {
            // Any other page code loads a template tree. showEntity handles both the data and the
            // failure cases, including a null result.
            val indicatorList = viewModel?.getTabIndicatorList(pageCode)
           indicatorList?.observe(this) {
                showEntity(it)
            }
       }
       binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
       binding?.actionBar?.backBtn?.setOnClickListener { onBackClick(it) }
       binding?.actionBar?.setMiddleTitleColorRes(title,R.color.black_000000)
        // The title text picks the action bar. Titles containing MOD get the download button plus
        // search, titles containing the share label get a share text link, and all other titles
        // get only the download button.
        if (title?.contains("MOD")==true) {
           binding?.actionBar?.setRightBtnIcon(R.drawable.ic_download_black, true)
           binding?.actionBar?.rightBtn?.setOnClickListener(object : ViewClickListener() {
                override fun onViewClick(view: View?) {
                    startActivity(Intent(this@AppCommonIndicatorActivity, DownloadManagerActivity::class.java))
                }
            })
            applyActionBarStyle()
           binding?.actionBar?.setRightBtn2Resource(R.drawable.search_black)
           binding?.actionBar?.rightBtn2?.setOnClickListener { onSearchClick(it) }
        } else if (title?.contains(shareLabel)==true) {
           binding?.actionBar?.setRightTitle(getString(R.string.i_want_share))
           binding?.actionBar?.rightTitle?.setOnClickListener { onShareClick(it) }
        } else {
           binding?.actionBar?.setRightBtnIcon(R.drawable.ic_download_black, true)
           binding?.actionBar?.rightBtn?.setOnClickListener(object : ViewClickListener() {
                override fun onViewClick(view: View?) {
                    startActivity(Intent(this@AppCommonIndicatorActivity, DownloadManagerActivity::class.java))
                }
            })
            applyActionBarStyle()
        }
    }

    /**
     * Refreshes the state of the download button icon. It is called during setup and from each
     * EventBus handler.
     */
    private fun applyActionBarStyle() {
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    private fun initLoadService() {
        // The lambda is LoadSir's reload listener, which fires when the user taps a callback view
        // such as the error state.
        loadService = LoadSir.getDefault().register(
                binding?.viewPager
        ) { onRetryClick(it) }
    }

    /**
     * Switches to the loading state, then requests the same source that initView chose, and each
     * retry observes a fresh result. An empty pageCode means the tabs came from the intent and
     * cannot be reloaded.
     */
    private fun onRetryClick(view: View) {
        if (TextUtils.isEmpty(pageCode)) {
            return
        }
        loadService?.showCallback(LoadingCallback::class.java)
        if ("tagname" == pageCode) {
            val dataId = intent.getIntExtra("manage_dataid", 0)
            val indicatorList = viewModel?.getTagsList(this@AppCommonIndicatorActivity, dataId)
            indicatorList?.observe(this) {
                it?.let { showTagList(
                        it
                ) }
            }
        } else {
            val indicatorList = viewModel?.getTabIndicatorList(pageCode)
            indicatorList?.observe(this) { showEntity(it) }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchClick(view: View) {
        TrackingEvent.trackEventWithValue(this, "MOD管理器_搜索", "搜索框搜索")
        // Passes one of six fixed hint words, picked by randomHint, to the search screen.
        val intent = Intent(this@AppCommonIndicatorActivity, BmSearchActivity::class.java).putExtra("hintString", randomHint())
        startActivity(intent)
    }

    private fun onShareClick(view: View) {
        val intent = Intent(this@AppCommonIndicatorActivity, SharingApplicationActivity::class.java)
        intent.putExtra("sign", "delete")
        startActivity(intent)
        TrackingEvent.trackEventWithValue(this@AppCommonIndicatorActivity, "玩家分享", getString(R.string.i_want_share))
    }

    /**
     * Supplies CommonNavigator with tab titles and the underline indicator, both from the same
     * list passed to updateData.
     */
    private inner class TabAdapter : CommonNavigatorAdapter() {
        var data: List<BmIndicatorChildEntity?>? = null

        override fun getCount(): Int {
            // A null list counts as zero tabs, which is the state before any load finishes.
            return if (data == null) 0 else data?.size!!
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            // Before data arrives, the title view is returned blank and has no click handler.
            if (data != null) {
                val entity = data?.get(index)
                val title = entity?.name
                colorTransitionPagerTitleView.text = title
                colorTransitionPagerTitleView.textSize = 14f
                colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(this@AppCommonIndicatorActivity,R.color.color_909090)
                colorTransitionPagerTitleView.selectedColor =
                    ContextCompat.getColor(this@AppCommonIndicatorActivity,R.color.black)
                // The click passes this adapter so that onTabClick can read the clicked tab's name
                // for tracking.
                colorTransitionPagerTitleView.setOnClickListener { this@AppCommonIndicatorActivity.onTabClick(index, this, it) }
            }
            return colorTransitionPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val linePagerIndicator = LinePagerIndicator(context)
            linePagerIndicator.startInterpolator = AccelerateInterpolator()
            linePagerIndicator.endInterpolator = DecelerateInterpolator(1.6f)
            linePagerIndicator.roundRadius = 10F
            // MODE_EXACTLY draws the line at the fixed lineWidth set below, 20 dp, instead of at
            // the title's width.
            linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
            linePagerIndicator.lineWidth = DensityUtils.dp2px(context, 20f).toFloat()
            linePagerIndicator.setColors(ContextCompat.getColor(this@AppCommonIndicatorActivity,R.color.main_color))
            return linePagerIndicator
        }

        fun updateData(list: List<BmIndicatorChildEntity?>?) {
            data = list
            // Adjust mode spreads the titles over the full width when there are four or fewer
            // tabs; with five or more the strip scrolls instead.
            navigator?.setAdjustMode(count <= 4)
            notifyDataSetChanged()
        }
    }

    /**
     * Builds one fragment per entry and appends it to the shared fragments list. A child that has
     * its own subTab becomes a nested CommonIndicatorFragment. A leaf becomes a
     * SizeFilterFragment. The list is cleared first, so a second render does not repeat the tabs.
     */
    private fun addTabs(bmIndicatorListEntities: List<BmIndicatorChildEntity?>, entity: BmIndicatorEntity?) {
        fragments.clear()
        val size = bmIndicatorListEntities.size
        for (i in 0 until size) {
            val bundle = Bundle()
            // An entry with a non-empty subTab list becomes a nested page. The GM and normal paths
            // fill the same bundle keys; the GM path only adds the skip check.
            if (ObjectUtils.isNotEmpty(bmIndicatorListEntities[i]?.subTab)) {
                if (isGmGame) {
                    if (!TextUtils.isEmpty(bmIndicatorListEntities[i]?.name) && TextUtils.equals(
                                    "GM助手版"
                                    ,bmIndicatorListEntities[i]?.name)) {
                        continue
                    }
                    bundle.putString("tdCodeName", tdPrefix)
                    bundle.putString("tab_name", tdPrefix + '_' + bmIndicatorListEntities[i]?.name)
                    bundle.putString("code", bmIndicatorListEntities[i]?.code)
                    // subTab is passed as a parcelable array list, so the nested fragment receives
                    // the child list under this key.
                    bundle.putParcelableArrayList("jump_tab_commoninsicator", bmIndicatorListEntities[i]?.subTab as ArrayList<out Parcelable>?)
                   // The mode flag is forwarded only when the intent supplied one.
                   isModePage?.let {
                        bundle.putBoolean("jump_ismode_page",
                                it
                        )
                    }
                    fragments.add(CommonIndicatorFragment.create(bundle))
                } else {
                    bundle.putString("tdCodeName", tdPrefix)
                    bundle.putString("tab_name", tdPrefix + '_' + bmIndicatorListEntities[i]?.name)
                    bundle.putString("code", bmIndicatorListEntities[i]?.code)
                    bundle.putParcelableArrayList("jump_tab_commoninsicator", bmIndicatorListEntities[i]?.subTab as ArrayList<out Parcelable>?)
                    isModePage?.let {
                        bundle.putBoolean("jump_ismode_page",
                                it
                        )
                    }
                    fragments.add(CommonIndicatorFragment.create(bundle))
                }
            } else {
                if (isGmGame) {
                    // Every leaf sets the same value here: hidden for GM pages and shown
                    // otherwise.
                    binding?.container?.visibility = View.GONE
                } else {
                    binding?.container?.visibility = View.VISIBLE
                }
                // Leaf arguments depend on the page code. kaifu sends the target id as a keyword,
                // share sends the data id and filter with the shareapp source, and any other code
                // sends only the data id and filter.
                if (pageCode == "kaifu") {
                    bundle.putString("jump_common_list_keyword", bmIndicatorListEntities[i]?.targetId)
                    bundle.putString("jump_common_ohter_list_http", "kaifu")
                } else if (pageCode == "share") {
                    bmIndicatorListEntities[i]?.let { bundle.putInt("manage_dataid", it.dataId) }
                    bundle.putString("jump_common_list_filter", bmIndicatorListEntities[i]?.filter)
                    bundle.putString("jump_common_ohter_list_http", "shareapp")
                } else {
                    bmIndicatorListEntities[i]?.let { bundle.putInt("manage_dataid", it.dataId) }
                    bundle.putString("jump_common_list_filter", bmIndicatorListEntities[i]?.filter)
                }
                bundle.putString("tdCodeName", tdPrefix)
                bundle.putString("tab_name", tdPrefix + '_' + bmIndicatorListEntities[i]?.name)
                // Only template-based calls pass an entity, and then every leaf gets the first
                // template's code and filter rule; a null filterRule becomes the text null through
                // toString. Parcelled tabs from the intent get neither key.
                if (entity != null) {
                    bundle.putString("code", entity.templates?.get(0)?.code)
                    bundle.putString("filterRule", entity.templates?.get(0)?.filterRule.toString())
                }
                // The leaf whose name equals the "selectSelling" extra becomes the initial page.
                // The page index is the number of fragments already added, so skipped entries
                // are not counted.
                if (!TextUtils.isEmpty(selectedSelling) && selectedSelling == bmIndicatorListEntities[i]?.name) {
                    selectedIndex = fragments.size
                }
                fragments.add(SizeFilterFragment.newInstance(bundle))
            }
        }
    }

    /**
     * The bound of 6 gives indexes 0 to 5, matching the six entries of hintStrings, so the two
     * sizes must change together.
     */
    fun randomHint(): String {
        val random = Random()
        val randomInt = random.nextInt(6)
        return hintStrings[randomInt]
    }

    fun showEntity(entity: BmIndicatorEntity?) {
        // Returns early when LoadSir has not been set up, because every outcome below goes through
        // loadService.
        if (loadService == null) {
            return
        }
        // Success needs a non-null entity with at least one template, and only the first template
        // is read.
        if (entity != null && !ObjectUtils.isEmpty(entity.templates)) {
            loadService?.showSuccess()
            tdPrefix = title
            if (isGmGame) {
                binding?.magicIndicator?.visibility = View.GONE
            } else {
                binding?.magicIndicator?.visibility = View.VISIBLE

            }

            // A single data entry with subTabs is treated as a wrapper. Its subTab list becomes the tabs, and
            // the early return skips the general path below.
            if (entity.templates?.get(0)?.data?.size == 1 && ObjectUtils.isNotEmpty(entity.templates?.get(0)?.data?.get(0)?.subTab)) {
                // Example: data [A], where A has subTab [x, y], yields the tabs x and y instead of
                // a single tab A.
                val subTab = entity.templates?.get(0)?.data?.get(0)?.subTab
                if (subTab != null) {
                    addTabs(subTab, entity)
                }
                pagerAdapter?.setFragments(fragments)

                adapter?.updateData(subTab)
                binding?.viewPager?.currentItem = selectedIndex
                return

            }
            val data = entity.templates?.get(0)?.data
            // With several entries, or a single entry without subTabs, the data list itself
            // becomes the tabs. An empty data list leaves the pager unchanged, although the
            // success state is already shown.
            if (ObjectUtils.isNotEmpty(data)) {
                if (data != null) {
                    addTabs(data, entity)
                }
                pagerAdapter?.setFragments(fragments)
                adapter?.updateData(data)
                binding?.viewPager?.currentItem = selectedIndex
            }
        } else if (NetworkState.isNetworkAvailable()) {
            if (entity?.templates != null && entity.templates?.size == 0) {
                loadService?.showCallback(EmptyCallback::class.java)
            } else {
                loadService?.showCallback(NoDataCallback::class.java)
            }
        } else {
            loadService?.showCallback(ErrorCallback::class.java)
        }
    }

    /** myapp / bmmyapp 渠道下标题为“GM游戏”的页面 */
    fun refreshGmFlag() {
        // Requires both a matching channel and a title equal to GM游戏. The channel lookup runs up
        // to twice, once for each comparison.
        isGmGame = (TextUtils.equals("myapp", AppInfo2.getChannel(this))
                || TextUtils.equals("bmmyapp", AppInfo2.getChannel(this)))
                && !TextUtils.isEmpty(title) && TextUtils.equals("GM游戏", title)
    }

    fun showTagList(list: List<TagListEntity>) {
        // Only tags whose rule is new or hot produce a tab, each paired with a list fragment keyed
        // by the tag id. Other rules are dropped, so a non-empty list can still yield zero tabs.
        if (list.isNotEmpty()) {
            loadService?.showSuccess()
            binding?.magicIndicator?.visibility = View.VISIBLE
            binding?.container?.visibility = View.VISIBLE
            val tempType = ArrayList<BmIndicatorChildEntity>()
            fragments.clear()
            for (entity in list) {
                if ("new" == entity.rule) {
                    val tempData = BmIndicatorChildEntity()
                    tempData.name = "最新"
                    tempData.dataId = entity.id
                    tempType.add(tempData)
                    val bundle = Bundle()
                    bundle.putString("tdCodeName", "列表标签_" + title + "_最新")
                    bundle.putInt("manage_dataid", entity.id)
                    fragments.add(SizeFilterFragment.newInstance(bundle))
                } else if ("hot" == entity.rule) {
                    val tempData = BmIndicatorChildEntity()
                    tempData.name = "最热"
                    tempData.dataId = entity.id
                    tempType.add(tempData)
                    val bundle = Bundle()
                    bundle.putString("tdCodeName", "列表标签_" + title + "_最热")
                    bundle.putInt("manage_dataid", entity.id)
                    fragments.add(SizeFilterFragment.newInstance(bundle))
                }
            }
            pagerAdapter?.setFragments(fragments)
            adapter?.updateData(tempType)
            // This path never updates selectedIndex, so it keeps its earlier value, normally 0.
            binding?.viewPager?.currentItem = selectedIndex
        } else {
            // An empty list shows the empty state when the device is online and the error state
            // when it is offline.
            if (NetworkState.isNetworkAvailable()) {
                if (list.isEmpty()) {
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    loadService?.showCallback(NoDataCallback::class.java)
                }
            } else {
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }

    }

    /**
     * Posts a RefreshTabsEvent before switching pages, then records the clicked tab name for
     * tracking.
     */
    private fun onTabClick(index: Int, adapter: TabAdapter, view: View) {
        EventBus.getDefault().post(RefreshTabsEvent())
        binding?.viewPager?.currentItem = index
        // The tracking value joins the page title and the tab name with an underscore; for
        // example, a page titled A with a tab named B gives A_B.
        TrackingEvent.trackEventWithValue(this, "新版Tab栏目点击", title + "_" + adapter.data?.get(index)?.name)
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(AppCommonIndicatorVM::class.java)
    }

    /**
     * Loading starts in initView instead, so there is nothing to do here.
     */
    override fun loadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView; without it, EventBus would keep a reference to
        // the destroyed screen and go on delivering events to it.
        EventBus.getDefault().unregister(this)

    }

    private val hintStrings : Array<String> = arrayOf("僵尸", "奥特曼", "火柴人", "三国", "西游", "神奇宝贝")

    /**
     * Download events are delivered on the main thread, because the handler updates a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        applyActionBarStyle()
    }

    /**
     * These two handlers set no thread mode, so EventBus runs them on the posting thread. All
     * three handlers only refresh the download icon.
     */
    @Subscribe
    fun onEvent(event: ObjectHolder?) {
        applyActionBarStyle()

    }

    @Subscribe
    fun onEvent(event: ObjectBox?) {
        applyActionBarStyle()

    }
}
