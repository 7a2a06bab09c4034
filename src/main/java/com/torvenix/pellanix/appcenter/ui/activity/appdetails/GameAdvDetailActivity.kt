/*
 * Shows the details of one advertised game, taken only from the GameBidEntity passed in the
 * launching intent under "gameInfo": a muted looping video, icon and texts, screenshots,
 * compliance rows and a download button. initView sets up the action bar, the LoadSir wrapper and
 * the video height, and loadData then renders everything in loadGameInfo, or shows an error or
 * empty page when the extra is absent. The download button's state comes from an AppInfo that
 * createDownloadAppInfo rebuilds from the bid each time. Download events then update the button
 * only when their appid equals the bid's ad_id parsed to a long. The bid's download and install
 * URLs are reported through the view model at the first click and at completion.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.bumptech.glide.Glide

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.adv.GameBidEntity
import com.torvenix.pellanix.basecommons.bean.adv.ScreenshotEntity
import com.torvenix.pellanix.basecommons.bean.adv.VideoEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import app.holder.ObjectBox

import app.sandbox.SandboxFacade

import app.util.TrackingEvent
import app.util.KvStore
import app.util.DensityUtils
import app.util.ImageLoader
import app.util.AntiAddictionManager
import app.util.ActivityStarter
import app.util.ToastUtils
import app.util.TextLayoutUtil
import app.util.setThrottledClick as setClickListener

import com.torvenix.pellanix.forum.viewbigimage.BmBigImageActivity


import app.databinding2.GameAdvDetailBinding

import callback.LoadingCallback
import callback.ErrorCallback
import callback.EmptyCallback

import event.DownloadEvent

import org.greenrobot.eventbus.ThreadMode

import app.listener.ButtonClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe


import accounttransaction.treasure.TextFormatter
import app.download3.NetworkState

import xyz.doikki.videoplayer.player.BaseVideoView

import app.download.FileUtils
import app.download.DownloadStatusUtils
import app.download.PackageUtils
import app.download.DownloadHelper
import app.download.AppInstallChecker
import com.torvenix.pellanix.download.bean.AppListInfo

import app.viewmodel.DownloadViewModel

import video.AppDetailVideoController

import player.ProxyProvider
import player.ProgressSaver

/** Lines of the game description shown before 查看全部. */
private const val DESCRIPTION_MAX_LINES = 3

/**
 * Registers itself as the video view's state listener, so play-state changes arrive in
 * onPlayStateChanged; player-state changes are ignored.
 */
class GameAdvDetailActivity : BaseObserverFragmentActivity<GameAdvDetailBinding>(), BaseVideoView.OnStateChangeListener {

    /**
     * Null until registerLoadSir runs; every use is null-safe, so without it loadGameInfo still
     * fills the views but shows no loading, error or empty page.
     */
    private var loadService: LoadService<*>? = null
    private var videoController: AppDetailVideoController? = null
    /**
     * Assigned at the start of each loadGameInfo and read later by click handlers, setupVideo and
     * the download callbacks; null means the intent carried no entity.
     */
    private var gameBid: GameBidEntity? = null
    /**
     * Becomes true the first time play state 5 is seen and is never reset for the life of the
     * activity.
     */
    private var videoCompleted = false
    val viewModel: DownloadViewModel by viewModels()

    /**
     * Starts collapsed, which matches the three-line cap ellipsizeContent applies to long
     * descriptions; the view-all click flips it between 1 and 2.
     */
    private var descriptionState = 1
    private val stateCollapsed = 1
    private val stateExpanded = 2

    override fun getLayoutId(): Int = R.layout.activity_game_adv_detail
    override fun getClassName(): String = getString(R.string.bm_game_details_page)

    override fun initView() {
        initActionBar()
        registerLoadSir()
        applyVideoContainerHeight()
    }

    override fun loadData() {
        loadGameInfo()
    }

    // ========== 渲染 ==========

