/*
 * Shows a paged list of new-game modules in a RecyclerView and plays muted preview videos inline
 * in whichever row asks for one. Paging runs in two stages: template pages are requested through
 * the view model's home content by pageNum, and once the last loaded module is flagged as an end
 * module, further pages come from the app column list, keyed by appPageNum and the lastDataId
 * cursor. Both LiveData streams are observed in observe and feed the adapter, while helper methods
 * switch refresh, load-more and empty-state views. One BmVideoView is shared and moved between row
 * containers, with playingPosition and lastPlayingPosition tracking which row holds it.
 */
package com.torvenix.pellanix.appcenter.ui.activity.newGame

import homepage.adapter.HomeMultiTypeAdapter
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.RequiresApi
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import component.BmVodControlView
import component.CompleteComponent
import component.GestureComponent
import component.ErrorComponent
import component.TitleView
import app.util3.ClientConfigurator
import controller.NewGameVideoController
import app.databinding2.NewGameStartingBinding
import app.download3.NetworkState
import player.PlayerUtils as CipherUtil
import app.homepage.provider.CategoryVerticalVideoProvider
import app.homepage.provider.GameVideoAdapter
import lib.core.commons.ui.support.StatusBarUtil
import app.util.AppInfo2
import app.util.NetworkUtils
import app.util.PublicParams
import app.util.ToastUtils
import app.util.setThrottledClick
import app.newgame.NewGameStartingVm
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class NewGameStartingActivity : BmBaseActivity<NewGameStartingBinding>() {

    /**
     * Page counter for app column requests; reset to 0, and loadNextPage increments it before each
     * request unless the last one failed, so the first request sends 1.
     */
    var appPageNum: Int = 0

    @JvmField
    var adapter: HomeMultiTypeAdapter? = null

    /**
     * When true, loadMoreTemplates asks for the same pageNum again instead of advancing; set by
     * onLoadMoreEnd and cleared on reset.
     */
    var noMoreData: Boolean = false
    /**
     * When true, loadNextPage retries the same appPageNum; set by onLoadMoreFailed and cleared by
     * any successful load.
     */
    var loadFailed: Boolean = false

    @JvmField
    var viewModel: NewGameStartingVm? = null

    /**
     * A single player reused for every row; playVideo detaches it from its previous parent before
     * adding it to a new container.
     */
    private var videoView: BmVideoView? = null
    private var videoController: NewGameVideoController? = null
    private var titleView: TitleView? = null

    /**
     * Template page, starting at 1; onHomeDataLoaded treats page "1" as a refresh that replaces
     * the whole list.
     */
    @JvmField
    var pageNum: Int = 1

    // -1 表示尚未记录 dataId
    var lastDataId: Int = -1
    /**
     * Pixels of scroll over which the top bar fades from transparent to opaque white.
     */
    var scrollThreshold: Int = 300

    /**
     * Adapter position of the row currently holding the player, or -1 when none does.
     */
    private var playingPosition: Int = -1
    /**
     * Receives playingPosition when the player reports state 0.
     */
    private var lastPlayingPosition: Int = -1

    override fun getClassName(): String = getString(R.string.new_game_start)

    override fun getLayoutId(): Int = R.layout.activity_new_game_starting

    @RequiresApi(23)
    override fun initView() {
        val layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.layoutManager = layoutManager
        // Pull-to-refresh resets every paging counter and starts again from template page 1.
        binding?.refreshLayout?.setOnRefreshListener {
            resetAndReload()
        }

        setupAdapter()
        initVideoPlayer()

        binding?.rightPanel?.setThrottledClick {
            finish()
        }
        (adapter?.getItemProvider(339) as? CategoryVerticalVideoProvider)?.videoCallback =
            { videoName, appInfo, container, prepareView, position, _ ->
                playVideo(videoName, appInfo, container, prepareView, position)
            }
        (adapter?.getItemProvider(2100) as? GameVideoAdapter)?.setPlayListener(
            { videoName, appInfo, container, prepareView, position, _ ->
                playVideo(videoName, appInfo, container, prepareView, position)
            })

        // 监听 recyclerView 滑动时，改变左上角的返回键样式
        binding?.recyclerView?.addOnScrollListener(ScrollListener(layoutManager, this))
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(NewGameStartingVm::class.java)
    }

    override fun loadData() {
        // The loading view is set first; setEmptyStateView also clears existing rows, so a spinner
        // shows until data arrives.
        showLoadingState()
        resetAndReload()
    }

    override fun observe() {
        // pageNum is read when the result arrives, not when the request was sent, so the page
        // check relies on pageNum not changing in between.
        viewModel?.homeContent?.observe(this) { data ->
            onHomeDataLoaded(data, pageNum.toString())
        }
        // Null means the request failed and the page counter is held back; an empty list ends
        // load-more; anything else is appended.
        viewModel?.appColumnList?.observe(this) { appList ->
            if (appList == null) onLoadMoreFailed()
            else if (appList.isNotEmpty()) appendNewGames(appList.toMutableList())
            else onLoadMoreComplete()
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // -1 means no row is playing, so there is nothing to resume.
        if (playingPosition == -1) return
        videoView?.resume()
    }

    override fun onDestroy() {
        // The player is released first, and the "First" registration is removed only if it still
        // points at this player, leaving any other player under that key in place.
        videoView?.release()
        if (VideoViewManager.instance().get("First") == videoView) {
            VideoViewManager.instance().remove("First")
        }
        super.onDestroy()
    }

    override fun setStatusColor() {
        StatusBarUtil.setColor(this, 0, 0)
        StatusBarUtil.setLightMode(this, true)
    }

    private fun setupAdapter() {
        adapter = HomeMultiTypeAdapter(700, null)
        // With preLoadNumber 6, load-more fires before the user reaches the very last row.
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadModuleData() }
        adapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
        adapter?.loadMoreModule?.preLoadNumber = 6
        binding?.recyclerView?.adapter = adapter
    }

    private fun initVideoPlayer() {
        videoView = BmVideoView(this)
        videoView!!.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // 播放器回到空闲状态时，从容器中移除并记录上次播放的位置
                if (playState == 0) {
                    // Detaching and clearing playingPosition means a later playVideo call for the
                    // same row is not skipped by its equality check.
                    CipherUtil.removeViewFromParent(videoView)
                    lastPlayingPosition = playingPosition
                    playingPosition = -1
                }
            }
        })
        // Previews start muted.
        videoView?.setMute(true)
        videoController = NewGameVideoController(this)
        videoController?.addControlComponent(GestureComponent(this, null))
        videoController?.addControlComponent(BmVodControlView(this))
        titleView = TitleView(this)
        // Kept in a field so playVideo can set each video's title.
        videoController?.addControlComponent(titleView!!)
        videoController?.addControlComponent(CompleteComponent(this))
        videoController?.addControlComponent(ErrorComponent(this))
        videoView?.setVideoController(videoController)
        videoView?.setScreenScaleType(1)
    }

    private fun loadModuleData() {
        val moduleData = adapter?.data
        // With no rows yet there is no last module to decide which source to continue from.
        if (moduleData.isNullOrEmpty()) return

        // 取出最后一个模块数据
        val moduleEntity = moduleData[moduleData.size - 1]
        moduleEntity?.let { module ->
            if (1 == module.hasEndModule) {
                var sleep = false
                val data = module.homeAppInfoDatas
                if (data != null && data.isNotEmpty()) {
                    // The first item's dataId becomes the cursor, with a null dataId turned into
                    // 0. Example: first item dataId 42 gives lastDataId 42 and loadNextPage(42).
                    // With no items, a cursor stored earlier is reused; if it is still -1, nothing
                    // is requested.
                    lastDataId = data[0]?.dataId ?: 0
                    sleep = true
                } else if (lastDataId != -1) {
                    sleep = true
                }
                if (sleep) loadNextPage(lastDataId)
            } else loadMoreTemplates()
        }
    }

    fun requestData(lastDataId: Int) {
        // Both paging values are sent as strings, along with this activity.
        viewModel?.loadAppColumnList(appPageNum.toString(), lastDataId.toString(), this)
    }

    private fun onHomeDataLoaded(homeContent: DataHomeContentBean?, nextPage: String) {
        if (homeContent == null) {
            // A null result on page 1 shows the error page; on a later page it ends load-more
            // through onLoadMoreEnd.
            if (1.toString() == nextPage) showLoadError(getString(R.string.load_fail_please_wait))
            else onLoadMoreEnd()
        } else if (1.toString() == nextPage) {
            // Page 1 with templates replaces all rows; page 1 without templates shows the no-data
            // view.
            if (!homeContent.templates.isNullOrEmpty()) {
                homeContent.templates?.let { renderTemplates(true, it) }
            } else showNoData()
        } else {
            if (!homeContent.templates.isNullOrEmpty()) {
                homeContent.templates?.let { renderTemplates(false, it) }
            } else {
                // A later page with no templates finishes the refresh and shows the load-more end
                // footer.
                noMoreData = false
                binding?.refreshLayout?.finishRefresh(true)
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun renderTemplates(isRefresh: Boolean, appModules: MutableList<BmHomeNewTemplates>) {
        loadFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        if (isRefresh) {
            // setNewInstance replaces the adapter's list with the converted rows, while the
            // later-page branch appends.
            adapter?.setNewInstance(HomeMultipleTypeModel.transformTemplatesDatas(this, appModules).toMutableList<HomeMultipleTypeModel?>())
        } else {
            if (appModules.isNotEmpty()) {
                adapter?.addData(HomeMultipleTypeModel.transformTemplatesDatas(this, appModules))
            }
        }
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    fun appendNewGames(appInfoEntityList: MutableList<AppInfoEntity>?) {
        loadFailed = false
        // Null adapter or empty list leaves the load-more footer as it was.
        if (adapter == null || appInfoEntityList.isNullOrEmpty()) return
        adapter?.addData(HomeMultipleTypeModel.transformNewGameDatas(appInfoEntityList))
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    fun showLoadError(msg: String?) {
        binding?.refreshLayout?.finishRefresh(false)
        // After the activity is destroyed, no error view is inflated.
        if (NetworkUtils.isContextDestroyed(this)) return
        val emptyView: View
        // Without network the network-error layout is used; otherwise a non-empty message is
        // toasted and the load-failure layout is used. Both retry buttons show the loading view
        // and reload from page 1.
        if (!NetworkState.isNetworkAvailable()) {
            emptyView = layoutInflater.inflate(
                R.layout.view_default_page_net_work_error,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )

            val reTryText = emptyView.findViewById<TextView>(
                R.id.id_tv_defaultPage_loadFailure_reTry
            )
            reTryText?.setOnClickListener {
                showLoadingState()
                resetAndReload()
            }
        } else {
            if (!TextUtils.isEmpty(msg)) ToastUtils.showToast(this, msg)
            emptyView = layoutInflater.inflate(
                R.layout.view_default_page_load_failure,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )

            val reTryText = emptyView.findViewById<TextView>(
                R.id.id_tv_defaultPage_loadFailure_reTry
            )
            reTryText?.setOnClickListener {
                showLoadingState()
                resetAndReload()
            }
        }
        setEmptyStateView(emptyView)
    }

    private fun showLoadingState() {
        // Returns silently when the binding is not available.
        val recyclerView = binding?.recyclerView ?: return
        val emptyView = layoutInflater.inflate(
            R.layout.view_default_page_loading,
            recyclerView.parent as ViewGroup,
            false
        )

        setEmptyStateView(emptyView)
    }

    fun loadMoreTemplates() {
        // Example: pageNum 3 with noMoreData false requests page 4; after onLoadMoreEnd sets
        // noMoreData, the next call requests page 3 again.
        if (!noMoreData) pageNum++
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestTemplates()
    }

    fun requestTemplates() {
        // Public parameters are extended with the app version code and the page number, and
        // "newGameStarting" is passed to the view model as given.
        val params: MutableMap<String, String> = PublicParams.getStringParams(this)
        params["appVersion"] = AppInfo2.getVersionCode(this).toString()
        params["pageNum"] = pageNum.toString()
        viewModel?.loadHomeContent("newGameStarting", params)
    }

    fun loadNextPage(lastDataId: Int) {
        if (!loadFailed) {
            // Example: appPageNum 2 after a failed request asks for page 2 again; after a success
            // it asks for page 3.
            appPageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestData(lastDataId)
    }

    private fun showNoData() {
        noMoreData = false
        loadFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        val emptyView = layoutInflater.inflate(
            R.layout.view_default_page_no_data,
            binding?.recyclerView?.parent as ViewGroup,
            false
        )
        setEmptyStateView(emptyView)
    }

    private fun onLoadMoreFailed() {
        loadFailed = true
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    private fun onLoadMoreEnd() {
        noMoreData = true
        binding?.refreshLayout?.finishRefresh(false)
        // Sets noMoreData so the next template request repeats the current page, and shows the
        // load-more failure footer.
        adapter?.loadMoreModule?.loadMoreFail()
    }

    private fun onLoadMoreComplete() {
        // An empty app list means paging is over, so the end footer is shown.
        loadFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    private fun resetAndReload() {
        // lastDataId -1 marks the cursor as not yet recorded. Load-more is disabled until page 1
        // answers, so loadModuleData is not triggered against the old rows.
        pageNum = 1
        appPageNum = 0
        noMoreData = false
        loadFailed = false
        lastDataId = -1
        if (adapter != null) {
            adapter?.loadMoreModule?.isEnableLoadMore = false
            adapter?.sparsePositions?.clear()
        }
        requestTemplates()
    }

    private fun setEmptyStateView(emptyView: View) {
        if (adapter == null) return
        // Rows are cleared and the adapter notified so the empty view, which the adapter shows
        // only for an empty list, becomes visible.
        if (adapter?.data != null) adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(emptyView)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    private fun releaseVideo() {
        // Releases the player, leaves fullscreen if needed and resets orientation unless portrait
        // is requested; detaching from the old container is left to playVideo.
        videoView?.release()
        if (videoView?.isFullScreen() == true) {
            videoView?.stopFullScreen()
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        }
        playingPosition = -1
    }

    fun playVideo(
        videoName: String?,
        appVideo: AppVideoEntity?,
        playerContainer: FrameLayout,
        prepareView: PrepareView,
        position: Int
    ) {
        // Tapping the row that is already playing does nothing; any other playing row is released
        // first.
        if (playingPosition == position) return
        if (playingPosition != -1) {
            releaseVideo()
        }

        val headers = LinkedHashMap<String, String>()
        // The Referer header is sent along with the video URL.
        headers["Referer"] = "video.example"
        videoView?.setUrl(appVideo?.url, headers)
        titleView?.setTitle(videoName)
        // The row's own prepare view is attached to the controller for this video.
        videoController?.addControlComponent(prepareView, true)
        CipherUtil.removeViewFromParent(videoView)
        // Inserted at index 0, so the player is drawn beneath the container's other children.
        playerContainer.addView(videoView, 0)
        // Registered under "First" so onDestroy can find and remove it.
        VideoViewManager.instance().add(videoView, "First")
        videoView?.start()
        playingPosition = position
    }

    internal class ScrollListener(
        private val manager: LinearLayoutManager,
        private val activity: NewGameStartingActivity
    ) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val position = manager.findFirstVisibleItemPosition()
            val firstVisibleItem = manager.findViewByPosition(position)
            val itemHeight = firstVisibleItem?.height ?: 0
            val itemTop = firstVisibleItem?.top ?: 0
            // Estimated offset that treats every row above as the same height as the first visible
            // one. Example: position 1, height 200, top -50 gives 250.
            val scrollY = position * itemHeight - itemTop

            activity.binding?.let { binding ->
                if (scrollY <= 0) {
                    binding.leftPanel.setBackgroundColor(Color.argb(0, 255, 255, 255))
                    binding.titleText.setTextColor(Color.argb(255, 255, 255, 255))
                    binding.icon.setBackgroundResource(R.drawable.ic_back)
                    binding.titleText.setText("")
                } else if (scrollY <= activity.scrollThreshold) {
                    val gradientValue =
                        (255 * (scrollY.toFloat() / activity.scrollThreshold)).toInt()
                    binding.leftPanel.setBackgroundColor(
                        Color.argb(
                            gradientValue,
                            255,
                            255,
                            255
                        )
                    )
                    binding.titleText.setTextColor(Color.argb(gradientValue, 0, 0, 0))
                    binding.icon.setBackgroundResource(R.drawable.back_black_shadow)
                    binding.titleText.setText(activity.getString(R.string.new_game_start))
                } else {
                    binding.leftPanel.setBackgroundColor(Color.argb(255, 255, 255, 255))
                    binding.titleText.setTextColor(Color.argb(255, 0, 0, 0))
                    binding.icon.setBackgroundResource(R.drawable.back_black_shadow)
                    binding.titleText.setText(activity.getString(R.string.new_game_start))
                }
            }
        }
    }

    /**
     * These accessors expose player state to other code; the setters swap references without
     * releasing the previous player.
     */
    fun getVideoController(): NewGameVideoController? = videoController

    fun setPlayingPosition(playingPosition: Int) {
        this.playingPosition = playingPosition
    }

    fun setLastPlayingPosition(lastPlayingPosition: Int) {
        this.lastPlayingPosition = lastPlayingPosition
    }

    fun setTitleView(titleView: TitleView?) {
        this.titleView = titleView
    }

    fun setVideoView(videoView: BmVideoView?) {
        this.videoView = videoView
    }

    fun getPlayingPosition(): Int = playingPosition

    fun getLastPlayingPosition(): Int = lastPlayingPosition

    fun getTitleView(): TitleView? = titleView

    fun getVideoView(): BmVideoView? = videoView

    fun setVideoController(videoController: NewGameVideoController?) {
        this.videoController = videoController
    }
}
