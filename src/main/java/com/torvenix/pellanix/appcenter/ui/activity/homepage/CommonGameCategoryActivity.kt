/*
 * Hosts a ViewPager of game-listing fragments with a MagicIndicator tab strip, configured from
 * intent extras. When pageCode is empty, loadData shows a single GameCategoryFragment built from
 * the extras' filter values. Otherwise loadTags fetches tabs by code through
 * ThreeClassificationVM, and LoadSir around the pager shows loading, empty or error states. Each
 * tag's specialCode decides which fragment backs its tab, and the tabNames and fragments lists are
 * shared by setupTabs, setupIndicator and loadData. initView must run first, because it reads the
 * extras, registers EventBus and registers LoadSir only when there is a pageCode. Download-related
 * events refresh the download icon, and onDestroy unregisters EventBus and resets the global
 * sandbox flag.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.databinding2.CommonGameCategoryBinding
import app.activitycenter.ThreeClassificationVM
import app.config2.AppConfig
import app.download.DownloadStatusUtils
import app.download3.NetworkState
import accounttransaction.treasure.TextFormatter
import app.holder.ObjectBox
import app.holder.ObjectHolder
import app.holder.RefreshTabsEvent
import app.util.ActivityStarter
import app.util.AppInfo2
import app.util.PublicParams
import app.util.TrackingEvent
import app.classification.ClassificationCommentFragment
import app.classification.GameCategoryFragment
import app.classification.ZeroYuanZoneFragment
import app.newgame2.NewGameReservationFragment
import app.newgame2.NewTourLaunchFragment
import app.ui.adapter.SectionsPagerAdapter
import event.DownloadEvent
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback

class CommonGameCategoryActivity : BmBaseActivity<CommonGameCategoryBinding>() {

    /**
     * Default title, which is kept when the intent has no "title" extra. It is also used in
     * tracking events and in getClassName.
     */
    private var title: String = "游戏分类"
    var pageCode: String? = ""
    var customCategoryId = -1
    /**
     * Compared with each tag id in setupTabs to choose the tab that opens first.
     */
    var categoryId: Int = 0
    /**
     * Stays 0, the first tab, when no tag id matches categoryId.
     */
    private var selectedTabIndex = 0
    private var tagId: Int = -1
    private var featurePropertyId: Int = -1
    var noRouteGameLib: Boolean = false
    var filterRule: Int = 0
    var rangeStart = 0L
    var rangeEnd = 0L
    var sortOrder = 0
    var loadService: LoadService<*>? = null
    var tagViewModel: ThreeClassificationVM? = null
    /**
     * When true, it is copied into the global AppConfig.isInstallToSandbox for the lifetime of
     * this activity.
     */
    private var installToSandbox: Boolean = false

    /**
     * specialCode values that setupTabs maps to dedicated fragments. Any other code, or none, gets
     * a ClassificationCommentFragment.
     */
    companion object {
        const val CLASSIFICATION_CODE = "classification"
        const val APPOINTMENT_CODE = "appointment"
        const val NEW_TOUR_LAUNCH_CODE = "new-tour-launch"
        const val ZERO_ONE_REGION_VIP_FREE_CODE = "zero-one-region-vip-free"
    }

    /**
     * Tab titles that the navigator adapter reads by index. setupTabs refills it, and loadData
     * clears it on the single-page path.
     */
    private val tabNames: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()


    private fun setupActionBar() {
        // Without a binding, no buttons or listeners are set up.
        val actionBar = binding?.actionBar ?: return

        // 设置左侧按钮图标
        actionBar.setBackBtnResource(R.drawable.back_black)
        actionBar.backBtn?.setOnClickListener(this::onBackClick)

        // 设置标题
        actionBar.setMiddleTitleColorRes(title, R.color.black_000000)

        // 设置右侧按钮图标
        actionBar.setRightBtnIcon(R.drawable.ic_download_black, true)
        actionBar.rightBtn?.setOnClickListener(this::onDownloadClick)

        // 设置第二个按钮图标
        actionBar.setRightBtn2Resource(R.drawable.search_black)
        actionBar.rightBtn2?.setOnClickListener(this::onSearchClick)
    }

    private fun onBackClick(view: View?) {
        finish()
    }


    private fun onDownloadClick(view: View?) {
        // The target is started by its class name string, not by a class reference.
        ActivityStarter.startActivity("com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity",this)
    }


    private fun onSearchClick(view: View?) {
        TrackingEvent.trackEventWithValue(this, title, getString(R.string.search_block))
        ActivityStarter.startActivity("com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity",this)
    }


    private fun setupStatusBar() {
        // Redraws the download icon on the right button. It runs once in initView and again on
        // each download-related event.
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    private fun setupLoadSir() {
        val loadsir = LoadSir.getDefault()
        // LoadSir wraps the ViewPager, so its callbacks replace the pager's area. The retry
        // callback reloads the tabs.
        loadService = loadsir.register(binding?.viewPager) {
            onRetryClick(it)
        }
    }


    private fun onRetryClick(view: View?) {
        // The loading state is shown first, so it stays visible until the observer picks an empty,
        // error or success state.
        loadService?.showCallback(LoadingCallback::class.java)
        loadTags()
    }


    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabNames.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                // The index comes from getCount, which is tabNames.size, so it is always within
                // the list.
                simplePagerTitleView.text = tabNames[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = Color.parseColor("#909090")
                simplePagerTitleView.selectedColor = Color.parseColor("#000000")
                simplePagerTitleView.setOnClickListener(View.OnClickListener { onTabClick(index, it) })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.setColors(Color.parseColor("#F67B29"))
                indicator.mode = 2
                indicator.roundRadius = 10f
                // Line width is 20dp and height is 3dp, converted to pixels for this context.
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                return indicator
            }
        }
        // Adjust mode is only used for short tab lists. Example: 3 tabs against a threshold of 5
        // switches it on, while 6 tabs leave the strip in its default mode.
        if (tabNames.size < AppConfig.adjustModeTabCount) {
            commonNavigator.setAdjustMode(true)
        }
        binding?.indicator?.navigator = commonNavigator
        // Binding ties indicator scrolling to pager swipes. Setting currentItem afterwards moves
        // both to the chosen tab.
        ViewPagerHelper.bind(binding?.indicator, binding?.viewPager)
        binding?.viewPager?.currentItem = selectedTabIndex
    }

    private fun onTabClick(index: Int, view: View) {
        binding?.viewPager?.currentItem = index
        // RefreshTabsEvent is posted on every tab click, including a click on the tab that is
        // already shown.
        EventBus.getDefault().post(RefreshTabsEvent())
        TrackingEvent.trackEventWithValue(this, title, tabNames[index])
    }

    private fun loadTags() {
        val params = PublicParams.getParams(this).apply {
            // A null pageCode is sent as an empty string.
            put("code", pageCode ?: "")
            put("appVersion", AppInfo2.getVersionCode(this@CommonGameCategoryActivity))
        }

        // The LiveData is observed with this activity as the lifecycle owner, so the results are
        // delivered on the main thread.
        tagViewModel?.getTabByCode(params)?.observe(this) { tabs ->
            if (tabs.isNullOrEmpty()) {
                // Example: while connected, an empty list shows EmptyCallback and a null result
                // shows EmptyCallback2. When offline, either case shows ErrorCallback.
                if (NetworkState.isConnected()) {
                    when {
                        tabs != null && tabs.size == 0 -> loadService?.showCallback(EmptyCallback::class.java)
                        else -> loadService?.showCallback(EmptyCallback2::class.java)
                    }
                    return@observe
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                    return@observe
                }
            }
            loadService?.showSuccess()

            // The indicator is only made visible when there are more tabs than
            // AppConfig.indicatorTabThreshold. Otherwise its visibility is left as it was.
            if (tabs.size > AppConfig.indicatorTabThreshold) {
                binding?.indicator?.visibility = View.VISIBLE
            }

            setupTabs(tabs)
        }
    }

    /**
     * 构建分类详情Fragment
     * 根据各种参数创建对应的游戏分类页面
     *
     * @return GameCategoryFragment 对应标签的游戏分类页面
     */
    private fun createCategoryFragment(): GameCategoryFragment {
        // 初始化Fragment参数Bundle
        val args = Bundle().apply {
            // 设置基本信息
            putString("title", title)
            // Every value here comes from initView's parsed extras, so the single-page path and
            // the classification tab receive the same filters.
            putInt("customCategoryId", customCategoryId)
            putInt("featurePropertyId", featurePropertyId)
            putBoolean("no_route_gamelib", noRouteGameLib)
            putInt("tagId", tagId)
            // 设置筛选相关参数
            putInt("filterRule", filterRule)
            // Package-size range and size ordering use keys from AppConfig, the same keys that
            // initView reads from the intent.
            putLong(AppConfig.packageSizeStartKey, rangeStart)
            putLong(AppConfig.packageSizeEndKey, rangeEnd)
            putInt(AppConfig.gameSizeIndexKey, sortOrder)
        }

        // 创建并返回GameCategoryFragment实例
        return GameCategoryFragment.newInstance(args)
    }

    /**
     * Builds one title and one fragment per tag, in tag order, then attaches the adapter and the
     * indicator.
     */
    private fun setupTabs(tabs: List<TagListEntity>) {
        tabNames.clear() // 清空标签名称列表
        for (tag in tabs) { // 遍历所有标签
            // 添加标签名称(处理null情况)
            tabNames.add(tag.name ?: ":")
            // 记录默认选中标签索引
            if (categoryId == tag.id) {
                // The loop does not stop on a match, so the last matching tag wins. indexOf
                // returns the first element equal to that tag.
                selectedTabIndex = tabs.indexOf(tag)
            }
            // 处理新游首发标签
            if (TextUtils.equals(tag.specialCode, NEW_TOUR_LAUNCH_CODE)) {
                fragments.add(NewTourLaunchFragment())
            }
            // 处理游戏预约标签
            else  if (TextUtils.equals(tag.specialCode, APPOINTMENT_CODE)) {
                fragments.add(NewGameReservationFragment.newInstance(2171))
            }
            // 处理自定义分类标签
            else  if (TextUtils.equals(tag.specialCode, CLASSIFICATION_CODE)) {
                fragments.add(createCategoryFragment())
            }
            // 处理0元专区标签
            else  if (TextUtils.equals(tag.specialCode, ZERO_ONE_REGION_VIP_FREE_CODE)) {
                fragments.add(
                    ZeroYuanZoneFragment.newInstance(
                        tag.specialCode,
                        title
                    )
                )
            }
            // 处理普通分类标签
            else {
                val bundle = Bundle()
                bundle.putString("title", title)
                // A tab without a dataId sends "0".
                bundle.putString("dataId", tag.dataId.toString())
                // The range 0 to Long.MAX_VALUE, the widest non-negative span, is passed to normal
                // tabs instead of the intent's range.
                bundle.putLong("packageSizeStart", 0)
                bundle.putLong("packageSizeEnd", Long.MAX_VALUE)
                fragments.add(ClassificationCommentFragment.newInstance(bundle))
            }
        } // 标签遍历结束

        // 配置ViewPager适配器
        val adapter = SectionsPagerAdapter(this.supportFragmentManager)
        adapter.fragments = fragments
        // 设置预加载页数
        binding?.viewPager?.offscreenPageLimit = tabNames.size - 1
        binding?.viewPager?.adapter = adapter
        // 创建并设置指示器
        setupIndicator()
    }

    override fun getClassName(): String {
        // Example: the default title gives "游戏分类列表页".
        return title + "列表页"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_game_category
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        installToSandbox = intent.getBooleanExtra("installToSandbox", false)



        // The global flag is only ever set to true here. onDestroy resets it to false.
        if (installToSandbox) {
            AppConfig.isInstallToSandbox = true
        }
        title = intent.getStringExtra("title") ?: "游戏分类"
        pageCode = intent.getStringExtra("pageCode") ?: ""
        // The "id" extra arrives as a string and is parsed with 0 as the fallback, which is the
        // same value as the field's initial value.
        categoryId = TextFormatter.parseInt(intent.getStringExtra("id"), 0)
        customCategoryId = TextFormatter.parseInt(intent.getStringExtra("customCategoryId"), -1)
        noRouteGameLib = intent.getBooleanExtra("no_route_gamelib", false)
        tagId = TextFormatter.parseInt(intent.getStringExtra("tagId"), -1)
        featurePropertyId = TextFormatter.parseInt(intent.getStringExtra("featurePropertyId"), -1)
        filterRule = TextFormatter.parseInt(intent.getStringExtra("filterRule"), 0)
        rangeStart = TextFormatter.parseLong(intent.getStringExtra(AppConfig.packageSizeStartKey), 0L)
        rangeEnd = TextFormatter.parseLong(intent.getStringExtra(AppConfig.packageSizeEndKey), 0L)
        sortOrder = TextFormatter.parseInt(intent.getStringExtra(AppConfig.gameSizeIndexKey), 0)
        Log.i("Jamie.Roe", "pageCode = $pageCode ##customCategoryId = $customCategoryId ##featurePropertyId = $featurePropertyId")

        setupActionBar()
        setupStatusBar()
        // LoadSir is only registered when tabs will be fetched. Without a pageCode, loadService
        // stays null and loadData builds the single page.
        if (!TextUtils.isEmpty(pageCode)) {
            setupLoadSir()
        }
    }

    override fun initViewModel() {
        tagViewModel = getActivityViewModel(ThreeClassificationVM::class.java)
    }

    override fun loadData() {
        if (TextUtils.isEmpty(pageCode)) {
            fragments.clear()
            tabNames.clear()
            // The indicator is hidden because this path always shows exactly one page.
            binding?.indicator?.visibility = View.GONE
            fragments.add(createCategoryFragment())
            val adapter = SectionsPagerAdapter(this.supportFragmentManager)
            adapter.fragments = fragments
            binding?.viewPager?.adapter = adapter
            return
        } else {
            loadTags()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The unregister call pairs with the register call in initView, so EventBus holds no
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this)
        AppConfig.isInstallToSandbox = false
    }

    /**
     * Download events are handled on the main thread. The two handlers below use EventBus's
     * default POSTING mode and run on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        setupStatusBar()
    }

    @Subscribe
    fun onEvent(event: ObjectHolder?) {
        setupStatusBar()
    }

    @Subscribe
    fun onEvent(event:ObjectBox?) {
        setupStatusBar()
    }

    /**
     * Leaving out the super call leaves outState empty, so neither view state nor fragment state
     * is saved for recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存实例状态
    }
}
