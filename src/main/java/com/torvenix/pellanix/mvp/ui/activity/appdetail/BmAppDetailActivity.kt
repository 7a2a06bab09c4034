package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.Manifest
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.download.bean.AppListInfo
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.UMShareListener
import app.config2.AppConfig
import app.databinding2.ActivityAppDetailsBinding
import dialog.CommonGameDownDialog
import app.download.DownloadHelper
import app.download.PackageUtils
import app.sandbox.SandboxFacade
import app.ui.CommonActivityDialog
import xyz.doikki.videoplayer.player.BaseVideoView
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.download3.SystemUserCache
import account.UserConfig
import download.cache.AppCache
import constants.BmConstants
import dialog.SwitchVersionDialog
import observer.DownloadObserver
import app.util.ActivityStarter
import app.util.AntiAddictionUtils
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.TrackingEvent
import app.util.setThrottledClick as throttleClick
import app.util.ClickUtils.setThrottledClick as throttleClicks
import app.comment.AppDetailVM
import welfare.WelfareDialog
import com.google.android.material.appbar.AppBarLayout
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.kingja.loadsir.core.LoadSir
import android.util.Log
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import app.util2.EmptyViewHelper
import accounttransaction.treasure.TextFormatter
import app.detail.AppDetailFragment
import app.detail.AppDetailsCommentFragment
import app.detail.AppDetailsGiftTabFragment
import app.detail.AppDetailsTransactionFragment
import java.text.DecimalFormat
import java.text.NumberFormat
import app.util.PrefsStore
import util.RichTextHelper
import app.util.getFileExtension
import app.util.setFragmentAdapter
import app.webview.WebViewFragment
import com.torvenix.pellanix.basecommons.bean.TaskInfosEntity
import app.util.ImageLoader
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import appcenter.dialog.CloudGameTimeDialog
import collection.MapUtils
import java.util.concurrent.TimeUnit
import player.ProgressSaver
import player.ProxyProvider
import app.util.AmountFormatter
import video.AppDetailVideoController
import android.os.Build
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import app.databinding2.IncludeAppDetailBottomBinding
import app.dialog4.DialogHelper
import app.download.AppInstallChecker
import app.download.DownloadStatusUtils
import java.util.Locale
import android.content.pm.PackageInfo
import app.base.DataBindingConfig
import app.binding.BindingVariables
import cn.com.chinatelecom.account.api.util.FileChecker
import app.dialog4.BaseDialog
import app.dialog4.CommonDialog
import app.holder.ObjectBox
import app.holder.ObjectWrapper
import app.download2.InstallManager
import app.util.RealNameUtils
import app.util.ShortcutHelper2
import app.util.ToastUtils
import app.util.WeChatMiniGameUtils
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import callback.LoadingCallback
import app.download3.ApkIndex
import app.download3.NetworkState
import app.util.AntiAddictionManager
import app.util.DensityUtils
import android.graphics.drawable.Drawable
import android.os.Message
import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.appcenter.data.event.PostCommentEvent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.holder.ObjectHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permission.ShortcutPermission
import app.util.CalendarHelper
import app.util.ShareHelper
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.InstallPlugEvent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import appcenter.dialog.ConfirmCheckDialog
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
import event.DownloadEvent
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import app.listener.ButtonClickListener
import app.util.DateUtils
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity

/**
 * The activity is itself the video state listener that setupVideo registers and the share callback
 * that buildShareAction attaches to every share panel.
 */
