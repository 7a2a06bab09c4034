package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.download3.SystemUserCache
import account.UserConfig
import download.cache.AppCache
import apputils.AppUtils
import constants.BmConstants
import app.databinding2.ActivityAppDetailsBinding
import dialog.DialogUtils
import dialog.SwitchVersionDialog
import app.download.DownloadHelper
import gamedownload.AppInfoUtils
import gamedownload.DownloadUtils
import observer.DownloadObserver
import sandbox.SandboxManager
import app.util.ActivityStarter
import utils.AntiAddictionUtils
import app.util.PageJumpUtil
import utils.PreferenceStore
import app.util.PublicParams
import utils.ShortcutUtils
import app.util.TrackingEvent
import utils.throttleClick
import utils.throttleClicks
import app.comment.AppDetailVM
import welfare.WelfareDialog
import com.google.android.material.appbar.AppBarLayout
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppReportActivity
import com.torvenix.pellanix.appcenter.ui.activity.task.TimeLimitTaskActivity
import com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.umeng.socialize.UMShareListener
import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener,
    BaseVideoView.OnStateChangeListener {
    private var loadService: LoadService<*>? = null
    private var viewModel: AppDetailVM? = null
    private var appInfoEntity: AppInfoEntity? = null
    private var appEntity: AppEntity? = null                 // 游戏实体类
    private var appPackageEntity: AppPackageEntity? = null
    private var appScript: AppScriptEntity? = null
    private var appVideoEntity: AppVideoEntity? = null       // 游戏视频实体类
    private var appPackageHEntity: AppPackageHEntity? = null // 畅玩服实体
    private var appQqGameEntity: AppQqGameEntity? = null
    private var discountInfo: DiscountAndAmountInfo? = null  // 折扣与消费券信息
    private var downloadHelper: DownloadHelper? = null
    private var downloadObserver: DownloadObserver? = null
    /**
     * Created once per activity instance on first access; the list order is fixed.
     */
    private val fragments by lazy {
        mutableListOf(
            AppDetailInformationFragment(),
            AppPackageFreeItemFragment(),
            AppPackagePayItemFragment()
        )
    }
    private val titles by lazy { mutableListOf<String>() }
    private var hasSubscription = false // 预约游戏
    private var favorite = false // 收藏
    private var subscriptionUsers = 0// 预约数量
    /**
     * Nullable, so a null value falls through every branch of the comment handler.
     */
    private var commentFlag: Int? = 0  // 评论状态标识
    private var startTime: Long = 0

    private var installed = false
    private var isDownloading = false
    private var isFirstLoad: Boolean = false
    private var isTop: Boolean = true

    private var appId: String? = null         // 游戏 ID
    private var appName: String? = null
    private var appDetailUrl: String? = null
    private var modType: String? = null
    private var pageType: String? = null

    companion object {
        val permissions: Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    @SuppressLint("SdCardPath")
    fun bindClickListeners(binding: ActivityAppDetailsBinding) {
        // 分享
        throttleClicks(binding.includeBottom.tvDetailShare) {
            showProgressDialog(resources.getString(R.string.loading))
            val postJsonParams = PublicParams.getPublicParams(this)
            postJsonParams["type"] = 2
            // The app share target is used only when this page is neither downloading nor an H5
            // game page; any other case uses the H5 share target.
            if (!isDownloadingOf(this) && "h5_game_page" != pageType) {
                postJsonParams["target"] = "appNewShare"
            } else {
                postJsonParams["target"] = "h5AppShare"
            }
            // A null appId is sent as the text "null", not omitted.
            postJsonParams["appId"] = appId.toString()
            postJsonParams["random"] = true
            viewModel?.share(postJsonParams)
        }

        // 游戏评论
        throttleClicks(binding.includeBottom.btnDetailsBottomComment) {
            // Taps are ignored until the package entity has loaded, because branch 2 needs its
            // packageName.
            val appDetailEntity = appPackageEntity ?: return@throttleClicks
            // commentFlag selects the comment flow. null, 0 and values outside 1 to 5 match no
            // branch, so the tap does nothing.
            when (commentFlag) {
                1 -> {
                    val user = SystemUserCache.getUser()
                    // Login here needs a user, isLogin, and a non-empty token re-read from the
                    // cache. Failing any of them falls to checkNotLogin.
                    if (user != null && user.isLogin && !TextUtils.isEmpty(SystemUserCache.getUser()?.token)) {
                        startRatingActivity()
                    } else {
                        SystemUserCache.checkNotLogin()
                    }
                }

                // Only flag 2 on a non-downloading, non-H5 page is gated: reserved games show a
                // hint, and games installed neither on the device nor in the sandbox get an
                // install prompt first.
                2 -> if (!isDownloading && "h5_game_page" != pageType) {
                    if (hasSubscription) {
                        DialogUtils.createHintDialog(
                            this,
                            this.getString(R.string.warm_prompt),
                            this.getString(R.string.new_game_comment_tips),
                            null
                        ).show()
                    } else if (!AppUtils.isInstalled(this, appDetailEntity.packageName) &&
                        !SandboxManager.isInstalled(appDetailEntity.packageName)
                    ) {
                        // 软件未安装需要弹窗提示用户安装
                        DialogUtils.createTwoButtonDialog(
                            this,
                            this.getString(R.string.comment_install),
                            this.getString(R.string.cancel),
                            this.getString(R.string.install_now),
                            PackageActionListener(this, appDetailEntity)
                        ).show()
                    } else {
                        startRatingActivity()//可以进行评论
                    }
                } else {
                    startRatingActivity()//可以进行评论
                }

                3 -> {
                    val user = SystemUserCache.getUser()
                    if (user != null && user.isLogin && !TextUtils.isEmpty(SystemUserCache.getUser()?.token)) {
                        // A null phone is mapped to "" so it counts as unbound, and the user is
                        // asked to bind before rating.
                        if (TextUtils.isEmpty(SystemUserCache.getUser()?.phone ?: "")) {
                            DialogUtils.createTwoButtonDialog(
                                this,
                                this.getString(R.string.comment_bind_phone),
                                this.getString(R.string.cancel),
                                this.getString(R.string.bind_now),
                                BindPhoneDialogListener(this)
                            ).show()
                            return@throttleClicks
                        }
                        startRatingActivity()//可以进行评论
                        return@throttleClicks
                    }
                    SystemUserCache.checkNotLogin()
                }

                // The flow continues only when checkNotLogin returns false. Elsewhere in this
                // handler its return value is ignored and it is called only for its side effect.
                4 -> if (!SystemUserCache.checkNotLogin()) {
                    startCommentReply()
                }

                5 -> if (!SystemUserCache.checkNotLogin()) {
                    if (TextUtils.isEmpty(SystemUserCache.getUser()?.phone ?: "")) {
                        DialogUtils.createTwoButtonDialog(
                            this,
                            this.getString(R.string.comment_bind_phone),
                            this.getString(R.string.cancel),
                            this.getString(R.string.bind_now),
                            BindPhoneConfirmListener(this)
                        ).show()
                    } else {
                        startCommentReply()
                    }
                }
            }
        }

        binding.actionBar.backBtn?.let { backBtn ->
            throttleClicks(backBtn) {
                TrackingEvent.onEvent(
                    this,
                    "应用详情_返回",
                    appEntity?.name ?: ""
                )
                finish()
                // finish() runs first; when isFirstLoad is set, the loading activity is started
                // after this page is closed.
                if (isFirstLoad) {
                    ActivityStarter.start("com.torvenix.pellanix.mvp.ui.activity.LoadingActivity", this)
                }
            }
        }

        throttleClicks(binding.includeBottom.btnOfficialEdition) {
            if (ObjectUtils.isNotEmpty(appScript)) {
                val item = getEditionAppInfo(0)
                // state 5 with appstatus 0 means the package is ready to install. Any other
                // combination goes through the edition check and then handleDownload.
                if (item.state == 5 && item.appstatus == 0) {
                    //防沉迷拦截
                    if (item.antiAddictionGameFlag == BmConstants.ANTI_ADDICTION_GAME && "mod" != item.modName
                        && (item.categoryId == 2 || item.categoryId == 8)
                    ) {
                        // Either a verified adult in UserConfig or a stored commonAdultStatus of
                        // exactly 1 lets the user skip the real-name dialog. A missing stored
                        // value counts as unverified.
                        if (!UserConfig.isAdultVerified()) {
                            val adultStatus = PreferenceStore.getInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                            if (adultStatus == null || adultStatus != 1) {
                                AppInfoUtils.showRealNameDialog(this)
                                return@throttleClicks
                            }
                        }
                        AntiAddictionUtils.check(
                            this,
                            OfficialEditionAction(
                                this,
                                item
                            )
                        )
                    } else {
                        installApp(item)
                    }
                } else {
                    // A null appEntity id is looked up as 0L. With no cached record (null), the
                    // download starts without a switch prompt.
                    val localInfo = AppCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
                    if (localInfo != null && localInfo.sign != "0") {
                        showSwitchEditionDialog("0", binding.includeBottom.btnOfficialEdition)
                        return@throttleClicks
                    }
                    handleDownload(item)
                }
            } else {
                val localInfo = AppCache.getAppInfo(appEntity?.id?.toLong() ?: 0L)
                if (localInfo != null && localInfo.sign != "0") {
                    showSwitchEditionDialog("0", binding.includeBottom.btnOfficialEdition)
                    return@throttleClicks
                }
                downloadOfficialEdition()
            }
        }

        throttleClicks(binding.includeBottom.btnTryCloud) {
            showProgressDialog(this.getString(R.string.loading))
            viewModel?.tryCloudPlay(this.appId)
        }

        // 加速版下载
        throttleClicks(binding.includeBottom.btnAcceleratedEdition) {
            TrackingEvent.onEvent(this, "游戏加速包开始下载", appEntity?.name ?: "")
            val localInfo = AppCache.getAppInfo(this.appEntity?.id?.toLong() ?: 0L)
            var isHave = false
            // 判断是不是有加速包
            if (!TextUtils.isEmpty(this.appPackageEntity?.speedUrl)) {
                if (localInfo != null && localInfo.sign != "1") {
                    showSwitchEditionDialog("1", binding.includeBottom.btnAcceleratedEdition)
                    return@throttleClicks
                }
            } else {
                val appTaurusExtend = this.appInfoEntity?.appTaurusExtend
                if (appTaurusExtend != null) {
                    val speedSwitch = appTaurusExtend.speedSwitch
                    if (speedSwitch == 1) {
                        isHave = true
                        // Signs tell package variants apart in the local cache: "0" official, "1"
                        // speedUrl package, "2" speedSwitch package, "4" mod. A cached record with
                        // a different sign triggers the switch dialog instead of a second
                        // download.
                        if (localInfo != null && localInfo.sign != "2") {
                            showSwitchEditionDialog("2", binding.includeBottom.btnAcceleratedEdition)
                            return@throttleClicks
                        }
                    }
                }
            }
            //构造一个下载包实体类
            val downloadInfo = DownloadInfo()

            downloadInfo.setSize(this.appPackageEntity?.size ?: 0L)
            // When isHave is true (no speedUrl, taurus speedSwitch == 1), the normal downloadUrl
            // is queued under sign "2"; otherwise speedUrl is queued under sign "1".
            downloadInfo.setDownloadUrl(if (isHave) this.appPackageEntity?.downloadUrl else this.appPackageEntity?.speedUrl)
            downloadInfo.setAppName(this.appEntity?.name)
            downloadInfo.setMasterName(this.appEntity?.masterName)
            downloadInfo.setNameSuffix(this.appEntity?.nameSuffix)
            downloadInfo.setIcon(this.appEntity?.icon)
            // 设置角标
            downloadInfo.setGameCornerMarkers(
                this.appInfoEntity?.appCornerMarks?.joinToString(",", transform = CornerMarkNameTransform)
            )
            downloadInfo.setAppId(this.appEntity?.id?.toLong() ?: 0L)
            downloadInfo.setPackageName(this.appPackageEntity?.packageName)
            downloadInfo.setVersionCode(this.appPackageEntity?.versionCode)
            downloadInfo.setMd5(this.appPackageEntity?.signature)
            downloadInfo.setSign(if (isHave) "2" else "1")
            downloadInfo.setVersionStr(this.appPackageEntity?.version)
            downloadInfo.setFileMd5(this.appPackageEntity?.speedUrlMd5)
            downloadInfo.setCategoryId(this.appEntity?.categoryId ?: 0)
            // 是否是防沉迷游戏
            downloadInfo.setAntiAddictionGameFlag(this.appEntity?.antiAddictionGameFlag ?: 0)
            // 是否支持二次放行
            downloadInfo.setSecondPlay(this.appEntity?.supportSecondPlay ?: 0)
            downloadInfo.setNeedNetwork(this.appInfoEntity?.appDetail?.outageNetworkStart ?: 0)
            downloadInfo.setOverseasGame(this.appInfoEntity?.appDetail?.needGoogleFramework ?: 0)
            downloadInfo.setFrameworkSign(this.appInfoEntity?.appDetail?.frameworkSign ?: 0)
            downloadInfo.setGameAgeAppropriate(this.appEntity?.ageRating ?: 0)

            val appInfo = AppInfoUtils.toAppInfo(downloadInfo)
            DownloadUtils.startDownload(
                this,
                appInfo, SandboxManager.isInstalled(this.appPackageEntity?.packageName)
            )
            // The !! assumes toAppInfo returned non-null; a null result throws here, after
            // startDownload has already been called.
            handleDownload(appInfo!!)
        }

        throttleClicks(binding.includeBottom.btnScriptEdition) {
            TrackingEvent.onEvent(this, "游戏脚本包开始下载", appEntity?.name ?: "")
        }

        throttleClicks(binding.includeBottom.btnDownloadLocal) {
            downloadLocalEdition(this, binding)
        }

        throttleClicks(binding.includeBottom.btnDownloadMod) {
            val item = modAppInfoOf(this, 1)
            if (item.state == 5 && item.appstatus == 0) {
                //防沉迷拦截
                if (item.antiAddictionGameFlag == BmConstants.ANTI_ADDICTION_GAME && "mod" != item.modName
                    && (item.categoryId == 2 || item.categoryId == 8)
                ) {
                    if (!UserConfig.isAdultVerified()) {
                        val adultStatus = PreferenceStore.getInt("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                        if (adultStatus == null || adultStatus != 1) {
                            AppInfoUtils.showRealNameDialog(this)
                            return@throttleClicks
                        }
                    }
                    AntiAddictionUtils.check(
                        this,
                        ModEditionAction(
                            this,
                            item
                        )
                    )
                } else {
                    installModApp(item)
                }
            } else {
                val localInfo = AppCache.getAppInfo(this.appEntity?.id?.toLong() ?: 0L)
                // The switch prompt is skipped when appstatus is 2 or the mod package is already
                // installed in the sandbox, even if the cached sign differs from "4".
                if (localInfo != null && localInfo.sign != "4" && item.appstatus != 2
                    && !SandboxManager.isInstalled(item.apppackagename)
                ) {
                    showSwitchModDialog("4", binding.includeBottom.btnDownloadMod)
                    return@throttleClicks
                }
                handleDownload(item)
            }
        }

        binding.includeActivities.relativeActivity.throttleClick {
            TrackingEvent.onEvent(
                this, "游戏详情页_${appInfoEntity?.appActivity?.title}", appEntity?.name ?: ""
            )
            PageJumpUtil.jump(
                this,
                appInfoEntity?.appActivity?.jumpUrl, null
            )
        }

        binding.includeActivities.relativeEasyPlay.throttleClick {
            TrackingEvent.onEvent(
                this, "游戏详情页_省心玩", appEntity?.name ?: ""
            )
            PageJumpUtil.jump(
                this,
                appInfoEntity?.saveWorryPlay?.jumpUrl, null
            )
        }

        throttleClicks(binding.includeActivities.llTimeTask) {
            TrackingEvent.onEvent(
                this, "游戏详情页_跳转限时任务", appEntity?.name ?: ""
            )
            startActivity(Intent(this, TimeLimitTaskActivity::class.java))
        }

        throttleClicks(binding.includeActivities.llVouchers) {
            if (SystemUserCache.checkNotLogin()) {
                return@throttleClicks
            }
            startActivity(Intent(this, VoucherAcquisitionActivity::class.java)
                .putExtra("taurusGameId", appEntity?.taurusGameId.toString())
                .putExtra("appId", this.appEntity?.id?.toString())
                .putExtra("h5_game_page", pageType))
        }

        throttleClicks(binding.includeBottom.btnPlaying) {
            // The property is copied to a local so the null check smart-casts; the var itself
            // could change between reads.
            val appPackageHEntity = appPackageHEntity
            if (appPackageHEntity != null) {
                // downloadUrl is preferred; playSwitchDownloadUrl is used only when downloadUrl is
                // null or empty.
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
        throttleClicks(binding.includeBottom.tvAddShortcut) {
            // Both entities must be loaded. The shortcut target is playSwitchDownloadUrl, falling
            // back to "" when it is null.
            if (appEntity != null && this.appPackageHEntity != null) {
                ShortcutUtils.addShortcut(
                    this, this.appId.toString(),
                    this.appEntity?.icon ?: "", this.appEntity?.masterName ?: "",
                    this.appPackageHEntity?.playSwitchDownloadUrl ?: ""
                )
            }
        }

        // 预约
        throttleClicks(binding.includeBottom.btnDetailsAppointment) {
            // Any state other than 1 first checks the WeChat follow status. isTop records that the
            // bottom button started the check; the status text sets it false.
            if (appointmentStateOf(this) != 1) {
                isTop = true
                val params = PublicParams.getPublicParams(this)
                params["token"] = SystemUserCache.getUser()?.token ?: ""
                params["packageName"] = BmConstants.WXCHAT_OFFICIAL_PKG
                viewModel?.checkWechatFollow(params)
            } else {
                val params1 = PublicParams.getPublicParams(this)
                params1["appId"] = appId.toString()
                viewModel?.subscribe(params1)
            }
        }

        // The status text only starts the follow check; unlike the bottom button it never
        // subscribes for state 1.
        binding.tvAppointmentStatus.throttleClick {
            if (appointmentStateOf(this) != 1) {
                isTop = false
                val params = PublicParams.getPublicParams(this)
                params["token"] = SystemUserCache.getUser()?.token ?: ""
                params["packageName"] = BmConstants.WXCHAT_OFFICIAL_PKG
                viewModel?.checkWechatFollow(params)
            }
        }

        throttleClicks(binding.includeActivities.llAbnormalWelfare) {
            val appInfoEntity = appInfoEntity ?: return@throttleClicks
            val welfare = appInfoEntity.appBtExtend ?: return@throttleClicks
            // The dialog opens only if details or VIP introduction has text; welfareIntroduction
            // alone is not enough.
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
            val entity = appInfoEntity ?: return@throttleClick
            val info = entity.app ?: return@throttleClick
            TrackingEvent.onEvent(
                this,
                "应用详情_举报",
                info.name ?: ""
            )
            val intent = Intent(this, AppReportActivity::class.java)
            //游戏图标、名称
            intent.putExtra("gameIcon", info.icon)
            intent.putExtra("gameName", info.name)
            // For reserved games the subscriber count is sent in place of the download count,
            // along with the newGame flag.
            if (hasSubscription) { //预约游戏
                intent.putExtra("gameDownloads", subscriptionUsers)
                intent.putExtra(
                    "newGame",
                    hasSubscription
                )
            } else {
                intent.putExtra("gameDownloads", entity.appCount?.downloadNum)
            }
            // H5 game pages send no size. Native games without a package entity report "0MB".
            if ("h5_game_page" != pageType) {
                intent.putExtra(
                    "gameSize",
                    if (ObjectUtils.isNotEmpty(entity.androidPackage)) {
                        entity.androidPackage?.sizeStr
                    } else
                        "0MB"
                )
            }
            intent.putExtra("targetId", info.id.toLong())
            intent.putExtra("targetUserId", BmConstants.TARGET_USER_ID.toLong())
            startActivity(intent)
        }

        // 收藏
        throttleClicks(binding.includeBottom.tvDetailCollection) {
            val postJsonParams = PublicParams.getStringPublicParams(this)
            postJsonParams["appId"] = appIdOf(this).toString()
            // The favorite flag picks the request: a favorited app is un-collected, otherwise it
            // is collected.
            if (favorite) {
                viewModel?.cancelCollect(postJsonParams)
            } else {
                viewModel?.collect(postJsonParams)
            }
        }

        throttleClicks(binding.includeBottom.appDetailBottomDown) {
            val item = appInfoOf(this)
            handleDownload(item)
        }

        binding.tvDownloadNow.throttleClick(block = DownloadNowClick(binding, this))

        binding.tvTrailer.throttleClick(block = TrailerClick(binding, this))

        binding.tvRealMachineTrial.throttleClick(block = RealMachineTrialClick(binding, this))

        binding.tvSwitch.throttleClick {
            SwitchVersionDialog(
                this,
                JumpRuleAction(binding, this),
                SwitchRuleAction(binding, this)
            ).show()
        }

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
        // The reload callback is handed to onLoadSirReload with the tapped view. If binding is
        // null, null is passed to register.
        loadService = LoadSir.getDefault().register(binding?.relativeContent) { view ->
            onLoadSirReload(this, view)
        }
    }

    /**
     * 更新底部按钮
     */
    fun updateBottomButtons() {
        // Each branch only hides one row and never makes the other visible. A package with
        // speedUrl or a script keeps the multi-edition row, and any other package keeps the
        // single-download row.
        if (appPackageEntity != null && (!TextUtils.isEmpty(appPackageEntity?.speedUrl)
                    || ObjectUtils.isNotEmpty(appScript))
        ) {
            binding?.includeBottom?.llSingleDownload?.visibility = View.GONE
        } else {
            binding?.includeBottom?.llMultipleEditions?.visibility = View.GONE
        }
        // These are hidden and the comment button shown on every call, whichever edition row
        // remains.
        binding?.includeBottom?.btnDetailsAppointment?.visibility = View.GONE
        binding?.includeBottom?.llExtraButtons?.visibility = View.GONE
        binding?.includeBottom?.btnDetailsBottomComment?.visibility = View.VISIBLE
    }
}
