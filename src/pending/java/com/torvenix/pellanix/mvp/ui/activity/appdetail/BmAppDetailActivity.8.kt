package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import assist.DownloadAssistant
import download.cache.AppCache
import callback.LoadingCallback
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.UMShareListener
import app.download3.ApkIndex
import app.download3.NetworkState
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import app.databinding2.ActivityAppDetailsBinding
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.DownloadStatusUtils
import app.download.PackageUtils
import app.sandbox.SandboxFacade
import support.DownloadSupport
import app.util.AntiAddictionManager
import app.util.DensityUtils
import app.util.PrefsStore
import app.comment.AppDetailVM
import xyz.doikki.videoplayer.player.BaseVideoView
import java.util.Locale

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener,
    BaseVideoView.OnStateChangeListener {

    @JvmField
    var appId: String? = null

    @JvmField
    var modType: String? = null

    @JvmField
    var installed: Boolean = false

    @JvmField
    var speedMode: Int = 0

    @JvmField
    var pageType: String? = null

    @JvmField
    var biuAppState: Boolean = false

    @JvmField
    var fileLengthFlag: Boolean = false

    var stateFlag: Boolean = false
    var gameInfo: GameInfoEntity? = null
    var loadService: LoadService<*>? = null
    var viewModel: AppDetailVM? = null
    var appInfoEntity: AppInfoEntity? = null
    var appEntity: AppEntity? = null
    var appPackageEntity: AppPackageEntity? = null
    var appQqGameEntity: AppQqGameEntity? = null
    var wechatGameEntity: AppWechatGameEntity? = null
    var downloadHelper: DownloadAssistant? = null
    var downloadHelper2: DownloadSupport? = null
    var appName: String? = null
    val tabTitles: List<String> by lazy { mutableListOf<String>() }
    val fragments: List<Fragment> by lazy { mutableListOf<Fragment>() }
    var commentFlag: Int? = 0
    var defaultTab: String = "details"

    companion object {
        val names = arrayOf("介绍", "评价", "评论")
    }

    override fun initView() {
        intent.extras?.let { bundle: Bundle ->
            appId = bundle.getString("appId")
            modType = bundle.getString("mod_t")
            installed = bundle.getBoolean("modInto", false)
            pageType = bundle.getString("h5_game_page")
            biuAppState = bundle.getBoolean("isShareApp")
            fileLengthFlag = bundle.getBoolean(AppConfig.isGameShortVideoKey)

            defaultTab = bundle.getString("code") ?: "details"
            // The nullable return still needs the elvis fallback even with a default given.
            val message = bundle.getString(AppConfig.appDetailBehaviorKey, "app_detail_other_entrance") ?: "app_detail_other_entrance"
            // Skipped when viewModel has not been set yet; the id falls back to 0.
            viewModel?.reportBehavior(TextFormatter.parseInt(appId, 0), message)

        }
        binding?.apply {
            // Each button gets both its download label and its current text so the two start out
            // the same.
            includeButtons.btnUpdate.setDownString(getString(R.string.accelerated_version))
            includeButtons.btnUpdate.text = getString(R.string.accelerated_version)
            includeButtons.btnInstall.setDownString(getString(R.string.official_edition))
            includeButtons.btnInstall.text = getString(R.string.official_edition)
            includeButtons.btnCancel.setDownString(getString(R.string.app_details_script_version))
            includeButtons.btnCancel.text = getString(R.string.app_details_script_version)
            includeButtons.btnPause.setDownString(getString(R.string.download_local))
            includeButtons.btnPause.text = getString(R.string.download_local)

            setupTitleBar(this)
            bindClickListeners(this)
        }
        commentFlag = resolveCommentFlag()
        // loadService is assigned here; showing the loading callback before this call would do
        // nothing.
        initLoadSir()
        loadService?.showCallback(LoadingCallback::class.java)

        // A null appId yields the key "nullgameInfo", so the lookup still runs.
        gameInfo = ApkIndex.get(this)
            .getAsObject(appId + "gameInfo") as? GameInfoEntity
        gameInfo?.let { bindGameInfo(it) }

        val videoWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dipToPx(this, 30f)
        var params: ViewGroup.LayoutParams? = null
        params = if (videoWidth > 0) {
            // 16:9 height from the screen width minus a 30dp margin, e.g. 1080px at density 3
            // gives 990px wide and 990 * 9 / 16 = 556px tall (integer division).
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (videoWidth * 9 / 16))
        } else {
            // Falls back to 184dp when the computed width is not positive.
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
            binding?.tvInstallMethod?.let { tvInstallMethod ->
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

    fun handleInstallClick(binding: ActivityAppDetailsBinding) {
        val appInfo = buildAppInfo(0)
        // State 5 with status 0 is the pair buildAppInfo sets for a finished download, so this
        // branch runs the local install path.
        if (appInfo.state == 5 && appInfo.appstatus == 0) {
            // 防沉迷游戏：未确认成年时给出提示，否则按防沉迷开关校验
            if (appInfo.antiAddictionGameFlag == AppConfig.appAntiAddictionGame && "mod" != appInfo.modName
                && (appInfo.categoryId == 2 || appInfo.categoryId == 8)
            ) {
                // Offline and not confirmed as an adult (value other than 1): show the minor tip
                // without asking the switch.
                if (!NetworkState.isAvailable()
                    && PrefsStore.getCommonInt("com.zhangkongapp.joke.pellanix.commonAdultStatus") != 1
                ) {
                    DownloadHelper.showMinorTip(this)
                } else {
                    AntiAddictionManager.antiAddictionSwitch(this) { isOpen: Boolean ->
                        if (isOpen) {
                            AntiAddictionManager.getModuleUserAuthentication(
                                this@BmAppDetailActivity, appInfo.gameAgeAppropriate,
                                appInfo.appid, 1
                            ) { isConfig: Boolean ->
                                if (isConfig) {
                                    startLocalDownload(appInfo)
                                } else {
                                    DownloadHelper.showMinorTip(this@BmAppDetailActivity)
                                }
                            }
                        } else {
                            onModAppInfo(appInfo)
                        }
                    }
                }
            } else {
                startLocalDownload(appInfo)
            }

            // This layout change runs right after the download or check starts, without waiting
            // for the asynchronous callbacks above.
            if (android.os.Build.MANUFACTURER.uppercase(Locale.ROOT).contains("OPPO") || android.os.Build.MANUFACTURER.uppercase(Locale.ROOT).contains("VIVO")) {
                if (ObjectUtils.isEmpty(appQqGameEntity) && ObjectUtils.isEmpty(wechatGameEntity)
                ) {
                    binding.llThird.visibility = View.VISIBLE
                    binding.llFourth.visibility = View.GONE
                }
            }
        } else {
            val info = AppCache.findAppInfo(
                appEntity?.id ?: 0L
            )
            // A cached record with a sign other than "0" whose package is not installed gets a
            // confirmation dialog instead of a new download.
            if (info != null && info.sign != "0") {
                //判断是否安装过
                if (!AppInstallChecker.isAppInstalled(this, info.apppackagename)) {
                    showDownloadConfirmDialog("0", binding.includeButtons.btnPause)
                    return
                }
            }
            startAppDownload(appInfo)
        }
    }

    fun prepareDownloadInfo() {
        val localInfo = DownloadInfo()
        localInfo.size = appPackageEntity?.size ?: 0L
        localInfo.downloadUrl = appPackageEntity?.downloadUrl
        localInfo.appName = appEntity?.name
        localInfo.masterName = appEntity?.masterName
        localInfo.nameSuffix = appEntity?.nameSuffix
        localInfo.icon = appEntity?.icon
        localInfo.gameCornerMarkers = appInfoEntity?.appCornerMarks?.let { corners ->
            corners.joinToString(",") { it.cornerMarkUrl }
        }
        localInfo.appId = appEntity?.id ?: 0L
        localInfo.packageName = appPackageEntity?.packageName
        localInfo.versionCode = appPackageEntity?.versionCode
        localInfo.md5 = appPackageEntity?.signature
        localInfo.sign = "0"
        localInfo.versionStr = appPackageEntity?.version
        localInfo.fileMd5 = appPackageEntity?.speedUrlMd5
        localInfo.categoryId = appEntity?.categoryId ?: 0
        localInfo.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
        localInfo.secondPlay = appEntity?.supportSecondPlay ?: 0
        localInfo.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
        localInfo.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
        localInfo.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
        localInfo.gameAgeAppropriate = appEntity?.ageRating ?: 0
        // Unlike buildAppInfo, this uses initAppInfo, always sets sign "0", does not gate second
        // play, leaves fileLength unset and ignores cached records.
        val appInfo = DownloadHelper.initAppInfo(localInfo)
        PackageUtils.updateAppStatusForSpeed(this, appInfo, SandboxFacade.isPackageRunning(appPackageEntity?.packageName))
        startAppDownload(appInfo)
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
        val localInfo = DownloadInfo()
        localInfo.size = appPackageEntity?.size ?: 0L
        localInfo.downloadUrl = appPackageEntity?.downloadUrl
        localInfo.appName = appEntity?.name
        localInfo.masterName = appEntity?.masterName
        localInfo.nameSuffix = appEntity?.nameSuffix
        localInfo.icon = appEntity?.icon
        localInfo.gameCornerMarkers = appInfoEntity?.appCornerMarks?.let { corners ->
            corners.joinToString(",") { it.cornerMarkUrl }
        }
        localInfo.appId = appEntity?.id ?: 0L
        localInfo.packageName = appPackageEntity?.packageName
        localInfo.versionCode = appPackageEntity?.versionCode
        localInfo.md5 = appPackageEntity?.signature
        // Sign 1 maps to "4" and sign 2 to "3"; any other value, including 0, maps to "0".
        localInfo.sign = when (sign) {
            1 -> "4"
            2 -> "3"
            else -> "0"
        }
        localInfo.versionStr = appPackageEntity?.version
        localInfo.fileMd5 = appPackageEntity?.speedUrlMd5
        localInfo.categoryId = appEntity?.categoryId ?: 0
        localInfo.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
        // Second play is kept only for sign 1; the other signs always store 0.
        localInfo.secondPlay = if (sign == 1) appEntity?.supportSecondPlay ?: 0 else 0
        localInfo.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
        localInfo.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
        localInfo.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
        localInfo.gameAgeAppropriate = appEntity?.ageRating ?: 0
        localInfo.fileLength = if (fileLengthFlag) 1 else 0
        var appInfo = DownloadHelper.initJBAppInfo(localInfo)
        appInfo.isSpeedMode = speedMode == AppConfig.speedModeOpen
        var modName = ""
        // "mod" is set only for sign 1 with start mode 1, and the anti-addiction check in
        // handleInstallClick skips apps with this name.
        if (sign == 1 && appEntity?.startMode == 1) {
            modName = "mod"
        }
        appInfo.modName = modName
        appInfo.downLoadSourceFlag = "gameDetailsPage"
        val isInstalled = AppInstallChecker.isAppInstalled(this, appInfo.apppackagename)
        val isRunning = SandboxFacade.isPackageRunning(appInfo.apppackagename)
        val cachedInfo = AppCache.findAppInfo(appEntity?.id ?: 0L)
        var cachedSign: String? = null
        // 本地已有同类型的下载记录时沿用该记录
        if (cachedInfo != null && appInfo.sign == cachedInfo.sign) {
            cachedSign = cachedInfo.sign
            appInfo = cachedInfo
        }
        // Sign 0 marks installed apps as status 2 unless a download is in progress; uninstalled
        // apps that are neither running nor finished in the cache are reset to state -1.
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
            if (!DownloadStatusUtils.isInDownloadState(appInfo.state, appInfo.appstatus)) {
                appInfo.appstatus = 2
            }
        } else {
            // With no speed URL, an installed app or a finished cached record is treated as
            // downloaded; otherwise the state resets only when no matching record exists or the
            // cached sign is "0".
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

}
