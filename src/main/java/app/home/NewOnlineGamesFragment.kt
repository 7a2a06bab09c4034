/*
 * Shows a paged list of home templates fetched with the "btNewGame" key and plays one inline muted
 * video at a time inside its rows. lazyInit builds the adapter and player, then
 * refreshData/loadMoreData call requestData, which asks the view model for the page in pageNum.
 * The LiveData observer set in onViewBound picks the outcome: replace the list, append to it, mark
 * the end, or show an empty or error page. pageNum and loadingMore are shared by these paths.
 * playingIndex and previousIndex track which row holds the player; playVideo, releasePlayer and
 * the play-state listener keep them in step. Download events from the base class refresh matching
 * app rows.
 */
package app.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import homepage.adapter.HomeMultiTypeAdapter
import app.download4.BaseEventFragment
import download.cache.AppCache
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import component.CompletionComponent
import component.ErrorComponent
import component.GestureComponent
import component.LayoutComponent
import component.TitleComponent
import app.util3.ClientConfigurator
import controller.GameVideoController
import app.databinding2.RecyclerRefreshBindingBase2
import app.download3.NetworkState
import app.page.JudgePageInTop
import player.PlayerUtils
import player.ProgressSaver
import player.ProxyProvider
import app.homepage.provider.CategoryVerticalVideoProvider
import app.homepage.provider.GameVideoAdapter
import app.util.NetworkUtils
import app.util.PublicParams
import homepage.NewTourHomeVm
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class NewOnlineGamesFragment : BaseEventFragment<RecyclerRefreshBindingBase2>(), JudgePageInTop {

    companion object {
        /** The new online games' first page, read from the disk cache at start. */
        var newOnlineTemplates: List<BmHomeNewTemplates?>? = null
            private set

        /** The single new products' first page, read from the disk cache at start. */
        var singleNewProductTemplates: List<BmHomeNewTemplates?>? = null
            private set

        @JvmStatic
        fun setNewOnlineTemplates(templates: List<BmHomeNewTemplates?>?) {
            newOnlineTemplates = templates
        }

        @JvmStatic
        fun setSingleNewProductTemplates(templates: List<BmHomeNewTemplates?>?) {
            singleNewProductTemplates = templates
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_new_online_games

    private var adapter: HomeMultiTypeAdapter? = null
    
    // 上次加载更多是否失败（失败时下次不增加页码）
    private var loadingMore: Boolean = false

    // 视频播放器
    var videoView: BmVideoView? = null

    // 视频控制器
    var videoController: GameVideoController? = null

    // 标题栏
    var titleComponent: TitleComponent? = null

    // 布局控制
    var layoutComponent: LayoutComponent? = null

    private val viewModel by viewModels<NewTourHomeVm>()

    // 视频播放相关
    var playingIndex: Int = -1
    var previousIndex: Int = -1

    // 页码
    private var pageNum = 1

    /**
     * Always reports itself as the top page, whatever is on screen.
     */
    override fun isPageInTop(): Boolean = true

    override fun onViewBound() {
        // A null response is the only case that leaves handled false. Non-empty templates replace
        // or extend the list, and empty templates show the no-data page on page 1 or end load-more
        // on later pages.
        viewModel.getHomeData().observe(this) { data ->
            var handled = false
            data?.let {
                if (1 == pageNum) {
                    if ((!it.templates.isNullOrEmpty())) {
                        it.templates?.let { t ->
                            updateList(true, t)
                            handled = true
                        }
                    } else {
                        showNoData()
                        handled = true
                    }
                } else {
                    if ((!it.templates.isNullOrEmpty())) {
                        it.templates?.let { t ->
                            updateList(false, t)
                            handled = true
                        }
                    } else {
                        finishRefreshInternal()
                        handled = true
                    }
                }
            }

            // A null result on page 1 shows the error page. On a later page it marks load-more as
            // failed so the same page number is asked for again.
            if (!handled) {
                if (1 == pageNum) {
                    showNetworkError()
                } else {
                    startLoadMore()
                }
            }
        }
    }

    private fun updateList(isRefresh: Boolean, data: List<BmHomeNewTemplates>) {
        loadingMore = false

        binding?.refreshLayout?.finishRefresh(true)
        context?.let { ctx ->
            adapter?.apply {

                if (isRefresh) {
                   
                    // Only a page-1 result is written to the disk cache under "newOnlineGameData",
                    // so the cache always holds the first page.
                    viewModel.saveCacheData(
                        ctx,
                        "newOnlineGameData",
                        data
                    )
                    val transformList =
                        HomeMultipleTypeModel.transformTemplatesDatas(ctx, data)
                    // A refresh replaces the adapter's data, while later pages are appended below,
                    // keeping earlier rows.
                    this.setNewInstance(transformList.toMutableList<HomeMultipleTypeModel?>())
                } else {

                    if (data.isNotEmpty()) {
                        val transformList =
                            HomeMultipleTypeModel.transformTemplatesDatas(ctx, data)
                        this.addData(transformList)
                    }

                }

                // Runs on both the refresh and the append path, so the footer leaves its loading
                // state either way.
                loadMoreModule?.loadMoreComplete()

            }
        }
    }

    override fun lazyInit() {

        // The order matters: the adapter must exist before refreshData touches its load-more
        // module and before the item providers below are wired. The player must also exist before
        // any row can call playVideo.
        initRecyclerView()
        initVideoPlayer()
        refreshData()
        //有缓存数据就先显示缓存，否则显示加载中
        if (HomeTabFragment.newGameTemplates != null && adapter != null) {
            adapter?.setNewInstance(
                context?.let {
                    HomeMultipleTypeModel.transformTemplatesDatas(
                        it,
                        HomeTabFragment.newGameTemplates
                    )
                }?.toMutableList<HomeMultipleTypeModel?>()
            )
        } else {
            // With no cached templates, the list area shows the loading page until the observer
            // replaces it.
            showLoadingLayout()
        }
        // 设置 CategoryVerticalVideoProvider 的视频播放监听
        adapter?.getItemProvider(339)?.let { provider ->
            (provider as? CategoryVerticalVideoProvider)?.videoCallback = { name, video, containerView, prepareView, position, isTrailer ->
                playVideo(name, video, containerView, prepareView, position, isTrailer)
            }
        }
        // 设置 GameVideoAdapter 的播放监听
        adapter?.getItemProvider(2100)?.let { provider ->
            (provider as? GameVideoAdapter)?.setPlayListener { name, video, containerView, prepareView, position, isTrailer ->
                playVideo(name, video, containerView, prepareView, position, isTrailer)
            }
        }
    }


    private fun initRecyclerView() {
        // Pull-to-refresh goes through the same refreshData path as the first load, so it resets
        // to page 1.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        // 设置下拉刷新
        binding?.refreshLayout?.setOnRefreshListener {
            refreshData()
        }


        // 设置 RecyclerView 适配器
        adapter = HomeMultiTypeAdapter(
            800,
            null
        )
        // Fired by the adapter's footer when the list is scrolled to the end while load-more is
        // enabled.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMoreData()
        }
        adapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
        binding?.recyclerView?.adapter = adapter
    }


    private fun initVideoPlayer() {
        context?.let { ctx ->
            videoView = BmVideoView(ctx).apply {
                // When the player reports state 0, it is detached from its row and the row index
                // moves to previousIndex. This leaves playingIndex at -1, so the next playVideo
                // does not release it again.
                setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                    override fun onPlayStateChanged(playState: Int) {
                        when (playState) {
                            0 -> {
                                PlayerUtils.removeViewFromParent(videoView)
                                previousIndex = playingIndex
                                playingIndex = -1
                            }
                        }
                    }
                })
                // Inline previews start muted.
                setMute(true)
            }

            videoController = GameVideoController(ctx)
            videoController?.apply {
                addControlComponent(GestureComponent(ctx, null))
                addControlComponent(CompletionComponent(ctx))
                titleComponent = TitleComponent(ctx)
                // The title and layout components are kept in fields so that playVideo can set the
                // title and margins for each new video.
                addControlComponent(titleComponent!!)
                layoutComponent = LayoutComponent(ctx)
                addControlComponent(layoutComponent!!)
                addControlComponent(ErrorComponent(ctx))
            }
            videoView?.apply {
                setVideoController(videoController)
                setScreenScaleType(1)
                setProgressManager(ProgressSaver())
            }
        }
    }

    //加载更多数据
    private fun loadMoreData() {
        // Advances the page only when the previous load-more did not fail.
        if (loadingMore.not()) {
            pageNum++
        }
        // Turns load-more back on in case it was switched off.
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestData()
    }

    //加载数据结束
    private fun finishRefreshInternal() {
        loadingMore = false
        binding?.refreshLayout?.finishRefresh(true)
        // Tells the footer there are no more pages, so scrolling to the end stops triggering
        // loadMoreData.
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    //加载更多失败
    private fun startLoadMore() {
        loadingMore = true
        binding?.refreshLayout?.finishRefresh(false)
        // Puts the footer in its failed state; the refresh layout is also closed as unsuccessful.
        adapter?.loadMoreModule?.loadMoreFail()
    }


    //显示没有数据
    private fun showNoData() {
        loadingMore = false

        binding?.refreshLayout?.finishRefresh(true)
        binding?.recyclerView?.let {
            val view = layoutInflater.inflate(
                R.layout.view_default_page_no_data,
                it.parent as ViewGroup,
                false
            )
            // Replaces the list contents with the no-data page through showEmptyView.
            showEmptyView(view)
        }
    }

    //刷新数据
    private fun refreshData() {
        pageNum = 1
        loadingMore = false

        // Load-more is off while page 1 is being requested. It is turned on again by loadMoreData
        // or showEmptyView.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        requestData()
    }

    private fun releasePlayer() {
        videoView?.release()

        // The player is released first, then taken out of full screen if it was still in it.
        if (videoView != null && videoView?.isFullScreen() == true) {
            videoView?.stopFullScreen()
        }

        // If the activity was left in a non-portrait orientation by full-screen playback, it is
        // reset to unspecified.
        if (context is Activity && (context as Activity).requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            (context as Activity).requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // Only playingIndex is cleared, so previousIndex still decides whether onResume resumes
        // the player.
        playingIndex = -1
    }

    private fun requestData() {
        val map = PublicParams.getPublicParams(context)
        // The page number is sent as a string next to the shared public parameters. The reply
        // arrives through the getHomeData observer, not as a return value.
        map["pageNum"] = pageNum.toString()
        viewModel.loadHomeData("btNewGame", map)
    }

    //显示空布局
    @SuppressLint("NotifyDataSetChanged")
    private fun showEmptyView(emptyView: View) {
        adapter?.apply {
            // Clears the rows and redraws before setting the empty view, so the placeholder is the
            // only thing shown. It also re-enables load-more.
            data.clear()
            notifyDataSetChanged()
            setEmptyView(emptyView)
            loadMoreModule?.isEnableLoadMore = true
        }
    }

    //显示加载中
    private fun showLoadingLayout() {
        binding?.recyclerView?.let {
            val view =
                layoutInflater.inflate(R.layout.view_default_page_loading, it.parent as ViewGroup, false)
            showEmptyView(view)
        }
    }

    //显示网络错误
    private fun showNetworkError() {
        binding?.refreshLayout?.finishRefresh(false)
        // After the refresh indicator is closed, nothing is inflated if the context is already
        // destroyed.
        if (NetworkUtils.isContextDestroyed(context)) return

        binding?.recyclerView?.let {
            // With a network, the load-failure page is shown; without one, the network-error page
            // is shown. Both have a retry button that shows the loading page and starts again from
            // page 1.
            val view = if (NetworkState.isNetworkAvailable()) {
                layoutInflater.inflate(
                    R.layout.view_default_page_load_failure,
                    it.parent as ViewGroup,
                    false
                ).also { loadFailureView ->
                    loadFailureView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                        ?.setOnClickListener { v ->
                            showLoadingLayout()
                            refreshData()
                        }
                }
            } else {
                layoutInflater.inflate(
                    R.layout.view_default_page_net_work_error,
                    it.parent as ViewGroup,
                    false
                ).also { networkErrorView ->
                    networkErrorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                        ?.setOnClickListener { v ->
                            showLoadingLayout()
                            refreshData()
                        }
                }
            }
            showEmptyView(view)
        }
    }

    /**
     * 播放视频
     */
    fun playVideo(
        name: String?,
        appVideo: AppVideoEntity?,
        playerContainer: FrameLayout,
        prepareView: PrepareView,
        position: Int,
        isTrailer: Boolean
    ) {
        // Only one row plays at a time; starting a new video first releases whatever the current
        // row is playing.
        if (playingIndex != -1) { // play other video
            releasePlayer()
        }
        val proxy = ProxyProvider.getProxy(context)
        // A trailer plays appVideo.url, and anything else plays machineDemoVideoUrl. The chosen
        // URL goes through the proxy from ProxyProvider before it is set on the player.
        val proxyUrl = proxy.getProxyUrl(if (isTrailer) appVideo?.url else appVideo?.machineDemoVideoUrl)
        val headers = linkedMapOf("Referer" to "media.example")
        videoView?.setUrl(proxyUrl, headers)
        titleComponent?.setTitle(name)
        // Container margins are switched on only when both URLs are non-empty.
        layoutComponent?.setContainerMargins(!TextUtils.isEmpty(appVideo?.url) && !TextUtils.isEmpty(appVideo?.machineDemoVideoUrl))
        videoController?.addControlComponent(prepareView, true)
        // The single shared player view is detached from any earlier row before being put at index
        // 0 of the new container, below the row's own views.
        PlayerUtils.removeViewFromParent(videoView)
        playerContainer.addView(videoView, 0)
        // Registers the player with VideoViewManager under the tag "First" before starting it.
        VideoViewManager.instance().add(videoView, "First")
        videoView?.start()
        // Recorded after start, so a later playVideo call or pause knows a row is playing.
        playingIndex = position
    }

    override fun onDataMessage(o: Any?) {
        // Any non-null AppInfo refreshes its row's state, with no AppCache check here.
        val appInfo = o as AppInfo?
        if (appInfo != null) {
            adapter?.refreshAppState(appInfo)
        }
    }

    override fun onSecondaryMessage(obj: Any?) {
        // The row is refreshed only for apps whose appid is in AppCache.
        val appInfo = obj as AppInfo?
        if (appInfo != null && AppCache.isInCache(appInfo.appid)) {
            adapter?.refreshItemByInfo(appInfo)
        }
    }

    override fun onPrimaryMessage(obj: Any?): Int {
        // Same AppCache check as onSecondaryMessage, but this path calls refreshAppState and
        // always returns 0.
        val appInfo = obj as AppInfo?
        if (appInfo != null && AppCache.isInCache(appInfo.appid)) {
            adapter?.refreshAppState(appInfo)
        }
        return 0
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page always releases the player and resets orientation and playingIndex.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()

        // Resumes only if playback had reached state 0 at some point, which is what sets
        // previousIndex.
        if (this.previousIndex == -1) return
        videoView?.resume()
    }
}