    @SuppressLint("SetTextI18n")
    private fun loadGameInfo() {
        // Nothing is fetched from the network here, so a retry reads the same extra again and gets
        // the same result.
        val gameBid = intent.getParcelableExtra<GameBidEntity>("gameInfo")
        this.gameBid = gameBid
        if (gameBid == null) {
            // With no entity, the page shown depends only on connectivity: error when offline,
            // empty when online.
            val exceptionCode = if (!NetworkState.isConnected()) ErrorCallback::class.java else EmptyCallback::class.java
            loadService?.showCallback(exceptionCode)
            return
        }
        loadService?.showSuccess()

        // Must follow the assignment to the gameBid field, because setupVideo reads the title from
        // that field, not from the local value.
        setupVideo(gameBid.video)

        binding?.iconView?.setIconCenterCrop(gameBid.icon)
        binding?.nameText?.text = gameBid.app_info?.name
        binding?.categoryText?.text = gameBid.app_info?.category_name

        // A null apk_size is formatted as zero.
        val size = FileUtils.formatSize(gameBid.app_info?.apk_size ?: 0L)
        // Size and version are separated by two spaces, and the version's "版本：" prefix is replaced
        // by "v", so "版本：2.1" becomes "v2.1".
        binding?.sizeVersionText?.text = "$size  ${gameBid.app_info?.version?.replace("版本：", "v")}"

        // 截图
        showScreenshotList(gameBid.app_info?.screenshot_list)

        // 游戏介绍
        if (!TextUtils.isEmpty(gameBid.app_info?.apk_desc)) {
            binding?.descriptionGroup?.visibility = View.VISIBLE
            binding?.descriptionText?.text = TextFormatter.format(gameBid.app_info?.apk_desc)
        } else {
            binding?.descriptionGroup?.visibility = View.GONE
        }

        // 适合年龄
        if (gameBid.app_info != null && gameBid.app_info?.suitable_age!! > 0) {
            binding?.ageText?.text = TextFormatter.format(getString(R.string.age_appropriate, gameBid.app_info?.suitable_age))
            binding?.ageText?.visibility = View.VISIBLE
            // contentDivider is made visible by the age, ICP number, ICP entity or permissions
            // rows but never hidden here, so it keeps its layout state when none of them shows.
            binding?.contentDivider?.visibility = View.VISIBLE
        } else {
            binding?.ageText?.visibility = View.GONE
        }

        // ICP
        if (TextUtils.isEmpty(gameBid.app_info?.icp_number)) {
            binding?.icpNumberText?.visibility = View.GONE
        } else {
            binding?.icpNumberText?.text = "APP备案：${gameBid.app_info?.icp_number}"
            binding?.icpNumberText?.visibility = View.VISIBLE
            binding?.contentDivider?.visibility = View.VISIBLE
        }

        // ICP 主体
        if (TextUtils.isEmpty(gameBid.app_info?.icp_entity)) {
            binding?.icpEntityText?.visibility = View.GONE
        } else {
            binding?.icpEntityText?.text = "厂商：${gameBid.app_info?.icp_entity}"
            binding?.icpEntityText?.visibility = View.VISIBLE
            binding?.contentDivider?.visibility = View.VISIBLE
        }

        // 隐私政策
        if (TextUtils.isEmpty(gameBid.app_info?.privacy)) {
            binding?.privacyText?.visibility = View.GONE
        } else {
            binding?.privacyText?.visibility = View.VISIBLE
            // privacyDivider is shown by either the privacy row or the permissions row.
            binding?.privacyDivider?.visibility = View.VISIBLE
        }

        // 应用权限
        if (!TextUtils.isEmpty(gameBid.app_info?.permissions)) {
            binding?.permissionsText?.visibility = View.VISIBLE
            binding?.privacyDivider?.visibility = View.VISIBLE
            binding?.contentDivider?.visibility = View.VISIBLE
        } else {
            binding?.permissionsText?.visibility = View.GONE
        }

        // 初始化下载按钮
        val appInfo = createDownloadAppInfo()
        // Button state and progress come from the same AppInfo that a click rebuilds, so both
        // reflect the current install and download state of the package.
        binding?.downloadButton?.updateStatus(appInfo)
        binding?.downloadButton?.updateProgress(appInfo.progress)

        bindClickListeners()
        // Runs after the description text has been set, because the line count is measured on that
        // text.
        updateDescriptionLayout()
    }

