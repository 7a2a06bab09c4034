/*
 * Shows a paged list of apps, each row with a video slot, and autoplays one muted, looping video
 * at a time in a single shared player view that moves between rows. Scrolling to rest plays the
 * first fully visible row, and a row leaving the screen stops the player if it holds it. Pausing
 * releases the player, and resuming restarts the row saved in pendingPosition. playingPosition is
 * the shared state: -1 means nothing is playing, and every start or release updates it. Page
 * requests add this screen's dataId, and download events are passed on to the adapter.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import appcenter.adapter.GameVideoListAdapter
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePageLoadViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import component.CompleteComponent
import component.ErrorComponent
import component.GestureComponent
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView as PrepareComponent
import component.TitleComponent
import controller.BmVideoController as VideoController
import app.databinding2.GameVideoListBinding
import app.util.PublicParams
import player.PlayerUtils
import app.activitycenter.AppCommonVM
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class GameVideoListMoreActivity:BaseObserverPageLoadActivity<AppInfoEntity, GameVideoListBinding>() {

    private var videoView: BmVideoView? = null
    private var videoController: VideoController? = null
    private var titleComponent: TitleComponent? = null

    private var viewModel: AppCommonVM? = null
    private var adapter: GameVideoListAdapter? = null
    private var title: String? = null

    @JvmField
    var dataId: Long = 0

    override fun getClassName(): String =getString(R.string.game_video_page)

    override fun initView() {
        super.initView()
        title = intent.extras?.getString("title")
        // With no extras or no "manage_dataid" entry, dataId stays 0, and that 0 is what
        // buildRequestParams sends.
        dataId = intent.extras?.getInt("manage_dataid", 0)?.toLong() ?: 0L

        binding?.actionBar?.setMiddleTitleColorRes(title, R.color.black_000000)
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.let {
            it.setOnClickListener {
                finish()
            }
        }
        setupPlayer()
        binding?.recyclerView?.apply {
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
                override fun onChildViewAttachedToWindow(view: View) {
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    if (view is ConstraintLayout) {
                        val container = view.findViewById<FrameLayout>(R.id.player_container)
                        val gsyVideoPlayer = container?.getChildAt(0)
                        gsyVideoPlayer?.let {
                            // Only the row holding the shared player triggers a release; in full
                            // screen the player keeps playing even if its row scrolls away.
                            if (it == videoView && videoView?.isFullScreen == false){
                                releasePlayer()
                            } }
                    }
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // This can be -1 when no item is fully visible, and then no video is
                        // started.
                        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                        if (position != RecyclerView.NO_POSITION) startVideoFromScroll(position)
                    }
                }
            })
        }
        // 数据加载完成后延迟播放第一个视频
        loadCompleteListener = {
            binding?.recyclerView?.postDelayed({
                // The 200 ms delay gives the list time to lay out rows, because
                // startVideoFromScroll returns early when row 0 has no bound view holder yet.
                startVideoFromScroll(0)
            }, 200)
        }
    }

    /**
     * 注册播放器
     */
    fun setupPlayer() {
        // One player and one controller are built for the whole screen and reused for every row,
        // so their components are added only once.
        videoView = BmVideoView(this)
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == 0) {
                    PlayerUtils.removeViewFromParent(videoView)
                    // When the play state reaches 0, the player leaves its row, and that row is
                    // saved so onResume can play it again; this listener is the only place
                    // pendingPosition is written.
                    pendingPosition = playingPosition
                    playingPosition = -1
                }
            }
        })
        videoView?.setMute(true)
        videoView?.setLooping(true)

        videoController = VideoController(this)

        val prepareView = PrepareComponent(this, null)
        videoController?.addControlComponent(prepareView)

        val errorView = ErrorComponent(this)
        videoController?.addControlComponent(errorView)

        titleComponent = TitleComponent(this)
        videoController?.addControlComponent(titleComponent)

        val gestureComponent = GestureComponent(this)
        videoController?.addControlComponent(gestureComponent)

        val completeView = CompleteComponent(this)
        videoController?.addControlComponent(completeView)

        videoView?.setVideoController(videoController)
        videoView?.setScreenScaleType(1)
    }

    /**
     * 播放指定位置的视频
     */
    fun startVideoFromScroll(position: Int) {
        if (adapter?.data == null) return
        if (adapter?.data?.size == 0) return
        // Asking for the row that is already playing does nothing, so repeated idle scroll events
        // on the same row do not restart its video.
        if (playingPosition == position) return
        if (playingPosition != -1) {
            releasePlayer()
        }
        val appVideoEntity: AppVideoEntity? = adapter?.getItem(position)?.appVideo
        val headers: MutableMap<String?, String> = linkedMapOf()
        headers["Referer"] = "media.videohost.example"
        videoView?.setUrl(appVideoEntity?.url, headers)
        titleComponent?.setTitle(adapter?.getItem(position)?.app?.name)
        val recyclerView = binding?.recyclerView
        recyclerView?.let {
            // If the row is not bound, for example because it was scrolled off between the event
            // and this call, the method stops here. The URL and title are already set, but
            // playingPosition keeps its old value.
            val viewHolder = it.findViewHolderForAdapterPosition(position) as BaseViewHolder? ?: return

            videoController?.addControlComponent(viewHolder.getViewOrNull<View>(R.id.prepare_view) as IControlComponent?, true)
            // The player is detached from its previous row first, because a view can have only one
            // parent; index 0 puts it below the row's other children.
            PlayerUtils.removeViewFromParent(videoView)
            val container = viewHolder.getViewOrNull<FrameLayout>(R.id.player_container)
            container?.addView(videoView, 0)

            //将VideoView添加到VideoViewManager
            VideoViewManager.instance().add(videoView, "new_game")
            //开始播放
            videoView?.start()
            // This is set last, so it only records a row whose player was actually attached and
            // started.
            playingPosition = position
        }

    }

    /**
     * 当前播放位置与待恢复的播放位置
     */
    var playingPosition = -1
    /**
     * pendingPosition is not cleared after a resume, so every later resume tries the same row
     * again; startVideoFromScroll returns if that row is already playing.
     */
    var pendingPosition = -1

    override fun onResume() {
        super.onResume()
        if (pendingPosition == -1) return
        startVideoFromScroll(pendingPosition)
    }

    override fun onPause() {
        super.onPause()
        // Releasing on every pause means no video keeps playing while the screen is hidden.
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared key is removed only if it still points at this screen's player, so a player
        // registered later under the same key is left alone.
        if (VideoViewManager.instance().get("new_game") == videoView) {
            VideoViewManager.instance().remove("new_game")
        }
    }

    fun releasePlayer() {
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        // Any orientation other than portrait is reset to unspecified, undoing a landscape lock
        // from full screen.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Clearing the position lets the next startVideoFromScroll call play any row, including
        // the one just released.
        playingPosition = -1
    }


    override fun initViewModel() {
        viewModel = getActivityViewModel(AppCommonVM::class.java)
    }

    override fun onDataChanged(message: Any?) {
        // A non-null message of another type makes this cast throw; a null message is passed on as
        // null.
        val appInfo = message as AppInfo?
        adapter?.run {
            updateProgress(appInfo)
        }
    }

    override fun onDataUpdated(message: Any?) {
        val appInfo = message as AppInfo?
        adapter?.run {
            updateProgress(appInfo)
        }
    }

    override fun onDataRemoved(message: Any?): Int {
        adapter?.run {
            updateAppStatus(message as AppInfo?)
        }
        // 0 is returned in every case, whatever the adapter did with the message.
        return 0
    }


    override fun getLayoutId(): Int =R.layout.activity_game_video_list


    override fun loadData() {
        // The request map is rebuilt before each base load, so a changed dataId takes effect on
        // the next page request.
        viewModel?.params = buildRequestParams()
        super.loadData()
    }

    private fun buildRequestParams(): MutableMap<String, Any> {
        return PublicParams.getParams(this).apply {
            put("dataId", dataId)
            // Ten items are requested per page.
            put("pageSize", 10)
            put("pageLocation", "videoCategoryList")
        }
    }

    override fun getRefreshLayoutId(): Int =R.id.refreshLayout

    override fun getRecyclerViewId(): Int =R.id.recycler_view

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        // The instance is kept in the field so that playback and download updates use the same
        // adapter the list shows.
        adapter = GameVideoListAdapter(null)
        return adapter
    }

    /**
     * This is null until initViewModel has run.
     */
    override fun getPageModel(): BasePageLoadViewModel<AppInfoEntity>? = viewModel

}