open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    BaseVideoView.OnStateChangeListener, UMShareListener {

    companion object {
        /**
         * Read and write calendar access, returned by requiredPermissions for the reminder that
         * the appointment observer adds and deletes.
         */
        val CALENDAR_PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val permissions: Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        /**
         * Fixed labels; the pager's tab names do not come from here but from tabTitles2, which
         * bindGameInfo fills from string resources.
         */
        val names = arrayOf("介绍", "评价", "评论")

        /** 预约写入日历提醒所需的权限 */
        fun requiredPermissions(): Array<String> = CALENDAR_PERMISSIONS
    }
    /** 应用ID */
    var appId: String? = null
    /** 判断来源 */
    private var transferFrom: String? = null
    /** 设置应用的标题 */
    private var pageTitle: String? = null

    /**
     * Filled in initView from the ApkIndex cache under appId + "gameInfo"; it stays null when
     * nothing was cached or the cached object has another type.
     */
    var gameInfo: GameInfoEntity? = null

    /**
     * Holds the notice dialog created by the noticeInfo observer; each new notice replaces it.
     */
    private var commonActivityDialog: CommonActivityDialog? = null

    /**
     * Read only by the back button: when true, finishing the page also starts the loading activity
     * by its class name.
     */
    private var isFirstLoad = false

    /**
     * These public entity fields and the private ones below are all assigned in bindGameInfo from
     * the same AppInfoEntity. Until then they are null, and the click handlers fall back to
     * defaults such as id 0 or empty strings.
     */
    var appInfoEntity: AppInfoEntity? = null
    var appEntity: AppEntity? = null
    var appPackageEntity: AppPackageEntity? = null
    private var appScript: AppScriptEntity? = null
    private var appVideoEntity: AppVideoEntity? = null
    private var appPackageHEntity: AppPackageHEntity? = null

    /**
     * Set from the app's name in bindAppInfo; the appointment observer uses it as the calendar
     * event title and inside the event description.
     */
    private var appName: String? = null

    /**
     * When either mini-game entity is non-empty, getDownloadAppInfo gives appstatus 4 and
     * handleInstallAction opens the game instead of downloading it. The manufacturer-specific
     * install rows are also left alone for these games.
     */
    private var appQqGameEntity : AppQqGameEntity? = null
    private var wechatGameEntity : AppWechatGameEntity? = null
    /**
     * Copied from app.speedMode; every check in this class compares it with AppConfig.SPEED_MODE,
     * so any other value counts as off.
     */
    private var speedMode = 0
    /**
     * True when the result carries a non-empty newAppSubscription. It switches the header to
     * reservation counts, keeps the transaction tab out, turns commentFlag 2 into a hint, and
     * changes which button findProgressButton picks.
     */
    private var hasSubscription = false

    /** 是否有评论 */
    private var commentFlag: Int? = 0
    /** 预约状态结果值 */
    private var reserveState: Int? = 0
    /** 预约用户数 */
    private var subscriptionUsers = 0

    /**
     * Registered in initLoadSir around relativeContent. Its retry callback calls requestAppInfo,
     * and bindGameInfo switches it to the success page or the load-failure page.
     */
    var loadService: LoadService<*>? = null

    private var downloadDialog: CommonGameDownDialog? = null//游戏下载管理

    /** 根据当前应用的包信息构建下载用的 AppInfo，没有包信息时返回空的 AppInfo */
    private fun getDownloadAppInfo(): AppInfo {
        val packageEntity = appPackageEntity ?: return AppInfo()
        val downloadInfo = DownloadInfo()
        downloadInfo.listInfo = packageEntity
        downloadInfo.appName = appEntity?.name
        downloadInfo.masterName = appEntity?.masterName
        downloadInfo.nameSuffix = appEntity?.nameSuffix
        downloadInfo.icon = appEntity?.icon
        // Corner mark URLs are joined with commas, and a null URL becomes empty, so URLs "A"
        // and null give "A,". A null list leaves the field null.
        downloadInfo.gameCornerMarkers = appInfoEntity?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.orEmpty() }
        downloadInfo.startMode = appEntity?.startMode ?: 0
        downloadInfo.categoryId = appEntity?.categoryId ?: 0
        downloadInfo.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
        downloadInfo.secondPlay = appEntity?.supportSecondPlay ?: 0
        downloadInfo.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
        downloadInfo.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
        downloadInfo.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
        downloadInfo.gameAgeAppropriate = appEntity?.ageRating ?: 0
        val appInfo = DownloadHelper.initAppInfoCommon(downloadInfo)
        // Speed mode is on only when speedMode equals AppConfig.SPEED_MODE.
        appInfo.setSpeedMode(speedMode == AppConfig.SPEED_MODE)
        appInfo.setGlobalSpeedSwitch(appInfoEntity?.appTaurusExtend?.speedSwitch == 1)
        if (ObjectUtils.isNotEmpty(appQqGameEntity)) {
            appInfo.setAppstatus(4)
            appInfo.setAppid(appQqGameEntity?.appId ?: 0L)
        } else if (ObjectUtils.isNotEmpty(wechatGameEntity)) {
            appInfo.setAppstatus(4)
            appInfo.setAppid(wechatGameEntity?.appId ?: 0L)
        } else if ("h5_game_page" == transferFrom) {
            appInfo.setAppstatus(4)
            appInfo.setAppid(appEntity?.id?.toLong() ?: 0L)
        } else {
            PackageUtils.updateAppStatus(this, appInfo, AppListInfo().apply { packageName = packageEntity.packageName }, SandboxFacade.isInstalled(packageEntity.packageName))
        }
        return appInfo
    }

    /**
     * Assigned in initViewModel. Every use goes through ?., so a call made while it is still null
     * sends no request and shows no error.
     */
    var viewModel: AppDetailVM? = null
    private var discountInfo: DiscountAndAmountInfo? = null  // 折扣与消费券信息
    /**
     * Video controller built by setupVideo, and only when a video URL exists; null otherwise.
     * playVideo uses the null check to decide whether to set the video up first.
     */
    private var downloadHelper: AppDetailVideoController? = null
    private var downloadObserver: DownloadObserver? = null
    /**
     * Pager pages in tab order, only ever appended by bindGameInfo; position i here, in tabTitles2
     * and in tabTitles must describe the same tab.
     */
    private val fragments by lazy { ArrayList<Fragment>() }
    private val titles by lazy { mutableListOf<String>() }
    /**
     * Current favorite state, taken from peripheralInfo and then from each collect result; the
     * favorite button sends cancelCollect when it is true and collect when it is false.
     */
    private var favorite = false // 收藏
    private var startTime: Long = 0

    /**
     * Intent extra "modInto", passed to the header's mod info together with the package name.
     */
    private var installed = false
    /**
     * Set true in bindGameInfo when an H5 package exists without an Android package. It switches
     * the share target to h5AppShare and lets commentFlag 2 open comments without the install
     * check.
     */
    private var isDownloading = false
    /**
     * Set true by btnOpen and false by tvTitle just before the official-account request, so it
     * records which control started the appointment.
     */
    private var isTop: Boolean = true

    /**
     * The welfare keyword from appBtExtend once that tile is shown. bindTaskInfo takes an empty
     * value, together with no positive voucher sum, as the cue to use the minus-prefixed reward
     * layout.
     */
    private var appDetailUrl: String? = null
    /**
     * Intent extra "mod_t"; handleModInstall acts only when it equals "mod_t" or "mod_l".
     */
    private var modType: String? = null
    /**
     * Intent extra "h5_game_page". Comparing it with the literal "h5_game_page" switches sizes,
     * counts, the share target and the report extras to their H5 forms, while the fragments only
     * receive a non-empty check.
     */
    private var pageType: String? = null

    /**
     * Runs once from initView, after setupTitleBar. Each handler reads the entity fields when it
     * is clicked, so a click made before bindGameInfo sees null fields and their defaults.
     */
    @SuppressLint("SdCardPath")
    fun bindClickListeners(binding: ActivityAppDetailsBinding) {
        // 分享
        throttleClicks(binding.includeButtons.tvDetailShare) {
            // The shareInfo observer closes this progress dialog and then opens the share panel
            // built from the result.
            showProgressDialog(resources.getString(R.string.loading))
            val postJsonParams = PublicParams.getPublicParams(this)
            postJsonParams["type"] = 2
            // Native pages share with target appNewShare; H5 pages, and pages where isDownloading
            // was set, use h5AppShare.
            if (!isDownloading && "h5_game_page" != pageType) {
                postJsonParams["target"] = "appNewShare"
            } else {
                postJsonParams["target"] = "h5AppShare"
            }
            postJsonParams["appId"] = appId.toString()
            postJsonParams["random"] = true
            viewModel?.getShareInfo(postJsonParams)
        }

        // 游戏评论
        throttleClicks(binding.includeButtons.btnShare) {
            // Without a package entity the comment button does nothing, whatever commentFlag
            // holds.
            val appDetailEntity = appPackageEntity ?: return@throttleClicks
            when (commentFlag) {
                1 -> {
                    val user = SystemUserCache.getUser()
                    // Needs a cached user who is logged in and has a token; otherwise
                    // handleLoginExpired runs and the comment page stays closed.
                    if (user != null && user.loginStatus && !TextUtils.isEmpty(SystemUserCache.getUser()?.token)) {
                        openCommentPage()
                    } else {
                        SystemUserCache.handleLoginExpired()
                    }
                }

                // On native pages a reserved game only gets a hint, and a game that is neither
                // installed on the device nor in the sandbox first asks to be installed. H5 pages
                // and pages with isDownloading go straight to comments.
                2 -> if (!isDownloading && "h5_game_page" != pageType) {
                    if (hasSubscription) {
                        DialogHelper.createHintDialog(
                            this,
                            this.getString(R.string.warm_prompt),
                            this.getString(R.string.new_game_comment_tips),
                            null, null
                        ).show()
                    } else if (!AppInstallChecker.isInstalled(this, appDetailEntity.packageName) &&
                        !SandboxFacade.isInstalled(appDetailEntity.packageName)
                    ) {
                        // 软件未安装需要弹窗提示用户安装
                        DialogHelper.createWarmPromptDialog(
                            this,
                            this.getString(R.string.comment_install),
                            this.getString(R.string.cancel),
                            this.getString(R.string.install_now),
                            PackageActionListener(this, appDetailEntity)
                        ).show()
                    } else {
                        openCommentPage()//可以进行评论
                    }
                } else {
                    openCommentPage()//可以进行评论
                }

                3 -> {
                    val user = SystemUserCache.getUser()
                    if (user != null && user.loginStatus && !TextUtils.isEmpty(SystemUserCache.getUser()?.token)) {
                        // A logged-in user without a phone number, with null counted as empty,
                        // must bind one before commenting. The return leaves the handler so that
                        // handleLoginExpired is not called as well.
                        if (TextUtils.isEmpty(SystemUserCache.getUser()?.tel ?: "")) {
                            DialogHelper.createWarmPromptDialog(
                                this,
                                this.getString(R.string.comment_bind_phone),
                                this.getString(R.string.cancel),
                                this.getString(R.string.bind_now),
                                BindPhoneDialogListener(this)
                            ).show()
                            return@throttleClicks
                        }
                        openCommentPage()//可以进行评论
                        return@throttleClicks
                    }
                    SystemUserCache.handleLoginExpired()
                }

                // The flow continues only when handleLoginExpired returns false. Elsewhere in this
                // handler its return value is ignored and it is called only for its side effect.
                4 -> if (!SystemUserCache.handleLoginExpired()) {
                    openCommentPage()
                }

                // Combines the login check of case 4 with the phone requirement of case 3, using
                // BindPhoneConfirmListener where case 3 uses BindPhoneDialogListener.
                5 -> if (!SystemUserCache.handleLoginExpired()) {
                    if (TextUtils.isEmpty(SystemUserCache.getUser()?.tel ?: "")) {
                        DialogHelper.createWarmPromptDialog(
                            this,
                            this.getString(R.string.comment_bind_phone),
                            this.getString(R.string.cancel),
                            this.getString(R.string.bind_now),
                            BindPhoneConfirmListener(this)
                        ).show()
                    } else {
                        openCommentPage()
                    }
                }
            }
        }

        binding.actionBar.backBtn?.let { backBtn ->
            throttleClicks(backBtn) {
                // Tracking runs before finish, with an empty value when no app entity is loaded.
                TrackingEvent.trackEventWithValue(
                    this,
                    "应用详情_返回",
                    appEntity?.name ?: ""
                )
                finish()
                // finish only asks for the page to close, so this instance can still start the
                // loading activity afterwards.
                if (isFirstLoad) {
                    ActivityStarter.startActivity("com.torvenix.pellanix.mvp.ui.activity.LoadingActivity", this)
                }
            }
        }

        throttleClicks(binding.includeButtons.btnInstall) {
            // With a script entity the official button works on buildAppInfo(0), which reuses a
            // cached sign "0" record. Without a script it builds a fresh download through
            // prepareDownloadInfo.
            if (ObjectUtils.isNotEmpty(appScript)) {
                val item = buildAppInfo(0)
                // state 5 with appstatus 0 installs instead of downloading, through
                // installLocalApk, after the age gate below when that gate applies.
                if (item.state == 5 && item.appstatus == 0) {
                    //防沉迷拦截
                    if (item.antiAddictionGameFlag == AppConfig.antiAddictionGameFlag && "mod" != item.modName
                        && (item.categoryId == 2 || item.categoryId == 8)
                    ) {
                        // The gate applies only when the flag equals
                        // AppConfig.antiAddictionGameFlag, modName is not "mod" and categoryId is
                        // 2 or 8. An adult-verified user skips the stored-status check.
                        if (!UserConfig.isAdultVerified()) {
                            // The stored adult status must be exactly 1; null or any other value
                            // shows the minor tip and stops, so the switch check never runs.
                            val adultStatus = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                            if (adultStatus == null || adultStatus != 1) {
                                DownloadHelper.showMinorTip(this)
                                return@throttleClicks
                            }
                        }
                        // The switch check is handed an AgeCheckCallback built from this activity
                        // and the item.
                        AntiAddictionManager.antiAddictionSwitch(
                            this,
                            AgeCheckCallback(
                                this,
                                item
                            )
                        )
                    } else {
                        installLocalApk(item)
                    }
                } else {
                    // A cached record with a sign other than "0" is another edition of the game.
                    // For example, a cached speed edition with sign "1" opens the replace dialog
                    // for status "0" instead of downloading.
                    val localInfo = AppCache.findAppInfo(appEntity?.id?.toLong() ?: 0L)
                    if (localInfo != null && localInfo.sign != "0") {
                        showVersionDownloadDialog("0", binding.includeButtons.btnInstall)
                        return@throttleClicks
                    }
                    handleInstallAction(item)
                }
            } else {
                val localInfo = AppCache.findAppInfo(appEntity?.id?.toLong() ?: 0L)
                if (localInfo != null && localInfo.sign != "0") {
                    showVersionDownloadDialog("0", binding.includeButtons.btnInstall)
                    return@throttleClicks
                }
                // With no script entity, a sign "0" DownloadInfo is assembled from the package and
                // passed on through handleInstallAction.
                prepareDownloadInfo()
            }
        }

        throttleClicks(binding.includeButtons.btnTryCloud) {
            showProgressDialog(this.getString(R.string.loading))
            // The cloudGameTime observer closes this dialog; a null result closes it without
            // showing the cloud dialog.
            viewModel?.getCloudGamePlayTime(this.appId)
        }

        // 加速版下载
        throttleClicks(binding.includeButtons.btnUpdate) {
            TrackingEvent.trackEventWithValue(this, "游戏加速包开始下载", appEntity?.name ?: "")
            // The cache is looked up by app id, 0 when no entity is loaded. A record stored under
            // another sign asks for confirmation before it is replaced.
            val localInfo = AppCache.findAppInfo(this.appEntity?.id?.toLong() ?: 0L)
            // There are two sources of a speed edition. A non-empty speedUrl gives sign "1";
            // otherwise speedSwitch 1 sets isHave and gives sign "2".
            var isHave = false
            // 判断是不是有加速包
            if (!TextUtils.isEmpty(this.appPackageEntity?.speedUrl)) {
                if (localInfo != null && localInfo.sign != "1") {
                    showVersionDownloadDialog("1", binding.includeButtons.btnUpdate)
                    return@throttleClicks
                }
            } else {
                val appTaurusExtend = this.appInfoEntity?.appTaurusExtend
                if (appTaurusExtend != null) {
                    val speedSwitch = appTaurusExtend.speedSwitch
                    if (speedSwitch == 1) {
                        isHave = true
                        if (localInfo != null && localInfo.sign != "2") {
                            showVersionDownloadDialog("2", binding.includeButtons.btnUpdate)
                            return@throttleClicks
                        }
                    }
                }
            }
            //构造一个下载包实体类
            val downloadInfo = DownloadInfo()

            downloadInfo.size = this.appPackageEntity?.size ?: 0L
            // isHave picks the package's ordinary downloadUrl for the switch-based speed edition
            // and speedUrl for the URL-based one.
            downloadInfo.downloadUrl = if (isHave) this.appPackageEntity?.downloadUrl else this.appPackageEntity?.speedUrl
            downloadInfo.appName = this.appEntity?.name
            downloadInfo.masterName = this.appEntity?.masterName
            downloadInfo.nameSuffix = this.appEntity?.nameSuffix
            downloadInfo.icon = this.appEntity?.icon
            // 设置角标
            downloadInfo.gameCornerMarkers =
                this.appInfoEntity?.appCornerMarks?.joinToString(",", transform = CornerMarkTextMapper)
            downloadInfo.appId = this.appEntity?.id?.toLong() ?: 0L
            downloadInfo.packageName = this.appPackageEntity?.packageName
            downloadInfo.versionCode = this.appPackageEntity?.versionCode ?: 0
            downloadInfo.md5 = this.appPackageEntity?.signature
            // Matches the sign checked above: "2" when the switch path set isHave and "1"
            // otherwise. On script or speed pages findProgressButton routes both of these to
            // btnUpdate.
            downloadInfo.sign = if (isHave) "2" else "1"
            downloadInfo.versionStr = this.appPackageEntity?.version
            downloadInfo.fileMd5 = this.appPackageEntity?.speedUrlMd5
            downloadInfo.categoryId = this.appEntity?.categoryId ?: 0
            // 是否是防沉迷游戏
            downloadInfo.antiAddictionGameFlag = this.appEntity?.antiAddictionGameFlag ?: 0
            // 是否支持二次放行
            downloadInfo.secondPlay = this.appEntity?.supportSecondPlay ?: 0
            downloadInfo.needNetwork = this.appInfoEntity?.appDetail?.outageNetworkStart ?: 0
            downloadInfo.overseasGame = this.appInfoEntity?.appDetail?.needGoogleFramework ?: 0
            downloadInfo.frameworkSign = this.appInfoEntity?.appDetail?.frameworkSign ?: 0
            downloadInfo.gameAgeAppropriate = this.appEntity?.ageRating ?: 0

            val appInfo = DownloadHelper.toAppInfo(downloadInfo)
            // The !! assumes toAppInfo returned non-null; a null result throws here.
            handleInstallAction(appInfo!!)
        }

        throttleClicks(binding.includeButtons.btnCancel) {
            // Only records a tracking event; this handler does not start the script edition's
            // download.
            TrackingEvent.trackEventWithValue(this, "游戏脚本包开始下载", appEntity?.name ?: "")
        }

        throttleClicks(binding.includeButtons.btnPause) {
            // btnPause uses the official-edition flow in handleInstallClick, which needs the
            // binding for the manufacturer-specific rows.
            handleInstallClick(binding)
        }

        throttleClicks(binding.includeButtons.btnResume) {
            // buildAppInfo(1) gives sign "4", and for a startMode 1 app also modName "mod", which
            // keeps the item out of the age gate below.
            val item = buildAppInfo(1)
            if (item.state == 5 && item.appstatus == 0) {
                //防沉迷拦截
                if (item.antiAddictionGameFlag == AppConfig.antiAddictionGameFlag && "mod" != item.modName
                    && (item.categoryId == 2 || item.categoryId == 8)
                ) {
                    if (!UserConfig.isAdultVerified()) {
                        val adultStatus = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                        if (adultStatus == null || adultStatus != 1) {
                            DownloadHelper.showMinorTip(this)
                            return@throttleClicks
                        }
                    }
                    AntiAddictionManager.antiAddictionSwitch(
                        this,
                        AgeCheckCallback(
                            this,
                            item
                        )
                    )
                } else {
                    // Outside the gate the item goes to installModAppInfo, which updates the
                    // sandbox copy rather than installing on the device.
                    installModAppInfo(item)
                }
            } else {
                val localInfo = AppCache.findAppInfo(this.appEntity?.id?.toLong() ?: 0L)
                // The replace dialog appears only if a cached record has a sign other than "4",
                // the item's appstatus is not 2 and the sandbox does not report the package
                // installed.
                if (localInfo != null && localInfo.sign != "4" && item.appstatus != 2
                    && !SandboxFacade.isInstalled(item.apppackagename)
                ) {
                    showDownloadConfirmDialog("4", binding.includeButtons.btnResume)
                    return@throttleClicks
                }
                handleInstallAction(item)
            }
        }

        binding.includeSummary.taskItemOne.throttleClick {
            TrackingEvent.trackEventWithValue(
                this, "游戏详情页_${appInfoEntity?.appActivity?.title}", appEntity?.name ?: ""
            )
            // Jumps to the activity's jumpUrl; bindAppInfo shows this tile only when that URL is
            // non-empty.
            PageJumpUtil.jump(
                this,
                appInfoEntity?.appActivity?.jumpUrl, null
            )
        }

        binding.includeSummary.taskItemTwo.throttleClick {
            TrackingEvent.trackEventWithValue(
                this, "游戏详情页_省心玩", appEntity?.name ?: ""
            )
            PageJumpUtil.jump(
                this,
                appInfoEntity?.saveWorryPlay?.jumpUrl, null
            )
        }

        throttleClicks(binding.includeSummary.signInContainer) {
            TrackingEvent.trackEventWithValue(
                this, "游戏详情页_跳转限时任务", appEntity?.name ?: ""
            )
            // Opens the task page by its route name, whichever task bindTaskInfo showed.
            ActivityStarter.startActivity(app.config.AppConfig.ActivityRoutes.taskDetailActivity, this)
        }

        throttleClicks(binding.includeSummary.shareContainer) {
            // With an expired login the handler stops here, after handleLoginExpired has done its
            // own handling.
            if (SystemUserCache.handleLoginExpired()) {
                return@throttleClicks
            }
            // The voucher page receives the taurus game id, the app id and the page type, all read
            // when the tile is clicked.
            startActivity(Intent().setClassName(this, app.config.AppConfig.ActivityRoutes.voucherAcquisitionActivity)
                .putExtra("taurusGameId", appEntity?.taurusGameId.toString())
                .putExtra("appId", this.appEntity?.id?.toString())
                .putExtra("h5_game_page", pageType))
        }

        throttleClicks(binding.includeButtons.btnFavorite) {
            // A local copy lets the smart cast hold. downloadUrl is preferred, and
            // playSwitchDownloadUrl is used when it is empty.
            val appPackageHEntity = appPackageHEntity
            if (appPackageHEntity != null) {
                if (!TextUtils.isEmpty(appPackageHEntity.downloadUrl)) {
                    PageJumpUtil.startPlay(
                        this, appPackageHEntity.downloadUrl,
                        this.appEntity?.id?.toLong() ?: 0L, ""
                    )
                } else {
                    PageJumpUtil.startPlay(
                        this, appPackageHEntity.playSwitchDownloadUrl,
                        this.appEntity?.id?.toLong() ?: 0L, ""
                    )
                }
            }
        }

        // 添加快捷方式
        throttleClicks(binding.includeButtons.tvAddShortcut) {
            // Both the app and the H5 package must be loaded; a missing icon, name or URL becomes
            // an empty string.
            if (appEntity != null && this.appPackageHEntity != null) {
                ShortcutHelper2.addWebViewShortcut(
                    this, this.appId.toString(),
                    this.appEntity?.icon ?: "", this.appEntity?.masterName ?: "",
                    this.appPackageHEntity?.playSwitchDownloadUrl ?: ""
                )
            }
        }

        // 预约
        throttleClicks(binding.includeButtons.btnOpen) {
            // When not reserved, this fetches the official-account state, whose observer shows
            // confirmCheckDialog. When reserved, it cancels directly, and the appointment observer
            // then resets the button.
            if (reserveState != 1) {
                isTop = true
                val params = PublicParams.getPublicParams(this)
                params["token"] = SystemUserCache.getUser()?.token ?: ""
                params["packageName"] = BmConstants.WXCHAT_OFFICIAL_PKG
                viewModel?.getWechatOfficial(params)
            } else {
                val params = PublicParams.getPublicParams(this)
                params["appId"] = appId.toString()
                viewModel?.cancelNewGameAppointment(params)
            }
        }

        binding.tvTitle.throttleClick {
            // tvTitle only starts an appointment; once reserveState is 1 its clicks do nothing.
            if (reserveState != 1) {
                isTop = false
                val params = PublicParams.getPublicParams(this)
                params["token"] = SystemUserCache.getUser()?.token ?: ""
                params["packageName"] = BmConstants.WXCHAT_OFFICIAL_PKG
                viewModel?.getWechatOfficial(params)
            }
        }

        throttleClicks(binding.includeSummary.taskContainer) {
            val appInfoEntity = appInfoEntity ?: return@throttleClicks
            val welfare = appInfoEntity.appBtExtend ?: return@throttleClicks
            // The welfare dialog opens only if details or VIP text exist; the introduction alone
            // does not open it.
            if (!TextUtils.isEmpty(welfare.welfareDetails) || !TextUtils.isEmpty(welfare.vipIntroduction)) {
                WelfareDialog.create(this, true)
                    .setWelfareIntroduction(welfare.welfareIntroduction)
                    .setWelfareDetails(welfare.welfareDetails)
                    .setVipIntroduction(welfare.vipIntroduction)
                    .show()
            }
        }

        // 举报
        binding.actionBar.rightBtn2?.throttleClick(1000L) {
            // Reporting needs both the info entity and its app; without either the click is
            // ignored.
            val entity = appInfoEntity ?: return@throttleClick
            val info = entity.app ?: return@throttleClick
            TrackingEvent.trackEventWithValue(
                this,
                "应用详情_举报",
                info.name ?: ""
            )
            val intent = Intent().setClassName(this, app.config.AppConfig.ActivityRoutes.appReportActivity)
            //游戏图标、名称
            intent.putExtra("gameIcon", info.icon)
            intent.putExtra("gameName", info.name)
            // Reserved games report the reservation count and the newGame flag; other games report
            // the download count, which may be null.
            if (hasSubscription) { //预约游戏
                intent.putExtra("gameDownloads", subscriptionUsers)
                intent.putExtra(
                    "newGame",
                    hasSubscription
                )
            } else {
                intent.putExtra("gameDownloads", entity.appCount?.downloadNum)
            }
            // H5 pages send no size, and a native page without a package sends "0MB".
            if ("h5_game_page" != pageType) {
                intent.putExtra(
                    "gameSize",
                    if (ObjectUtils.isNotEmpty(entity.androidPackage)) {
                        entity.androidPackage?.sizeStr
                    } else
                        "0MB"
                )
            }
            // info.id is converted to Long; the target user id comes from BmConstants.
            intent.putExtra("targetId", info.id.toLong())
            intent.putExtra("targetUserId", BmConstants.TARGET_USER_ID.toLong())
            startActivity(intent)
        }

        // 收藏
        throttleClicks(binding.includeButtons.tvScore) {
            // Uses string-valued public params, unlike the share and appointment requests, which
            // use getPublicParams.
            val postJsonParams = PublicParams.getStringPublicParams(this)
            postJsonParams["appId"] = appId.toString()
            // The request direction follows the favorite field; the collected observer then
            // updates the field from the result.
            if (favorite) {
                viewModel?.cancelCollect(postJsonParams)
            } else {
                viewModel?.collect(postJsonParams)
            }
        }

        throttleClicks(binding.includeButtons.btnDownload) {
            // The plain download button uses getDownloadAppInfo, so mini games and H5 transfers
            // get appstatus 4 and open instead of downloading.
            val item = getDownloadAppInfo()
            handleInstallAction(item)
        }

        // The next handlers are small objects given the binding and this activity; the version
        // dialog gets one action for each install method.
        binding.tvA.throttleClick(onClick = HidePlayHintClickHandler(binding, this))

        binding.tvF.throttleClick(onClick = PlayMainVideoHandler(binding, this))

        binding.tvD.throttleClick(onClick = PlayDemoVideoHandler(binding, this))

        binding.tvE.throttleClick {
            SwitchVersionDialog(
                this,
                AssistantInstallMethodAction(binding, this),
                BrowserInstallMethodAction(binding, this)
            ).show()
        }

        // Every offset change recomputes the action bar title in onAppBarOffsetChanged.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(
                this,
                binding,
                appBarLayout,
                verticalOffset
            )
        })
    }

    /**
     * 初始化加载状态页
     */
    fun initLoadSir() {
        // The retry callback ignores the tapped view and calls requestAppInfo, which shows the
        // no-network page again while there is still no data and no connection.
        loadService = LoadSir.getDefault().register(binding?.relativeContent) { view ->
            requestAppInfo()
        }
    }

    /**
     * 更新底部按钮
     */
    fun updateBottomButtons() {
        // Used for the comment tab. It hides one download group (llLeft when a speed URL or script
        // exists, llCenter otherwise), the appointment button and llRight, and shows btnShare.
        if (appPackageEntity != null && (!TextUtils.isEmpty(appPackageEntity?.speedUrl)
                    || ObjectUtils.isNotEmpty(appScript))
        ) {
            binding?.includeButtons?.llLeft?.visibility = View.GONE
        } else {
            binding?.includeButtons?.llCenter?.visibility = View.GONE
        }
        binding?.includeButtons?.btnOpen?.visibility = View.GONE
        binding?.includeButtons?.llRight?.visibility = View.GONE
        binding?.includeButtons?.btnShare?.visibility = View.VISIBLE
    }

    /**
     * Set true when bindGameInfo first builds the pager, so later results only refresh buttons and
     * the video instead of rebuilding the pager.
     */
    private var isFullScreen = false
    private var pageListener: ViewPager.OnPageChangeListener? = null
    /**
     * 1-based position of the tab named by defaultTab, set when that tab is appended; 0 means
     * nothing matched and the pager stays on its first page.
     */
    private var initialTabIndex = 0
    /**
     * Intent extra "code", matched against "details", "gift", "circle", "comment" and
     * "transaction" while the tabs are built.
     */
    private var defaultTab = "details"
    // ==========================================================
    // 核心游戏等信息
    // ==========================================================

    // App详情
    private var appInfo: AppInfoEntity? = null
    private var peripheralInformation: PeripheralInformationEntity? = null
    
    /**
     * Never null once bindGameInfo has run: an empty AppPackageEntity takes the place of a missing
     * package before it goes to the comment fragment.
     */
    private var pkgInfo: AppPackageEntity? = null
    var appVideo: AppVideoEntity? = null
    private var appPackageH5: AppPackageHEntity? = null
    private var appQqGame: AppQqGameEntity? = null
    private var appWechatGame: AppWechatGameEntity? = null   //微信小游戏
    private var commentFragment: AppDetailsCommentFragment? = null
    private var downloadState = 0
    /**
     * Set true when app.startMode is 1 and not reset anywhere in this class. It selects the
     * second-play style buttons and progress button.
     */
    private var isSpeedAvailable = false
    /**
     * Intent extra "isShareApp", passed to the details fragment and to the header's share status.
     */
    private var biuAppState = false
    /**
     * hasGift and hasCircle record which optional tabs come before the comment tab, so that a
     * later bindGameInfo can find the comment badge's index.
     */
    private var hasGift = false
    private var hasCircle = false
    private var circleFragment: WebViewFragment? = null
    private var detailsFragment: AppDetailFragment? = null
    /**
     * 根据 AppInfo 属性动态绘制页面
     */
    @SuppressLint("SetTextI18n")
    fun bindGameInfo(gameInfo: GameInfoEntity) {
        // Runs for the cached copy in initView and may run again with fresh data. The
        // tabTitles2.contains checks keep each tab from being added twice, so later runs only
        // update badge counts, buttons and the header.
        val appInfo = gameInfo.appInfo
        if (appInfo == null) {
            // A result without appInfo shows the failure page and leaves every field from the
            // previous run unchanged.
            EmptyViewHelper.showLoadFailure(this, loadService, 1, true)
            return
        }
        loadService?.showSuccess()
        //是否包含预约信息
        if (ObjectUtils.isNotEmpty(appInfo.newAppSubscription)) {
            // pageTitle takes the subscription end time, which publishTime exposes for the
            // calendar reminder.
            hasSubscription = true
            this.reserveState = appInfo.newAppSubscription?.state
            this.pageTitle = appInfo.newAppSubscription?.subscriptionEndTime ?:""
            this.subscriptionUsers =  appInfo.newAppSubscription?.subscriptionUsers ?:0
            if (reserveState == null || reserveState != 1) {
                binding?.includeButtons?.btnOpen?.text = getString(R.string.make_an_appointment)
                binding?.includeButtons?.btnOpen?.setBackgroundResource(R.drawable.bm_gradient_ff7f2c_r22)
            } else {
                binding?.includeButtons?.btnOpen?.text = getString(R.string.reserved)
                binding?.includeButtons?.btnOpen?.setBackgroundResource(R.drawable.bm_button_blue_white)
            }
        } else {
            hasSubscription = false
        }

        binding?.includeButtons?.rlContainer?.visibility = View.VISIBLE

        // The same object is stored under both names; the handlers and the download builders read
        // appInfoEntity.
        this.appInfo = appInfo
        // the page's handlers read the same data under their own names
        appInfoEntity = appInfo
        appPackageEntity = appInfo.androidPackage
        appVideoEntity = appInfo.appVideo
        appPackageHEntity = appInfo.appPackageH5
        appQqGameEntity = appInfo.appQqGame
        wechatGameEntity = appInfo.appWechatGame
        pkgInfo = appInfo.androidPackage ?: AppPackageEntity()
        appEntity = appInfo.app
        appQqGame = appInfo.appQqGame   //qq小游戏
        appWechatGame = appInfo.appWechatGame
        Log.w("rmq", "appWechatGame:$appWechatGame")
        appScript = appInfo.lewanAppScript
        appInfo.app?.let { app ->
            if (app.startMode == 1) {
                isSpeedAvailable = true
            }
            downloadState = app.startForeignAccelerator
            speedMode = app.speedMode

            if (app.supportSecondPlay == 1) {
                // The preference key is the app id followed by "second_play". When it is set, the
                // local install option is hidden, while the fourth row is still shown.
                if (PrefsStore.getCommonBoolean(appId + "second_play")) {
                    binding?.tvLocalInstall?.visibility = View.GONE
                }
                binding?.llFourth?.visibility = View.VISIBLE
            }
        }

        //本地安装
        if (getFileExtension(appInfo.androidPackage?.downloadUrl).endsWith(".xapk", true)) {
            // The extension is compared ignoring case, so both ".xapk" and ".XAPK" packages show
            // the not-supported tip and hide local install.
            binding?.tvLocalInstallTips?.text = getString(R.string.not_local_install_tips)
            binding?.tvLocalInstall?.visibility = View.GONE
        }

        //附加信息
        ApkIndex.get(this).put(appId + "version", appInfo.resultVersion.toString(), 10)
        appVideo = appInfo.appVideo
        // Every bindGameInfo call sets the video up again from the result's video entity.
        setupVideo(appVideo)

        appPackageH5 = appInfo.appPackageH5

        // Only native pages that have an H5 package change here. An H5 URL or a missing Android
        // package shows the play button and size, and a page lacking the Android package also
        // hides download and sets isDownloading.
        if ("h5_game_page" != pageType && ObjectUtils.isNotEmpty(appPackageH5)) {
            if (!TextUtils.isEmpty(appPackageH5?.downloadUrl)) {
                if (ObjectUtils.isEmpty(appInfo.androidPackage)) {
                    //隐藏 下载按钮
                    binding?.includeButtons?.btnDownload?.visibility = View.GONE
                    isDownloading = true
                }
                binding?.includeButtons?.btnFavorite?.visibility = View.VISIBLE
                binding?.includeButtons?.tvSize?.visibility = View.VISIBLE
            } else if (ObjectUtils.isEmpty(appInfo.androidPackage)) {
                isDownloading = true
                binding?.includeButtons?.btnDownload?.visibility = View.GONE
                binding?.includeButtons?.btnFavorite?.visibility = View.VISIBLE
                binding?.includeButtons?.tvSize?.visibility = View.VISIBLE
            } else {
                binding?.includeButtons?.btnFavorite?.visibility = View.GONE
                binding?.includeButtons?.tvSize?.visibility = View.GONE
            }
        }

        val features = appInfo.featureProperties
        // Feature names are joined with " / ", with null names as empty; for example "A" and "B"
        // give "A / B". An empty or null list hides the line.
        if (features != null && features.size > 0) {
            binding?.includeTop?.appCompatTextView1?.text = features.joinToString (" / "){
                it.name.orEmpty()
            }
            binding?.includeTop?.appCompatTextView1?.visibility = View.VISIBLE
        }else{
            binding?.includeTop?.appCompatTextView1?.visibility = View.GONE
        }
        val appDetail = appInfo.appDetail
        if (appDetail != null) {
            // A beta notice that has content replaces the recommend block; otherwise the recommend
            // text shows when present.
            if (appDetail.betaType == AppConfig.ONE && !TextUtils.isEmpty(appDetail.betaContent)) {
                //内测预告
                if (TextUtils.isEmpty(appInfo.betaTime)) {
                    binding?.includeTab?.textView2?.visibility = View.GONE
                } else {
                    binding?.includeTab?.textView2?.text = "内测时间：" + appInfo.betaTime
                    binding?.includeTab?.textView2?.visibility = View.VISIBLE
                }

                RichTextHelper(binding?.includeTab?.textView1, appDetail.betaContent ?: "")
                    .setColor(R.color.main_color)
                    .show()
                binding?.includeTab?.linearLayout?.visibility = View.VISIBLE
            } else {
                binding?.includeTab?.linearLayout?.visibility = View.GONE
                if (!TextUtils.isEmpty(appDetail.recommend)) {
                    binding?.includeBottom?.layoutRecommend?.visibility = View.VISIBLE
                    binding?.includeBottom?.textViewTitle?.text = TextFormatter.format(appDetail.recommend)
                } else {
                    binding?.includeBottom?.layoutRecommend?.visibility = View.GONE
                }
            }

            //游戏亮点
            if (!TextUtils.isEmpty(appDetail.features)) {
                binding?.includeTop?.relativeLayout1?.visibility = View.VISIBLE
                RichTextHelper(binding?.includeTop?.myTextView1, appDetail.features ?: "")
                    .setColor(R.color.main_color)
                    .show()
                // Category 2 games also show a tip: the stored game_remind text when it is set,
                // otherwise a default string.
                if (appEntity?.categoryId == 2) {
                    binding?.includeTop?.textView2?.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(PrefsStore.getCommonString("game_remind"))) {
                        binding?.includeTop?.textView2?.text = "温馨提示：" + PrefsStore.getCommonString("game_remind")
                    } else {
                        binding?.includeTop?.textView2?.text = getString(R.string.game_details_upload_tips)
                    }
                }

            } else {
                if (appEntity?.categoryId == 2) {
                    binding?.includeTop?.relativeLayout1?.visibility = View.VISIBLE
                    binding?.includeTop?.textView1?.text = getString(R.string.warm_prompt)
                    binding?.includeTop?.myTextView1?.visibility = View.GONE
                    binding?.includeTop?.textView2?.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(PrefsStore.getCommonString("game_remind"))) {
                        binding?.includeTop?.textView2?.text = PrefsStore.getCommonString("game_remind")
                    } else {
                        binding?.includeTop?.textView2?.text = getString(R.string.game_details_upload_contact)
                    }
                } else {
                    binding?.includeTop?.relativeLayout1?.visibility = View.GONE
                }
            }
        }

        //是否预下载信息
        val subStatus = appInfo.subscriptionDownloadStatus
        // Values other than ZERO, ONE and TWO leave the pre-download row as it was.
        when (subStatus) {
            AppConfig.ZERO -> {
                binding?.llFirst?.visibility = View.GONE
            }

            AppConfig.ONE -> {
                binding?.tvSubtitle?.text =  appInfo.subscriptionDownloadTimeStr + "开启预下载"
                binding?.tvTitle?.visibility = View.GONE
                binding?.llFirst?.visibility = View.VISIBLE
            }

            AppConfig.TWO -> {
                // The title follows the appointment: state 1 shows the reserved text in grey, and
                // anything else shows the reminder text in the main color.
                binding?.tvSubtitle?.text = "游戏已开启预下载，" + appInfo.firstPublishTimeStr + "首发"
                //预约相关
                if (appInfo.newAppSubscription?.state == 1) {
                    //已预约
                    binding?.tvTitle?.text = getString(R.string.reserved)
                    binding?.tvTitle?.setTextColor(ContextCompat.getColor(this,R.color.color_909090))
                } else {
                    binding?.tvTitle?.text = getString(R.string.appointment_reminder_title)
                    binding?.tvTitle?.setTextColor(ContextCompat.getColor(this,R.color.main_color))
                }
                binding?.tvTitle?.visibility = View.VISIBLE
                binding?.llFirst?.visibility = View.VISIBLE
            }
        }

        peripheralInformation = gameInfo.peripheralInfo
        // Both fields hold the same peripheral info; updateCommentCount reads peripheralInfo.
        peripheralInfo = gameInfo.peripheralInfo

        // 游戏信息
        if (!tabTitles2.contains(this.getString(R.string.details))) {
            // On the first run the details tab is appended first. On later runs only its existing
            // fragment receives the new peripheral info.
            tabTitles2.add(this.getString(R.string.details))
            tabTitles.add(AppConfig.ZERO.toString() + "")
            detailsFragment = AppDetailFragment.newInstance(
                gameInfo,
                pageType,
                hasSubscription,
                this.biuAppState
            )
            detailsFragment?.let { fragments.add(it) }
            // initialTabIndex takes the list size right after the append, which is the tab's
            // 1-based position. For example, details added first gives 1, which later becomes
            // pager index 0.
            if (TextUtils.equals("details", defaultTab)) initialTabIndex = tabTitles2.size
        } else {
            detailsFragment?.bindPeripheralInformation(gameInfo.peripheralInfo)
        }

        // 游戏礼包
        if (ObjectUtils.isNotEmpty(gameInfo.peripheralInfo) && (gameInfo.peripheralInfo?.giftBagNum ?: 0) > 0 &&
            !tabTitles2.contains(this.getString(R.string.gift))
        ) {
            // The gift tab needs a positive giftBagNum, and its badge shows that count.
            hasGift = true
            tabTitles2.add(this.getString(R.string.gift))
            tabTitles.add(gameInfo.peripheralInfo?.giftBagNum.toString())
            fragments.add(
                AppDetailsGiftTabFragment.newInstance(
                    appInfo.app,
                    appInfo.androidPackage,
                    appInfo.appPackageH5,
                    hasSubscription,
                    !TextUtils.isEmpty(pageType)
                )
            )
            if (TextUtils.equals("gift", defaultTab)) initialTabIndex = tabTitles2.size
        } else if (hasGift) {
            // A later run only rewrites the gift badge, which is stored at index AppConfig.ONE.
            tabTitles[AppConfig.ONE] = (gameInfo.peripheralInfo?.giftBagNum ?: 0).toString()
        }

        //游戏圈
        if (ObjectUtils.isNotEmpty(appInfo.toolAppCircle) && !TextUtils.isEmpty(appInfo.toolAppCircle?.jumpUrl) &&
            !tabTitles2.contains(this.getString(R.string.circle))
        ) {
            // The circle tab is a WebViewFragment loading toolAppCircle.jumpUrl; its badge is
            // gameToolNum, 0 when absent.
            hasCircle = true
            circleFragment = WebViewFragment()
            circleFragment!!.setPageUrl(appInfo.toolAppCircle?.jumpUrl ?: "")
            tabTitles2.add(this.getString(R.string.circle))
            tabTitles.add((gameInfo.peripheralInfo?.gameToolNum ?: 0).toString())
            circleFragment?.let { fragments.add(it) }
            if (TextUtils.equals("circle", defaultTab)) initialTabIndex = tabTitles2.size
        }

        var strComment: String
        // Counts of 10000 or more are shown in units of ten thousand with one decimal, so 15000
        // gives "1.5" plus the unit character; 9999 stays "9999".
        strComment = if ((gameInfo.peripheralInfo?.commentReplyCount ?: 0) >= 10000) {
            val format: NumberFormat = DecimalFormat("0.0")
            format.format((gameInfo.peripheralInfo?.commentReplyCount ?: 0) * 1.0 / 10000) + '万'.toString()
        } else {
            (gameInfo.peripheralInfo?.commentReplyCount ?: 0).toString()
        }
        if (!tabTitles2.contains(this.getString(R.string.comment))) {
            tabTitles2.add(this.getString(R.string.comment))
            tabTitles.add(strComment)

            commentFragment = AppDetailsCommentFragment.newInstance(
                appEntity,
                pkgInfo,
                !TextUtils.isEmpty(pageType),
                hasSubscription,
                false
            )
            commentFragment?.let { fragments.add(it) }
            if (TextUtils.equals("comment", defaultTab)) initialTabIndex = tabTitles2.size
        } else {
            // On a later run the comment badge index depends on the optional tabs before it: gift
            // and circle together give AppConfig.THREE, neither gives ONE, and exactly one gives
            // TWO.
            if (hasGift && hasCircle) {
                tabTitles[AppConfig.THREE] = strComment
            } else if (!hasGift && !hasCircle) {
                tabTitles[AppConfig.ONE] = strComment
            } else {
                tabTitles[AppConfig.TWO] = strComment
            }
            if (TextUtils.equals("comment", defaultTab)) initialTabIndex = tabTitles2.size
        }

        //是否需要添加交易
        if (!hasSubscription
            && ObjectUtils.isNotEmpty(gameInfo.peripheralInfo)
            && (gameInfo.peripheralInfo?.transactionNum ?: 0) > 0
            && !tabTitles2.contains(getString(R.string.transaction))
        ) {
            // The transaction tab is only for non-reserved games with a positive transactionNum;
            // its fragment gets taurusGameId, or 0 when that is missing.
            tabTitles2.add(getString(R.string.transaction))
            tabTitles.add(gameInfo.peripheralInfo?.transactionNum.toString())
            fragments.add(AppDetailsTransactionFragment.newInstance(appInfo.app?.taurusGameId ?:0L))
            if (TextUtils.equals("transaction", defaultTab)) initialTabIndex = tabTitles2.size
        }

        Log.i("Alpha.Dev", "fragment = " + fragments.size)

        //初始化页面
        if (!isFullScreen && binding?.vpPager?.adapter == null) {
            // The pager is built once. Setting offscreenPageLimit to the page count keeps every
            // fragment alive, so switching tabs does not recreate them.
            isFullScreen = true
            setupViewPager()
            binding?.vpPager?.offscreenPageLimit = fragments.size
            binding?.vpPager?.setFragmentAdapter(supportFragmentManager, fragments)
            // 若有打开的Tab，则跳转至打开的Tab
            if (initialTabIndex > 0) {
                // initialTabIndex is 1-based, hence the minus one; 0 means no requested tab
                // matched.
                binding?.vpPager?.currentItem = initialTabIndex - 1
            }
        } else {
            downloadHelper?.refresh()
        }

        // 刷新按钮
        refreshFragmentButtons()
        // These refreshes run in order, and each can override the visibility set by the one
        // before. The progress button bound next receives getDownloadAppInfo's status.
        refreshDownloadButtons()
        updateSpeedButtons()
        getDownloadAppInfo().let { findProgressButton(it)?.bindAppInfo(it) }
        bindAppInfo(gameInfo.appInfo, gameInfo.peripheralInfo?.taskInfoVos)
        binding?.detailsHeader?.setAppComment(gameInfo.peripheralInfo?.targetStatistics)
        // 收藏按钮
        favorite = gameInfo.peripheralInfo?.favorite ?: false
        // The star icon follows the favorite flag, sized 28 dp square with 2 dp padding from the
        // text.
        val drawable = ContextCompat.getDrawable(this, if (favorite) R.drawable.app_collected_star else R.drawable.app_collect_star)
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtils.dp2px(28f), DensityUtils.dp2px(28f))
        }
        binding?.includeButtons?.tvScore?.compoundDrawablePadding = DensityUtils.dp2px(2f)
        // 视图不可用时显示加载失败页
        binding?.includeButtons?.tvScore?.setCompoundDrawables(null, drawable, null, null)
            ?: EmptyViewHelper.showLoadFailure(this, loadService, 1, true)
    }

    /**
     * Adds dp_46 to the given margin and shows the bottom bar and divider when the app's virus
     * flag is 1; 100 px, for example, becomes 100 px plus that dimension. The casts need the
     * pager's parent to be a CoordinatorLayout with RelativeLayout params.
     */
    fun applyBottomMargin(bottomMargin: Int) {
        var bottomMargin = bottomMargin
        if (appEntity?.virus == 1) {
            binding?.rlBottom?.visibility = View.VISIBLE
            binding?.viewDivider?.visibility = View.VISIBLE
            bottomMargin += resources.getDimensionPixelSize(R.dimen.dp_46)
        }
        val coordinatorLayout = binding?.vpPager?.parent as CoordinatorLayout
        val params = coordinatorLayout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, bottomMargin)
        (binding?.vpPager?.parent as CoordinatorLayout).layoutParams = params
    }
    /**
     * isTrialEnabled and is32Game are set only by bindAppInfo, from needGoogleFramework 1 and
     * frameworkSign 2, and only when the app has no keywords; nothing in this class resets them.
     */
    @JvmField
    var isTrialEnabled = false

    @JvmField
    var is32Game = false

    /**
     * hasFaceAmount, hasSaveWorryPlay, hasExtraWelfare and hasActivity record which welfare tiles
     * are visible. bindAppInfo and bindTaskInfo choose dividers and the welfare tile from them.
     */
    @JvmField
    var hasFaceAmount = false

    @JvmField
    var hasSaveWorryPlay = false

    @JvmField
    var hasExtraWelfare = false

    @JvmField
    var hasActivity = false

    /**
     * Play or download count shown in the header, also passed to the comment page.
     */
    @JvmField
    var downCount = 0

    /**
     * Holds appDetail.supportCloudArchive when the app has no keywords, and -1 until then.
     */
    @JvmField
    var lastScrollState = -1


    /**
     * Fills the header and the welfare area from one AppInfoEntity. The welfare sections run in a
     * fixed order because each later one reads the flags set by the earlier ones.
     */
    @SuppressLint("SetTextI18n")
    fun bindAppInfo(appInfo: AppInfoEntity?, taskInfo: MutableList<TaskInfosEntity>?) {
        appInfo?.run {
            binding?.detailsHeader?.visibility = View.VISIBLE

            app?.run {
                binding?.detailsHeader?.setIconAndCornerMarks(icon, appCornerMarks)
                binding?.detailsHeader?.setAppName(masterName)
                binding?.detailsHeader?.setNameAndAge(nameSuffix, ageRating)
                appName = name

                if (hasSubscription) {
                    subscriptionUsers.apply {
                        // Counts of 10000 or more use one decimal in units of ten thousand; for
                        // example 23456 gives "2.3" followed by the unit and the reservation text.
                        if (subscriptionUsers >= 10000) {
                            val df = DecimalFormat("0.0")
                            binding?.detailsHeader?.appendVersionInfo(
                                df.format(subscriptionUsers.toDouble() * 1.0 / 10000.0) + "万人预约",
                                subscriptionUsers,
                                androidPackage?.version ?: "",
                                app?.categoryId ?: 0
                            )
                        } else {
                            binding?.detailsHeader?.appendVersionInfo(
                                "$subscriptionUsers" + "人预约",
                                subscriptionUsers,
                                androidPackage?.version ?: "",
                                app?.categoryId ?: 0
                            )
                        }
                    }
                } else {
                    appCount?.apply {
                        // H5 pages count plays. The check below also switches to plays when only
                        // the play button is visible, whatever the page type.
                        downCount = if ("h5_game_page" == pageType) {
                            h5PlayNum
                        } else {
                            downloadNum
                        }
                        // 只显示试玩按钮时改用试玩次数
                        if (binding?.includeButtons?.btnFavorite?.visibility == View.VISIBLE && binding?.includeButtons?.btnDownload?.visibility == View.GONE) {
                            downCount = h5PlayNum
                        }

                        if (downCount >= 10000) {
                            val df = DecimalFormat("0.0")
                            binding?.detailsHeader?.appendVersionInfo(
                                df.format(downCount.toDouble() * 1.0 / 10000.0) + "万人在玩",
                                downCount,
                                androidPackage?.version ?: "",
                                app?.categoryId ?: 0
                            )
                        } else {
                            binding?.detailsHeader?.appendVersionInfo(
                                "$downCount" + "人在玩",
                                downCount,
                                androidPackage?.version ?: "",
                                app?.categoryId ?: 0
                            )
                        }
                        // 游戏热度
                        binding?.detailsHeader?.setDegreeHeat(heatNumber)
                    }
                }
            }

            // 游戏大小
            if ("h5_game_page" != pageType) {
                // H5 pages show no size.
                binding?.detailsHeader?.setAppSize(androidPackage?.sizeStr)
            }

            // Mod信息
            androidPackage?.run {
                binding?.detailsHeader?.setModInfo(packageName, installed)
            }

            binding?.detailsHeader?.setInterflowIdentification(systemAssociationStr)

            // 首发，更新
            binding?.detailsHeader?.setKeywordLabel(firstKeyword, updateKeyword)

            // 活动福利
            appActivity?.run {
                // An activity without jumpUrl hides its tile and the top divider; a missing
                // activity does the same in the run block below.
                if (TextUtils.isEmpty(jumpUrl)) {
                    binding?.includeSummary?.dividerTop?.visibility = View.GONE
                    binding?.includeSummary?.taskItemOne?.visibility = View.GONE
                } else {
                    hasActivity = true
                    if (TextUtils.isEmpty(icon)) {
                        binding?.includeSummary?.icon?.visibility = View.GONE
                    } else {
                        ImageLoader.displayImageCenterCrop(
                            this@BmAppDetailActivity,
                            icon,
                            binding?.includeSummary?.icon
                        )
                        binding?.includeSummary?.icon?.visibility = View.VISIBLE
                    }
                    binding?.includeSummary?.subtitleText?.text = title
                    binding?.includeSummary?.descriptionText?.text = introduction
                    binding?.includeSummary?.taskItemOne?.visibility = View.VISIBLE
                    binding?.includeSummary?.inviteContainer?.visibility = View.VISIBLE
                }
            } ?: run {
                binding?.includeSummary?.dividerTop?.visibility = View.GONE
                binding?.includeSummary?.taskItemOne?.visibility = View.GONE
            }

            // 折扣和代金券
            var discountFlag = 0
            // discountFlag becomes 1 once a discount is shown, which later forces
            // setApplyRebate(2).
            discountAndAmountInfo?.let {
                discountInfo = it
                // Discount and voucher values are shown only when they are greater than
                // AppConfig.counterI.
                if (it.discount > AppConfig.counterI) {
                    binding?.detailsHeader?.setAppDiscount(it.discount.toString())
                    discountFlag = 1
                } else {
                    binding?.detailsHeader?.hideDiscountView()
                }
                if (it.faceAmountSum > AppConfig.counterI) {
                    hasFaceAmount = true
                    // The top divider appears only when an activity tile is already above the
                    // voucher tile.
                    if (hasActivity) {
                        binding?.includeSummary?.dividerTop?.visibility = View.VISIBLE
                    }
                    binding?.includeSummary?.inviteContainer?.visibility = View.VISIBLE
                    binding?.includeSummary?.shareContainer?.visibility = View.VISIBLE
                    binding?.includeSummary?.hintText?.text = "送" + it.faceAmountSum + "元代金券"

                } else {
                    binding?.includeSummary?.shareContainer?.visibility = View.GONE
                    if (binding?.includeSummary?.inviteContainer?.visibility != View.VISIBLE) {
                        binding?.includeSummary?.inviteContainer?.visibility = View.GONE
                    }
                }
            } ?: run {
                binding?.detailsHeader?.hideDiscountView()
                binding?.includeSummary?.shareContainer?.visibility = View.GONE
            }

            // 省心畅玩
            saveWorryPlay?.run {
                if (TextUtils.isEmpty(jumpUrl)) {
                    binding?.includeSummary?.taskItemTwo?.visibility = View.GONE
                } else {
                    hasSaveWorryPlay = true
                    // The divider follows the tile before it: the right divider after a voucher
                    // tile, otherwise the top divider after an activity tile.
                    if (hasFaceAmount) {
                        binding?.includeSummary?.dividerRight?.visibility = View.VISIBLE
                    } else if (hasActivity) {
                        binding?.includeSummary?.dividerTop?.visibility = View.VISIBLE
                    }
                    binding?.includeSummary?.statusText?.text = showText
                    binding?.includeSummary?.taskItemTwo?.visibility = View.VISIBLE
                    binding?.includeSummary?.inviteContainer?.visibility = View.VISIBLE
                }
            } ?: run {
                binding?.includeSummary?.taskItemTwo?.visibility = View.GONE
            }

            // Must run after the activity, voucher and save-worry flags are set, because
            // bindTaskInfo returns at once when all three are true.
            bindTaskInfo(taskInfo)

            // appBtExtend
            if (ObjectUtils.isNotEmpty(appBtExtend) && appBtExtend?.run {
                    !TextUtils.isEmpty(welfareKeyword) &&
                        (!TextUtils.isEmpty(welfareDetails) || !TextUtils.isEmpty(vipIntroduction))
                } == true) {
                // The welfare tile needs a keyword plus either details or VIP text, and shows only
                // when fewer than three other tiles are visible. For example, activity and voucher
                // count 2 and the tile shows; three tiles count 3 and it stays as it was.
                var title = 0
                if (hasActivity) {
                    ++title
                }
                if (hasFaceAmount) {
                    ++title
                }
                if (hasSaveWorryPlay) {
                    ++title
                }
                if (hasExtraWelfare) {
                    ++title
                }
                if (title < 3) {
                    // 选择福利分割线的位置
                    if (hasExtraWelfare) {
                        binding?.includeSummary?.dividerLeft?.visibility = View.VISIBLE
                    } else if (hasSaveWorryPlay) {
                        binding?.includeSummary?.dividerBottom?.visibility = View.VISIBLE
                    } else if (hasFaceAmount) {
                        binding?.includeSummary?.dividerRight?.visibility = View.VISIBLE
                    } else if (hasActivity) {
                        binding?.includeSummary?.dividerTop?.visibility = View.VISIBLE
                    }
                    // 游戏福利
                    appDetailUrl = appBtExtend?.welfareKeyword
                    binding?.includeSummary?.taskContainer?.visibility = View.VISIBLE
                    binding?.includeSummary?.inviteContainer?.visibility = View.VISIBLE
                    binding?.includeSummary?.titleText?.text = appBtExtend?.welfareKeyword
                }
            } else {
                binding?.includeSummary?.taskContainer?.visibility = View.GONE
            }
            // Without a shown discount, the rebate label is 0 for recharge rebates, 1 for
            // automatic rebates and 2 otherwise; a shown discount always gives 2.
            if (discountFlag == 0) {
                // 优惠
                if (appDetail?.existRechargeRebated == 1) {
                    binding?.detailsHeader?.setApplyRebate(0)
                } else if (appDetail?.existAutoRebated == 1) {
                    binding?.detailsHeader?.setApplyRebate(1)
                } else {
                    binding?.detailsHeader?.setApplyRebate(2)
                }
            } else {
                binding?.detailsHeader?.setApplyRebate(2)
            }

            // 游戏标签
            if ((appKeywords?.size ?: 0) > 0 || ObjectUtils.isNotEmpty(tagAppTop)) {
                // Tags show when keywords exist or a top tag is set.
                binding?.detailsHeader?.setKeywordTags(
                    appKeywords,
                    tagAppTop,
                    app?.categoryId ?: 0
                )
            }

            // The cloud-archive value and the two flags are read only when the keyword list is
            // null or empty.
            if (appKeywords.isNullOrEmpty()) {
                appDetail?.run {
                    lastScrollState = supportCloudArchive
                    if (needGoogleFramework == 1) {
                        isTrialEnabled = true
                    }

                    if (frameworkSign == 2) {
                        is32Game = true
                    }
                    Log.i("is32Game", is32Game.toString())
                }
            }
            // The share status uses the biu entity's state, the app's state (AppConfig.counterI
            // when missing) and biuAppState from the intent.
            biuApp?.run {
                binding?.detailsHeader?.setShareStatus(
                    state,
                    stateStr,
                    app?.state ?: AppConfig.counterI,
                    userId,
                    biuAppState
                )
            }
        }
    }

    var hasTaskInfo = false
    var statusFlag = false
    /**
     * isInitialized turns true when the video first completes, or through setTaskFlag. From then
     * on, the prepared state sets mute from the controller's silence flag.
     */
    var isInitialized = false
    /**
     * Only pages with a script entity refresh here: the official button gets buildAppInfo(0) and
     * the script button gets buildAppInfo(2), each with its own progress.
     */
    fun refreshDownloadButtons() {
        if (ObjectUtils.isNotEmpty(appScript)) {
            val ai = buildAppInfo(0)
            binding?.includeButtons?.btnInstall?.bindAppInfo(ai)
            binding?.includeButtons?.btnInstall?.setButtonStatus(ai.progress)
            val ai2 = buildAppInfo(2)
            binding?.includeButtons?.btnCancel?.bindAppInfo(ai2)
            binding?.includeButtons?.btnCancel?.setButtonStatus(ai2.progress)
        }
    }

    fun setTaskFlag(flag: Boolean) {
        isInitialized = flag
    }


    /**
     * Shows only the first task, and only while fewer than all three other tiles are visible. A
     * task with neither name nor description hides the sign-in tile, and hides the row too unless
     * something else already made it visible.
     */
    @SuppressLint("SetTextI18n")
    fun bindTaskInfo(taskInfosEntity: MutableList<TaskInfosEntity>?) {
        if (hasActivity && hasFaceAmount && hasSaveWorryPlay) {
            return
        }
        if (taskInfosEntity != null && taskInfosEntity.size > 0) {
            val taskInfo = taskInfosEntity[0]
            if (!TextUtils.isEmpty(taskInfo.name) || !TextUtils.isEmpty(taskInfo.description)) {
                hasTaskInfo = true
            } else {
                binding?.includeSummary?.signInContainer?.visibility = View.GONE
                if (binding?.includeSummary?.inviteContainer?.visibility == View.VISIBLE) {
                    return
                }
                binding?.includeSummary?.inviteContainer?.visibility = View.GONE
                return
            }
            // The divider follows the nearest visible tile: bottom after save-worry, left after a
            // voucher tile, top after an activity tile.
            if (hasSaveWorryPlay) {
                binding?.includeSummary?.dividerBottom?.visibility = View.VISIBLE
            } else if (hasFaceAmount) {
                binding?.includeSummary?.dividerLeft?.visibility = View.VISIBLE
            } else if (hasActivity) {
                binding?.includeSummary?.dividerTop?.visibility = View.VISIBLE
            }
            binding?.includeSummary?.signInContainer?.visibility = View.VISIBLE
            binding?.includeSummary?.inviteContainer?.visibility = View.VISIBLE
            binding?.includeSummary?.actionText?.text = taskInfo.name
            // With no welfare keyword and no positive voucher sum, the reward goes in countText
            // with a minus prefix and the description sits under it in grey. Otherwise the reward
            // alone replaces timeText.
            if (TextUtils.isEmpty(appDetailUrl) && (!ObjectUtils.isNotEmpty(discountInfo) || (discountInfo?.faceAmountSum ?: 0) <= 0)) {
                val taskReward = taskInfo.taskReward
                if (taskReward != null) {
                    val rewardType = taskReward.type ?: ""
                    if (!TextUtils.isEmpty(rewardType)) {
                        // Reward types other than voucher, point and card leave the text
                        // unchanged.
                        when (rewardType) {
                            "voucher" -> {
                                binding?.includeSummary?.countText?.text = "-" + taskReward.voucherName
                            }

                            "point" -> {
                                binding?.includeSummary?.countText?.text =
                                    "-" + taskReward.amount + "八门豆"
                            }

                            "card" -> {
                                binding?.includeSummary?.countText?.text =
                                    "-" + AmountFormatter.centsToYuanWhole(taskReward.amount) + "平台币卡"
                            }
                        }
                    }
                }
                binding?.includeSummary?.timeText?.text = taskInfo.description
                binding?.includeSummary?.timeText?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_909090
                    )
                )
            } else {
                val taskReward = taskInfo.taskReward
                if (taskReward != null) {
                    val rewardType = taskReward.type ?: ""
                    if (!TextUtils.isEmpty(rewardType)) {
                        when (rewardType) {
                            "voucher" -> {
                                binding?.includeSummary?.timeText?.text = taskReward.voucherName
                            }

                            "point" -> {
                                binding?.includeSummary?.timeText?.text =
                                    taskReward.amount.toString() + "八门豆"
                            }

                            "card" -> {
                                binding?.includeSummary?.timeText?.text =
                                    AmountFormatter.centsToYuanWhole(taskReward.amount) + "平台币卡"
                            }
                        }
                    }
                }
            }
        } else {
            binding?.includeSummary?.signInContainer?.visibility = View.GONE
        }
    }

    /**
     * Sets up the muted, looping preview only when the entity has a guide URL or a demo URL. url
     * is preferred both for the stream and as the last thumbnail fallback.
     */
    fun setupVideo(mAppVideoEntity: AppVideoEntity?) {
        if (ObjectUtils.isNotEmpty(mAppVideoEntity)) {
            if (!TextUtils.isEmpty(mAppVideoEntity?.url) || !TextUtils.isEmpty(
                    mAppVideoEntity?.machineDemoVideoUrl
                )
            ) {
                binding?.cvCard?.visibility = View.VISIBLE
                downloadHelper = AppDetailVideoController(this)
                downloadHelper?.setTitle(appEntity?.name, false)
                // 游戏攻略和试玩视频 都有的情况下控制器的播放器需要转好边距
                if (!TextUtils.isEmpty(mAppVideoEntity?.url) && !TextUtils.isEmpty(
                        mAppVideoEntity?.machineDemoVideoUrl
                    )
                ) {
                    // llFifth, which switches between the two videos, shows only when both URLs
                    // exist.
                    downloadHelper?.setContainerMargins(true)
                    binding?.llFifth?.visibility = View.VISIBLE
                } else {
                    downloadHelper?.setContainerMargins(false)
                    binding?.llFifth?.visibility = View.GONE
                }

                binding?.videoView?.setVideoController(downloadHelper)
                binding?.videoView?.setScreenScaleType(1)
                binding?.videoView?.setMute(true)
                // The chosen URL is rewritten by the ProxyProvider proxy before playback and sent
                // with a fixed Referer header.
                val proxy = ProxyProvider.getProxy(this)
                val proxyUrl: String? = if (!TextUtils.isEmpty(mAppVideoEntity?.url)) {
                    mAppVideoEntity?.url
                } else {
                    mAppVideoEntity?.machineDemoVideoUrl
                }
                val videoUrl: String? = proxy.getProxyUrl(
                    proxyUrl
                )
                val headers: Map<String, String> =
                    MapUtils.createHeaders("Referer", "video.host.example")
                binding?.videoView?.setUrl(videoUrl, headers)
                binding?.videoView?.setLooping(true)
                // The cover is chosen in this order: thumbnail, then the demo cover, then the
                // video URL itself.
                if (!TextUtils.isEmpty(mAppVideoEntity?.thumbnail)) {
                    ImageLoader.displayImageWithRadius(
                        this,
                        mAppVideoEntity?.thumbnail,
                        downloadHelper?.thumb,
                        R.color.color_f4f4f4
                    )
                } else if (!TextUtils.isEmpty(mAppVideoEntity?.machineDemoVideoCover)) {
                    ImageLoader.displayImageWithRadius(
                        this,
                        mAppVideoEntity?.machineDemoVideoCover,
                        downloadHelper?.thumb,
                        R.color.color_f4f4f4
                    )
                } else {
                    ImageLoader.displayImageWithRadius(
                        this, mAppVideoEntity?.url,
                        downloadHelper?.thumb, R.color.color_f4f4f4
                    )
                }
                // 根据 displayWay 判断是横屏还是竖屏
                downloadHelper?.setPortrait(
                    TextUtils.equals(
                        "vertical",
                        mAppVideoEntity?.displayWay
                    )
                )
                val progressManager: ProgressSaver = ProgressSaver()

                binding?.videoView?.setProgressManager(progressManager)

                // Removing the listener before adding it keeps a single registration when
                // setupVideo runs again.
                binding?.videoView?.removeOnStateChangeListener(this)
                binding?.videoView?.addOnStateChangeListener(this)

                // Playback starts muted; onPlayStateChanged can change mute on later preparations.
                binding?.videoView?.start()
            }
        }
    }

    /**
     * Shows the cloud-game time dialog for each non-null result of getCloudGamePlayTime.
     */
    fun showCloudGameDialog(it: CloudGameTimeEntity) {
        // The dialog calls back to download the official edition when the game is neither
        // installed nor running in the sandbox.
        val dialog = CloudGameTimeDialog(this, getDownloadAppInfo(), it, appInfoEntity?.appBtExtend?.cloudGameUrl,
            DownloadStartAction(this, getDownloadAppInfo()))
        dialog.show()
    }

    /**
     * The current one-second ticker from startStatusPolling; it is disposed before a new one
     * starts and in onDestroy.
     */
    private var statusPolling: Disposable? = null

    // Polls the app status once per second.
    @SuppressLint("CheckResult")
    fun startStatusPolling(appStatus: Int) {
        // Ticks are produced on an io scheduler and delivered on the main thread, and they are
        // dropped rather than queued if the main thread falls behind. Each tick goes to the
        // function that bottomPaddingUpdater returned for appStatus.
        val ticker = Flowable.interval(1000L, TimeUnit.MILLISECONDS)
            .onBackpressureDrop()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val onTick = bottomPaddingUpdater(appStatus)
        statusPolling?.dispose()
        statusPolling = ticker.subscribe { onTick(it) }
    }

    /**
     * Expects an AppInfo. The download buttons refresh only for this app's id (AppConfig.counterI
     * when no entity is loaded), while the action bar download icon refreshes for every event.
     */
    override fun handleFirstEvent(streamEvent: Any?) {
        if ((streamEvent as AppInfo).appid == (appEntity?.id ?: AppConfig.counterI).toLong()) {
            refreshDownloadButtons()
        }
        setupBanner()
    }


    /**
     * The first access requires the binding to be set; after that the same value is kept.
     */
    val lazyBinding: Lazy<ActivityAppDetailsBinding> = lazy { binding!! }

    var peripheralInfo: PeripheralInformationEntity? = null

    /**
     * Created once in setupViewPager; updateCommentCount notifies it so the badges are redrawn.
     */
    private var navigatorAdapter: CommonNavigatorAdapter? = null

    /**
     * 对下载事件进行处理
     */
    override fun handleMainEvent(obj: Any?): Int {
        // Runs for every download event. handleModInstall sees other apps' events too, and the
        // result is always 0.
        val appInfo = obj as AppInfo
        handleModInstall(appInfo)
        appEntity?.let {
            //过滤其他app下载信息
            if (it.id.toLong() == appInfo.appid) {
                // The state refresh ends with refreshFragmentButtons(), so the branches below must
                // run after it to override the buttons it sets.
                refreshDownloadState(appInfo)
                // The overrides apply only to speed, second-play or script pages that are not
                // reserved, and only for state 5 with appstatus 0.
                if ((isSpeedAvailable || speedMode == AppConfig.SPEED_MODE
                    || (it.supportSecondPlay == 1) || ObjectUtils.isNotEmpty(
                        appScript
                    )) && !hasSubscription
                ) {
                    if (appInfo.state == 5 && appInfo.appstatus == 0) {
                        // Sign "0": with no script and no sandbox process for the package,
                        // btnResume shows the "4" text. On the checked manufacturers, non-mini
                        // games also swap llFourth for the alternate install row.
                        if (appInfo.sign == "0") {
                            if (ObjectUtils.isEmpty(appScript) && !SandboxFacade.instance.isPackageRunning(
                                    appInfo.apppackagename
                                )
                            ) {
                                val pppInfo = AppInfo()
                                pppInfo.sign = "4"
                                pppInfo.appstatus = 0
                                pppInfo.state = 5
                                pppInfo.secondPlay = it.supportSecondPlay
                                binding?.includeButtons?.btnResume?.setText(pppInfo)
                                if (Build.MANUFACTURER.uppercase(Locale.ROOT).contains("OPPO")
                                    || Build.MANUFACTURER.uppercase(Locale.ROOT)
                                        .contains("VIVO")
                                ) {
                                    if (ObjectUtils.isEmpty(appQqGameEntity) && ObjectUtils.isEmpty(
                                            wechatGameEntity
                                        )
                                    ) {
                                        binding?.llThird?.visibility = View.VISIBLE
                                        binding?.llFourth?.visibility = View.GONE
                                    }
                                }
                            }
                        } else if (appInfo.sign == "4") {
                            // Sign "4": if the package is not on the device, btnPause shows the
                            // "0" text; the manufacturer row swap additionally needs the
                            // second_play preference.
                            if (!AppInstallChecker.isInstalled(this, appInfo.apppackagename)) {
                                val pppInfo = AppInfo()
                                pppInfo.sign = "0"
                                pppInfo.appstatus = 0
                                pppInfo.state = 5
                                pppInfo.secondPlay = 0
                                binding?.includeButtons?.btnPause?.setText(pppInfo)
                                if (PrefsStore.getCommonBoolean(
                                        "${appId}second_play"
                                    )
                                ) {
                                    if (Build.MANUFACTURER.uppercase(Locale.ROOT).contains("OPPO")
                                        || Build.MANUFACTURER.uppercase(Locale.ROOT)
                                            .contains("VIVO")
                                    ) {
                                        if (ObjectUtils.isEmpty(appQqGameEntity) && ObjectUtils.isEmpty(
                                                wechatGameEntity
                                            )
                                        ) {
                                            binding?.llThird?.visibility = View.VISIBLE
                                            binding?.llFourth?.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        } else if (appInfo.sign == "3") {
                            // Sign "3": btnInstall shows the "0" text when the package is not
                            // installed.
                            if (!AppInstallChecker.isInstalled(this, appInfo.apppackagename)) {
                                val pppInfo = AppInfo()
                                pppInfo.sign = "0"
                                pppInfo.appstatus = 0
                                pppInfo.state = 5
                                binding?.includeButtons?.btnInstall?.setText(pppInfo)
                            }
                        }
                    }
                } else if (appInfo.state == -1) {
                    // For state -1, speed or script pages with an H5 URL, and pages with neither,
                    // fall back to refreshFragmentButtons, while the rest show the center group;
                    // btnShare's text is set in every case.
                    val pk = appPackageEntity
                    if (pk != null && (!TextUtils.isEmpty(pk.speedUrl)
                            || ObjectUtils.isNotEmpty(appScript))
                    ) {
                        if (!ObjectUtils.isEmpty(appPackageHEntity) && !TextUtils.isEmpty(
                                appPackageHEntity?.downloadUrl
                            )
                        ) {
                            refreshFragmentButtons()
                        } else {
                            binding?.includeButtons?.llCenter?.visibility = View.VISIBLE
                            binding?.includeButtons?.llLeft?.visibility = View.GONE
                        }
                    } else {
                        refreshFragmentButtons()
                    }
                    binding?.includeButtons?.btnShare?.text = getString(R.string.want_comment)
                } else if (appInfo.appstatus == 2) {
                    // appstatus 2 changes the buttons only while the comment tab is current; the
                    // bounds check keeps the fragments lookup in range.
                    if (binding?.vpPager != null) {
                        if ((binding?.vpPager?.currentItem ?: 0) < fragments.size) {
                            if (fragments[binding?.vpPager?.currentItem ?: 0] is AppDetailsCommentFragment) {
                                binding?.includeButtons?.llCenter?.visibility = View.GONE
                                binding?.includeButtons?.llLeft?.visibility = View.GONE
                                binding?.includeButtons?.btnShare?.visibility = View.VISIBLE
                                binding?.includeButtons?.btnShare?.text =
                                    getString(R.string.want_comment)
                            }
                        }
                    }
                }
            }
        }

        Log.i("Alex.Doe", "state = " + appInfo.state + " appStatus = " + appInfo.appstatus)
        return 0
    }

    fun showVersionDownloadDialog(
        status: String,
        processBtn: AppDetailProgressButton
    ) {
        // Statuses "1" and "2" share one label; any status other than "1", "2" or "3" gets the
        // default edition label.
        val statusName = when (status) {
            "1" -> "变速版"
            "2" -> "变速版"
            "3" -> "脚本版"
            else -> "绿色版"
        }
        val info = String.format(
            "下载%s后将会删除%s的下载任务，是否确认进行下载？", statusName, "其它版本"
        )
        // DownloadStatusListener receives the status, this activity and the button that was
        // clicked.
        DialogHelper.createConfirmDialog(
            this,
            "提示", info, DownloadStatusListener(status, this, processBtn)
        )
            .show()
    }

    fun showDownloadConfirmDialog(
        status: String,
        processBtn: AppDetailProgressButton
    ) {
        val title = "提示"
        // Status "4" names the speed edition, and any other status names the default edition.
        val info = if (status == "4") {
            String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "变速版", "其它版本")
        } else {
            String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "绿色版", "其它版本")
        }

        DialogHelper.createConfirmDialog(
            this,
            title,
            info,
            DownloadDialogListener(status, this, processBtn)
        ).show()
    }

    /**
     * Second-play apps show btnPause only after the second_play preference is set; other apps hide
     * it when game_download_switch is "on" in any letter case. The right group then replaces the
     * left and center groups.
     */
    fun updateButtonVisibility(binding: IncludeAppDetailBottomBinding) {
        if (appEntity?.supportSecondPlay == 1) {
            binding.btnPause.visibility =
                if (PrefsStore.getCommonBoolean("${appId}second_play")) View.VISIBLE else View.GONE
        } else {
            val string = PrefsStore.getCommonString("game_download_switch")
            if (!TextUtils.isEmpty(string)) {
                if (TextUtils.equals("on", string.lowercase(Locale.ROOT))) {
                    binding.btnPause.visibility = View.GONE
                }
            }
        }
        binding.llRight.visibility = View.VISIBLE
        binding.llLeft.visibility = View.GONE
        binding.llCenter.visibility = View.GONE
    }

    /**
     * Rewrites the comment tab's title and badge in place and redraws the navigator. removeAt
     * followed by add at the same index keeps both lists at their sizes and in step.
     */
    open fun updateCommentCount() {
        var disPlayNum: String =
            if (!ObjectUtils.isEmpty(peripheralInfo)) {
                // The shown count is commentReplyCount plus AppConfig.ONE; at 10000 or more
                // it is scaled with one decimal, e.g. 12345 gives "1.2万", while 9999 stays "9999".
                if (peripheralInfo != null && peripheralInfo!!.commentReplyCount + AppConfig.ONE >= 10000) DecimalFormat(
                    "0.0"
                ).format((peripheralInfo?.let { it.commentReplyCount + AppConfig.ONE } ?: 0).toDouble() * 1.0 / 10000) + "万"
                else (peripheralInfo?.let { it.commentReplyCount + AppConfig.ONE } ?: 0).toString()
            } else AppConfig.ONE.toString()
        for (i in 0 until tabTitles2.size) {
            if (tabTitles2[i].contains(getString(R.string.comment))) {
                tabTitles2.removeAt(i)
                tabTitles2.add(i, getString(R.string.comment))
                tabTitles.removeAt(i)
                tabTitles.add(i, disPlayNum)
            }
        }
        navigatorAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the progress bar only while DownloadStatusUtils reports downloading, then binds
     * progress and info to the button that findProgressButton picks, and lets
     * refreshFragmentButtons redo the bottom layout.
     */
    open fun refreshDownloadState(appInfo: AppInfo) {
        val state = appInfo.state
        val appstatus = appInfo.appstatus
        val progressButton: AppDetailProgressButton? = findProgressButton(appInfo)
        if (DownloadStatusUtils.isDownloading(state, appstatus)) {
            progressButton?.setProgressBarVisibility(View.VISIBLE)
        } else {
            progressButton?.setProgressBarVisibility(View.GONE)
        }
        progressButton?.setProgress(appInfo.progress)
        progressButton?.bindAppInfo(appInfo)

        refreshFragmentButtons()
    }

    /**
     * Pages without a speed URL or script always get the left group. On speed or script pages, an
     * app with a cached record and a state other than 5 defers to updateDownloadButtons; state -1
     * with appstatus 0 shows the left group with an H5 URL and the center group without.
     */
    fun updateSpeedButtonState(info: AppInfo) {
        val pk = appPackageEntity
        if (pk != null && (!TextUtils.isEmpty(pk.speedUrl) || ObjectUtils.isNotEmpty(
                appScript
            ))
        ) {
            if (info.state != 5) {
                if (AppCache.isInCache(appEntity?.id?.toLong() ?: 0L)) {
                    updateDownloadButtons()
                    return
                }
            }
            if (info.state == -1 && info.appstatus == 0) {
                if (!ObjectUtils.isEmpty(appPackageHEntity) && !TextUtils.isEmpty(
                        appPackageHEntity?.downloadUrl
                    )
                ) {
                    binding?.includeButtons?.llCenter?.visibility = View.GONE
                    binding?.includeButtons?.llLeft?.visibility = View.VISIBLE
                    binding?.includeButtons?.btnShare?.visibility = View.GONE
                } else {
                    binding?.includeButtons?.llCenter?.visibility = View.VISIBLE
                    binding?.includeButtons?.llLeft?.visibility = View.GONE
                    binding?.includeButtons?.btnShare?.visibility = View.GONE
                }
            } else {
                updateDownloadButtons()
            }
        } else {
            binding?.includeButtons?.llCenter?.visibility = View.GONE
            binding?.includeButtons?.llLeft?.visibility = View.VISIBLE
            binding?.includeButtons?.btnShare?.visibility = View.GONE
        }
    }

    @JvmField
    var currentId: Int? = 0

    /**
     * A failed install, or one already at appstatus 2, only closes the progress dialog, so the
     * rest runs once per install.
     */
    fun onInstallFinished(success: Boolean, info: AppInfo) {
        dismissProgressDialog()

        if (!success || info.appstatus == 2) return

        // The status is set before caching and posting, so the cache, the stored copy and the
        // subscribers all see 2.
        info.appstatus = 2

        AppCache.putAppInfo(info)
        AppCache.persistAppInfo(info)

        EventBus.getDefault().post(ObjectWrapper(info))

        // The shortcut prompt needs an SDK above O (26), so it appears from 27 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            DialogHelper.createConfirmDialog(
                this,
                getString(R.string.warm_prompt),
                "是否创建桌面快捷方式",
                object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, insId: Int) {
                        // 3 is the confirm button
                        if (insId == 3) {
                            ShortcutHelper2.addAppDetailShortcut(
                                this@BmAppDetailActivity,
                                appId.toString(),
                                appEntity?.icon.orEmpty(),
                                appEntity?.masterName.orEmpty(),
                                appPackageEntity?.packageName.orEmpty()
                            )
                        }
                    }
                }
            ).show()
        }
    }

    fun installFromPath(localInfo: AppInfo) {
        // Installs a verified saved file with the mode prompt.
        val path = localInfo.apksavedpath
        // A null path or one failing FileChecker.isValid installs nothing; unlike installLocalApk there is no
        // fallback.
        if (path == null || !FileChecker.isValid(path)) return

        InstallManager.getInstance().installWithModePrompt(
            this,
            localInfo.apksavedpath,
            localInfo.apppackagename,
            localInfo.gameSize,
            localInfo.appid
        )
    }

    @SuppressLint("SdCardPath")
    fun installLocalApk(localInfo: AppInfo) {
        // Fallback order: a valid saved file; the sandbox's own install when the sandbox has the
        // package; a valid sandbox path installed through AppInstallChecker; and last, a reset to
        // state 0 and appstatus 0 followed by a new download.
        val path = localInfo.apksavedpath

        if (path != null && FileChecker.isValid(path)) {
            InstallManager.getInstance().installWithModePrompt(
                this,
                localInfo.apksavedpath,
                localInfo.apppackagename,
                localInfo.gameSize,
                localInfo.appid
            )
            return
        }

        if (SandboxFacade.isInstalled(localInfo.apppackagename)) {
            localInfo.apppackagename?.let { SandboxFacade.installApk(this, it) }
            return
        }

        val sandboxPath = localInfo.apppackagename?.let { SandboxFacade.getPackagePath(it) } ?: ""
        if (sandboxPath.isNotEmpty() && FileChecker.isValid(sandboxPath)) {
            AppInstallChecker.installFromPath(this, sandboxPath)
            return
        }

        localInfo.state = 0
        localInfo.appstatus = 0
        handleInstallAction(localInfo)
    }

    fun installModAppInfo(modInfo: AppInfo) {
        // A valid saved file updates the sandbox copy directly. Otherwise the installed APK's
        // publicSourceDir, or sourceDir when that is null, is used, and with no installed package
        // the item is reset and downloaded.
        val path = modInfo.apksavedpath
        if (path != null && FileChecker.isValid(path)) {
            SandboxFacade.updateApp(this, modInfo)
            return
        }

        val packageInfo: PackageInfo? = AppInstallChecker.getPackageInfo(this, modInfo.apppackagename)
        val appInfo = packageInfo?.applicationInfo

        if (packageInfo != null && appInfo != null) {
            modInfo.apksavedpath = appInfo.publicSourceDir ?: appInfo.sourceDir
            SandboxFacade.updateApp(this, modInfo)
        } else {
            modInfo.state = 0
            modInfo.appstatus = 0
            handleInstallAction(modInfo)
        }
    }

    fun updateDownloadButtons() {
        // The first branch wins for speed or second-play apps. The second reads as (no speedUrl
        // and no script) or an H5 entity, so a page with a speedUrl and an H5 package still shows
        // llLeft; only a speed or script page without H5 shows llCenter.
        when {
            isSpeedAvailable || speedMode == AppConfig.SPEED_MODE ||
                (appEntity?.supportSecondPlay == 1) -> {
                binding?.includeButtons?.let { updateButtonVisibility(it) }
            }
            TextUtils.isEmpty(appPackageEntity?.speedUrl) &&
                !ObjectUtils.isNotEmpty(appScript) || !ObjectUtils.isEmpty(appPackageHEntity) -> {
                binding?.includeButtons?.llRight?.visibility = View.GONE
                binding?.includeButtons?.llCenter?.visibility = View.GONE
                binding?.includeButtons?.llLeft?.visibility = View.VISIBLE
            }
            else -> {
                binding?.includeButtons?.llRight?.visibility = View.GONE
                binding?.includeButtons?.llCenter?.visibility = View.VISIBLE
                binding?.includeButtons?.llLeft?.visibility = View.GONE
            }
        }

        binding?.includeButtons?.btnOpen?.visibility = View.GONE
        binding?.includeButtons?.btnShare?.visibility = View.GONE
    }

    /**
     * A speed URL shows btnUpdate, with the script button taking the official one's place when a
     * script exists. The speed switch with a script hides the official button, and a script alone
     * shows both. Pages with none of these are left unchanged.
     */
    fun updateSpeedButtons() {
        if (!TextUtils.isEmpty(appPackageEntity?.speedUrl)) {
            binding?.includeButtons?.btnUpdate?.visibility = View.VISIBLE

            if (ObjectUtils.isNotEmpty(appScript)) {
                binding?.includeButtons?.btnCancel?.visibility = View.VISIBLE
                binding?.includeButtons?.btnInstall?.visibility = View.GONE
            } else {
                binding?.includeButtons?.btnCancel?.visibility = View.GONE
                binding?.includeButtons?.btnInstall?.visibility = View.VISIBLE
            }
            return
        }

        if (appInfoEntity?.appTaurusExtend?.speedSwitch == 1 && ObjectUtils.isNotEmpty(appScript)) {
            binding?.includeButtons?.btnUpdate?.visibility = View.VISIBLE
            binding?.includeButtons?.btnInstall?.visibility = View.GONE
            binding?.includeButtons?.btnCancel?.visibility = View.VISIBLE
            return
        }

        if (ObjectUtils.isNotEmpty(appScript)) {
            binding?.includeButtons?.btnUpdate?.visibility = View.GONE
            binding?.includeButtons?.btnCancel?.visibility = View.VISIBLE
            binding?.includeButtons?.btnInstall?.visibility = View.VISIBLE
        }
    }

    fun showRealNameCheck() {
        // State 1 reloads the page, 2 shows a pending-verification toast, and any other state does
        // nothing.
        RealNameUtils.clickRealName(this) { state: Int ->
            when (state) {
                1 -> {
                    requestAppInfo()
                }
                2 -> {
                    ToastUtils.showToast(
                        this@BmAppDetailActivity,
                        "您提交的实名在认证中，完成实名认证后方可进行评论，需耐心等待认证结果！"
                    )
                }
            }
        }
    }

    /**
     * Without a speed URL, or when the official edition is in state 5, this proceeds at once;
     * otherwise the user picks the official or the speed edition in a dialog.
     */
    fun startDownloadOrSelectVersion(appPackage: AppPackageEntity) {
        val info = buildAppInfo(0)

        if (TextUtils.isEmpty(appPackage.speedUrl)) {
            handleInstallAction(buildAppInfo(0))
            return
        }

        if (info.state == 5) {
            handleInstallAction(info)
            return
        }

        val dialog = DialogHelper.createWarmPromptDialog(
            this,
            getString(R.string.please_select_version),
            getString(R.string.official_edition),
            getString(R.string.accelerated_version),
            DownloadActionListener(info, this, appPackage)
        )
        dialog.show()
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        // If initViewModel has not run yet, the config receives null as the view model.
        val config = DataBindingConfig(getLayoutId(), viewModel)
        config.addBindingParam(BindingVariables.viewModel, viewModel)
        return config
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_details
    }

    override fun getClassName(): String? {
        return getString(R.string.bm_game_details_page)
    }

    fun refreshFragmentButtons() {
        // The current fragment decides the layout: the comment tab shows only the comment button,
        // and other tabs go to updateDownloadButtons. pageListener then reapplies its page rules,
        // so its choice is the one that stays.
        if (fragments.size > 0) {
            // The pager's currentItem indexes fragments, so the two lists must stay in step.
            // A null binding falls back to index 0.
            val currentFragment = fragments[binding?.vpPager?.currentItem ?: 0]

            if (currentFragment is AppDetailsCommentFragment) {
                binding?.includeButtons?.llCenter?.visibility = View.GONE
                binding?.includeButtons?.llLeft?.visibility = View.GONE
                binding?.includeButtons?.btnShare?.visibility = View.VISIBLE
                binding?.includeButtons?.btnShare?.setText(R.string.want_comment)
            } else {
                updateDownloadButtons()
            }
            pageListener?.onPageSelected(binding?.vpPager?.currentItem ?: 0)
        } else {
            updateDownloadButtons()
        }
    }

    fun handleInstallAction(info: AppInfo) {
        // For appstatus 2, a package found on neither the device nor the sandbox resets the status
        // to 0, is posted in an ObjectBox and is not downloaded.
        if (info.appstatus == 2) {
            val isPlugin = SandboxFacade.isPackageRunning(info.apppackagename)
            if (!AppInstallChecker.isAppInstalled(this, info.apppackagename) && !isPlugin) {
                ToastUtils.showToast(this, "发现您已经卸载该应用，请重新安装")
                info.appstatus = 0
                EventBus.getDefault().post(ObjectBox(info))
                return
            }
        } else if (info.appstatus == 4) {
            // appstatus 4 never reaches the download. A wechatGameEntity opens through
            // WeChatMiniGameUtils when it has a wechatAppId, an H5 package opens its play URL, and
            // a QQ game starts nothing here.
            if (ObjectUtils.isNotEmpty(appQqGameEntity)) {
                // nothing is started for QQ games here
            } else if (ObjectUtils.isNotEmpty(wechatGameEntity)) {
                wechatGameEntity?.let {
                    it.wechatAppId?.let { wechatAppId ->
                        WeChatMiniGameUtils.openWeChatMiniGame(this, it.appId, wechatAppId)
                    }
                }
            } else if (ObjectUtils.isNotEmpty(appPackageHEntity) &&
                !TextUtils.isEmpty(appPackageHEntity?.playSwitchDownloadUrl)
            ) {
                PageJumpUtil.openWebUrlWithEvent(this, appPackageHEntity?.playSwitchDownloadUrl, info.appid, "")
            }
            return
        }

        // Everything else is downloaded, shown on the button that findProgressButton picks, and
        // tracked with the app name.
        DownloadHelper.startDownload(
            this,
            info,
            findProgressButton(info),
            null as String?
        )
        TrackingEvent.trackEventWithValue(this, "应用详情_底部下载按钮", info.appname.orEmpty())
    }

    /**
     * Intent flag under AppConfig.isGameShortVideoKey; buildAppInfo sends fileLength 1 when it is
     * true and 0 otherwise.
     */
    @JvmField
    var fileLengthFlag: Boolean = false

    var stateFlag: Boolean = false
    /**
     * Badge counts as strings, index-aligned with tabTitles2; an empty or "0" entry shows no
     * badge.
     */
    val tabTitles: MutableList<String> by lazy { mutableListOf<String>() }
    /**
     * Order matters here. The extras set appId and pageType before the buttons, handlers and cache
     * lookup use them, and initLoadSir must run before the cached bindGameInfo uses loadService.
     */
    override fun initView() {
        intent.extras?.let { bundle: Bundle ->
            appId = bundle.getString("appId")
            modType = bundle.getString("mod_t")
            installed = bundle.getBoolean("modInto", false)
            pageType = bundle.getString("h5_game_page")
            biuAppState = bundle.getBoolean("isShareApp")
            fileLengthFlag = bundle.getBoolean(AppConfig.isGameShortVideoKey)

            defaultTab = bundle.getString("code") ?: "details"
            // The behavior key defaults to app_detail_other_entrance, and TextFormatter.parseInt
            // is given 0 as the fallback for the app id.
            val message = bundle.getString(AppConfig.appDetailBehaviorKey, "app_detail_other_entrance") ?: "app_detail_other_entrance"
            viewModel?.reportBehavior(TextFormatter.parseInt(appId, 0), message)

        }
        binding?.apply {
            // setDownString and setText give each progress button its edition label.
            includeButtons.btnUpdate.setDownString(getString(R.string.accelerated_version))
            includeButtons.btnUpdate.setText(getString(R.string.accelerated_version))
            includeButtons.btnInstall.setDownString(getString(R.string.official_edition))
            includeButtons.btnInstall.setText(getString(R.string.official_edition))
            includeButtons.btnCancel.setDownString(getString(R.string.app_details_script_version))
            includeButtons.btnCancel.setText(getString(R.string.app_details_script_version))
            includeButtons.btnPause.setDownString(getString(R.string.download_local))
            includeButtons.btnPause.setText(getString(R.string.download_local))

            setupTitleBar(this)
            bindClickListeners(this)
        }
        commentFlag = getCommentAuthority()
        initLoadSir()
        loadService?.showCallback(LoadingCallback::class.java)

        // Binds the cached details at once so the page has content while the request runs; a
        // missing or wrong-typed entry gives null and nothing is bound.
        gameInfo = ApkIndex.get(this)
            .getAsObject(appId + "gameInfo") as? GameInfoEntity
        gameInfo?.let { bindGameInfo(it) }

        // Video height is 16:9 of the screen width minus 30 dp. For example, at density 3 a 1080
        // px screen gives 990, and 990 * 9 / 16 = 556 in integer math. A non-positive width falls
        // back to 184 dp.
        val videoWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dipToPx(this, 30f)
        var params: ViewGroup.LayoutParams? = null
        params = if (videoWidth > 0) {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (videoWidth * 9 / 16))
        } else {
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(this, 184f)
            )
        }
        binding?.videoView?.layoutParams = params
        // OPPO、VIVO 机型显示当前的安装方式
        if (android.os.Build.MANUFACTURER.uppercase(Locale.ROOT).contains("OPPO")
            || android.os.Build.MANUFACTURER.uppercase(Locale.ROOT).contains("VIVO")
        ) {
            // On the checked manufacturers the current install method is shown: assistant when
            // installation_method is set, browser otherwise.
            binding?.tvB?.let { tvInstallMethod ->
                tvInstallMethod.text = if (PrefsStore.getCommonBoolean("installation_method")) {
                    getString(
                        R.string.current_installation_method,
                        getString(R.string.assistant_installation)
                    )
                } else {
                    getString(
                        R.string.current_installation_method,
                        getString(R.string.browser_installation)
                    )
                }
            }
        }
    }

    /**
     * 初始化ViewModel
     */
    override fun initViewModel() {
        viewModel = getActivityViewModel(AppDetailVM::class.java)
    }

    /**
     * Official-edition flow for btnPause. Unlike the install button's gate, the minor tip here
     * shows only when the device is offline and the stored adult status is not 1; online users go
     * to the switch check, which adds the age check when the switch is on.
     */
    fun handleInstallClick(binding: ActivityAppDetailsBinding) {
        val appInfo = buildAppInfo(0)
        if (appInfo.state == 5 && appInfo.appstatus == 0) {
            // 防沉迷游戏：未确认成年时给出提示，否则按防沉迷开关校验
            if (appInfo.antiAddictionGameFlag == AppConfig.antiAddictionGameFlag && "mod" != appInfo.modName
                && (appInfo.categoryId == 2 || appInfo.categoryId == 8)
            ) {
                if (!NetworkState.isAvailable()
                    && PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus") != 1
                ) {
                    DownloadHelper.showMinorTip(this)
                } else {
                    AntiAddictionManager.antiAddictionSwitch(this) { isOpen: Boolean ->
                        if (isOpen) {
                            AntiAddictionManager.getModuleUserAuthentication(
                                this@BmAppDetailActivity, appInfo.gameAgeAppropriate,
                                appInfo.appid, 1
                            ) {
                                // called only once the check passes; when it fails the manager
                                // shows its own age tips
                                installLocalApk(appInfo)
                            }
                        } else {
                            installLocalApk(appInfo)
                        }
                    }
                }
            } else {
                installLocalApk(appInfo)
            }

            // After an install attempt on the checked manufacturers, non-mini games show the
            // alternate install row.
            if (android.os.Build.MANUFACTURER.uppercase(Locale.ROOT).contains("OPPO") || android.os.Build.MANUFACTURER.uppercase(Locale.ROOT).contains("VIVO")) {
                if (ObjectUtils.isEmpty(appQqGameEntity) && ObjectUtils.isEmpty(wechatGameEntity)
                ) {
                    binding.llThird.visibility = View.VISIBLE
                    binding.llFourth.visibility = View.GONE
                }
            }
        } else {
            val info = AppCache.findAppInfo(
                appEntity?.id?.toLong() ?: 0L
            )
            // A cached different edition whose package is not installed asks to be replaced; an
            // installed one goes on to handleInstallAction.
            if (info != null && info.sign != "0") {
                //判断是否安装过
                if (!AppInstallChecker.isAppInstalled(this, info.apppackagename)) {
                    showDownloadConfirmDialog("0", binding.includeButtons.btnPause)
                    return
                }
            }
            handleInstallAction(appInfo)
        }
    }

    /**
     * Official edition with sign "0"; its status comes from updateAppStatusForSpeed, given whether
     * the sandbox is running the package.
     */
    fun prepareDownloadInfo() {
        val localInfo = DownloadInfo()
        localInfo.size = appPackageEntity?.size ?: 0L
        localInfo.downloadUrl = appPackageEntity?.downloadUrl
        localInfo.appName = appEntity?.name
        localInfo.masterName = appEntity?.masterName
        localInfo.nameSuffix = appEntity?.nameSuffix
        localInfo.icon = appEntity?.icon
        localInfo.gameCornerMarkers = appInfoEntity?.appCornerMarks?.let { corners ->
            corners.joinToString(",") { it.cornerMarkUrl.orEmpty() }
        }
        localInfo.appId = appEntity?.id?.toLong() ?: 0L
        localInfo.packageName = appPackageEntity?.packageName
        localInfo.versionCode = appPackageEntity?.versionCode ?: 0
        localInfo.md5 = appPackageEntity?.signature
        localInfo.sign = "0"
        localInfo.versionStr = appPackageEntity?.version
        localInfo.fileMd5 = appPackageEntity?.downloadUrlMd5
        localInfo.categoryId = appEntity?.categoryId ?: 0
        localInfo.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
        localInfo.secondPlay = appEntity?.supportSecondPlay ?: 0
        localInfo.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
        localInfo.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
        localInfo.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
        localInfo.gameAgeAppropriate = appEntity?.ageRating ?: 0
        val appInfo = DownloadHelper.initAppInfo(localInfo)
        PackageUtils.updateAppStatusForSpeed(this, appInfo, SandboxFacade.isPackageRunning(appPackageEntity?.packageName))
        handleInstallAction(appInfo)
    }

    /**
     * 拉取数据
     */
    override fun loadData() {
        requestAppInfo()
    }

    /**
     * 获取要下载app的信息
     * @param sign  要下载app的类型，1 对应 sign "4"，2 对应 sign "3"，其余为 "0"
     */
    fun buildAppInfo(sign: Int): AppInfo {
        // Every call rebuilds the DownloadInfo from the entity fields; secondPlay is copied only
        // for sign 1, and fileLength follows fileLengthFlag.
        val localInfo = DownloadInfo()
        localInfo.size = appPackageEntity?.size ?: 0L
        localInfo.downloadUrl = appPackageEntity?.downloadUrl
        localInfo.appName = appEntity?.name
        localInfo.masterName = appEntity?.masterName
        localInfo.nameSuffix = appEntity?.nameSuffix
        localInfo.icon = appEntity?.icon
        localInfo.gameCornerMarkers = appInfoEntity?.appCornerMarks?.let { corners ->
            corners.joinToString(",") { it.cornerMarkUrl.orEmpty() }
        }
        localInfo.appId = appEntity?.id?.toLong() ?: 0L
        localInfo.packageName = appPackageEntity?.packageName
        localInfo.versionCode = appPackageEntity?.versionCode ?: 0
        localInfo.md5 = appPackageEntity?.signature
        localInfo.sign = when (sign) {
            1 -> "4"
            2 -> "3"
            else -> "0"
        }
        localInfo.versionStr = appPackageEntity?.version
        localInfo.fileMd5 = appPackageEntity?.downloadUrlMd5
        localInfo.categoryId = appEntity?.categoryId ?: 0
        localInfo.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
        localInfo.secondPlay = if (sign == 1) appEntity?.supportSecondPlay ?: 0 else 0
        localInfo.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
        localInfo.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
        localInfo.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
        localInfo.gameAgeAppropriate = appEntity?.ageRating ?: 0
        localInfo.fileLength = if (fileLengthFlag) 1 else 0
        var appInfo = DownloadHelper.initJBAppInfo(localInfo)
        appInfo.isSpeedMode = speedMode == AppConfig.SPEED_MODE
        var modName = ""
        // modName is "mod" only for the sign "4" item of a startMode 1 app, which lets that item
        // skip the age gate.
        if (sign == 1 && appEntity?.startMode == 1) {
            modName = "mod"
        }
        appInfo.modName = modName
        appInfo.downLoadSourceFlag = "gameDetailsPage"
        val isInstalled = AppInstallChecker.isAppInstalled(this, appInfo.apppackagename)
        val isRunning = SandboxFacade.isPackageRunning(appInfo.apppackagename)
        val cachedInfo = AppCache.findAppInfo(appEntity?.id?.toLong() ?: 0L)
        var cachedSign: String? = null
        // 本地已有同类型的下载记录时沿用该记录
        if (cachedInfo != null && appInfo.sign == cachedInfo.sign) {
            // cachedSign stays null when there is no record or the record's sign differs, and the
            // status rules below then treat the item as having no matching record.
            cachedSign = cachedInfo.sign
            appInfo = cachedInfo
        }
        // For sign 0, an installed package that is not downloading gets appstatus 2. A package not
        // installed, not in the sandbox and with no cached state 5 gets state -1 and appstatus 0
        // when cachedSign is null, "4" or "3"; otherwise it gets state 5 and appstatus 0. A first
        // visit with nothing installed, for example, gives state -1.
        if (sign == 0) {
            if (isInstalled) {
                if (!DownloadStatusUtils.isInDownloadState(appInfo.state, appInfo.appstatus)) {
                    appInfo.appstatus = 2
                }
            } else if (!isRunning && (cachedInfo == null || cachedInfo.state != 5)) {
                if (cachedSign == null || "4" == cachedSign || "3" == cachedSign) {
                    appInfo.appstatus = 0
                    appInfo.state = -1
                }
            } else {
                appInfo.appstatus = 0
                appInfo.state = 5
            }
        } else if (isRunning) {
            // Other signs running in the sandbox get appstatus 2 unless a download is in progress.
            if (!DownloadStatusUtils.isInDownloadState(appInfo.state, appInfo.appstatus)) {
                appInfo.appstatus = 2
            }
        } else {
            // When not running and there is no speed URL, an installed package or a cached state 5
            // gives state 5; otherwise no record, or a sign "0" record, gives state -1.
            if (TextUtils.isEmpty(appPackageEntity?.speedUrl)
                && (isInstalled || cachedInfo != null && cachedInfo.state == 5)
            ) {
                appInfo.appstatus = 0
                appInfo.state = 5
            } else if (cachedSign == null || "0" == cachedSign) {
                appInfo.appstatus = 0
                appInfo.state = -1
            }
        }
        return appInfo
    }


    /**
     * isPrepared and sandboxInstalled each request one status poll at the next onResume.
     */
    private var isPrepared = false
    /** 记录是否播放完成 */
    val isPlaybackCompleted: Boolean
        get() = isInitialized
    private var sandboxInstalled = false
    /**
     * Delegates to pageTitle, so it reads the subscription end time set by bindGameInfo; the
     * appointment observer converts it with DateUtils for the calendar.
     */
    var publishTime: String? by ::pageTitle
    var sourceTag: String? = null
    private val mImageUrls by lazy { ArrayList<String>() }
    override fun observe() {
        super.observe()

        // Each observer closes the progress dialog or updates a button from one view-model result;
        // where checked, null results are ignored.
        viewModel?.let { vm ->
            vm.cloudGameTime.observe(this) {
                dismissProgressDialog()
                if (it == null) {
                    return@observe
                }
                showCloudGameDialog(it)
            }

            vm.shareInfo.observe(this) {
                dismissProgressDialog()
                if (it == null) {
                    return@observe
                }
                // Building or opening the share panel can throw; a failure is logged and the user
                // gets a retry toast.
                try {
                    buildShareAction(it).open()
                } catch (e: Exception) {
                    Log.e("BmAppDetailActivity", "share panel failed", e)
                    ToastUtils.showToast(this@BmAppDetailActivity, "分享失败，请稍后重试")
                }
            }

            vm.gameInfo.observe(this) {
                // Each game-info result goes to a new GameInfoCallback made from the view model
                // and this activity.
                GameInfoCallback(vm, this)(it)
            }

            vm.collected.observe(this) {
                // The result must be non-null. It replaces favorite and redraws the star the same
                // way bindGameInfo does.
                favorite = it!!
                val img = if (it) R.drawable.app_collected_star else R.drawable.app_collect_star
                val drawableTop: Drawable? = ContextCompat.getDrawable(this, img)
                drawableTop?.setBounds(0, 0, DensityUtils.dp2px(28f), DensityUtils.dp2px(28f))
                binding?.includeButtons?.tvScore?.compoundDrawablePadding = DensityUtils.dp2px(2f)
                binding?.includeButtons?.tvScore?.setCompoundDrawables(null, drawableTop, null, null)
                val show = if (it) R.string.collected else R.string.cancelled
                ToastUtils.showToast(this@BmAppDetailActivity, getString(show))

                val action = if (it) "应用详情_收藏" else "应用详情_取消收藏"
                appEntity?.name?.let {
                    TrackingEvent.trackEventWithValue(this@BmAppDetailActivity,
                            action,
                            it)
                }
            }

            // Toggles the appointment and the matching calendar reminder
            vm.newGameAppointmentResult.observe(this) {
                // The branch follows the state before this result: a page that was not reserved
                // becomes reserved and gets a calendar event, and a reserved one returns to 0 and
                // has its matching events deleted.
                if (reserveState != 1) {
                    if (confirmCheckDialog.isShowing) {
                        confirmCheckDialog.dismiss()
                    }
                    binding?.includeButtons?.btnOpen?.text = getString(R.string.reserved)
                    binding?.includeButtons?.btnOpen?.setBackgroundResource(R.drawable.bm_button_blue_white)
                    binding?.tvTitle?.text = getString(R.string.reserved)
                    binding?.tvTitle?.setTextColor(ContextCompat.getColor(this, R.color.color_909090))
                    reserveState = 1
                    // The event title is the app name and its time comes from publishTime; the
                    // description joins name and id, and the delete call matches on that same
                    // text.
                    CalendarHelper.addCalendarEvent(this, appName,
                            "$appName$appId - 30分钟后即将首发上线", DateUtils.dateToMillis(publishTime), 30)
                    ToastUtils.showAppToast("预约成功~")
                } else {
                    binding?.includeButtons?.btnOpen?.text = getString(R.string.make_an_appointment)
                    binding?.includeButtons?.btnOpen?.setBackgroundResource(R.drawable.bm_gradient_ff7f2c_r22)
                    reserveState = 0
                    CalendarHelper.deleteMatchingEvents(this, appName,
                            "$appName$appId - 30分钟后即将首发上线")
                    ToastUtils.showAppToast("已取消预约~")
                }
            }

            vm.wechatOfficialState.observe(this) {
                // A null state keeps the previous flag, and the dialog shows either way; the first
                // show creates the dialog with the flag's value at that moment.
                if (it != null) {
                    isConfirmChecked = it
                }
                confirmCheckDialog.show()
            }

            vm.noticeInfo.observe(this) { info ->
                if (info != null) {
                    // The notice dialog gets JumpRuleAction for its jump and an empty callback,
                    // and is shown from a lifecycle coroutine.
                    commonActivityDialog = CommonActivityDialog(this, info, JumpRuleAction(this, info), {})
                    lifecycleScope.launch {
                        commonActivityDialog?.show()
                    }
                }
            }
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        // PREPARING and COMPLETED only send tracking events; PREPARED sets mute.
        when (playState) {
            BaseVideoView.STATE_PREPARING -> {
                TrackingEvent.trackEventWithValue(this@BmAppDetailActivity, "应用详情_视频播放",
                        "游戏Id_${appId}开始播放")
            }
            BaseVideoView.STATE_PREPARED -> {
                val arabicNumerals = binding?.videoView
                // Before the first completed playback the video stays muted; after it, the video
                // is unmuted only when the controller's silence flag is true.
                if (isInitialized) arabicNumerals?.setMute(downloadHelper?.silence != true)
                else arabicNumerals?.setMute(true)
            }
            BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                isInitialized = true
                TrackingEvent.trackEventWithValue(this@BmAppDetailActivity, "应用详情_视频播放",
                        "游戏Id_${appId}播放完成")
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onResume() {
        super.onResume()
        // The download buttons refresh on every resume.
        refreshDownloadButtons()
        // Both flags are cleared here, so startStatusPolling(2) runs once per time either is set.
        if (isPrepared || sandboxInstalled) {
            sandboxInstalled = false
            startStatusPolling(2)
            isPrepared = false
        }
        // A pending shortcut request is handled once. H5 games get a web shortcut and others an
        // app shortcut, and the flag is cleared whatever the permission state.
        if (AppConfig.IS_CREATE_SHORTCUT) {
            if (ShortcutPermission.checkState(this) == 0 || ShortcutPermission.checkState(this) == 2) {
                if (ObjectUtils.isNotEmpty(appPackageHEntity)) {
                    ShortcutHelper2.addWebViewShortcut(this@BmAppDetailActivity, appId.toString(), appEntity?.icon ?: "", appEntity?.masterName ?: "", appPackageHEntity?.playSwitchDownloadUrl ?: "")
                } else {
                    ShortcutHelper2.addAppDetailShortcut(this@BmAppDetailActivity, appId.toString(), appEntity?.icon ?: "", appEntity?.masterName ?: "", appPackageEntity?.packageName ?: "")
                }
            }
            AppConfig.IS_CREATE_SHORTCUT = false
        }
        binding?.videoView?.resume()
        EventBus.getDefault().post(Message().apply { what = -1005 });
    }

    override fun onPause() {
        super.onPause()
        binding?.videoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the status ticker and releases the player when the page is destroyed.
        statusPolling?.dispose()
        binding?.videoView?.release()
    }

    override fun onStart(p0: SHARE_MEDIA) {
    }

    override fun onResult(p0: SHARE_MEDIA) {
        // A completed share reports success and, when an app is loaded, tracks its name.
        ShareHelper.onShareSuccess(this@BmAppDetailActivity)

        appEntity?.name?.let {
            TrackingEvent.trackEventWithValue(this@BmAppDetailActivity,
                    "应用详情_分享成功",
                    it)
        }
    }

    override fun onCancel(p0: SHARE_MEDIA) {
        ShareHelper.onShareCancel(this@BmAppDetailActivity)
    }

    override fun onError(p0: SHARE_MEDIA, p1: Throwable) {
        // On error the helper checks whether the chosen platform's app is installed.
        ShareHelper.checkAppInstalled(this@BmAppDetailActivity, p0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)  //授权结果回调，在activity中调用
        // Branches on resultCode. RESULT_OK with request 200 rechecks the real name, and a result
        // code of 3003 from any request refreshes the comments and the count.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                200 -> {
                    showRealNameCheck()
                }
            }
            3003 -> {
                commentFragment?.refreshData()
                updateCommentCount()
            }
        }
    }


    @Subscribe()
    override fun onEvent(msg: ObjectHolder?) {
        // 1, receive messages of the app down status
        //2, Update the button download status according to the messages
        val appInfo = msg?.`object` as? AppInfo;
        // Only AppInfo payloads update a download button. updateSpeedButtons() runs for every
        // event, including null messages.
        appInfo?.apply {
            findProgressButton(appInfo)?.bindAppInfo(appInfo)
        }
        updateSpeedButtons()
    }

    @Subscribe
    fun postCommentEvent(event: PostCommentEvent) {
        // A posted comment and a reply both raise the displayed count through updateCommentCount.
        updateCommentCount()
    }

    /**
     * On speed or script pages without H5, and not in speed mode unless reserved, sign "0" maps to
     * btnInstall, "3" to btnCancel and any other sign to btnUpdate. Otherwise "0" maps to
     * btnDownload (btnPause for speed or second-play apps), "4" to btnResume and any other sign to
     * btnDownload.
     */
    fun findProgressButton(appInfo: AppInfo): AppDetailProgressButton? {
        return when {
            (speedMode != AppConfig.SPEED_MODE || hasSubscription) &&
            (!TextUtils.isEmpty(appPackageEntity?.speedUrl) || !ObjectUtils.isEmpty(appScript)) &&
            !ObjectUtils.isNotEmpty(appPackageHEntity) -> when (appInfo.sign) {
                "0" -> binding?.includeButtons?.btnInstall
                "3" -> binding?.includeButtons?.btnCancel
                else -> binding?.includeButtons?.btnUpdate
            }

            else -> when (appInfo.sign) {
                "0" -> {
                    if (!isSpeedAvailable && speedMode != AppConfig.SPEED_MODE && appEntity?.supportSecondPlay != 1) {
                        binding?.includeButtons?.btnDownload
                    } else {
                        binding?.includeButtons?.btnPause
                    }
                }

                "4" -> binding?.includeButtons?.btnResume
                else -> binding?.includeButtons?.btnDownload
            }
        }
    }

    val confirmCheckDialog by lazy {
        // Built on first use, reading isConfirmChecked at that moment; SubscriptionToggleHandler
        // and LoginRedirectAction both receive this activity.
        ConfirmCheckDialog(this, isConfirmChecked, true, SubscriptionToggleHandler(this), LoginRedirectAction(this))
    }

    /**
     * The tab names in the pager's order, index-aligned with tabTitles (their badge counts):
     * bindGameInfo adds each name as it adds the tab's fragment.
     */
    val tabTitles2: MutableList<String> by lazy {
        mutableListOf<String>()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sandboxOneInstall(event: InstallPlugEvent) {
        // Only successful installs set the flag, and onResume then starts one status poll.
        if (event.isInstallStatus) {
            sandboxInstalled = true
        }
    }

    private fun openCommentPage() {
        // Started with request code 3003; onActivityResult reacts to a result code of 3003.
        val intent = Intent(this, PostCommentActivity::class.java)
        val bundle: Bundle = Bundle()
        // The app id and the category default to 0 when no entity is loaded.
        bundle.putInt("appId", (if (appEntity != null) appEntity!!.id else 0)!!)
        bundle.putString("icon", appEntity?.icon)
        bundle.putString("name", appEntity?.masterName)
        bundle.putInt("subscriptionUsers", subscriptionUsers)
        bundle.putInt("downCount", downCount)
        bundle.putBoolean("newGame", hasSubscription)
        bundle.putString("h5GameFlag", pageType)
        bundle.putString("sizeStr", appPackageEntity?.sizeStr)
        bundle.putInt(
            "heatNumber",
            if ((appInfoEntity != null && appInfoEntity!!.appCount != null)) appInfoEntity!!.appCount!!.heatNumber else 0
        )
        bundle.putInt("categoryId", (if (appEntity != null) appEntity!!.categoryId else 0)!!)
        intent.putExtras(bundle)
        startActivityForResult(intent, 3003)
    }

    private fun requestAppInfo() {
        // appInfo为空且无网络时显示状态页，否则重新请求
        if (ObjectUtils.isEmpty(appInfoEntity) && !NetworkState.isConnected()) {
            EmptyViewHelper.showEmptyView(this, loadService, 2, true)
        } else {
            reportDetailStatistics()
        }
    }

    private fun reportDetailStatistics() {
        // the details by "id", what surrounds them by "appId", both the page's app id
        val params = PublicParams.getStringPublicParams(this)
        params["id"] = appId.toString()
        val perimeterParams = PublicParams.getStringPublicParams(this)
        perimeterParams["appId"] = appId.toString()
        viewModel?.getAppInfo(params, perimeterParams)
    }

    private fun setupBanner() {
        // Refreshes the action bar's download icon; it is called for every first event and every
        // DownloadEvent.
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    /**
     * Builds the tab navigator once. Titles come from tabTitles2 and badges from tabTitles, titles
     * share the width equally, and a page listener redoes the bottom buttons for each selected
     * page.
     */
    private fun setupViewPager() {
        navigatorAdapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // The tab count comes from tabTitles2, but getTitleView also indexes tabTitles with
                // the same index. tabTitles therefore needs at least tabTitles2.size entries.
                return tabTitles2.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabTitles2[index]
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        this@BmAppDetailActivity,
                        R.color.color_323232
                    )
                )
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        this@BmAppDetailActivity,
                        R.color.color_323232
                    )
                )
                // paint.setFakeBoldText(true)进行中文字体加粗
                val paint = simplePagerTitleView.paint
                paint.isFakeBoldText = true
                simplePagerTitleView.setOnClickListener { view: View? ->
                    TrackingEvent.trackEventWithValue(
                        this@BmAppDetailActivity,
                        "应用详情_切换页点击",
                        appEntity?.name + "_" + tabTitles2[index]
                    )
                    // Tapping a title selects the page with the same index.
                    binding?.vpPager?.currentItem = index
                }
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView)
                // A badge shows only for a non-empty count other than "0", placed at offsets of -3
                // dp and -5 dp from the title content's right and top edges.
                if (!TextUtils.isEmpty(tabTitles[index]) && !TextUtils.equals(
                        "0",
                        tabTitles[index]
                    )
                ) {
                    // 角标的布局
                    val numTextView =
                        LayoutInflater.from(context).inflate(R.layout.elliptical_bubble_layout, null)
                                as TextView
                    // 让角标的数字和角标背景一起显示
                    numTextView.text = tabTitles[index]
                    badgePagerTitleView.setBadgeView(numTextView)
                    badgePagerTitleView.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -3.0)))
                    badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -5.0)))
                    badgePagerTitleView.setAutoCancelBadge(false)
                }
                return badgePagerTitleView
            }

            // A rounded 16 by 4 dp line in the main color, with an accelerating start and a
            // decelerating end.
            override fun getIndicator(context: Context?): IPagerIndicator = LinePagerIndicator(context).apply {
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.6f)
                roundRadius = 10f
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                setColors(ContextCompat.getColor(this@BmAppDetailActivity, R.color.main_color))
            }

        }
        val mCustomNavigator = CommonNavigator(this)
        mCustomNavigator.setAdapter(navigatorAdapter)
        // 使每个标题均分宽度、滑动功能失效
        mCustomNavigator.setAdjustMode(true)
        binding?.vpPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Comment pages show only the comment button. Other pages collapse the app bar for web
            // pages, then use the second-play style buttons, the reservation buttons (the
            // pre-download button for status TWO) when reserved with appstatus 0, or
            // updateSpeedButtonState.
            override fun onPageSelected(position: Int) {
                val appInfo = getDownloadAppInfo()
                if (fragments[position] is AppDetailsCommentFragment) {
                    updateBottomButtons()
                    binding?.includeButtons?.btnShare?.setText(R.string.want_comment)
                } else {
                    if (fragments[position] is WebViewFragment) {
                        binding?.appBarLayout?.setExpanded(false)
                    }
                    if ((isSpeedAvailable || speedMode == AppConfig.SPEED_MODE || appEntity?.supportSecondPlay == 1) && !hasSubscription) {
                        binding?.includeButtons?.let {
                            updateButtonVisibility(it)
                            it.btnShare.visibility =
                                View.GONE
                        }
                    } else if (hasSubscription && appInfo.appstatus == 0) {
                        binding?.includeButtons?.shareDivider?.visibility = View.GONE
                        binding?.includeButtons?.btnShare?.visibility = View.GONE
                        if (appInfoEntity?.subscriptionDownloadStatus == AppConfig.TWO) {
                            binding?.includeButtons?.btnOpen?.visibility = View.GONE
                            binding?.includeButtons?.btnSubscribeDownload?.visibility = View.VISIBLE
                        } else {
                            binding?.includeButtons?.btnOpen?.visibility = View.VISIBLE
                            binding?.includeButtons?.btnSubscribeDownload?.visibility = View.GONE
                        }
                    } else {
                        binding?.includeButtons?.btnOpen?.visibility = View.GONE
                        updateSpeedButtonState(appInfo)
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        }.also { pageListener = it })
        binding?.magicIndicator?.setNavigator(mCustomNavigator)
        val titleContainer = mCustomNavigator.titleContainer
        // Dividers go between title views, with 15 dp padding.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(this, 15.0)
        // Links the indicator and the pager, so page scrolls move the indicator.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.vpPager)
    }


    fun setupTitleBar(bm_activityBinding: ActivityAppDetailsBinding) {
        // The right button opens the download manager; rightBtn2 is the report button, wired in
        // bindClickListeners.
        bm_activityBinding.actionBar.setBackBtnResource(R.drawable.back_black)
        bm_activityBinding.actionBar.setMiddleTitleColorRes(
            getString(R.string.game_details),
            R.color.black
        )
        bm_activityBinding.actionBar.setRightBtnIcon(R.drawable.ic_download_black, true)
        bm_activityBinding.actionBar.setRightBtn2Resource(R.drawable.ic_report_black)
        bm_activityBinding.actionBar.rightBtn?.setOnClickListener(object : ButtonClickListener() {

            override fun onViewClick(view: View?) {
                startActivity(Intent(this@BmAppDetailActivity, DownloadManagerActivity::class.java))
            }
        })
    }

    /**
     * 检测View是否有被部分隐藏
     *
     * @param target 被检测的View
     * @return boolean
     */
    private fun isViewPartlyHidden(target: View): Boolean {
        // Counts as hidden when the view has no visible rect, or when its visible height plus 200
        // dp is still below its measured height. For example, at density 3, 700 + 600 = 1300
        // against 1000 is not hidden.
        val total = DensityUtils.dpToPx(this, 200f)
        val of = Rect()
        val localVisible = target.getGlobalVisibleRect(of)

        return (!localVisible || of.height() + total < target.measuredHeight)
    }

    fun handleModInstall(appInfo: AppInfo) {
        // Acts only on a mod item in state 5 with appstatus 0, or appstatus 3 on mod list 1, and
        // only when modType is "mod_t" or "mod_l".
        if (TextUtils.equals("mod", appInfo.modName) && appInfo.state == 5) {
            if ((appInfo.appstatus == 0 || (appInfo.appstatus == 3 && appInfo.modListId.toInt() == 1)) && !TextUtils.isEmpty(
                    modType
                )
            ) {
                if (modType == "mod_t" || modType == "mod_l") {
                    // Two messages are posted in order: the plain one first, then the one carrying
                    // this item.
                    EventBus.getDefault()
                        .post(Message().apply {
                            what = -1000
                        })
                    // Changes the caller's AppInfo instance. It is set before message is posted
                    // so that subscribers receive status 1.
                    appInfo.appstatus = 1
                    val message = Message()
                    message.what = -3000
                    message.obj = appInfo
                    // When the sandbox has a plugin for the saved file, the header icon's current
                    // drawable becomes the package's sandbox icon.
                    val hasPlugin = SandboxFacade.hasPlugin(appInfo.apksavedpath)
                    if (hasPlugin) {
                        appInfo.apppackagename?.let {
                            SandboxFacade.setPackageIcon(
                                it,
                                binding?.detailsHeader?.iconImageView?.drawable
                            )
                        }
                    }
                    EventBus.getDefault().post(message)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(replySuccessEvent: ReplySuccessEvent) {
        // Replies update the count in the same way as new comments.
        updateCommentCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent) {
        // Refreshes the download icon on the main thread.
        setupBanner()
    }

    /** 公众号关注状态（微信已绑定时预约弹窗显示公众号提醒选项） */
    var isConfirmChecked = false
    /** 预约时可选公众号提醒（类型 3） */
    var canSubscribeType3 = true
    /** 预约时勾选了游戏更新提醒（类型 4） */
    var canSubscribeType4 = false

    /** 记下预约弹窗里游戏更新提醒（类型 4）的勾选 */
    fun updateSubscriptionState(isCheckedLeisure: Boolean) {
        canSubscribeType4 = isCheckedLeisure
    }

    /** 头部折叠后标题栏显示游戏名，展开时显示“游戏详情” */
    fun onAppBarOffsetChanged(activity: BmAppDetailActivity, binding: ActivityAppDetailsBinding,
                              appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Collapsed means the scroll range is positive and fully used; with range 600, an offset
        // of -600 shows the app name and -300 shows the default title. An empty name also keeps
        // the default.
        val collapsed = appBarLayout.totalScrollRange > 0 &&
                Math.abs(verticalOffset) >= appBarLayout.totalScrollRange
        val name = activity.appEntity?.name
        binding.actionBar.setMiddleTitle(
            if (collapsed && !TextUtils.isEmpty(name)) name else activity.getString(R.string.game_details)
        )
    }

    /** 游戏信息每次返回后（有数据或空页面）关掉加载框 */
    fun onGameInfoLoaded() {
        dismissProgressDialog()
    }

    /** 显示进度区 */
    fun bindProgress(progressView: View) {
        progressView.visibility = View.VISIBLE
    }

    /** 由详情页的视频控制器播放游戏视频；还没装好控制器时先按当前视频装好 */
    fun playVideo(binding: ActivityAppDetailsBinding) {
        // Builds the controller from appVideo first if needed; when the entity has no URL, no
        // controller is created and nothing starts.
        if (downloadHelper == null) {
            setupVideo(appVideo)
        }
        if (downloadHelper != null) {
            binding.videoView.start()
        }
    }

    /** 以 VM 取到的分享信息组装的分享面板；还没取到分享信息时为空 */
    val shareDialog: ShareAction?
        get() = viewModel?.shareInfo?.value?.let { buildShareAction(it) }

    /**
     * The share URL is linkUrl (empty when null), then shareAppId, then ".html", so "L/" and 7
     * give "L/7.html". Empty content falls back to the app summary, and this activity receives the
     * callbacks.
     */
    private fun buildShareAction(info: ShareInfoEntity): ShareAction {
        val shareUrl = (info.linkUrl ?: "") + info.shareAppId + ".html"
        val umWeb = UMWeb(shareUrl)
        umWeb.setTitle(appEntity?.name) //标题
        umWeb.setThumb(UMImage(this, appEntity?.icon)) //缩略图
        if (TextUtils.isEmpty(info.content)) {
            umWeb.setDescription(appEntity?.summary) //描述
        } else {
            umWeb.setDescription(info.content) //描述
        }
        return ShareAction(this).withMedia(umWeb).setDisplayList(SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA).setCallback(this)
    }
}
