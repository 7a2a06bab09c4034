/*
 * Shows a paged list of game videos and plays one inline, muted, in whichever row sits first fully
 * on screen. One shared BmVideoView is moved between rows. playAt detaches it from its old parent,
 * adds it to the row's player_container and starts it. releasePlayer stops it again.
 * playingPosition and resumePosition track the current row and the row to restart after a pause.
 * The paged loading goes through AppCommonVM with parameters from buildRequestParams. Download
 * callbacks and DownloadEvent refresh item progress and the title-bar download icon.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcenter.adapter.GameVideoAdapter
import app.activitycenter.AppCommonVM
import app.base.BasePageLoadViewModel
import app.databinding2.ActivityGameVideoBinding as GameVideoBinding
import app.download.DownloadStatusUtils
import app.util.RequestParams
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import event.DownloadEvent
import org.greenrobot.eventbus.ThreadMode
import player.PlayerUtils
import controller.GameVideoController
import app.listener.ButtonClickListener
import component.CompleteComponent
import component.GestureComponent
import component.LayoutComponent as PlaceholderComponent
import component.TitleComponent
import component.BmVodControlView as VodControlComponent
import org.greenrobot.eventbus.Subscribe
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class GameVideoMoreActivity:
    BaseObserverPageLoadActivity<AppInfoEntity, GameVideoBinding>() {

    /**
     * Single player instance reused for every row; it is never created per row, only reparented.
     */
    private var videoView: BmVideoView? = null
    private var controller: GameVideoController? = null
    private var titleView: TitleComponent? = null

    private var viewModel: AppCommonVM? = null
    private var adapter: GameVideoAdapter? = null

    private var title: String? = null
    private var dataId = 0L

    private val refreshLayoutId = R.id.refreshLayout
    private val recyclerViewId = R.id.recycler_view

    /**
     * Adapter position of the row now playing, or -1 when nothing plays; playAt uses it to skip a
     * restart of the same row.
     */
    var playingPosition = -1
    /**
     * Row that was playing when the player last went idle; onResume restarts it, and -1 means
     * nothing to restart.
     */
    var resumePosition = -1

    override fun getClassName(): String {
        return getString(R.string.game_video_page)
    }

    override fun getRefreshLayoutId() = refreshLayoutId

    override fun getRecyclerViewId() = recyclerViewId

    override fun getLayoutId() = R.layout.activity_game_video

    override fun createAdapter() = GameVideoAdapter(null).also { adapter = it }

    override fun getPageModel(): BasePageLoadViewModel<AppInfoEntity>? = viewModel

    override fun initViewModel() {
        viewModel = getActivityViewModel(AppCommonVM::class.java)
    }

    override fun initView() {
        super.initView()
        title = intent.extras?.getString("title")
        // The id arrives as an Int extra and is widened to Long; a missing bundle or key yields 0.
        dataId = (intent.extras?.getInt("manage_dataid", 0) ?: 0).toLong()
        setupActionBar()
        initPlayer()

        refreshTitleBar()

        binding?.recyclerView?.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) = Unit

            // A row leaving the window releases the player only if that row hosts the shared video
            // view and playback is not fullscreen, so fullscreen playback survives scrolling.
            override fun onChildViewDetachedFromWindow(view: View) {
                if (view is ConstraintLayout) {
                    val playView = view.findViewById<FrameLayout>(R.id.player_container)
                    val child = playView?.getChildAt(0)
                    if (child != null && child == videoView) {
                        if (videoView?.isFullScreen == false) {
                            releasePlayer()
                        }
                    }
                }
            }
        })
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Once scrolling settles, playback moves to the first fully visible row; playAt
                // ignores the call when that row already plays.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (recyclerView.layoutManager as LinearLayoutManager).let {
                        val firstCompletelyVisibleItem = it.findFirstCompletelyVisibleItemPosition()
                        playAt(firstCompletelyVisibleItem)
                    }
                }
            }
        })
        // After a page load, playback starts at row 0 after 200 ms; playAt returns early while
        // that row's holder is not yet laid out.
        loadCompleteListener = { (binding?.recyclerView)?.postDelayed({ playAt(0) }, 200L) }
    }

    override fun onDataChanged(info: Any?) {
        adapter?.notifyProgressChanged(info as AppInfo?)
        refreshTitleBar()
    }

    override fun onDataUpdated(info: Any?) {
        adapter?.notifyProgressChanged(info as AppInfo?)
        refreshTitleBar()
    }

    override fun loadData() {
        viewModel?.params = buildRequestParams()
        super.loadData()
    }

    /**
     * Forwards removed-app notices to the adapter and always reports 0.
     */
    override fun onDataRemoved(info: Any?): Int {
        adapter?.onAppStatusChanged(info as AppInfo?)
        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(downloadEvent: DownloadEvent?) {
        refreshTitleBar()
    }

    private fun playAt(position: Int) {
        // Empty or missing data means there is no item to play.
        if (adapter?.data == null || adapter?.data?.size == 0) return
        if (playingPosition == position) return
        // Only one row plays at a time, so the current one is released before switching.
        if (playingPosition != -1) {
            releasePlayer()
        }
        val item = adapter?.getItem(position)
        val appVideo = item?.appVideo
        val header = mutableMapOf<String, String>().also {
            it["Referer"] = "media.example"
        }
        //设置视频地址和请求头
        videoView?.setUrl(appVideo?.url, header)
        //设置播放器标题
        titleView?.setTitle(item?.app?.name)
        // If the row's holder is not laid out, this returns after the URL and title are set but
        // before the view is attached, and playingPosition keeps its old value.
        val rootView =
            (binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder?) ?: return
        controller?.addControlComponent(
            rootView.getViewOrNull(R.id.prepare_view),
            true
        ) //准备播放界面
        // The view is removed from its previous row first, because a view can have only one
        // parent.
        PlayerUtils.removeViewFromParent(videoView)
        val playView = rootView.getViewOrNull<FrameLayout>(R.id.player_container)
        playView?.addView(videoView, 0)
        // Registers the player under the "new_game" tag, which onDestroy later clears.
        VideoViewManager.instance().add(videoView, "new_game")
        videoView?.start()
        playingPosition = position
    }

    private fun initPlayer() {
        videoView = BmVideoView(this).also {
            it.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    // On idle, the view leaves its row and the position is kept in resumePosition
                    // so onResume can restart that row.
                    if (playState == BaseVideoView.STATE_IDLE) {
                        PlayerUtils.removeViewFromParent(videoView)
                        resumePosition = playingPosition
                        playingPosition = -1
                    }
                }
            })
            it.isMute = true
        }
        // The controller gets its components in a fixed order: gesture, completion, title,
        // playback controls, placeholder; titleView is kept so playAt can set each item's name.
        controller = GameVideoController(this).also {
            it.addControlComponent(GestureComponent(this, null)) //滑动控制视图
            it.addControlComponent(CompleteComponent(this)) //自动完成播放界面
            titleView = TitleComponent(this).also { title -> it.addControlComponent(title) }//标题视图
            it.addControlComponent((VodControlComponent(this))) //点播控制视图
            it.addControlComponent(PlaceholderComponent(this)) //占位视图
        }
        videoView?.setVideoController(controller)
        videoView?.setScreenScaleType(1)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun releasePlayer() {
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        if (this@GameVideoMoreActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this@GameVideoMoreActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        playingPosition = -1
    }

    private fun refreshTitleBar() {
        // Redraws the download badge on the right action-bar button; the two null arguments are
        // passed as they stand.
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    private fun setupActionBar() {
        binding?.actionBar?.setMiddleTitleColorRes(title, R.color.black_000000)
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.let {
            it.backBtn?.setOnClickListener { view -> finishOnBack(view) }
            it.setRightBtnIcon(R.drawable.ic_download_black, true)
            it.rightBtn?.setOnClickListener(object : ButtonClickListener() {
                override fun onViewClick(view: View?) {
                    startActivity(Intent(this@GameVideoMoreActivity, DownloadManagerActivity::class.java))
                }
            })
        }
    }

    private fun finishOnBack(view: View) {
        finish()
    }

    /***
     * 构建请求参数
     */
    private fun buildRequestParams(): MutableMap<String, Any> {
        // Adds this screen's keys to the common parameters: the dataId from the intent, pages of
        // 10 items, and the "videoCategory" location.
        return RequestParams.RequestParamsBuilder.commonParams(this).also {
            it["dataId"] = dataId
            it["pageSize"] = 10
            it["pageLocation"] = "videoCategory"
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing always releases the player, so nothing keeps playing in the background.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // Nothing was playing before the pause, so there is nothing to restart.
        if (resumePosition == -1) return
        playAt(resumePosition)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tag is cleared only if it still points at this activity's player, so a player
        // another screen registered under the same tag stays.
        if (VideoViewManager.instance().get("new_game") == videoView) {
            VideoViewManager.instance().remove("new_game")
        }
    }
}
