/*
 * Drives the home recommendation feed: it loads page templates and an endless app list from
 * HomeRecommendViewModel, shows them through HomeMultiTypeAdapter, and requests more as the list
 * nears its end. Two counters drive paging: pageNum for template pages fetched by loadHomeData,
 * and dataPage for the endless list fetched by reportPageLoad. requestNextPage chooses between
 * them by looking at the last loaded module. Download and install messages from onPrimaryMessage
 * and the EventBus subscribers become numbered report actions in reportInstallAction, which share
 * edition, canReportDownload and InstallManager.stateMap. The fragment also owns one muted inline
 * video player reused across rows, and several floating balls driven by server data, login and
 * scroll direction.
 */
package app.home

import homepage.adapter.HomeMultiTypeAdapter
import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment.AppDetailVM
import app.base.BaseApplication
import app.newgame.NewGameAppointmentVM
import download.cache.AppCache
import collection.MapUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.appcenter.data.event.RecommendCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.RecommendCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV
import com.torvenix.pellanix.appcenter.widget.banner.cyclebanner.CycleViewPager
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.eventbus.app.SignSuccessEvent
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.downframework.data.entity.ApkUninstallReportEvent
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.InstallAppEvent
import com.torvenix.downframework.data.entity.InstallPlugEvent
import com.torvenix.downframework.data.entity.ModApkUninstallReportEvent
import com.torvenix.downframework.data.entity.UnInstallAppEvent
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.download3.ApkIndex
import common.DownloadTaskManager
import app.download3.NetworkState
import app.download3.SystemUserCache
import component.BmErrorView
import component.BmGestureView
import component.BmLiveControlView
import component.BmVodControlView
import component.TitleView
import app.config2.AppConfig
import controller.BmVideoController
import app.databinding2.FragmentHomeRecommendBinding
import settings.SettingsStore as DomainConfig
import event.DownloadEvent
import event.FloatBallEvent
import event.NewbieWelfareEvent
import event.PlayingReportEvent
import event.QqMiniGameInfoEvent
import event.QqMiniGameReportEvent
import homepage.GameShortVideoViewModel
import homepage.HomeRecommendViewModel
import homepage.HomeBaseVM
import app.download2.InstallManager
import loadmore.LoadMoreUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionCallback
import permission.PermissionRequester
import player.PlayerUtils
import app.homepage.provider.TabCategoryProvider as SubscribeItemProvider
import app.homepage.provider.CategoryHoriCardVideoProvider as VideoItemProvider
import refresh.AppDataEvent
import app.event.RefreshEvent
import app.storage.StoragePermissionHelper
import app.util.SystemUtil
import app.util.ActivityStack
import utils.AppNameUtils
import app.util.AppInfo2 as AppUtils
import app.util.CalendarHelper
import utils.ContextUtils
import app.util.CountDownUtils
import app.util.DensityUtils
import app.util.SystemUtil as DeviceUtils
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.ToastUtils
import app.util.TrackingEvent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class HomeRecommendFragment : HomeBaseFragment<FragmentHomeRecommendBinding>() {

    companion object {
        /**
         * Read and write calendar permissions, requested together before a new-game appointment
         * can add a reminder event.
         */
        private val calendarPermissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
    }

    /**
     * Set after the endless list came back null, or when the base class passes true to
     * setRefreshing. While it is set, reqPage does not advance dataPage, so the next request
     * repeats the same page.
     */
    private var isLoading = false
    /**
     * Whether the floating views are currently slid aside. handleScrollSlide animates only when
     * the new scroll direction differs from this value.
     */
    private var isHeaderHidden = false
    /**
     * Receives the estimated scroll offset from getScrollOffset on every scroll and again on
     * resume.
     */
    var exposureListener: HomeTabFragment.IndexCallback? = null
    private var homeDataSource: HomeRecommendViewModel? = null
    private var statReporter: AppDetailVM? = null
    private var gameReporter: GameShortVideoViewModel? = null

    /**
     * A single player created in initVideoPlayer and moved between row containers by playVideoAt.
     */
    var videoView: BmVideoView? = null

    var videoController: BmVideoController? = null

    var titleView: TitleView? = null

    /**
     * Set by the subscribe callback in setupAdapter. The delayed check in setInstallGameLibrary
     * reads this field rather than its own argument.
     */
    private var pendingAppInfo: AppInfo? = null

    private var pendingSubscription: NewAppSubscription? = null

    private var pendingItemView: BmRecommendAppItemV? = null

    var countDownTimer: CountDownTimer? = null

    /**
     * Holds the delayed install checks so that onDestroy can dispose any that have not fired yet.
     */
    private val installChecks = CompositeDisposable()

    /**
     * Set when a secondary message reports state 3 or 6. The next primary message whose state is
     * not 4 reports action 4 and clears the flag.
     */
    private var hasInstallStateChanged = false

    private var miniGameAppId: String? = null
    private var miniGameQqAppId: String? = null
    private var reservedKey: String? = null
    private var isPluginInstalled = false
    var isSandboxReady = false

    /**
     * Page counter for the endless list. It starts at 0 and reqPage increments it before
     * requesting, so the first request asks for page 1.
     */
    private var dataPage = 0

    /**
     * Link for the floating window, taken from setOnSuspension. While it is null, the ivNew click
     * does not navigate.
     */
    private var ballJumpUrl: String? = null

    /**
     * dataId of the last end module seen by requestNextPage; -1 means none yet. It is reused when
     * a later end module carries no app data.
     */
    private var lastDataId = -1

    private var homeAdapter: HomeMultiTypeAdapter? = null

    private var userSignInfo: UserSignInfo? = null

    /**
     * The sign of the last primary message, or "0" when absent. It is sent as edition or
     * featureFlag with install and uninstall reports.
     */
    private var edition: String = "0"

    /**
     * Last non-null ball info. The ivTop click passes its jumpUrl and the object itself when no
     * activity banner is active.
     */
    private var suspensionBallInfo: SuspensionBallInfo? = null

    private var downloadTaskManager: DownloadTaskManager? = null

    /**
     * Fragment-scoped view model that books and cancels new-game appointments.
     */
    private val viewModelLazy: NewGameAppointmentVM by viewModels()

    /**
     * True when the home activity info has status 1 and is not content. It switches the floating
     * ball to a fixed gif and a fixed activity link.
     */
    private var hasActivityBanner = false

    /**
     * Mirrors whether the list can still scroll up. Changes to it post HomeScollEvent, and
     * isPageInTop returns it.
     */
    private var isAtTop = true

    /**
     * Set after a failed load-more. While it is true, loadNextPageWithoutState keeps pageNum, so
     * the retry asks for the same template page.
     */
    private var isPaused = false

    /**
     * Template page number, starting at 1. resetRequestState sets it back to 1.
     */
    private var pageNum = 1

    /**
     * Gate that lets a state-5 download report go out once. It is cleared on that report and set
     * again when a message with state 2 arrives.
     */
    var canReportDownload = true

    /**
     * Adapter position of the row hosting the player, or -1 when none. When the player goes idle,
     * this moves into lastPlayingPosition, and onResume resumes only when that is not -1.
     */
    var currentVideoPosition = -1

    var lastPlayingPosition = -1

    /**
     * Fetches the three view models before any view exists, so onViewBound and lazyInit can
     * observe and call them. Before this runs they are null and every call on them is skipped.
     */
    override fun onAttachedHook() {
        homeDataSource = getViewModel(HomeRecommendViewModel::class.java)
        statReporter = getViewModel(AppDetailVM::class.java)
        gameReporter = getViewModel(GameShortVideoViewModel::class.java)
    }

    override fun onViewBound() {
        // Each observer is bound to the fragment as lifecycle owner, so it receives values only
        // while the fragment is at least started.
        homeDataSource?.homeActivityInfo?.observe(this, Observer<BmHomeActivityInfo> { activityInfo -> handleActivityData(activityInfo) })
        homeDataSource?.ballInfo?.observe(this, Observer<SuspensionBallInfo> { ballInfo -> setSuspensionBallInfo(ballInfo) })
        // The endless list has three outcomes. Null marks load-more as failed and sets isLoading;
        // a non-empty list is appended; an empty list ends load-more.
        homeDataSource?.infiniteAppList?.observe(this, Observer<List<AppInfoEntity>?> { appInfoEntities ->
            if (appInfoEntities == null) {
                notifyItemLoading()
            } else if (appInfoEntities.size > 0) {
                onScollDataLoading(appInfoEntities)
            } else {
                finishLoading()
            }
        })
        homeDataSource?.userSignInfo?.observe(this, Observer<UserSignInfo> { signInfo -> handleSignInfo(signInfo) })
        homeDataSource?.floatBallInfo?.observe(this, Observer<SuspensionBallInfo> { ballInfo -> setOnSuspension(ballInfo) })
    }

    /**
     * Wires the five floating-view buttons. Each click stream passes the first tap and drops
     * further taps for two seconds, so a double tap opens at most one page. Close buttons only
     * hide their container until new data shows it again.
     */
    @SuppressLint("CheckResult")
    fun setListeners() {
        // 悬浮球点击
        binding?.ivTop?.let { view ->
            RxView.clicks(view)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe {
                    TrackingEvent.trackEvent(context, "首页_悬浮球点击")
                    val bundle = Bundle()
                    // With an activity banner, the link and share card are built locally from the
                    // H5 domain instead of the server ball info. This matches the gif that
                    // loadBannerImage shows in that case.
                    if (hasActivityBanner) {
                        bundle.putString("url", DomainConfig.getValue("BAMEN_H5_DOMAIN") + "activity/csust")
                        val info = SuspensionBallInfo()
                        info.title = getString(R.string.get_red_package)
                        info.introduction =
                            AppNameUtils.getAppName(context) + getString(R.string.millions_of_red_envelopes)
                        info.icon = "https://static.example/backstage/uploadFile/20190130135109_282882.gif"
                        info.linkUrl = DomainConfig.getValue("BAMEN_H5_DOMAIN") + "activity/csust"
                        bundle.putSerializable("shareinfo", info)
                    } else {
                        // Without an activity banner, the ball opens the server jump URL and
                        // shares the same info object. Both are null if no ball info has arrived
                        // yet.
                        bundle.putString("url", suspensionBallInfo?.jumpUrl)
                        bundle.putSerializable("shareinfo", suspensionBallInfo)
                    }
                    context?.let { PageJumpUtil.jumpWithBundle(bundle, it) }
                }
        }
        // 关闭悬浮球
        binding?.ivRank?.let { view ->
            RxView.clicks(view)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe { binding?.rlTop?.visibility = View.GONE }
        }
        // 跳转悬浮窗链接
        binding?.ivNew?.let { view ->
            RxView.clicks(view)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe {
                    // ballJumpUrl is copied into a local so the null check and the jump use the
                    // same value.
                    val url = ballJumpUrl
                    if (url != null) {
                        PageJumpUtil.jump(activity, url, null)
                    }
                }
        }
        // 关闭悬浮窗
        binding?.ivHot?.let { view ->
            RxView.clicks(view)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe { binding?.rlEmpty?.visibility = View.GONE }
        }
        // 跳转新手福利链接
        binding?.ivMore?.let { view ->
            RxView.clicks(view)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe {
                    // The URL is stored by showNewbieWelfare and reset by the LoginComplete
                    // handler.
                    val url = AppConfig.NEWBIE_WELFARE_URL
                    if (url != null) {
                        PageJumpUtil.jump(activity, url, null)
                    }
                }
        }
    }

    /**
     * The order matters: the player is set up first, then the views and adapter, and only then
     * resetRequestState, which touches the adapter's load-more module before loading page 1. It
     * also sends an unread-notice request carrying the version code of the package queried here,
     * or 0 when that package is not found.
     */
    override fun lazyInit() {
        initVideoPlayer()
        initViews()
        resetRequestState()
        val info: PackageInfo? = SystemUtil.getPackageInfo(context, "com.virtual.aibox")
        val versionCode = info?.versionCode ?: 0
        val params = PublicParams.buildBasicParams(context)
        params["baseVersionName"] = AppConfig.JB_BASELIN_INSTALL
        params["packageVersionCode"] = versionCode
        params["type"] = 8
        statReporter?.noticeUnreadList(params)
    }

    /**
     * 显示新手礼包过期前的悬浮球
     */
    fun showNewbieWelfare(bmNewbieExpireWelfare: BmNewbieExpireWelfare?) {
        // A null welfare changes nothing.
        if (bmNewbieExpireWelfare != null) {
            binding?.rlError?.visibility = View.VISIBLE
            // The jump URL is kept in AppConfig so the ivMore click in setListeners can open it.
            AppConfig.NEWBIE_WELFARE_URL = bmNewbieExpireWelfare.jumpUrl
            ImageLoader.displayImageCenterCrop(
                context,
                bmNewbieExpireWelfare.floatImg,
                binding?.ivMore
            )

            // 距离过期的倒计时
            val minuteCountDown = CountDownUtils.createMinuteCountdown(
                abs(
                    bmNewbieExpireWelfare.expireTimestamp - bmNewbieExpireWelfare.currentTimestamp
                ), object : CountDownUtils.CountDownListener {
                    // When the countdown ends, the ball is hidden and the stored welfare info is
                    // cleared; the URL stays in AppConfig.
                    override fun onFinish2() {
                        binding?.rlError?.visibility = View.GONE
                        AppConfig.NEWBIE_WELFARE_INFO = ""
                    }

                    // Each tick writes the remaining-time text supplied by CountDownUtils into
                    // tvTip.
                    override fun onTick2(timeUnit: String?, time: Long) {
                        binding?.tvTip?.text = timeUnit
                    }

                })
            // The length is the absolute gap between the two timestamps, so reversed values still
            // give a positive length: 1,000 and 4,000 give 3,000 in either order. Each call starts
            // a new countdown.
            minuteCountDown?.start()
        }
    }

    /**
     * 点击预约/取消预约
     */
    fun setSubscription(
        info: AppInfo,
        newAppSubscription: NewAppSubscription,
        view: BmRecommendAppItemV
    ) {
        // Runs after the server call returns. State 1 becomes 2 with appstatus 5, and its calendar
        // reminder is removed. Any other state becomes 1 with appstatus 6, and a reminder is
        // added. Nothing changes while the adapter is null.
        if (homeAdapter != null) {
            if (newAppSubscription.state == 1) {
                info.appstatus = 5
                newAppSubscription.state = 2
                val appname = info.appname
                if (appname != null) {
                    // The event text is built the same way as in the add branch below, so both
                    // refer to the same title.
                    CalendarHelper.removeEvent(
                        context,
                        appname,
                        info.appname + info.appid + " - 30分钟后即将首发上线"
                    )
                }
                if (!ContextUtils.isDestroyed(context)) {
                    ToastUtils.showNewToast(context, "已取消预约")
                }
            } else {
                info.appstatus = 6
                newAppSubscription.state = 1
                // Reminders are added only on API 26 and later. On older devices the state still
                // flips, but no calendar entry is made.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CalendarHelper.addEventReminder(
                        context, info.appname, (info.appname ?: "") + info.appid + " - 30分钟后即将首发上线",
                        newAppSubscription.subscriptionEndTime ?: "", 30
                    )
                }
                if (!ContextUtils.isDestroyed(context)) {
                    ToastUtils.showNewToast(context, "预约成功")
                }
            }
            // Redraws the item from the updated appstatus so its button shows the new state.
            view.refreshStatus(info)
        }
    }

    override fun onDataMessage(data: Any?) {
        // Refreshes the app's row and drops its id from downloadTaskManager, the record that
        // onPrimaryMessage checks before sending an action-1 report.
        val appInfo = data as AppInfo?
        if (appInfo != null) {
            homeAdapter?.refreshAppState(appInfo)
        }
        downloadTaskManager?.remove(appInfo?.appid.toString())
    }

    override fun onSecondaryMessage(data: Any?) {
        // Records states 3 and 6 for a deferred action-4 report. The row is refreshed only for
        // apps present in AppCache.
        val appInfo = data as AppInfo?

        if (appInfo != null && appInfo.state == 3 || appInfo != null && appInfo.state == 6) {
            hasInstallStateChanged = true
        }
        // 刷新UI
        if (appInfo != null && AppCache.isInCache(appInfo.appid)) {
            homeAdapter?.refreshItemByInfo(appInfo)
        }
    }

    fun setOnSuspension(info: SuspensionBallInfo?) {
        // The floating window shows only when the info is non-empty and has an icon. Otherwise it
        // is hidden, and ballJumpUrl keeps its previous value.
        if (!ObjectUtils.isEmpty(info) && !TextUtils.isEmpty(info?.icon)) {
            ballJumpUrl = info?.jumpUrl
            binding?.rlEmpty?.visibility = View.VISIBLE
            binding?.ivHot?.visibility = View.VISIBLE
            ImageLoader.displayFragmentImageInLayout(
                this,
                info?.icon,
                binding?.ivNew,
                binding?.rlEmpty
            )
        } else {
            binding?.rlEmpty?.visibility = View.GONE
        }
    }

    fun setSuspensionBallInfo(info: SuspensionBallInfo?) {
        // A positive countdown shows the countdown image, starts the timer and shows tvRetry;
        // otherwise the plain icon is shown. Null info hides the ball but keeps the previous
        // suspensionBallInfo for clicks.
        if (info != null) {
            suspensionBallInfo = info
            if (info.countdown > 0L) {
                loadBannerImage(info.countdownUrl)
                startCountdown(info.countdown)
                binding?.tvRetry?.visibility = View.VISIBLE
            } else {
                loadBannerImage(info.icon)
                binding?.tvRetry?.visibility = View.GONE
            }
        } else {
            binding?.rlTop?.visibility = View.GONE
        }
    }

    /**
     * 延时检查游戏视库安装状态
     */
    @SuppressLint("CheckResult")
    fun setInstallGameLibrary(appInfo: AppInfo) {
        // After 140 seconds, reports action 11 if the app held in pendingAppInfo is then in state
        // 5; the appInfo argument is not read. The timer runs on RxJava's computation scheduler,
        // and the check is moved to the main thread.
        installChecks.add(Flowable.timer(140L, TimeUnit.SECONDS).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe {
            val pending = pendingAppInfo
            if (pending != null && pending.state == 5) {
                reportInstallAction(pending, 11)
            }
        })
    }

    override fun onPrimaryMessage(data: Any?): Int {
        val appInfo = data as AppInfo?
        if (hasInstallStateChanged && (appInfo == null || appInfo.state != 4)) {
            reportInstallAction(appInfo, 4)
            hasInstallStateChanged = false
        }
        // edition is updated after the action-4 report above and before the reports below. So
        // action 4 carries the previous value, and the others carry this app's sign.
        edition = appInfo?.sign ?: "0"
        if (appInfo != null) {
            homeAdapter?.refreshAppState(appInfo)
            // States 0 or 1 with appstatus 0 or 3 send action 1 only when downloadTaskManager
            // yields "-1" for the app id. The download URL is then stored under that id.
            if ((appInfo.state == 0 || appInfo.state == 1) && (appInfo.appstatus == 0 || appInfo.appstatus == 3)) {
                // 防止暂停后继续下载时重复上报
                if (downloadTaskManager?.getValue(appInfo.appid.toInt()) == "-1") {
                    downloadTaskManager?.putValue(appInfo.appid.toString(), appInfo.downloadUrl)
                    reportInstallAction(appInfo, 1)
                }
            }

            // State 2 re-arms canReportDownload so the next state-5 message can send action 2.
            if (appInfo.state == 2) {
                canReportDownload = true
            }
            // State 5 with appstatus 0, 1 or 3 sends action 2 once and then calls
            // checkAntiAddictionAndInstall with ActivityStack.getPreviousActivity(). Without that
            // activity, only the report is sent.
            if (appInfo.state == 5 && (appInfo.appstatus == 0 || appInfo.appstatus == 3 || appInfo.appstatus == 1) && canReportDownload) {
                appInfo.isResetUrl = false
                canReportDownload = false
                reportInstallAction(appInfo, 2)
                val activity = ActivityStack.getPreviousActivity()
                if (activity != null) {
                    InstallManager.getInstance().checkAntiAddictionAndInstall(activity, appInfo)
                }
            }
            // State 5 with appstatus 2 sends action 3, or action 6 when timeseconds is 6 or 7.
            // reportInstallAction further limits action 3 through stateMap.
            if (appInfo.state == 5 && appInfo.appstatus == 2) {
                if (appInfo.timeseconds != 6L && appInfo.timeseconds != 7L) {
                    reportInstallAction(appInfo, 3)
                } else {
                    reportInstallAction(appInfo, 6)
                }
            }
        }
        return 0
    }

    /**
     * 暂停子 viewpager 的轮播
     */
    fun pauseBannerCycle() {
        if (homeAdapter != null) {
            // Looks up the banner in the row at adapter position 0. The result is null when that
            // view is not bound, and pausing is then skipped.
            val cycleViewPager = homeAdapter?.getViewByPosition(0, R.id.banner) as CycleViewPager?
            cycleViewPager?.pauseCycle(true)
        }
    }

    override fun getAdapter(): HomeMultiTypeAdapter? {
        return homeAdapter
    }

    /**
     * 开始子 viewpager 的轮播
     */
    fun startBannerCycle() {
        if (homeAdapter != null) {
            // Same lookup as pauseBannerCycle; nothing starts while the banner row is not bound.
            val cycleViewPager = homeAdapter?.getViewByPosition(0, R.id.banner) as CycleViewPager?
            cycleViewPager?.startCycle()
        }
    }

    /**
     * Hands a module data request to the view model, or yields null while the view model is unset.
     */
    override fun requestLiveData(position: Int, params: MutableMap<String, String>) =
        homeDataSource?.getAnotherAppDataList(position, params)

    /**
     * 处理签到信息
     */
    fun handleSignInfo(signInfo: UserSignInfo?) {
        userSignInfo = signInfo
        // A positive point amount stores a sign status of false and posts SignSuccessEvent(false).
        // Null info or a zero amount stores and posts true.
        if (signInfo != null && signInfo.pointAmount > 0) {
            SystemUserCache.setSingStatus(false)
            EventBus.getDefault().post(SignSuccessEvent(false))
        } else {
            SystemUserCache.setSingStatus(true)
            EventBus.getDefault().post(SignSuccessEvent(true))
        }
    }

    override fun getPageId(): String = "homeOneData"

    override fun getTemplateManager(): HomeBaseVM? {
        return homeDataSource
    }

    /**
     * 无更多数据
     */
    override fun onLoadMoreEnd() {
        // Unlike onLoadMoreFailed, this clears isPaused, so a later template load-more advances
        // pageNum again.
        isPaused = false
        binding?.refreshLayout?.finishRefresh(true)
        homeAdapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun onLoadMoreFailed() {
        isPaused = true
        binding?.refreshLayout?.finishRefresh(false)
        homeAdapter?.loadMoreModule?.loadMoreFail()
    }

    fun reportInstallAction(info: AppInfo?, action: Int) {
        // App id -10 is never reported.
        if (info != null && info.appid == -10L) {
            return
        }
        // Action 1 also notifies the game video view model when the file length is greater than 0.
        if (action == 1 && (info?.fileLength ?: 0L) > 0L) {
            Log.i("HomeReport", "游戏视库对应上报")
            gameReporter?.reportDownloadApp(info?.appid?.toInt())
        }
        // Action 1 clears the app's stateMap entry, so a later action 3 for that app is sent
        // again.
        if (action == 1 && info != null) {
            val appid = info.appid
            if (InstallManager.getInstance().stateMap.containsKey(appid)) {
                InstallManager.getInstance().stateMap.remove(appid)
            }
        }
        // For app 42, the first action 3 stores 42 -> 3 and is sent. Each further action 3 for 42
        // returns here until action 1 removes the entry.
        if (action == 3 && info != null) {
            val appid = info.appid
            if (InstallManager.getInstance().stateMap.containsKey(appid)) {
                return
            }
            InstallManager.getInstance().stateMap.put(appid, action)
        }
        Log.e("install_app", "安装 ：" + info?.appname + " ," + info?.appid + " , " + action + " ," + edition)
        // Each report adds the app id, action, current edition and device uuid to the basic
        // params.
        val params = PublicParams.buildBasicParams(context)
        params["appId"] = info?.appid.toString()
        params["action"] = action
        params["edition"] = edition
        params["uuId"] = DeviceUtils.getUuid(BaseApplication.baseApplication)
        homeDataSource?.getDownloadReport(params)
    }

    override fun setRefreshing(isLoading: Boolean) {
        // Lets the base class set the same flag that holds dataPage in reqPage.
        this.isLoading = isLoading
    }

    /**
     * Estimates scroll distance by assuming every row above has the height of the first visible
     * row. Position 3, height 200 and top -50 give 200 × 3 - (-50) = 650 pixels. With no visible
     * row the result is 0.
     */
    fun getScrollOffset(): Int {
        // 取第一个可见 item 的位置和视图，已滚动距离 = item 高度 * 位置 - top
        val layoutManager = binding?.rvList?.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstItemView = layoutManager.findViewByPosition(firstVisibleItemPosition)

        val scrolly: Int
        if (firstItemView != null) {
            val itemHeight = firstItemView.height
            scrolly = itemHeight * firstVisibleItemPosition - firstItemView.top
        } else {
            scrolly = 0
        }
        return scrolly
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return binding?.refreshLayout
    }

    /**
     * Uninstall reports are handled on the main thread and share onPackageReport with the mod APK
     * variant further below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun apkUnInstallEvent(event: ApkUninstallReportEvent) {
        onPackageReport(event.appId, event.pkg)
    }

    fun initViews() {
        binding?.rvList?.layoutManager = LinearLayoutManager(activity)
        // Pull-to-refresh restarts paging at page 1 and calls loadCustomerService with the key
        // home_activity_push.
        binding?.refreshLayout?.setOnRefreshListener {
            resetRequestState()
            homeDataSource?.loadCustomerService("home_activity_push")
        }
        setupAdapter()
        // downloadTaskManager stays null when the activity is gone. The null-safe check in
        // onPrimaryMessage then never matches, so no action-1 report is sent.
        if (!ContextUtils.isDestroyed(activity)) {
            downloadTaskManager =
                if (activity != null)
                    DownloadTaskManager(activity!!, "downloadAppId") else null
        }
        // This listener reports the scroll estimate. The separate listener added in setupAdapter
        // tracks the top edge and the floating views.
        binding?.rvList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                exposureListener?.onIndexSelected(getScrollOffset())
            }
        })
        setListeners()

        // Templates already held by HomeTabFragment are shown at once; otherwise a loading
        // placeholder fills the list.
        if (HomeTabFragment.newGameTemplates != null && homeAdapter != null) {
            val homeMultipleTypeModelList = context?.let {
                HomeMultipleTypeModel.transformTemplatesDatas(it, HomeTabFragment.newGameTemplates)
            }
            homeAdapter?.setNewInstance(homeMultipleTypeModelList?.toMutableList<HomeMultipleTypeModel?>())
        } else {
            showLoading()
        }
    }

    override fun isPageInTop(): Boolean {
        return isAtTop
    }

    /**
     * 加载下一页：末尾模块带结束标记时按 dataId 请求，否则请求下一页首页数据
     */
    private fun requestNextPage() {
        // Called by load-more. If the last row is an end module (hasEndModule 1), the endless list
        // continues with its first dataId, say 57, which is remembered in lastDataId for a later
        // end module without apps. Otherwise the next template page is requested. An empty list or
        // a null last row requests nothing.
        val data = homeAdapter?.data
        if (data != null && !data.isEmpty()) {
            val model: HomeMultipleTypeModel? = data[data.size - 1]
            if (model != null) {
                if (1 == model.hasEndModule) {
                    val homeAppInfoDatas = model.homeAppInfoDatas
                    if (homeAppInfoDatas != null && homeAppInfoDatas.size > 0) {
                        val dataId = model.homeAppInfoDatas?.get(0)?.dataId ?: -1
                        lastDataId = dataId
                        reqPage(dataId)
                    } else if (lastDataId != -1) {
                        reqPage(lastDataId)
                    }
                } else {
                    loadNextPageWithoutState()
                }
            }
        }
    }

    private fun reqPage(dataId: Int) {
        // dataPage advances only while isLoading is false, so after a null result the same page is
        // asked again.
        if (!isLoading) {
            dataPage = dataPage + 1
        }
        if (homeAdapter != null) {
            // Re-enables load-more, which resetRequestState turns off.
            homeAdapter?.loadMoreModule?.isEnableLoadMore = true
        }
        reportPageLoad(dataId)
    }

    /**
     * Handles an empty endless page by ending the refresh and load-more, so no further pages are
     * requested.
     */
    private fun finishLoading() {
        isLoading = false
        binding?.refreshLayout?.finishRefresh(true)
        homeAdapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Handles a null endless page by marking load-more as failed so it can be retried. It sets
     * isLoading so that the retry keeps the same dataPage.
     */
    private fun notifyItemLoading() {
        isLoading = true
        binding?.refreshLayout?.finishRefresh(false)
        homeAdapter?.loadMoreModule?.loadMoreFail()
    }

    private fun loadNextPageWithoutState() {
        // After a failure pageNum is held: if page 3 failed, the retry asks for page 3 again;
        // otherwise the request moves to the next page.
        if (!isPaused) {
            pageNum = pageNum + 1
        }
        if (homeAdapter != null) {
            homeAdapter?.loadMoreModule?.isEnableLoadMore = true
        }
        loadHomeData()
    }

    fun handleActivityData(bmHomeActivityInfo: BmHomeActivityInfo?) {
        // Computed before loadBallInfo is called, so the ball built from that response already
        // knows whether to show the activity gif.
        hasActivityBanner =
            (bmHomeActivityInfo != null && bmHomeActivityInfo.status == 1 && !bmHomeActivityInfo.isContent)
        context?.let { ctx -> homeDataSource?.loadBallInfo(ctx) }
    }

    override fun showEmpty() {
        // An empty result ends the refresh as successful and clears both paging flags before the
        // list is replaced with the no-data view.
        isPaused = false
        isLoading = false
        binding?.refreshLayout?.finishRefresh(true)
        val emptyView = layoutInflater.inflate(
            R.layout.view_default_page_no_data,
            binding?.rvList?.parent as ViewGroup,
            false
        )
        showEmptyState(emptyView)
    }

    private fun showLoading() {
        val loadingView = layoutInflater.inflate(
            R.layout.view_default_page_loading,
            binding?.rvList?.parent as ViewGroup,
            false
        )
        showEmptyState(loadingView)
    }

    /**
     * 停止播放
     */
    private fun stopVideo() {
        // Releases the player and leaves full screen if needed. Rotation is set free unless the
        // activity is locked to portrait, and clearing currentVideoPosition lets the same row
        // start again.
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        val current = context as? Activity
        if (current == null || current.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        currentVideoPosition = -1
    }

    /**
     * 上报卸载结果
     */
    fun onPackageReport(appId: String?, pkg: String?) {
        // Reports only when both the app id and the package name are non-empty. With storage
        // permission, the package is also removed from the APK index in the download directory.
        if (appId != null && appId.length > 0 && pkg != null && pkg.length > 0) {
            val params = PublicParams.buildPlatformParams(context)
            params["appId"] = appId
            params["reportFlag"] = "7"
            val userInfo = SystemUserCache.getSystemUserCache()
            params["userId"] = userInfo?.userId.toString()
            val packageName = activity?.packageName
            params["packageName"] = packageName ?: "com.example.app"
            params["featureFlag"] = edition
            if (StoragePermissionHelper.hasStoragePermission(BaseApplication.baseApplication)) {
                val appDirectory = File(AppCache.saveAppPath)
                if (appDirectory.exists() && !TextUtils.isEmpty(pkg)) {
                    ApkIndex.open(appDirectory).remove(pkg)
                }
            }
            homeDataSource?.reportGameUninstall(params)
        }
    }

    /**
     * 请求某一页
     */
    private fun reportPageLoad(dataId: Int) {
        // Requests endless-list page dataPage for the given dataId. Results come back through the
        // infiniteAppList observer set up in onViewBound.
        activity?.let {
            homeDataSource?.loadInfiniteAppList(dataPage.toString(), dataId.toString(), it)
        }
    }

    private fun loadHomeData() {
        // Each call observes the LiveData returned for this request and passes the page number
        // read back from params. This way the handler gets the page that was asked for, even if
        // pageNum has moved on. Ball info is reloaded with every page.
        val params = PublicParams.buildPlatformParams(activity)
        activity?.let {
            params["appVersion"] = AppUtils.getVersionCode(it).toString()
        }
        params["pageNum"] = pageNum.toString()
        val taskStateData = homeDataSource?.getHomeData("zksyHome", params)
        taskStateData?.observe(this, Observer<DataHomeContentBean?> { homeContentBean ->
            onHomeContentLoaded(homeContentBean, params["pageNum"].toString())
        })
        activity?.let {
            homeDataSource?.loadBallInfo(it)
        }
    }

    private fun scrollToTopAndRefresh() {
        // Scrolling to the top sets isAtTop directly. The forced dragging-state call with dy -1
        // then slides the floating views back into view.
        binding?.rvList?.let {
            it.scrollToPosition(0)
            isAtTop = true
        }
        handleScrollSlide(1, -1)
    }

    /**
     * 延时显示悬浮球图片
     */
    @SuppressLint("CheckResult")
    fun loadBannerImage(icon: String?) {
        // The ball appears 1.5 seconds after the call, and hasActivityBanner is read when the
        // delay ends. An empty icon hides the ball at once.
        if (!TextUtils.isEmpty(icon)) {
            Flowable.timer(1500L, TimeUnit.MILLISECONDS).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe {
                binding?.rlTop?.visibility = View.VISIBLE
                binding?.ivRank?.visibility = View.VISIBLE
                // 有活动时展示默认 gif
                if (hasActivityBanner) {
                    ImageLoader.displayFragmentImagePlain(
                        this,
                        "https://static.example/backstage/uploadFile/20190130135109_282882.gif",
                        binding?.ivTop
                    )
                } else {
                    ImageLoader.displayFragmentImageInLayout(this, icon, binding?.ivTop, binding?.rlTop)
                }
            }
        } else {
            binding?.rlTop?.visibility = View.GONE
        }
    }

    /**
     * 清空列表并展示占位布局
     *
     * @param emptyView 占位布局
     */
    private fun showEmptyState(emptyView: View) {
        // Clears the list before setting the placeholder so the empty view is shown, and leaves
        // load-more enabled.
        homeAdapter?.data?.clear()
        homeAdapter?.notifyDataSetChanged()
        homeAdapter?.setEmptyView(emptyView)
        homeAdapter?.loadMoreModule?.isEnableLoadMore = true
    }

    override fun showToast(logo: String?) {
        // On failure the refresh ends as failed, and cached templates from HomeTabFragment take
        // priority over any error page.
        binding?.refreshLayout?.finishRefresh(false)
        if (ContextUtils.isDestroyed(activity)) {
            return
        }
        if (HomeTabFragment.newGameTemplates != null && homeAdapter != null) {
            val homeMultipleTypeModelList = context?.let {
                HomeMultipleTypeModel.transformTemplatesDatas(it, HomeTabFragment.newGameTemplates)
            }
            homeAdapter?.setNewInstance(homeMultipleTypeModelList?.toMutableList<HomeMultipleTypeModel?>())
            return
        }
        val view: View
        // Offline shows the network error page. Online shows a toast with the message and the load
        // failure page. Both retry buttons show loading and restart paging at page 1.
        if (!NetworkState.isConnected()) {
            view = layoutInflater.inflate(
                R.layout.view_default_page_net_work_error,
                binding?.rvList?.parent as ViewGroup,
                false
            )
            view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoading()
                resetRequestState()
            }
        } else {
            if (!TextUtils.isEmpty(logo)) {
                ToastUtils.showToast(activity, logo)
            }
            view = layoutInflater.inflate(
                R.layout.view_default_page_load_failure,
                binding?.rvList?.parent as ViewGroup,
                false
            )
            view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoading()
                resetRequestState()
            }
        }
        showEmptyState(view)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home_recommend

    private fun setupAdapter() {
        // Load-more starts when about six rows remain and calls requestNextPage. The video
        // provider routes play taps to playVideoAt. The subscribe provider stores the tapped item
        // in the pending fields, then cancels a booked appointment, books when calendar permission
        // is held, or only asks for permission.
        homeAdapter = HomeMultiTypeAdapter(100, null)
        homeAdapter?.loadMoreModule?.setOnLoadMoreListener {
            requestNextPage()
        }
        homeAdapter?.loadMoreModule?.let { LoadMoreUtils.setLoadMoreView(it) }
        homeAdapter?.loadMoreModule?.preLoadNumber = 6
        binding?.rvList?.adapter = homeAdapter
        binding?.rvList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the last scroll state, because onScrolled does not receive it and
            // handleScrollSlide acts only while dragging.
            var scrollState: Int = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false only at the very top. Events are posted only
                // when this changes: 2 on reaching the top and 1 on leaving it.
                val atTop = !recyclerView.canScrollVertically(-1)
                if (atTop != isAtTop) {
                    isAtTop = atTop

                    if (atTop) {
                        EventBus.getDefault().post(HomeScollEvent(2))
                    } else {
                        EventBus.getDefault().post(HomeScollEvent(1))
                    }
                }
                // 隐藏或者显示悬浮球
                handleScrollSlide(scrollState, dy)
            }
        })

        (homeAdapter?.getItemProvider(366) as? VideoItemProvider)?.playClickListener =
            { name, appVideo, playerContainer, prepareView, position ->
                playVideoAt(name, appVideo, playerContainer, prepareView, position)
            }
        (homeAdapter?.getItemProvider(400) as? SubscribeItemProvider)?.downloadCallback =
            { info, appPlaySubscribeBean, viewRecommend ->
                pendingAppInfo = info
                pendingItemView = viewRecommend
                pendingSubscription = appPlaySubscribeBean
                if (appPlaySubscribeBean.state == 1) {
                    // 已预约，取消预约
                    val params = PublicParams.buildPlatformParams(context)
                    // Cancelling uses the platform params. setSubscription runs once the returned
                    // LiveData emits and flips state 1 to 2.
                    params["appId"] = info.appid.toString()
                    viewModelLazy.cancelNewGameAppointment(params).observe(this, Observer {
                        setSubscription(info, appPlaySubscribeBean, viewRecommend)
                    })
                } else if (CalendarHelper.hasCalendarPermission(context)) {
                    // Booking sends the configured subscription types. setSubscription then flips
                    // the state to 1 and adds the reminder.
                    val params = PublicParams.buildBasicParams(context)
                    params["appId"] = info.appid.toString()
                    params["subscriptionTypes"] = AppConfig.subscriptionType.toString()
                    viewModelLazy.getNewGameAppointment(params).observe(this, Observer {
                        setSubscription(info, appPlaySubscribeBean, viewRecommend)
                    })
                } else {
                    // 预约需要日历读写权限
                    PermissionRequester.with(this).permission(*calendarPermissions).request(object : PermissionCallback {
                        // The grant callback is empty, so the booking happens on a later tap once
                        // permission is held.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {}
                    })
                }
            }
    }

    private fun initVideoPlayer() {
        val context = context
        if (context != null) {
            // Built in lazyInit with the fragment context. The controller stacks error, gesture,
            // title, live and on-demand components, and playVideoAt adds each row's prepare view
            // on play.
            videoView = BmVideoView(context)
            videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    // On idle, the player detaches from its row and the playing position moves
                    // into lastPlayingPosition.
                    if (playState == BaseVideoView.STATE_IDLE) {
                        PlayerUtils.removeViewFromParent(videoView)
                        lastPlayingPosition = currentVideoPosition
                        currentVideoPosition = -1
                    }
                }
            })
            // Inline previews start muted.
            videoView?.setMute(true) // 默认静音
            videoController = BmVideoController(context)
            videoController?.addControlComponent(BmErrorView(context, null))
            videoController?.addControlComponent(BmGestureView(context))

            titleView = TitleView(context)
            videoController?.addControlComponent(titleView)

            videoController?.addControlComponent(BmLiveControlView(context))
            videoController?.addControlComponent(BmVodControlView(context))

            videoView?.setVideoController(videoController)
            videoView?.setScreenScaleType(BaseVideoView.SCREEN_SCALE_16_9)
        }
    }

    private fun playVideoAt(name: String?, appVideo: AppVideoEntity?, playerContainer: FrameLayoutAlias, prepareView: PrepareView, position: Int) {
        // Tapping the row that is already playing does nothing; a different playing row is stopped
        // first.
        if (currentVideoPosition == position) {
            return
        }
        if (currentVideoPosition != -1) {
            stopVideo()
        }
        // The video is loaded with a Referer header and loops. The player is detached from any
        // previous row and inserted at index 0, so the row's other children draw above it.
        val headers = MapUtils.createHeaders("Referer", "app.example")
        videoView?.setUrl(appVideo?.url, headers)
        videoView?.setLooping(true)
        titleView?.setTitle(name)
        videoController?.addControlComponent(prepareView, true)
        PlayerUtils.removeViewFromParent(videoView)
        playerContainer.addView(videoView, 0)

        VideoViewManager.instance().add(videoView, "First")

        videoView?.start()

        currentVideoPosition = position
    }

    /**
     * 处理滑动时悬浮球的隐藏和显示
     *
     * @param state 滚动状态
     * @param dy    滚动距离
     */
    private fun handleScrollSlide(state: Int, dy: Int) {
        // Acts only for state 1, RecyclerView's dragging state, so flings and programmatic scrolls
        // do not move the views. scrollToTopAndRefresh passes 1 to force a call.
        if (state != 1) {
            return
        }
        // Scrolling down (dy > 0) slides the three floating views 40 dp to the right over 200 ms.
        // Scrolling up slides them back. Nothing happens unless the direction changed, and without
        // an activity both ends are 0.
        val hide = dy > 0
        if (isHeaderHidden != hide) {
            // isHeaderHidden is set inside each view's branch. If all three views are null, the
            // flag stays unchanged and the next call tries again.
            val floatBall = binding?.rlTop
            if (floatBall != null) {
                isHeaderHidden = hide
                val objectAnimator: ObjectAnimator?
                if (hide) {
                    objectAnimator = ObjectAnimator.ofFloat(
                        floatBall, "translationX", 0f,
                        if (activity != null) DensityUtils.dp2px(activity!!, 40f).toFloat() else 0f
                    )
                } else {
                    objectAnimator = ObjectAnimator.ofFloat(
                        floatBall, "translationX",
                        if (activity != null) DensityUtils.dp2px(activity!!, 40f).toFloat() else 0f, 0f
                    )
                }
                objectAnimator?.duration = 200L
                objectAnimator?.start()
            }
            val suspensionBall = binding?.rlEmpty
            if (suspensionBall != null) {
                isHeaderHidden = hide
                val objectAnimator: ObjectAnimator?
                if (hide) {
                    objectAnimator = ObjectAnimator.ofFloat(
                        suspensionBall, "translationX", 0f,
                        if (activity != null) DensityUtils.dp2px(activity!!, 40f).toFloat() else 0f
                    )
                } else {
                    objectAnimator = ObjectAnimator.ofFloat(
                        suspensionBall, "translationX",
                        if (activity != null) DensityUtils.dp2px(activity!!, 40f).toFloat() else 0f, 0f
                    )
                }
                objectAnimator?.duration = 200L
                objectAnimator?.start()
            }
            val newbieWelfare = binding?.rlError
            if (newbieWelfare != null) {
                isHeaderHidden = hide
                val objectAnimator: ObjectAnimator?
                if (hide) {
                    objectAnimator = ObjectAnimator.ofFloat(
                        newbieWelfare, "translationX", 0f,
                        if (activity != null) DensityUtils.dp2px(activity!!, 40f).toFloat() else 0f
                    )
                } else {
                    objectAnimator = ObjectAnimator.ofFloat(
                        newbieWelfare, "translationX",
                        if (activity != null) DensityUtils.dp2px(activity!!, 40f).toFloat() else 0f, 0f
                    )
                }
                objectAnimator?.duration = 200L
                objectAnimator?.start()
            }
        }
    }

    /**
     * 处理加载到的非空数据
     *
     * @param appInfoEntities 数据源
     */
    private fun onScollDataLoading(appInfoEntities: List<AppInfoEntity>?) {
        // Converts the entities to rows, appends them and completes load-more so the next page can
        // trigger. Clearing isLoading lets reqPage advance dataPage again.
        isLoading = false
        if (homeAdapter != null && appInfoEntities != null && !appInfoEntities.isEmpty()) {
            val models = context?.let { HomeMultipleTypeModel.transformAppInfoDatas(it, appInfoEntities) }
            if (models != null) homeAdapter?.addData(models)
            homeAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScoll(event: HomeScollEvent) {
        // Only flag 3 scrolls to the top; flags 1 and 2 are the ones this fragment posts itself.
        if (event.flag == 3) {
            scrollToTopAndRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always stops and releases the player.
        stopVideo()
    }

    override fun onDestroy() {
        // Disposes any 140-second install checks that are still waiting.
        installChecks.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // While visible, reports the current scroll estimate, and 500 when the list is empty.
        if (isVisible) {
            exposureListener?.onIndexSelected(getScrollOffset())

            val data = homeAdapter?.data
            if (data != null && data.size == 0) {
                exposureListener?.onIndexSelected(500)
            }
        }
        // Resumes only if a video was playing when the player last went idle.
        if (lastPlayingPosition == -1) return
        videoView?.resume()
    }

    private fun resetRequestState() {
        // Resets both paging counters, the two flags and lastDataId, disables load-more and clears
        // the adapter's sparse positions. It then loads template page 1.
        pageNum = 1
        dataPage = 0
        isPaused = false
        isLoading = false
        lastDataId = -1
        if (homeAdapter != null) {
            homeAdapter?.loadMoreModule?.isEnableLoadMore = false
            homeAdapter?.sparsePositions?.clear()
        }
        loadHomeData()
    }

    /**
     * Sticky, so a login completed before this fragment registered is still handled. It reloads
     * sign info and both ball sources, resets the newbie welfare values and hides that ball, then
     * posts RefreshEvent.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete) {
        if (event.complete) {
            val params = PublicParams.buildPlatformParams(context)
            homeDataSource?.loadUserSignInfo(params)
            hasActivityBanner = false
            context?.let { homeDataSource?.loadFloatBall(it) }
            context?.let { homeDataSource?.loadBallInfo(it) }
            AppConfig.NEWBIE_WELFARE_INFO = ""
            AppConfig.NEWBIE_WELFARE_URL = ""
            AppConfig.NEWBIE_WELFARE_EXPIRE_TIME = 0L
            AppConfig.NEWBIE_WELFARE_CURRENT_TIME = 0L
            binding?.rlError?.visibility = View.GONE
            EventBus.getDefault().post(RefreshEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppDataEvent) {
    }

    @Subscribe
    fun onEvent(event: DownloadEvent) {
        // Each download event schedules one delayed install check.
        setInstallGameLibrary(event.appInfo)
    }

    @Subscribe
    fun getFloatBall(floatBallEvent: FloatBallEvent?) {
        context?.let { homeDataSource?.loadFloatBall(it) }
    }

    @Subscribe
    fun getNewbiesWelfareExpireBall(newbieWelfareEvent: NewbieWelfareEvent?) {
        // 获取新手礼包过期悬浮球
        if (context != null) {
            showNewbieWelfare(newbieWelfareEvent?.expireWelfare)
        }
    }

    @Subscribe
    fun onInstallApp(installApp: InstallAppEvent?) {
        // An install event carrying an AppInfo is reported as action 10; any other payload is
        // ignored.
        if (installApp?.`object` != null) {
            val installObject = installApp.`object`
            if (installObject is AppInfo) {
                reportInstallAction(installObject, 10)
            }
        }
    }

    /**
     * 刷新列表数据
     */
    @Subscribe
    fun onRecommendCategoryRockerEvent(event: RecommendCategoryRockerEvent) {
        // Reloads one module using its position, page number, page size and dataId through the
        // five-argument loadHomeData.
        activity?.let {
            loadHomeData(it, event.position, event.pageNum.toString(), event.pageSize.toString(), event.dataId.toString())
        }
    }

    /**
     * 精选标题切换时刷新列表
     */
    @Subscribe
    fun onRecommendCategoryTitleEvent(event: RecommendCategoryTitleChangeEvent) {
        // Same request as the rocker event, triggered when the selected title changes.
        activity?.let {
            loadHomeData(it, event.position, event.pageNum.toString(), event.pageSize.toString(), event.dataId.toString())
        }
    }

    @Subscribe
    fun onUnInstallApp(installApp: UnInstallAppEvent?) {
    }

    @Subscribe
    fun playingReport(playingReportEvent: PlayingReportEvent) {
        // Playing reports use action 8 with edition fixed at "0" rather than the current edition.
        val params = PublicParams.buildBasicParams(context)
        params["appId"] = playingReportEvent.appId.toString()
        params["action"] = 8
        params["edition"] = "0"
        homeDataSource?.getDownloadReport(params)
    }

    @Subscribe
    fun qqMiniGameInfo(event: QqMiniGameInfoEvent) {
        // In this class these ids are used only for logging.
        miniGameAppId = event.appId
        miniGameQqAppId = event.qqAppId
        Log.i("HomeReport", "mAppId = $miniGameAppId ," + "mQqAppId = $miniGameQqAppId")
    }

    @Subscribe
    fun qqMiniGameReport(event: QqMiniGameReportEvent) {
        // Sends action 1 and then action 3 for the mini game, each built on a fresh params map
        // with edition "0".
        var params = PublicParams.buildBasicParams(context)
        params["appId"] = event.appId.toString()
        params["action"] = 1
        params["edition"] = "0"
        homeDataSource?.getDownloadReport(params)
        params = PublicParams.buildBasicParams(context)
        params["appId"] = event.appId.toString()
        params["action"] = 3
        params["edition"] = "0"
        homeDataSource?.getDownloadReport(params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sandboxOneInstall(installPlugEvent: InstallPlugEvent) {
        // Only ever set to true here; an event with a false status leaves the flag unchanged.
        if (installPlugEvent.isInstallStatus) {
            isPluginInstalled = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun apkUnInstallEvent(event: ModApkUninstallReportEvent) {
        onPackageReport(event.appId, event.pkg)
    }

    private fun startCountdown(tenMinutes: Long) {
        // Creates a timer only when none exists, and onFinish clears it so later ball info can
        // start another. The length is in milliseconds, and the one-second ticks do nothing, so
        // only the end matters.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(tenMinutes, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    countDownTimer = null
                }
            }
            countDownTimer!!.start()
        }
    }
}

/**
 * Alias for FrameLayout, used as the type of playVideoAt's container parameter.
 */
private typealias FrameLayoutAlias = android.widget.FrameLayout