    fun updateDescriptionLayout() {
        // Measures against the screen width rather than the view's own width, so this works before
        // the first layout pass.
        val width = getContentWidth()
        ellipsizeContent(width, binding?.descriptionText, binding?.viewAllButton, DESCRIPTION_MAX_LINES)
    }

    fun getContentWidth(): Int {
        val wm = getWindowManager()
        val outMetrics = DisplayMetrics()
        wm.getDefaultDisplay().getMetrics(outMetrics)
        // Screen width minus 30dp; for example 1080px at density 3 gives 1080 − 90 = 990px.
        return outMetrics.widthPixels - DensityUtils.dpToPx(this, 30f)
    }

    fun ellipsizeContent(width: Int, content: TextView?, mViewAll: TextView?, lines: Int) {
        content ?: return
        // Text that fits within the given number of lines keeps its current maxLines and hides the
        // view-all button; longer text is cut to that many lines with a trailing ellipsis.
        if (TextLayoutUtil.measureLineCount(content, width) <= lines) {
            mViewAll?.visibility = View.GONE
        } else {
            content.setEllipsize(TextUtils.TruncateAt.END)
            content.maxLines = lines
            mViewAll?.visibility = View.VISIBLE
        }
    }

    // ========== 截图 ==========

    fun showScreenshotList(imageList: List<ScreenshotEntity?>?) {
        // A null or empty list returns early, leaving the screenshot section hidden with its
        // margins unchanged.
        if (imageList.isNullOrEmpty()) return
        val dp10 = resources.getDimensionPixelOffset(R.dimen.dp_10)
        val dp15 = resources.getDimensionPixelOffset(R.dimen.dp_15)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = dp10
        layoutParams.topMargin = dp15
        binding?.screenshotsSection?.layoutParams = layoutParams

        // The orientation of every screenshot is decided from the first screenshot alone; when its
        // url is empty no screenshots are added at all.
        loadScreenshotOrientation(imageList, imageList[0]?.url)
    }

    fun loadScreenshotOrientation(e: List<ScreenshotEntity?>, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            // Glide decodes the first image only to compare its width and height; the bitmap
            // itself is never shown.
            Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (resource.width > resource.height) {
                        addScreenshots(e, true)
                    } else {
                        addScreenshots(e, false)
                    }
                }
                // Nothing holds the bitmap, so there is nothing to clear.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }

