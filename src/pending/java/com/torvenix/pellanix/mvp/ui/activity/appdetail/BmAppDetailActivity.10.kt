package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.download.DownloadStatusUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.InstallPlugEvent
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.UMShareListener
import app.tabs.TabTitleView
import app.sandbox.SandboxFacade
import app.util.DensityUtils
import app.util.TrackingEvent
import appcenter.dialog.ConfirmCheckDialog
import app.detail.AppDetailsCommentFragment
import app.util2.EmptyViewHelper
import app.databinding2.ActivityAppDetailsBinding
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
import oj.DownloadEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.webview.WebViewFragment
import qk.DownloadHelper
import rd.ButtonClickListener
import app.config2.AppConfig
import app.download3.NetworkState
import xyz.doikki.videoplayer.player.BaseVideoView

class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener,
    BaseVideoView.OnStateChangeListener {

    // ---- 游戏数据 ----
    private var isSpeedAvailable = false
    private var modType: String? = null
    private var hasSubscription = false
    private var speedMode = 0
    private var appInfoEntity: AppInfoEntity? = null
    private var appEntity: AppEntity? = null
    private var appPackageEntity: AppPackageEntity? = null
    private var appScript: AppScriptEntity? = null
    private var appVideoEntity: AppVideoEntity? = null
    private var appPackageHEntity: AppPackageHEntity? = null
    private var appQqGameEntity: AppQqGameEntity? = null
    private var discountInfo: DiscountAndAmountInfo? = null
    private var downloadHelper: DownloadHelper? = null
    private var downloadHelper2: CommonNavigatorAdapter? = null
    /**
     * onPageSelected indexes this list by pager position, so its order must match the pager's
     * pages.
     */
    private val fragments: Lazy<List<Fragment>> = lazy { ArrayList<Fragment>() }
    private var loadService: LoadService<*>? = null

    private var appName: String? = null
    private var subscriptionUsers = 0
    private var downCount = 0
    private var pageType: String? = null

    private var installed2 = false
    /**
     * Picks the bottom button that shows this download's state. When speed mode is not the
     * configured flag (or the game is subscribed), a speed URL or script exists and there is no H
     * package, sign "0" maps to install, "3" to cancel and anything else to update. Otherwise "0"
     * maps to download or pause, and "4" maps to resume.
     */
    private fun findProgressButton(appInfo: AppInfo): AppDetailProgressButton? {
        return when {
            (speedMode != AppConfig.speedModeFlag || hasSubscription) &&
            (!TextUtils.isEmpty(appPackageEntity?.speedUrl) || !ObjectUtils.isEmpty(appScript)) &&
            !ObjectUtils.isNotEmpty(appPackageHEntity) -> when (appInfo.sign) {
                "0" -> binding?.includeButtons?.btnInstall
                "3" -> binding?.includeButtons?.btnCancel
                else -> binding?.includeButtons?.btnUpdate
            }

            else -> when (appInfo.sign) {
                "0" -> {
                    if (!isSpeedAvailable && speedMode != AppConfig.speedModeFlag && appEntity?.supportSecondPlay != 1) {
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

    val viewModel by lazy {
        ConfirmCheckDialog(this)
    }

    companion object {
        val names: Array<String> = emptyArray()
    }

    /**
     * Computed once, on first access, from names.
     */
    val tabTitles2: List<String> by lazy {
        listOf(*names)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sandboxOneInstall(event: InstallPlugEvent) {
        // Only a successful install sets the flag. A false status never clears it.
        if (event.isInstallStatus) {
            installed2 = true
        }
    }

    private fun openCommentPage() {
        val intent = Intent(this, PostCommentActivity::class.java)
        val bundle: Bundle = Bundle()
        // Falls back to 0 when no app entity is loaded yet.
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
        // The result returns to onActivityResult under request code 3003.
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

    private fun setupBanner() {
        DownloadStatusUtils.refreshActionBar(binding?.actionBar)
    }

    private fun setupViewPager() {
        downloadHelper2 = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // The tab count comes from subTabs, but getTitleView also indexes tabTitles with
                // the same index. tabTitles therefore needs at least subTabs.size entries.
                return subTabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = TabTitleView(context)
                simplePagerTitleView.text = subTabs[index]
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        this@BmAppDetailActivity,
                        R.color.color_323232
                    )
                )
                // Normal and selected colors are the same, so only the line indicator marks the
                // current tab.
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        this@BmAppDetailActivity,
                        R.color.color_323232
                    )
                )
                // paint.setFakeBoldText(true)进行中文字体加粗
                val paint = simplePagerTitleView.paint
                paint.isFakeBoldText = true
                // Logs the tab click before switching the pager to that page.
                simplePagerTitleView.setOnClickListener { view: View? ->
                    TrackingEvent.trackEventWithValue(
                        this@BmAppDetailActivity,
                        "应用详情_切换页点击",
                        appEntity?.name + "_" + tabTitles2[index]
                    )
                    binding?.vpPager?.currentItem = index
                }
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView)
                // A badge is added only when the tab's count text is non-empty and not "0".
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
                    // Places the badge 3dp left of the title's right edge and 5dp above its top,
                    // so it overlaps the corner.
                    badgePagerTitleView.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -3.0)))
                    badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -5.0)))
                    // Keeps the badge visible after its tab is selected.
                    badgePagerTitleView.setAutoCancelBadge(false)
                }
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator = LinePagerIndicator(context).apply {
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.6f)
                roundRadius = 10f
                // MODE_EXACTLY draws a fixed 16dp by 4dp line whatever the title width is.
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                setColors(ContextCompat.getColor(this@BmAppDetailActivity, R.color.main_color))
            }

        }
        val mCustomNavigator = CommonNavigator(this)
        mCustomNavigator.setAdapter(downloadHelper2)
        // 使每个标题均分宽度、滑动功能失效
        mCustomNavigator.setAdjustMode(true)
        binding?.vpPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val appInfo = getAppInfo(this@BmAppDetailActivity)
                // On the comment page the share button is relabelled as the comment action.
                if (fragments.value[position] is AppDetailsCommentFragment) {
                    updateBottomButtons()
                    binding?.includeButtons?.btnShare?.setText(R.string.want_comment)
                } else {
                    if (fragments.value[position] is WebViewFragment) {
                        // Web pages collapse the app bar, giving the page the full height.
                        binding?.appBarLayout?.setExpanded(false)
                    }
                    // Games with speed, speed mode or second play that are not subscribed hide the
                    // share button.
                    if ((isSpeedAvailable || speedMode == AppConfig.speedModeFlag || appEntity?.supportSecondPlay == 1) && !hasSubscription) {
                        binding?.includeButtons?.let {
                            updateButtonVisibility(it)
                            it.btnShare.visibility =
                                View.GONE
                        }
                    } else if (hasSubscription && appInfo.appstatus == 0) {
                        binding?.includeButtons?.shareDivider?.visibility = View.GONE
                        binding?.includeButtons?.btnShare?.visibility = View.GONE
                        if (appInfoEntity?.subscriptionDownloadStatus == AppConfig.subscribeDownloadFlag) {
                            binding?.includeButtons?.btnSubscribe?.visibility = View.GONE
                            binding?.includeButtons?.btnSubscribeDownload?.visibility = View.VISIBLE
                        } else {
                            binding?.includeButtons?.btnSubscribe?.visibility = View.VISIBLE
                            binding?.includeButtons?.btnSubscribeDownload?.visibility = View.GONE
                        }
                    } else {
                        // All other cases hide subscribe and let the speed state decide the
                        // buttons.
                        binding?.includeButtons?.btnSubscribe?.visibility = View.GONE
                        updateSpeedButtonState(appInfo)
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding?.magicIndicator?.setNavigator(mCustomNavigator)
        val titleContainer = mCustomNavigator.titleContainer
        // Dividers go only between titles, not at the ends.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(this, 15.0)
        // The navigator must be set on magicIndicator before binding, so that the indicator
        // follows pager scrolling.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.vpPager)
    }


    fun setupTitleBar(bm_activityBinding: ActivityAppDetailsBinding) {
        bm_activityBinding.actionBar.setBackBtnResource(R.drawable.back_black)
        bm_activityBinding.actionBar.setMiddleTitle(
            getString(R.string.game_details),
            R.color.black
        )
        bm_activityBinding.actionBar.setRightBtnResource(R.drawable.ic_download_black, true)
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
        val total = DensityUtils.dpToPx(this, 200f)
        val of = Rect()
        val localVisible = target.getGlobalVisibleRect(of)

        // True when the view is not on screen at all, or when its visible height plus the slack is
        // still below its measured height. With a 600 px slack, a 1000 px view showing 300 px
        // gives 900 < 1000, so it counts as partly hidden. Showing 400 px gives 1000, so it does
        // not.
        return (!localVisible || of.height() + total < target.measuredHeight)
    }

    fun handleModInstall(download2: AppInfo) {
        // Only runs for a "mod" download in state 5. The status must be 0, or 3 when modListId is
        // 1, and modType must be non-empty.
        if (TextUtils.equals("mod", download2.modName) && download2.state == 5) {
            if ((download2.appstatus == 0 || (download2.appstatus == 3 && download2.modListId.toInt() == 1)) && !TextUtils.isEmpty(
                    modType
                )
            ) {
                if (modType == "mod_t" || modType == "mod_l") {
                    EventBus.getDefault()
                        .post(Message().apply {
                            // This -1000 event is always posted before the -3000 one carrying the
                            // AppInfo.
                            what = -1000
                        })
                    // Changes the caller's AppInfo instance. It is set before message2 is posted
                    // so that subscribers receive status 1.
                    download2.appstatus = 1
                    val message2 = Message()
                    message2.what = -3000
                    message2.obj = download2
                    val hasPlugin = SandboxFacade.hasPlugin(download2.apksavedpath)
                    // The icon is copied into the sandbox before the -3000 event goes out, and
                    // only when the plugin already exists for the saved apk path.
                    if (hasPlugin) {
                        download2.apppackagename?.let {
                            SandboxFacade.setPackageIcon(
                                it,
                                binding?.detailsHeader?.iconImageView?.drawable
                            )
                        }
                    }
                    EventBus.getDefault().post(message2)
                }
            }
        }
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread, unlike the MAIN-mode
     * handlers here.
     */
    @Subscribe
    fun onEvent(replySuccessEvent: ReplySuccessEvent) {
        updateCommentCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent) {
        setupBanner()
    }
}
