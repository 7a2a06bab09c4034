/*
 * Builds the home screen: a tabbed pager of recommend, new games and ranking pages, plus an
 * optional web activity page when AppConfig.activitySwitch is "on", with a header holding a search
 * hint, a message badge and download shortcuts. onCreate fixes the tab titles, lazyInit builds the
 * page list (setupPages) and then wires views (initViews), and onPageSelected re-themes the header
 * whenever the tab changes. Download state comes from countPendingDownloads, which fills
 * pendingIcons, and onResume reads both to show the pending-install label and the header avatar.
 * EventBus download and holder events, plus secondary messages, all funnel into bindHeaderViews to
 * refresh the download icon.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import appcenter.vm.search.BmSearchVM
import download.cache.AppCache
import app.classification.GameRankFragment
import app.config2.AppConfig
import app.databinding2.FragmentBmHomeTabBinding
import event.BadgeEvent
import app.download.DownloadStatusUtils
import app.download.FileUtils
import app.download4.BaseEventFragment
import event.DownloadEvent
import app.holder.ObjectHolder
import app.download3.SettingsPrefs
import app.download3.SystemUserCache
import app.tabs.MediumScaledTabTextView
import app.tabs.TabTextView
import app.util.ActivityStarter
import app.util2.DimenUtils
import app.util.DensityUtils
import app.util.ImageLoader
import app.util.KvStore
import app.util.MainHandler as MainThreadExecutor
import app.util.NetworkUtils
import app.util.RequestParams
import app.util.TrackingEvent
import app.util.dpToPx
import app.util.setFragmentAdapter
import app.util.setThrottledClick
import app.webview.WebViewFragment
import com.igexin.sdk.PushManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.appcenter.data.event.UpdateHomeTabEvent
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import app.page.JudgePageInTop
import com.torvenix.downframework.data.entity.AppInfo
import net.lucode.hackware.magicindicator.MagicIndicator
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.ConcurrentHashMap

/**
 * 首页
 */
class HomeTabFragment : BaseEventFragment<FragmentBmHomeTabBinding>() {

    /**
     * Tab titles, assigned in onCreate; their count must match the fragments list because tab
     * indexes and pager positions are used interchangeably.
     */
    private lateinit var mTitleList: List<String>
    /**
     * Kept so updateIndicatorColors and updateHomeTab can reach the title views and indicator
     * after setup.
     */
    private var tabNavigator: CommonNavigator? = null
    /**
     * Pager pages in tab order; replaced with a new list on each setupPages call.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    private val homeViewModel: BmSearchVM by viewModels()
    /**
     * Set once the user opens the download manager; while it is true, onResume hides the
     * pending-install label.
     */
    private var downloadClicked = false
    /**
     * Pager position last selected, read when scrolling goes idle to decide whether the recommend
     * banner should cycle.
     */
    private var currentIndex = 0
    /**
     * Held with its concrete type so the banner cycle can be started and paused from the pager
     * listener.
     */
    private var recommendFragment: HomeRecommendFragment? = null

    /**
     * Lazy, so repeated setupPages calls reuse the same instance instead of creating a new page.
     */
    val newGameFragment: NewOnlineGamesFragment by lazy {
        NewOnlineGamesFragment()
    }

    val rankFragment: GameRankFragment by lazy {
        GameRankFragment()
    }

    /**
     * Only touched, and so only created, when the activity switch is "on" or when updateHomeTab
     * runs with it on.
     */
    val activityFragment: WebViewFragment by lazy {
        WebViewFragment()
    }
    /**
     * App id string mapped to icon URL for apps counted as ready to show in the header; rebuilt by
     * each countPendingDownloads call.
     */
    private val pendingIcons = mutableMapOf<String, String>()

    companion object {
        const val MAX_SCROLL_DELAY = 500

        // Shared across instances because they live in the companion object, not in a fragment.
        var rankTemplates: List<BmHomeNewTemplates>? = null
        var newGameTemplates: List<BmHomeNewTemplates>? = null
        var recommendTemplates: List<BmHomeNewTemplates>? = null
    }

    interface IndexCallback {
        fun onIndexSelected(index: Int)
    }