    /**
     * sign true gives landscape tiles of 220×140dp, false gives portrait tiles of 140×220dp.
     */
    private fun addScreenshots(data: List<ScreenshotEntity?>, sign: Boolean) {
        // Collects every url, null ones included, so a tile's index matches its position in the
        // list handed to the image viewer.
        val images = ArrayList<String?>()
        for (i in data.indices) {
            val e = data[i]
            images.add(data[i]?.url)
            val img = ImageView(this)
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            if (sign) {
                img.layoutParams = LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 220f), DensityUtils.dpToPx(this, 140f))
            } else {
                img.layoutParams = LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 140f), DensityUtils.dpToPx(this, 220f))
            }
            if (e?.url != null) {
                ImageLoader.displayImageWithRadius(this, e.url, img, 10)
            } else {
                img.setImageResource(R.drawable.icon_color_f4f4f4)
            }
            binding?.screenshotContainer?.addView(img)
            // Tag i is taken as the tile's index; getChildAt(i) is the tile just added only when
            // the container held no children before the loop.
            binding?.screenshotContainer?.getChildAt(i)?.tag = i
            binding?.screenshotContainer?.getChildAt(i)?.setOnClickListener {
                onScreenshotClicked(img, images, it)
            }
        }
        binding?.screenshotsSection?.visibility = View.VISIBLE
    }

    private fun onScreenshotClicked(img: ImageView, urls: ArrayList<String?>, v: View) {
        try {
            // Any failure, such as a tag that is not an Int, is swallowed, so the click then does
            // nothing.
            val position = v.tag as Int
            // The whole url list goes under "imageuri" and the tapped index under "code", so the
            // viewer opens at the tapped image.
            startActivity(Intent(this, BmBigImageActivity::class.java).putStringArrayListExtra("imageuri", urls).putExtra("code", position).putExtra("selet", 2))
        } catch (_: Exception) {}
    }

    // ========== 视频 ==========

    private fun applyVideoContainerHeight() {
        // Height is 9/16 of the width with integer division: a width of 990px gives 990 × 9 / 16 =
        // 556px. A width of zero or less falls back to 184dp.
        val videoWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dipToPx(this, 30f)
        val layoutParams = if (videoWidth > 0) {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, videoWidth * 9 / 16)
        } else {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 184f))
        }
        binding?.videoView?.layoutParams = layoutParams
    }

    fun setupVideo(video: VideoEntity?) {
        // A missing video or empty url returns before anything is touched, so the cover and player
        // stay in their layout state.
        video?.takeIf { !it.url.isNullOrEmpty() } ?: return

        binding?.videoCover?.visibility = View.VISIBLE
        videoController = AppDetailVideoController(this).apply {
            setTitle(gameBid?.app_info?.name, false)
        }
        binding?.videoView?.setVideoController(videoController)
        binding?.videoView?.setScreenScaleType(1)
        // Playback always begins muted; onPlayStateChanged decides the mute state again once state
        // 2 is reached.
        binding?.videoView?.setMute(true)
        val proxy = ProxyProvider.getProxy(this)
        // The player receives the url returned by ProxyProvider, not video.url itself.
        val proxyUrl = proxy.getProxyUrl(video.url)
        val headers = LinkedHashMap<String, String>()
        headers["Referer"] = "app.sample-host.example"
        // The Referer header is sent with every request made for this url.
        binding?.videoView?.setUrl(proxyUrl, headers)
        binding?.videoView?.setLooping(true)
        if (!TextUtils.isEmpty(video.cover_url)) {
            // With no cover url, the video url itself is given to the image loader as the
            // thumbnail source.
            ImageLoader.displayImageWithRadius(this, video.cover_url, videoController?.thumb, R.color.color_f4f4f4)
        } else {
            ImageLoader.displayImageWithRadius(this, video.url, videoController?.thumb, R.color.color_f4f4f4)
        }
        // Receives true when the video is at least as wide as it is tall, square included.
        videoController?.setPortrait(video.width >= video.height)
        binding?.videoView?.setProgressManager(ProgressSaver())
        binding?.videoView?.addOnStateChangeListener(this)
        // Playback starts right away, without waiting for a user tap.
        binding?.videoView?.start()
    }

    // ========== 事件绑定 ==========

    private fun bindClickListeners() {
        // 展开/收起介绍
        binding?.viewAllButton?.setClickListener {
            // Each click switches between the two states; any other value of descriptionState
            // makes the click do nothing.
            if (descriptionState == stateExpanded) {
                binding?.descriptionText?.maxLines = DESCRIPTION_MAX_LINES
                binding?.descriptionText?.requestLayout()
                descriptionState = stateCollapsed
                binding?.viewAllButton?.text = getString(R.string.view_all)
                binding?.viewAllButton?.background = ContextCompat.getDrawable(this, R.drawable.view_all_bg)
            } else if (descriptionState == stateCollapsed) {
                // Integer.MAX_VALUE lifts the line cap, and requestLayout makes the new limit take
                // effect.
                binding?.descriptionText?.maxLines = Integer.MAX_VALUE
                binding?.descriptionText?.requestLayout()
                descriptionState = stateExpanded
                binding?.viewAllButton?.text = getString(R.string.put_it_away)
                // The expanded state shows the button without a background; collapsing restores
                // view_all_bg.
                binding?.viewAllButton?.background = null
            }
        }

        // 适合年龄
        binding?.ageText?.setClickListener {
            // A missing age is passed as 0.
            AntiAddictionManager.showAgeAppropriateDialog(this, gameBid?.app_info?.suitable_age ?: 0)
        }

        // ICP
        binding?.icpNumberText?.setClickListener {
            // A stored link from KvStore takes precedence; an empty value falls back to the
            // built-in registry page.
            val url = KvStore.getString("query_jump_link")
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(if (TextUtils.isEmpty(url)) "https://beian.miit.gov.cn/#/home" else url)
            val pm = packageManager
            if (pm != null) {
                // A chooser is shown only when some activity can handle the VIEW intent; otherwise
                // the user sees a toast instead of a crash.
                if (intent.resolveActivity(pm) != null) {
                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                } else {
                    ToastUtils.showAppToast("链接错误或无浏览器")
                }
            }
        }

        // 隐私政策
        binding?.privacyText?.setClickListener {
            val bundle = Bundle().apply {
                // The row is visible only when privacy is non-empty, so the empty-string fallback
                // applies only if the data changes after rendering.
                putString("url", gameBid?.app_info?.privacy ?: "")
                putString("title", getString(R.string.abouthint))
            }
            // The web activity is started by class name through ActivityStarter, with the url and
            // title passed in the bundle.
            ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", this)
        }

        // 应用权限
        binding?.permissionsText?.setClickListener {
            val bundle = Bundle().apply {
                putString("url", gameBid?.app_info?.permissions ?: "")
                putString("title", getString(R.string.permissions))
            }
            ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", this)
        }

        // 下载按钮
        binding?.downloadButton?.setClickListener {
            val appInfo = createDownloadAppInfo()
            // Built fresh on each click; the download URL is reported only when the rebuilt info
            // has appstatus 0 and state −1, before onDownloadClick acts.
            if (appInfo.appstatus == 0 && appInfo.state == -1) {
                viewModel.reportUrl(gameBid?.download_url ?: "")
            }
            onDownloadClick(appInfo)
        }
    }

    // ========== Action Bar ==========

    private fun initActionBar() {
        // With no action bar nothing runs here, including the first refreshDownloadBar.
        binding?.actionBar?.let {
            it.setMiddleTitleHex(getString(R.string.game_details), "#000000")
            it.setActionBarBackgroundColor("#ffffff")
            it.setBackBtnResource(R.drawable.back_black)
            it.backBtn?.setOnClickListener { v -> onBackClicked(v) }
            it.setRightBtnIcon(R.drawable.ic_download_black, true)
            it.rightBtn?.setOnClickListener(object : ButtonClickListener() {
                override fun onViewClick(view: View?) {
                    startActivity(Intent(this@GameAdvDetailActivity, DownloadManagerActivity::class.java))
                }
            })
            refreshDownloadBar()
        }
    }

    fun refreshDownloadBar() {
        // Passes only the right button and null for both other arguments.
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") v: View) { finish() }

    // ========== LoadSir ==========

    fun registerLoadSir() {
        // LoadSir wraps the scroll view, so the loading, error and empty pages replace the whole
        // scrolling content.
        loadService = LoadSir.getDefault().register(binding?.scrollView) {
            onRetryClicked(it)
        }
    }

    private fun onRetryClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // The loading page stays only until loadGameInfo switches to success, error or empty.
        loadService?.showCallback(LoadingCallback::class.java)
        loadGameInfo()
    }

    // ========== 下载 ==========

    fun onDownloadClick(appInfo: AppInfo) {
        // appstatus 2 gets an extra check: if the package is installed neither on the device nor
        // in the sandbox, the status is reset to 0 and the change is posted on EventBus inside an
        // ObjectBox, and no download is started.
        if (appInfo.appstatus == 2) {
            val isInstalled = SandboxFacade.isInstalled(appInfo.apppackagename)
            if (!AppInstallChecker.isInstalled(this, appInfo.apppackagename) && !isInstalled) {
                ToastUtils.showToast(this, "发现您已经卸载该应用，请重新安装")
                appInfo.appstatus = 0
                EventBus.getDefault().post(ObjectBox(appInfo))
                return
            }
        }
        // In every other case the download starts, bound to this button so it can show progress,
        // and a tracking event records the app name or an empty string.
        DownloadHelper.startDownload(this, appInfo, binding?.downloadButton, null)
        TrackingEvent.trackEventWithValue(this, "应用详情_底部下载按钮", appInfo.appname ?: "")
    }

    fun createDownloadAppInfo(): AppInfo {
        // With no app_info, a blank AppInfo is returned and none of the fields below are filled.
        val appInfo = gameBid?.app_info ?: return AppInfo()
        val downloadInfo = DownloadInfo().apply {
            // An unparsable ad_id becomes 0; the event handlers parse it the same way to match
            // incoming appid values.
            setAppId(TextFormatter.parseLong(gameBid?.ad_id, 0L))
            setIcon(gameBid?.icon)
            setAppName(appInfo.name)
            setPackageName(appInfo.package_name)
            setDownloadUrl(gameBid?.apk_url)
            setVersionStr(appInfo.version)
            setVersionCode(TextFormatter.parseInt(appInfo.version_code, 0))
            setSize(appInfo.apk_size)
            setSign("0")
        }
        val result = DownloadHelper.toAppInfo(downloadInfo)
        result.setDownLoadSourceFlag("gameAdvShare")
        // Sets the install status from two checks: a device install, looked up inside
        // PackageUtils, and a sandbox install from SandboxFacade.
        PackageUtils.updateAppStatus(this, result, AppListInfo().apply { packageName = appInfo.package_name }, SandboxFacade.isInstalled(appInfo.package_name))
        return result
    }

    // ========== 下载状态回调 ==========

    override fun handleFirstEvent(data: Any?) {
        // The cast assumes the event data is always an AppInfo; anything else throws
        // ClassCastException.
        val appInfo = data as AppInfo
        if (gameBid != null) {
            val adgId = TextFormatter.parseLong(gameBid?.ad_id, 0L)
            // Only events for this bid's id update the button, while the action-bar icon is
            // refreshed for every event.
            if (adgId == appInfo.appid) {
                binding?.downloadButton?.updateStatus(appInfo)
            }
        }
        refreshDownloadBar()
    }

    override fun handleSecondEvent(data: Any?) {
        refreshDownloadBar()
    }

    override fun handleMainEvent(data: Any?): Int {
        val appInfo = data as AppInfo
        if (gameBid != null) {
            val adgId = TextFormatter.parseLong(gameBid?.ad_id, 0L)
            if (adgId == appInfo.appid) {
                updateProgress(appInfo)
                // Reports the install URL whenever an event with state 5 and appstatus 2 arrives,
                // so repeated events report it again.
                if (appInfo.state == 5 && appInfo.appstatus == 2) {
                    viewModel.reportUrl(gameBid?.install_url ?: "")
                }
            }
        }
        // Always returns 0.
        return 0
    }

    /**
     * Delivered on the main thread, so it can touch the action-bar icon directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        refreshDownloadBar()
    }

    private fun updateProgress(appInfo: AppInfo) {
        // The progress bar shows only while DownloadStatusUtils counts the state pair as
        // downloading; the progress value and status are applied either way.
        if (DownloadStatusUtils.isDownloading(appInfo.state, appInfo.appstatus)) {
            binding?.downloadButton?.setProgressBarVisibility(View.VISIBLE)
        } else {
            binding?.downloadButton?.setProgressBarVisibility(View.GONE)
        }
        binding?.downloadButton?.setProgress(appInfo.progress)
        binding?.downloadButton?.updateStatus(appInfo)
    }

    // ========== 视频播放生命周期 ==========

    override fun onPause() {
        super.onPause()
        // Pauses the video with the activity; onResume resumes it.
        binding?.videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding?.videoView?.resume()
    }

    /**
     * After state 5 has been seen once, every later state 2 keeps the controller's sound as it is
     * (its silence flag is true while the sound is on); before that, state 2 always mutes.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            2 -> {
                if (videoCompleted) {
                    binding?.videoView?.setMute(videoController?.silence != true)
                } else {
                    binding?.videoView?.setMute(true)
                }
            }
            5 -> {
                // From here on, state 2 follows the controller's silence flag instead of forcing
                // mute.
                videoCompleted = true
            }
        }
    }

    /**
     * Player-state changes are not used.
     */
    override fun onPlayerStateChanged(playerState: Int) {}

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after the base class has finished its own destruction.
        binding?.videoView?.release()
    }
}
