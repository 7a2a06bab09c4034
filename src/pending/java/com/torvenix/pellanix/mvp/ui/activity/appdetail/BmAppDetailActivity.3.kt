package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.UMShareListener
import app.util2.DensityUtils
import app.util2.EmptyViewHelper
import app.config2.AppConfig
import core.ConfigManager
import accounttransaction.treasure.TextFormatter
import app.databinding2.ActivityAppDetailsBinding
import app.detail.AppDetailFragment
import app.detail.AppDetailsCommentFragment
import app.detail.AppDetailsGiftTabFragment
import app.detail.AppDetailsTransactionFragment
import helper.DownloadHelper
import java.text.DecimalFormat
import java.text.NumberFormat
import app.util.PrefsStore
import util.RichTextHelper
import util.getFileExtension
import util.setFragmentAdapter
import app.webview.WebViewFragment
import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    UMShareListener,
    BaseVideoView.OnStateChangeListener {

    private var isFullScreen = false
    private var initialTabIndex = 0
    private var defaultTab = "details"
    private var reserveState: Int? = 0
    private var pageType: String? = null
    private var pageTitle: String? = null
    private var subscriptionUsers = 0
    // ==========================================================
    // 核心游戏等信息
    // ==========================================================

    // App详情
    private var appInfo: AppInfoEntity? = null
    private var peripheralInformation: PeripheralInformationEntity? = null
    
    // 附加信息
    private var appEntity: AppEntity? = null
    private var pkgInfo: AppPackageEntity? = null
    private var appScript: AppScriptEntity? = null
    private var appVideo: AppVideoEntity? = null
    private var appPackageH5: AppPackageHEntity? = null
    private var appQqGame: AppQqGameEntity? = null
    private var appWechatGame: AppWechatGameEntity? = null   //微信小游戏
    private var appId: String? = null
    private var hasSubscription = false
    private var isDownloading = false
    private var favorite = false
    private var commentFragment: AppDetailsCommentFragment? = null
    private var downloadState = 0
    private var speedMode = 0
    private var isSpeedAvailable = false
    private var biuAppState = false
    private var loadService: LoadService<*>? = null
    private var hasGift = false
    private var hasCircle = false
    private var circleFragment: WebViewFragment? = null
    private var detailsFragment: AppDetailFragment? = null
    private var downloadHelper: DownloadHelper? = null

    /**
     * 根据 AppInfo 属性动态绘制页面
     */
    @SuppressLint("SetTextI18n")
    fun bindGameInfo(gameInfo: GameInfoEntity) {
        val appInfo = gameInfo.appInfo
        // Without appInfo, nothing on the page is touched and only the failure view is shown.
        if (appInfo == null) {
            EmptyViewHelper.showLoadFailure(this, loadService, 1, true)
            return
        }
        loadService?.showSuccess()
        //是否包含预约信息
        if (ObjectUtils.isNotEmpty(appInfo.newAppSubscription)) {
            hasSubscription = true
            this.reserveState = appInfo.newAppSubscription?.state
            this.pageTitle = appInfo.newAppSubscription?.subscriptionEndTime ?:""
            this.subscriptionUsers =  appInfo.newAppSubscription?.subscriptionUsers ?:0
            // Only state 1 counts as reserved. A null or any other state offers the appointment
            // button.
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

        this.appInfo = appInfo
        // An empty AppPackageEntity stands in for a missing Android package, so pkgInfo is never
        // null after a bind.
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
                // Once second play has been used for this appId, local install is hidden but the
                // second-play row still shows.
                if (PrefsStore.getCommonBoolean(appId + "second_play")) {
                    binding?.tvLocalInstall?.visibility = View.GONE
                }
                binding?.llFourth?.visibility = View.VISIBLE
            }
        }

        //本地安装
        if (getFileExtension(appInfo.androidPackage?.downloadUrl).endsWith(".xapk", true)) {
            binding?.tvLocalInstallTips?.text = getString(R.string.not_local_install_tips)
            binding?.tvLocalInstall?.visibility = View.GONE
        }

        //附加信息
        ConfigManager.getInstance(this).putString(appId + "version", appInfo.resultVersion.toString(), 10)
        appVideo = appInfo.appVideo
        setupVideo(appVideo)

        appPackageH5 = appInfo.appPackageH5

        // These H5 rules are skipped when the page itself is the H5 game page. isDownloading is
        // set whenever the download button is hidden for lack of an Android package.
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

        val f1 = appInfo.featureProperties
        if (f1 != null && f1.size > 0) {
            // Feature names are joined with " / ". A null name contributes an empty segment rather
            // than "null".
            binding?.includeTop?.appCompatTextView1?.text = f1.joinToString (" / "){
                it.name.orEmpty()
            }
            binding?.includeTop?.appCompatTextView1?.visibility = View.VISIBLE
        }else{
            binding?.includeTop?.appCompatTextView1?.visibility = View.GONE
        }
        val appDetail = appInfo.appDetail
        if (appDetail != null) {
            // A beta notice with content takes the slot of the recommendation, so the two are
            // never both shown.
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
                // For category 2, a stored "game_remind" text takes precedence over the bundled
                // string.
                if (appEntity?.categoryId == 2) {
                    binding?.includeTop?.textView2?.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(PrefsStore.getCommonString("game_remind"))) {
                        binding?.includeTop?.textView2?.text = "温馨提示：" + PrefsStore.getCommonString("game_remind")
                    } else {
                        binding?.includeTop?.textView2?.text = getString(R.string.game_details_upload_tips)
                    }
                }

            } else {
                // Category 2 still shows the panel without features, using the warm prompt title
                // and hiding the feature text.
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
        // Status 0 hides the pre-download row. Status 1 shows the opening time. Status 2 shows the
        // first-release time plus a reservation hint. Other values leave the row as it was.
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

        // 游戏信息
        if (!tabTitles2.contains(this.getString(R.string.details))) {
            tabTitles2.add(this.getString(R.string.details))
            tabTitles.add(AppConfig.ZERO.toString() + "")
            detailsFragment = AppDetailFragment.newInstance(
                gameInfo,
                pageType,
                hasSubscription,
                this.biuAppState
            )
            detailsFragment?.let { fragments.add(it) }
            // initialTabIndex is read after the add, so it is 1-based: the first tab gives 1. Zero
            // means no requested tab has been matched, and it is decremented before use.
            if (TextUtils.equals("details", defaultTab)) initialTabIndex = tabTitles2.size
        } else {
            detailsFragment?.bindPeripheralInformation(gameInfo.peripheralInfo)
        }

        // 游戏礼包
        if (ObjectUtils.isNotEmpty(gameInfo.peripheralInfo) && (gameInfo.peripheralInfo?.giftBagNum ?: 0) > 0 &&
            !tabTitles2.contains(this.getString(R.string.gift))
        ) {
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
            // On a repeat bind only the title is refreshed. The gift tab always directly follows
            // the details tab, so its title slot is fixed.
            tabTitles[AppConfig.ONE] = gameInfo.peripheralInfo?.giftBagNum.toString()
        }

        //游戏圈
        if (ObjectUtils.isNotEmpty(appInfo.toolAppCircle) && !TextUtils.isEmpty(appInfo.toolAppCircle?.jumpUrl) &&
            !tabTitles2.contains(this.getString(R.string.circle))
        ) {
            hasCircle = true
            circleFragment = WebViewFragment()
            circleFragment!!.setUrl(appInfo.toolAppCircle?.jumpUrl ?: "")
            tabTitles2.add(this.getString(R.string.circle))
            tabTitles.add(gameInfo.peripheralInfo?.gameToolNum.toString())
            circleFragment?.let { fragments.add(it) }
            if (TextUtils.equals("circle", defaultTab)) initialTabIndex = tabTitles2.size
        }

        var strComment: String
        // Counts of 10000 or more are shown in units of 万 with one decimal. For example, 12345
        // gives 1.2345, formatted as "1.2万".
        strComment = if ((gameInfo.peripheralInfo?.commentReplyCount ?: 0) >= 10000) {
            val format: NumberFormat = DecimalFormat("0.0")
            format.format((gameInfo.peripheralInfo?.commentReplyCount ?: 0) * 1.0 / 10000) + '万'.toString()
        } else {
            gameInfo.peripheralInfo?.commentReplyCount.toString()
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
            // The comment tab comes after details and whichever of the gift and circle tabs exist,
            // so its title slot shifts by one for each of those present. Changing the tab order
            // breaks these indexes.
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
            tabTitles2.add(getString(R.string.transaction))
            tabTitles.add(gameInfo.peripheralInfo?.transactionNum.toString())
            fragments.add(AppDetailsTransactionFragment.newInstance(appInfo.app?.taurusGameId ?:0L))
            if (TextUtils.equals("transaction", defaultTab)) initialTabIndex = tabTitles2.size
        }

        Log.i("Alpha.Dev", "fragment = " + fragments.size)

        //初始化页面
        if (!isFullScreen && binding?.vpPager?.adapter == null) {
            isFullScreen = true
            setupViewPager()
            // Keeping every tab offscreen means no fragment is destroyed while swiping between
            // them.
            binding?.vpPager?.offscreenPageLimit = fragments.size
            binding?.vpPager?.setFragmentAdapter(supportFragmentManager, fragments)
            // 若有打开的Tab，则跳转至打开的Tab
            if (initialTabIndex > 0) {
                binding?.vpPager?.currentItem = initialTabIndex - 1
            }
        } else {
            downloadHelper?.refresh()
        }

        // 刷新按钮
        refreshActionButton()
        refreshDownloadButtons()
        bindAppInfo(gameInfo.appInfo, gameInfo.peripheralInfo?.taskInfoVos)
        binding?.detailsHeader?.setAppComment(gameInfo.peripheralInfo?.targetStatistics)
        // 收藏按钮
        favorite = gameInfo.peripheralInfo?.favorite ?: false
        val drawable = ContextCompat.getDrawable(this, if (favorite) R.drawable.app_collected_star else R.drawable.app_collect_star)
        if (drawable != null) {
            // setCompoundDrawables draws nothing unless bounds are set, so the star is fixed at
            // 28dp square.
            drawable.setBounds(0, 0, DensityUtils.dp2px(28f), DensityUtils.dp2px(28f))
        }
        binding?.includeButtons?.tvScore?.compoundDrawablePadding = DensityUtils.dp2px(2f)
        // 视图不可用时显示加载失败页
        binding?.includeButtons?.tvScore?.setCompoundDrawables(null, drawable, null, null)
            ?: EmptyViewHelper.showLoadFailure(this, loadService, 1, true)
    }

    fun applyBottomMargin(bottomMargin: Int) {
        var bottomMargin = bottomMargin
        if (appEntity?.virus == 1) {
            binding?.rlBottom?.visibility = View.VISIBLE
            binding?.viewDivider?.visibility = View.VISIBLE
            // The bottom bar shown for virus-flagged apps adds 46dp to the requested margin.
            bottomMargin += resources.getDimensionPixelSize(R.dimen.dp_46)
        }
        // The pager's parent is a CoordinatorLayout placed inside a RelativeLayout, hence the
        // RelativeLayout params.
        val coordinatorLayout = binding?.vpPager?.parent as CoordinatorLayout
        val params = coordinatorLayout.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, bottomMargin)
        (binding?.vpPager?.parent as CoordinatorLayout).layoutParams = params
    }
}