    /**
     * countPendingDownloads must run first: besides returning the pending count, it refills
     * pendingIcons, which the avatar logic below reads.
     */
    override fun onResume() {
        super.onResume()
        val waitingCount = countPendingDownloads()
        // The label shows only while nothing has set downloadClicked; a zero count also sets it,
        // so later resumes of this instance keep the label hidden even if the count rises again.
        if (waitingCount > 0 && !downloadClicked) {
            binding?.tvRight?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.END
                rightMargin = dpToPx(14)
                // Placed below the status bar: status bar height plus 38dp, e.g. a 24dp status bar
                // gives a 62dp top margin.
                topMargin =
                    DensityUtils.getStatusBarHeight(requireContext()) + dpToPx(38)
            }
            binding?.tvRight?.text = "待安装$waitingCount"
            binding?.tvRight?.visibility = View.VISIBLE
        } else {
            downloadClicked = true
            binding?.tvRight?.visibility = View.GONE
        }

        // Shows the header when at least one pending app id is missing from the comma-separated
        // "update_read_appIds" store value; otherwise the header stays hidden.
        if (pendingIcons.isNotEmpty()) {
            val userParams = KvStore.getString("update_read_appIds").split(",")

            for (entry in pendingIcons.entries) {
                // The first unread entry shows its icon and breaks, so a later read entry cannot
                // hide the header again; read entries hide it until an unread one is found.
                if (!userParams.contains(entry.key))  {
                    ImageLoader.displayImage(context, entry.value, binding?.ivAvatar)
                    binding?.rlHeader?.visibility = View.VISIBLE
                    break
                }

                binding?.rlHeader?.visibility = View.GONE
            }
        } else{
            binding?.rlHeader?.visibility = View.GONE
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_bm_home_tab

    /**
     * The titles are assigned before super.onCreate, because reading the lateinit list earlier
     * would throw. With the switch on, the fourth title is empty: that tab shows a badge image
     * instead, and onPageSelected uses the empty title to recognise it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i("lxy_4", "boutiqueModTabSwitch2 = ${AppConfig.activitySwitch}")
        if (AppConfig.activitySwitch == "on") {
            mTitleList = listOf("推荐", "新游", "排行榜", "")
        } else {
            mTitleList = listOf("推荐", "新游", "排行榜")
        }

        super.onCreate(savedInstanceState)
    }

    override fun onViewBound() {
        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed.
        homeViewModel.appList.observe(this) { bmResult ->
            bmResult?.let {
                // a random pick needs at least one entry
                it.take(5).takeIf { list -> list.isNotEmpty() }?.let { targetList ->
                    val randomIndex = Random().nextInt(targetList.size)
                    binding?.tvTitle?.text =
                        targetList[randomIndex].app?.masterName
                }
            }
        }
    }

    /**
     * lazyInit may run more than once. The guard makes view setup run only while the page list is
     * empty or the pager has no adapter.
     */
    override fun lazyInit() {
        Log.i("lxy_3", "boutiqueModTabSwitch3 = ${AppConfig.activitySwitch}")
        // Runs once only: the pager adapter is set by initViews, so a second lazy load skips all
        // view setup.
        if (fragments.isEmpty() || binding?.vpContainer?.adapter == null) {
            setupPages()
            initViews()
            // keep every page alive once the pager has settled
            MainThreadExecutor.postDelayed(
                {
                    // setupIndicator sets the limit to 0, which ViewPager raises to its minimum of
                    // 1. A value of 1 therefore means it has not been widened yet, and once
                    // widened every page stays in memory.
                    if (binding?.vpContainer?.offscreenPageLimit == 1) {
                        binding?.vpContainer?.offscreenPageLimit = fragments.size
                    }
                },
                1000L
            )
        }
    }

    /**
     * Secondary messages and ObjectHolder events both just refresh the download icon area.
     */
    override fun onSecondaryMessage(message: Any?) {
        bindHeaderViews()
    }

    @Subscribe
    override fun onEvent(event: ObjectHolder) {
        bindHeaderViews()
    }

    /**
     * Delegates to DownloadStatusUtils, passing the lottie view, the banner icon and the header
     * layout it may update.
     */
    private fun bindHeaderViews() {
        DownloadStatusUtils.updateDownloadIcon(
            lottieView = binding?.lottieLoading,
            iconView = binding?.ivBanner,
            layout = binding?.rlHeader
        )
    }
    /**
     * Runs on the main thread, so it may touch views even when the event is posted from a
     * background download thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        bindHeaderViews()
    }

    fun getMagicIndicator(): MagicIndicator? {
        return binding?.magicIndicator
    }


    /**
     * The order here sets tab order and must match mTitleList. Page 0 is the recommend page, whose
     * banner the pager listener controls through recommendFragment.
     */
    private fun setupPages() {
        Log.i("lxy", "boutiqueModTabSwitch3 = ${AppConfig.activitySwitch}")
        fragments = mutableListOf()

        recommendFragment = HomeRecommendFragment()
        fragments.add(recommendFragment!!)
        fragments.add(newGameFragment)
        fragments.add(rankFragment)
        // switch on 开启精品MOD，off 关闭精品MOD
        if (AppConfig.activitySwitch == "on") {
            activityFragment.setPageUrl(AppConfig.activityJumpUrl)
            fragments.add(activityFragment)
        }
    }

    /**
     * The height equals the status bar height, so the view given these params acts as a spacer
     * under the status bar.
     */
    private fun createTitleLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.getStatusBarHeight(requireContext())
        )
    }

    /**
     * Builds the tab strip, binds it to the pager, installs the page adapter and registers the
     * listener that handles tracking, scroll events, theming and banner control.
     */
    private fun setupIndicator() {
        tabNavigator = CommonNavigator(activity)
        tabNavigator?.adapter = object : CommonNavigatorAdapter() {
            // The count comes from the titles, not from fragments, so both lists must be the same
            // length.
            override fun getCount(): Int = mTitleList.size
            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    roundRadius = 10.0f
                    // MODE_EXACTLY draws a fixed-width line (16dp by 3dp) instead of one matching
                    // the title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.color_323232))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return BadgePagerTitleView(context).apply {
                    val tabTextView = MediumScaledTabTextView(context).apply {
                        text = mTitleList[index]
                        gravity = Gravity.TOP
                        textSize = 19f
                        setPadding(UIUtil.dip2px(context, 5.0), 0, UIUtil.dip2px(context, 5.0), 0)
                        normalColor = Color.parseColor("#323232")
                        selectedColor = Color.parseColor("#323232")
                    }
                    innerPagerTitleView = tabTextView
                    // A tab click only moves the pager; the listener below then does the per-tab
                    // work.
                    setOnClickListener {
                        binding?.vpContainer?.currentItem = index
                    }

                    if (AppConfig.activitySwitch == "on") {
                        // The last tab is the activity tab only when the switch is on. It gets an
                        // 80x40dp image badge, loaded from activityHeaderImgUrl and offset 10dp
                        // left and 13dp up from the text's top-right corner.
                        if (index == mTitleList.size - 1) {
                            val badgeImageIV =
                                layoutInflater.inflate(R.layout.task_layout, null) as AppCompatImageView
                            badgeImageIV.layoutParams = ViewGroup.LayoutParams(
                                UIUtil.dip2px(
                                    context,
                                    80.0
                                ), UIUtil.dip2px(context, 40.0)
                            )
                            val imgUrl = AppConfig.activityHeaderImgUrl
                            NetworkUtils.loadUrlTransformed(context, imgUrl, badgeImageIV)
                            badgeView = badgeImageIV
                            xBadgeRule =
                                BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -10.0))
                            yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -13.0))
                            // Keeps the image badge after the tab is selected; it replaces the
                            // title text, which is empty.
                            isAutoCancelBadge = false
                        }
                    }
                }
            }
        }

        binding?.magicIndicator?.setNavigator(tabNavigator)
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.vpContainer)
        // ViewPager treats 0 as its minimum of 1; the "== 1" checks later widen it to all pages.
        binding?.vpContainer?.offscreenPageLimit = 0
        binding?.vpContainer?.let { it.setFragmentAdapter(childFragmentManager, fragments) }

        binding?.vpContainer?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Widens the offscreen limit on the first selection if the delayed post in
                // lazyInit has not done so yet.
                if (binding?.vpContainer?.offscreenPageLimit == 1) {
                    binding?.vpContainer?.offscreenPageLimit = fragments.size
                }

                activity?.let {
                    // Tracking uses the title, or a fixed activity label when the title is empty,
                    // which is the case for the activity tab.
                    if (position < mTitleList.size) {
                        TrackingEvent.trackEventWithValue(
                            it,
                            "首页_tab切换",
                            if (TextUtils.isEmpty(mTitleList[position])) "活动点击" else mTitleList[position]
                        )
                        TrackingEvent.trackEvent(
                            it,
                            if (TextUtils.isEmpty(mTitleList[position])) "首页_tab活动点击" else mTitleList[position]
                        )
                    }

                    val item = fragments[position]
                    // Tells listeners whether the newly shown page is scrolled to the top: 2 when
                    // it is, 1 when it is not.
                    if (item is JudgePageInTop) {
                        if (item.isPageInTop()) {
                            EventBus.getDefault().post(HomeScollEvent(2))
                        } else {
                            EventBus.getDefault().post(HomeScollEvent(1))
                        }
                    }

                    currentIndex = position
                    // "isDark" is true for every tab but the last. For example, with four tabs,
                    // position 3 gives false.
                    val isDark = position != mTitleList.size - 1
                    // The colored theme applies only to the activity tab with a configured color:
                    // the header takes that color, icons turn white, and status bar icons turn
                    // light. With the switch off, the last tab is the ranking page, and because
                    // the switch test fails it keeps the white theme.
                    if (AppConfig.activitySwitch == "on" && !isDark && !TextUtils.isEmpty(AppConfig.activityBackgroundColor)) {
                        binding?.viewDivider?.setBackgroundColor(Color.parseColor(AppConfig.activityBackgroundColor))
                        binding?.rlContent?.setBackgroundColor(Color.parseColor(AppConfig.activityBackgroundColor.toString()))
                        binding?.llTabs?.setBackgroundColor(Color.parseColor(AppConfig.activityBackgroundColor.toString()))
                        binding?.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_left_search_white, 0, 0, 0)
                        binding?.tvTitle?.setTextColor(ContextCompat.getColor(it, R.color.color_FFFFFF))
                        binding?.tvTitle?.setBackgroundResource(R.drawable.bm_shape_bg_color_4dffffff_r19)
                        binding?.ivMessage?.setImageResource(R.drawable.ic_message_white)
                        binding?.lottieLoading?.setImageResource(R.drawable.ic_download_white)
                        DimenUtils.setLightStatusBar(activity, false)

                    } else {
                        binding?.viewDivider?.setBackgroundResource(R.color.color_FFFFFF)
                        binding?.rlContent?.setBackgroundResource(R.color.color_FFFFFF)
                        binding?.llTabs?.setBackgroundResource(R.color.color_FFFFFF)
                        binding?.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_left_search, 0, 0, 0)
                        binding?.tvTitle?.setTextColor(
                            ContextCompat.getColor(it, R.color.color_909090)
                        )
                        binding?.tvTitle?.setBackgroundResource(R.drawable.bm_shape_bg_color_f4f5f9_r19)
                        binding?.ivMessage?.setImageResource(R.drawable.ic_message_black)
                        binding?.lottieLoading?.setImageResource(
                            R.drawable.ic_download_black)
                        DimenUtils.setLightStatusBar(activity, true)
                    }
                    // Tab text turns white on the last tab and dark elsewhere, but only when the
                    // switch is on and a color is set, so the last tab never restores dark text by
                    // itself when the switch is off.
                    if (AppConfig.activitySwitch == "on" && !TextUtils.isEmpty(AppConfig.activityBackgroundColor)) {
                        updateIndicatorColors(
                            it,
                            when (position) {
                                mTitleList.size - 1 -> false
                                else -> isDark
                            }
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // The banner resumes only when the pager settles on the recommend page,
                        // and any drag pauses it. Together these stop it cycling while hidden or
                        // while being swiped.
                        if (currentIndex == 0) {
                            recommendFragment?.startBannerCycle()
                        }
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        recommendFragment?.pauseBannerCycle()
                    }
                    ViewPager.SCROLL_STATE_SETTLING -> {}
                }
            }

        })
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // Opens search with the current hint text, which may be the randomly chosen app name set
        // in onViewBound.
        binding?.tvTitle?.setThrottledClick {
            startActivity(
                Intent(context, BmSearchActivity::class.java).putExtra(
                    "word",
                    binding?.tvTitle?.text
                )
            )
        }
        // Each download entry point sets downloadClicked and hides the pending label before
        // opening the download manager, so onResume keeps the label hidden on return.
        binding?.lottieLoading?.setThrottledClick {
            downloadClicked = true
            binding?.tvRight?.visibility = View.GONE
            startActivity(Intent(activity, DownloadManagerActivity::class.java))
        }
        binding?.rlHeader?.setThrottledClick {
            downloadClicked = true
            binding?.tvRight?.visibility = View.GONE
            val appIds = pendingIcons.keys.map { it }
            // Passes the pending app ids as one comma-separated string, e.g. keys 42 and 77 give
            // "42,77".
            startActivity(Intent(activity, DownloadManagerActivity::class.java).putExtra("appIds", appIds.joinToString(","))
            )
        }
        binding?.tvRight?.setThrottledClick {
            downloadClicked = true
            binding?.tvRight?.visibility = View.GONE
            startActivity(Intent(activity, DownloadManagerActivity::class.java))
        }
        binding?.ivMessage?.setThrottledClick {
            // Starts the message center by its class name string through ActivityStarter.
            ActivityStarter.startActivity(
                "com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity",
                context
            )
        }
    }

    private fun initStatusBar() {
        // Returns early when the fragment is detached, since colors need a context.
        val context = context ?: return
        binding?.viewDivider?.apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            layoutParams = createTitleLayoutParams()
        }
    }

    /**
     * Must run after setupPages, because setupIndicator hands the fragments list to the pager
     * adapter. It ends by requesting keywords, whose result onViewBound's observer turns into the
     * search hint.
     */
    fun initViews() {
        initStatusBar()
        setupIndicator()
        bindClickListeners()
        bindHeaderViews()
        val paramMap = RequestParams.buildParams(context)
        homeViewModel.getKeyWord(
            paramMap
        )
    }

    /**
     * Returns false when the view is not bound or when the current page does not implement
     * JudgePageInTop.
     */
    fun isPageAtTop(): Boolean {
        return binding?.vpContainer?.let { viewPager ->
            val current = viewPager.currentItem
            // Builds the page list when it is empty, so the index lookup below has pages to read.
            if (fragments.size <= 0) {
                Log.i("lxy_1", "boutiqueModTabSwitch3 = ${AppConfig.activitySwitch}")
                setupPages()
            }
            val item = fragments[current]
            if (item is JudgePageInTop) {
                item.isPageInTop()
            } else false
        } ?: false
    }

    fun selectPage(index: Int) {
        binding?.vpContainer?.currentItem = index
    }

    /**
     * isBlack true sets all tab text and the indicator line to the dark color; false sets them to
     * white. Both selected and normal colors are set, so selected and unselected tabs look the
     * same.
     */
    fun updateIndicatorColors(context: Context, isBlack: Boolean) {
        val count = tabNavigator?.adapter?.count ?: 0
        // Walks only the title views that are BadgePagerTitleView wrapping a TabTextView, and
        // skips any others.
        for (i in 0 until count) {
            (tabNavigator?.getPagerTitleView(i) as? BadgePagerTitleView)?.let { pagerTitleView ->
                (pagerTitleView.innerPagerTitleView as? TabTextView)?.let { tabTextView ->
                    if (isBlack) {
                        tabTextView.selectedColor = ContextCompat.getColor(context, R.color.color_323232)
                        tabTextView.normalColor = ContextCompat.getColor(context, R.color.color_323232)
                        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
                    } else {
                        tabTextView.selectedColor = Color.WHITE
                        tabTextView.normalColor = Color.WHITE
                        tabTextView.setTextColor(Color.WHITE)
                    }
                }
            }
        }

        (tabNavigator?.pagerIndicator as? LinePagerIndicator)?.apply {
            setColors(
                ContextCompat.getColor(
                    context,
                    if (isBlack) R.color.color_323232 else R.color.color_FFFFFF
                )
            )
        }
    }

    /**
     * Null hides the count text and posts nothing. For example, 5 shows "5", 150 shows "99+", and
     * 0 or negative hides it. Any non-null count is still posted as a BadgeEvent and set as the
     * launcher badge number.
     */
    fun updateMessageBadge(msgNum: Int?) {
        msgNum?.let { count ->
            when {
                count in 1..99 -> {
                    // The 1..99 and above-99 branches act only while a context is available, and
                    // the display setting decides between the number and the search icon.
                    context?.let { ctx ->
                        if (SettingsPrefs.isMessageDisplayEnabled(ctx)) {
                            binding?.ivSearch?.visibility = View.GONE
                            binding?.tvLeft?.visibility = View.VISIBLE
                            binding?.tvLeft?.text = count.toString()
                        } else {
                            binding?.ivSearch?.visibility = View.VISIBLE
                            binding?.tvLeft?.visibility = View.GONE
                        }
                        SystemUserCache.setUnReadReplyCount(true)
                    }
                }

                // INVISIBLE keeps the count view's space in the layout, unlike GONE.
                count < 1 -> {
                    binding?.ivSearch?.visibility = View.GONE
                    binding?.tvLeft?.visibility = View.INVISIBLE
                    SystemUserCache.setUnReadReplyCount(false)

                }

                else -> {
                    context?.let { ctx ->
                        if (SettingsPrefs.isMessageDisplayEnabled(ctx)) {
                            binding?.ivSearch?.visibility = View.GONE
                            binding?.tvLeft?.visibility = View.VISIBLE
                            binding?.tvLeft?.text = "99+"
                        } else {
                            binding?.ivSearch?.visibility = View.VISIBLE
                            binding?.tvLeft?.visibility = View.GONE
                        }
                        SystemUserCache.setUnReadReplyCount(true)
                    }

                }
            }
            EventBus.getDefault().post(BadgeEvent(true, count))
            PushManager.getInstance().setHwBadgeNum(context, count)
        } ?: run { binding?.tvLeft?.visibility = View.INVISIBLE }
    }

    /**
     * With EventBus's default thread mode, this runs on the posting thread. It rebuilds the tab
     * titles and reloads the activity page only when the switch is on.
     */
    @Subscribe
    fun updateHomeTab(event: UpdateHomeTabEvent) {
        if (AppConfig.activitySwitch == "on") {
            tabNavigator?.notifyDataSetChanged()
            activityFragment.updateUrl(AppConfig.activityJumpUrl)
        }
    }

    /**
     * Clears and refills pendingIcons as a side effect, and returns how many entries have state 5
     * with appstatus 0. Three fixed package names are skipped.
     */
    fun countPendingDownloads(): Int {
        var pending = 0
        pendingIcons.clear()

        // toList takes a snapshot of the cached values, so the loop runs over a fixed list while
        // the shared map may change.
        for (info in (AppCache.getAppInfoCache() as ConcurrentHashMap<Long, AppInfo>).values.toList()) {
            if (info.apppackagename == "com.android.vending" ||
                info.apppackagename == "com.google.android.gms" ||
                info.apppackagename == "com.google.android.gsf"
            ) continue

            // A record marked complete whose saved file fails the APK check is reset to state 8
            // and appstatus 0, then persisted. In the same pass, it then matches none of the
            // checks below.
            if (DownloadStatusUtils.isDownloadComplete(info.state, info.appstatus) &&
                !FileUtils.isValidApk(info.apksavedpath)) {

                info.appstatus = 0
                info.state = 8
                AppCache.persistAppInfo(info)
            }

            if (info.state == 7 &&
                info.appstatus == 3) {

                val userParams = KvStore.getString("update_read_appIds").split(",")

                // The id prefers historyId when positive. For example, historyId 0 with appid 42
                // gives key "42".
                val appId = if (info.historyId > 0) info.historyId else info.appid

                // Ids already listed in "update_read_appIds" are left out, so the header only
                // shows apps the user has not yet seen.
                if (!userParams.contains(appId.toString())) {
                    pendingIcons[appId.toString()] = info.icon
                }
            }

            if (info.state == 5 &&
                info.appstatus == 0) {
                pending++
            }
        }

        return pending
    }
}
