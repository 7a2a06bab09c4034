/*
 * Shows a two-column grid of game short videos with a horizontal tag strip and a filter popup, and
 * plays videos automatically as the list scrolls. initView builds the views and loadData asks the
 * view model for filter data; homeLiveData then picks the selected tag and feature, rebuilds the
 * tag strip and calls reloadPage, and appListLiveData fills or extends the grid. Players are
 * registered in VideoViewManager under the adapter position turned into a string; playingPositions
 * holds those strings, savedPositions keeps progress per app id, and clickedAppIds gates display
 * reports. Download events only refresh item progress and the title bar download icon.
 */
package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcenter.adapter.GameShortTagAdapter
import appcenter.adapter.GameShortVideoAdapter
import app.base.BaseApplication
import app.download.DownloadStatusUtils
import org.greenrobot.eventbus.Subscribe
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.DataType
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.TagType
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.config2.AppConfig
import app.databinding2.ShortVideoLibraryBinding
import event.DownloadEvent
import app.util2.EmptyViewHelper
import app.holder.ObjectBox
import app.holder.ObjectHolder
import app.download3.NetworkState
import org.greenrobot.eventbus.ThreadMode
import app.solremex.GameShortVideoTagPop
import recycler.RecyclerUtils
import app.util.ActivityStarter
import app.util.GsonUtils
import app.util.KvStore
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.dpToPx
import app.util.setThrottledClick
import homepage.GameShortVideoViewModel
import app.widget.CustomLoadMoreView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class GameShortVideoLibraryActivity : BaseObserverFragmentActivity<ShortVideoLibraryBinding>() {

    /**
     * Wraps refreshLayout so that the loading, error, empty and success states replace the whole
     * list area.
     */
    private var loadService: LoadService<*>? = null
    private var tagHelper: GameShortVideoTagPop? = null
    /**
     * The current tag and feature selections; every path that reloads the list copies their
     * targetId values into viewModel.gameTagId and viewModel.featurePropertyId, using 0 when a
     * selection is null.
     */
    private var selectedGameTag: GameShortTagEntity? = null
    private var selectedFeatureTag: GameShortTagEntity? = null

    /** 标题 */
    private var title: String? = ""

    /** viewModel 与 Activity 同生命周期 */
    private val viewModel by viewModels<GameShortVideoViewModel>()

    /** 适配器 */
    private val videoAdapter by lazy { GameShortVideoAdapter() }
    private val tagAdapter by lazy { GameShortTagAdapter() }

    /** 正在播放的位置 */
    private val playingPositions = mutableListOf<String>()

    /** key为appId，value为当前播放进度 */
    private val savedPositions = mutableMapOf<Int, Int>()

    /** 当前可见并已播放条目的应用 id */
    private val clickedAppIds = mutableListOf<Int>()

    /** 加载动画 */
    private fun initLoadService() {
        // The retry callback runs when the user taps an error or empty state: it shows loading
        // again and refetches the first page.
        this.loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            this.loadService?.showCallback(LoadingCallback::class.java)
            loadFirstPage()
        }
    }

    /** 加载更多 */
    private fun refreshFirstPage() {

        // Used as the load-more listener, so it requests the next page from the view model and
        // turns load-more back on after loadFirstPage switched it off.
        videoAdapter.loadMoreModule.isEnableLoadMore = true

        viewModel.loadNextPage()

    }

    /** 加载第一页数据 */
    private fun loadFirstPage() {

        // 停止所有视频播放
        releaseAllPlayers()

        // Load-more stays off while the first page is fetched by pull-to-refresh.
        videoAdapter.loadMoreModule.isEnableLoadMore = false

        viewModel.refresh()

    }

    /** 请求数据 */
    private fun requestData() {

        // 显示正在加载
        this.loadService?.showCallback(LoadingCallback::class.java)

        // 页面初始数据
        viewModel.homeData()

    }

    /**
     * Clears the list, shows the given view as the adapter's empty view and turns load-more back
     * on.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showEmptyView(view: View) {
        videoAdapter.run {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(view)
            loadMoreModule.isEnableLoadMore = true
        }
    }

    private fun playVideoAt(position: Int) {

        // If the row is not laid out, findViewHolderForAdapterPosition returns null and nothing is
        // played or recorded.
        val viewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder? ?: return

        val item = videoAdapter.getItem(position)
        // The app id is recorded so that the carousel callback can report this app's display once.
        item.appInfoEntity?.app?.id?.let { clickedAppIds.add(it) }

        // Playback resumes from the progress saved for this app id, or starts at 0 when none was
        // saved.
        val startPosition = videoAdapter.playVideoAt(
            holder = viewHolder,
            item = videoAdapter.getItem(position),
            position = savedPositions[item.appInfoEntity?.app?.id] ?: 0
        )

        // A position is registered only once, and only when the adapter returns a VideoView; the
        // string tag is later used to pause, resume and release that player.
        if (!playingPositions.contains(position.toString()) && startPosition != null && startPosition is VideoView) {
            // 记录播放位置并交由 VideoViewManager 管理
            playingPositions.add(position.toString())
            VideoViewManager.instance().add(startPosition, position.toString())
        }

    }

    /** 展示加载动画 */
    private fun showLoadingView() {
        // The loading layout is inflated against the list's parent for layout params only, and
        // shown through showEmptyView, which also clears the current items.
        binding?.recyclerView?.let { rv ->
            showEmptyView(layoutInflater.inflate(R.layout.view_default_page_loading, rv.parent as ViewGroup, false))
        }
    }

    /** 配置 recyclerView */
    private fun initRecyclerView() {

        // 视频列表
        binding?.recyclerView?.run {

            // 配置为2列的网格布局
            RecyclerUtils.setGridLayout(this, 2, false)

            // 添加加载更多
            videoAdapter.loadMoreModule.setOnLoadMoreListener { refreshFirstPage() }
            videoAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()

            // 刷新逻辑
            binding?.refreshLayout?.setOnRefreshListener { loadFirstPage() }
            // Paging runs through the adapter's load-more module, so the refresh layout's own
            // load-more is off.
            binding?.refreshLayout?.setEnableLoadMore(false)

            // 赋值 adapter
            adapter = videoAdapter

            // When scrolling stops, up to two adjacent items starting at the first fully visible
            // position are played, and any other players are saved and released.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                    // 滑动停止
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                        // Only fully visible items count. If none is fully visible the value is
                        // -1, and the later playVideoAt(-1) returns because no view holder is
                        // found.
                        var firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                        // 滑到底部时从最后一行开始播放
                        if (lastVisibleItemPosition == layoutManager.itemCount - 1) {
                            // At the bottom, the start moves back to a row start. For example,
                            // with 10 items and last = 9 (odd), first = 8, so items 8 and 9 play;
                            // with 9 items and last = 8 (even), first = 6, so items 6 and 7 play.
                            firstVisibleItemPosition =
                                if (lastVisibleItemPosition % 2 == 0) lastVisibleItemPosition - 2 else lastVisibleItemPosition - 1
                        }

                        // 释放所有视频播放器
                        if (!playingPositions.contains(firstVisibleItemPosition.toString())) {

                            val iterator = playingPositions.iterator()

                            while (iterator.hasNext()) {
                                val positionTag = iterator.next()
                                // A tag can point past the current data after the list shrinks;
                                // such players are released without saving progress.
                                if (positionTag.toInt() < videoAdapter.data.size) {
                                    val item = videoAdapter.getItem(positionTag.toInt())
                                    val videoView = VideoViewManager.instance().get(positionTag)
                                    // Progress is stored per app id, so the same app resumes where
                                    // it stopped when it is played again.
                                    item.appInfoEntity?.app?.id?.let { appId ->
                                        savedPositions[appId] = videoView.currentPosition.toInt()
                                    }
                                }
                                VideoViewManager.instance().releaseByTag(positionTag)
                                // Removing through the iterator keeps playingPositions in step
                                // with the releases while it is being walked.
                                iterator.remove()
                            }

                        }

                        // Display reports for the previous screen are dropped; playVideoAt refills
                        // this list for the items about to play.
                        clickedAppIds.clear()

                        // Each of the two slots is bounds-checked separately, so a list with a
                        // single item plays only position 0.
                        if (firstVisibleItemPosition < videoAdapter.data.size) playVideoAt(firstVisibleItemPosition)
                        if (firstVisibleItemPosition + 1 < videoAdapter.data.size) playVideoAt(firstVisibleItemPosition + 1)

                    }

                }

            })

        }

        // 标签 TabRecyclerView
        binding?.videoRecyclerView?.run {

            RecyclerUtils.setLinearLayout(this)
            RecyclerUtils.addDivider(this, ContextCompat.getColor(BaseApplication.baseApplication, R.color.translate), 8.dpToPx())
            adapter = tagAdapter

        }


        // Opening an item passes a bundle with the app detail behavior key to the jump helper.
        videoAdapter.setItemClickCallback {
            val bundle = Bundle()
            bundle.putString(AppConfig.appDetailBehaviorKey, "app_detail")
            PageJumpUtil.jump(this, it.app?.jumpUrl, bundle)
        }

        // A display is reported only for apps that started playing since the last scroll stop, and
        // each id is removed after reporting so it is reported once.
        videoAdapter.setCarouselClickCallback {
            if (clickedAppIds.contains(it.app?.id)) {
                viewModel.reportDisplayApp(it.app?.id)
                it.app?.id?.let { id -> clickedAppIds.remove(id) }
            }
        }

        // 标签 adapter 选择逻辑
        tagAdapter.setOnItemClickListener { _, _, position ->

            val item = this.tagAdapter.getItem(position)

            // Tapping the tag that is already selected does nothing.
            if (!item.selected) {
                // Players are released before the list is reloaded, which also clears saved
                // progress.
                releaseAllPlayers()
                item.selected = true
                // The previous selection, if found in the list, is unmarked; the new tag then
                // becomes selectedGameTag.
                this.tagAdapter.data.find { it.targetId == this.selectedGameTag?.targetId }?.let {
                    it.selected = false
                }
                this.selectedGameTag = item
                // A null selection sends 0 as the tag id.
                viewModel.gameTagId = this.selectedGameTag?.targetId?.toLong() ?: 0L
                reloadPage()
                this.tagAdapter.notifyDataSetChanged()
            }

        }

    }

    /** 重新加载页面 */
    private fun reloadPage() {
        // The page number is reset to 1 so appListLiveData treats the reply as a first page and
        // replaces the list.
        viewModel.pageNum = 1
        showLoadingView()
        viewModel.gameList("shortVideoLibrary")
    }

    private fun releaseAllPlayers() {
        playingPositions.forEach { if (it.isNotEmpty()) VideoViewManager.instance().releaseByTag(it) }
        playingPositions.clear()
        // Clearing savedPositions means videos start from 0 after any reload.
        savedPositions.clear()
    }

    /** 标题栏 */
    private fun initActionBar() {
        binding?.actionBar?.run {
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
            setMiddleTitleColorRes(this@GameShortVideoLibraryActivity.title, R.color.black_000000)
            setRightBtnIcon(R.drawable.ic_download_black, true)
            rightBtn?.setOnClickListener {
                // Both buttons start screens by class name through ActivityStarter.
                ActivityStarter.startActivity("com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity", this@GameShortVideoLibraryActivity)
            }
            setRightBtn2Resource(R.drawable.search_black)
            rightBtn2?.setOnClickListener {
                // The search tap is tracked with the page title before the search screen opens.
                TrackingEvent.trackEventWithValue(this@GameShortVideoLibraryActivity, this@GameShortVideoLibraryActivity.title, getString(R.string.search_block))
                ActivityStarter.startActivity("com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity", this@GameShortVideoLibraryActivity)
            }
        }
    }

    /** 刷新右上角的下载小红点 */
    private fun refreshTitleBar() {
        // Updates the download button on the action bar; it is called again on each download
        // event.
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    /** 初始化标签筛选 */
    private fun initTag() {

        // 用户选择标签后的监听事件
        val tagListener = { gameTagEntity: GameShortTagEntity?, featurePropEntity: GameShortTagEntity? ->

            if (this.selectedGameTag != gameTagEntity || this.selectedFeatureTag != featurePropEntity) {

                // The confirm listener only acts when the game tag or the feature differs from the
                // current selection.
                releaseAllPlayers()

                // 取消原 Tag 的选中
                this.tagAdapter.data.find { it.tagType == TagType.TAG && it.targetId == this.selectedGameTag?.targetId }?.selected = false
                // Finds where the newly chosen tag sits in the strip; -1 when it is null or not
                // listed, in which case it is not inserted.
                val oldPosition = this.tagAdapter.data.indexOfFirst { it.tagType == TagType.TAG && gameTagEntity != null && it.targetId == gameTagEntity.targetId }

                // At index 0 the tag stays in place and is only marked again.
                if (oldPosition == 0) {
                    this.tagAdapter.data.firstOrNull()?.selected = true
                }

                if (oldPosition > 0) {
                    // A tag further in is moved to index 1. For example, [A,B,C,D] with D chosen
                    // becomes [A,B,C] and then [A,D,B,C]; with a single item left it is appended
                    // instead.
                    this.tagAdapter.removeAt(oldPosition)
                    gameTagEntity?.let {
                        it.selected = true
                        if (this.tagAdapter.data.size > 1) {
                            this.tagAdapter.addData(1, gameTagEntity)
                        } else {
                            this.tagAdapter.addData(gameTagEntity)
                        }
                    }
                }

                // 再次查询索引
                val newPosition = this.tagAdapter.data.indexOfFirst { it.tagType == TagType.TAG && gameTagEntity != null && it.targetId == gameTagEntity.targetId }

                // 移除原 Feature
                val featureOldPosition = this.tagAdapter.data.indexOfFirst { it.tagType == TagType.FEATURE }
                // At most one feature entry is kept in the strip; the first one found is removed
                // before the new one is added.
                if (featureOldPosition > -1) this.tagAdapter.removeAt(featureOldPosition)

                // 添加 Feature
                if (featurePropEntity?.targetId != 0 && featurePropEntity != null) {
                    // The feature goes right after the chosen tag. If newPosition is -1 it is
                    // inserted at 0 when the strip is not empty.
                    if (this.tagAdapter.data.size > newPosition + 1) {
                        this.tagAdapter.addData(newPosition + 1, featurePropEntity)
                    } else {
                        this.tagAdapter.addData(featurePropEntity)
                    }
                }

                this.selectedGameTag = gameTagEntity
                this.selectedFeatureTag = featurePropEntity

                viewModel.gameTagId = gameTagEntity?.targetId?.toLong() ?: 0L
                viewModel.featurePropertyId = featurePropEntity?.targetId?.toLong() ?: 0L

                reloadPage()

                // Scrolls the strip back to the start so the moved tag and feature are visible.
                binding?.videoRecyclerView?.scrollToPosition(0)

                tagAdapter.notifyDataSetChanged()

            }

        }

        // The popup holds the full filter data given in observe and reports choices through the
        // confirm and reset listeners.
        this.tagHelper = GameShortVideoTagPop(this)

        // 设置监听事件
        this.tagHelper?.confirmListener = tagListener

        // 重置事件
        this.tagHelper?.resetListener = {

            releaseAllPlayers()

            it?.gameTags?.firstOrNull()?.let { tag ->
                this.selectedGameTag = GameShortTagEntity(tagType = TagType.TAG, targetId = tag.id, targetName = tag.name ?: "", selected = true)
            }

            it?.featureProperties?.firstOrNull()?.let { feature ->
                this.selectedFeatureTag = GameShortTagEntity(tagType = TagType.FEATURE, targetId = feature.id, targetName = feature.name ?: "", selected = true)
            }

            val entity = mutableListOf<GameShortTagEntity>()

            it?.gameTags?.forEach { gameTagEntity ->

                entity.add(
                    GameShortTagEntity(
                        tagType = TagType.TAG,
                        targetId = gameTagEntity.id,
                        targetName = gameTagEntity.name ?: "",
                        selected = this.selectedGameTag?.let { iv -> gameTagEntity.id == iv.targetId } == true
                    )
                )


            }

            viewModel.gameTagId = this.selectedGameTag?.targetId?.toLong() ?: 0L
            viewModel.featurePropertyId = this.selectedFeatureTag?.targetId?.toLong() ?: 0L

            reloadPage()

            tagAdapter.setNewInstance(entity)

        }

        // The popup opens under the action bar, preselected with the current tag and feature.
        binding?.container?.setThrottledClick {
            this.tagHelper?.show(binding?.actionBar, selectedGameTag, selectedFeatureTag)
        }

    }

    /**
     * title is read before initActionBar because the bar shows it.
     */
    override fun initView() {
        title = intent.extras?.getString("title")
        initActionBar()
        initTag()
        initRecyclerView()
        initLoadService()
        refreshTitleBar()
    }

    public override fun loadData() {
        requestData()
    }

    override fun getLayoutId() = R.layout.activity_game_short_video_library

    /**
     * The page title, which may be null, is used as the class name.
     */
    override fun getClassName(): String? {
        return title
    }

    /**
     * Expects an AppInfo and refreshes that app's item status in the grid.
     */
    override fun handleMainEvent(`object`: Any?): Int {
        val appInfo = `object` as AppInfo
        videoAdapter.refreshItemStatus(appInfo)
        return 0
    }

    /**
     * Both the first and second events update download progress in the grid and the title bar
     * icon.
     */
    override fun handleFirstEvent(`object`: Any?) {
        val appInfo = `object` as AppInfo
        videoAdapter.notifyItemProgress(appInfo)
        refreshTitleBar()
    }

    override fun handleSecondEvent(`object`: Any?) {
        val appInfo = `object` as AppInfo
        videoAdapter.notifyItemProgress(appInfo)
        refreshTitleBar()
    }

    /**
     * Any ObjectHolder or ObjectBox event only refreshes the download icon.
     */
    @Subscribe
    override fun onEvent(event: ObjectHolder?) {
        refreshTitleBar()
    }

    @Subscribe
    override fun onEvent(event: ObjectBox?) {
        refreshTitleBar()
    }

    /**
     * Wires the two view model streams: filter data first, then app pages, which arrive after
     * reloadPage.
     */
    override fun observe() {

        viewModel.homeLiveData.observe(this@GameShortVideoLibraryActivity) {

            // The pull-to-refresh spinner is stopped before any branch, including early returns.
            binding?.refreshLayout?.finishRefresh()

            if (it == null) {

                // A null reply shows the error state when offline and the empty state otherwise.
                if (!NetworkState.isConnected()) {
                    this.loadService?.showCallback(ErrorCallback::class.java)
                } else {
                    this.loadService?.showCallback(EmptyCallback::class.java)
                }

                return@observe

            }

            // Both the home content and the filter data are needed; if either is missing the
            // no-data page is shown and no list is requested.
            if (it.dataHomeContent == null || it.filterCircleEntity == null) {
                EmptyViewHelper.showNoDataCallback(loadService, "暂无数据", R.drawable.no_data_page)
                return@observe
            } else {
                this@GameShortVideoLibraryActivity.loadService?.showSuccess()
            }

            // 配置筛选数据
            it.filterCircleEntity?.let { filterCircleEntity ->

                this.tagHelper?.setFilterData(filterCircleEntity)

                // 存储最近浏览数据
                val recentVisitEntities = mutableListOf<GameShortTagEntity>()
                filterCircleEntity.recentVisits?.forEach {
                    recentVisitEntities.add(GameShortTagEntity(it.tagType(), it.targetId, it.targetName))
                }

                // Recent visits are saved as JSON under a fixed key each time filter data arrives.
                KvStore.putValue("game_short_video_recent_visits", GsonUtils.toJson2(recentVisitEntities))

                // 设置游戏标签
                if (!filterCircleEntity.gameTags.isNullOrEmpty() && (filterCircleEntity.gameTags?.map { iv -> iv.id }?.contains(this.selectedGameTag?.targetId) != true)) {
                    filterCircleEntity.gameTags?.firstOrNull()?.let { iv -> this.selectedGameTag = GameShortTagEntity(tagType = TagType.TAG, targetId = iv.id, targetName = iv.name ?: "", selected = true) }
                }

                // 游戏特性
                if (!filterCircleEntity.featureProperties.isNullOrEmpty() && (filterCircleEntity.featureProperties?.map { iv -> iv.id }?.contains(this.selectedFeatureTag?.targetId) != true)) {
                    filterCircleEntity.featureProperties?.firstOrNull()?.let { iv -> this.selectedFeatureTag = GameShortTagEntity(tagType = TagType.FEATURE, targetId = iv.id, targetName = iv.name ?: "", selected = true) }
                }

                if (!filterCircleEntity.gameTags.isNullOrEmpty()) {

                    val entity = mutableListOf<GameShortTagEntity>()
                    filterCircleEntity.gameTags!!.forEach { gameTagEntity ->

                        entity.add(
                            GameShortTagEntity(
                                tagType = TagType.TAG,
                                targetId = gameTagEntity.id,
                                targetName = gameTagEntity.name ?: "",
                                selected = this.selectedGameTag?.let { iv -> gameTagEntity.id == iv.targetId } == true
                            )
                        )

                    }

                    // The selected tag is moved to index 1 only when it sits beyond 1. For
                    // example, index 3 in [A,B,C,D] gives [A,D,B,C], and the inserted object is
                    // selectedGameTag itself.
                    var index = entity.indexOfFirst { iv -> iv.targetId == this.selectedGameTag?.targetId }

                    if (index > 1) {
                        entity.removeAt(index)
                        index = if (entity.size > 1) 1 else entity.size
                        this.selectedGameTag?.let { entity.add(index, it) }
                    }

                    // The feature chip goes right after the selected tag; none is added when the
                    // tag was not found (-1) or the feature id is 0.
                    if (this.selectedFeatureTag?.targetId != 0 && index >= 0) this.selectedFeatureTag?.let {
                        entity.add(
                            index + 1, GameShortTagEntity(tagType = TagType.FEATURE, targetId = it.targetId, targetName = it.targetName, selected = true)
                        )
                    }

                    binding?.videoRecyclerView?.scrollToPosition(0)

                    this.tagAdapter.setNewInstance(entity)

                }

            }

            // The list is reloaded with the resolved selections even when there are no game tags.
            viewModel.gameTagId = this.selectedGameTag?.targetId?.toLong() ?: 0L
            viewModel.featurePropertyId = this.selectedFeatureTag?.targetId?.toLong() ?: 0L

            reloadPage()

        }

        viewModel.appListLiveData.observe(this@GameShortVideoLibraryActivity) { dataList ->

            this.videoAdapter.loadMoreModule.loadMoreComplete()

            // A null page shows the error view (with a retry that calls reloadPage) or the no-data
            // view on page 1, and marks load-more as failed on later pages.
            if (dataList == null) {
                if (viewModel.pageNum == 1) {

                    if (!NetworkState.isConnected()) binding?.recyclerView?.let { rv ->
                        showEmptyView(
                            LayoutInflater.from(this).inflate(R.layout.view_default_page_net_work_error, rv.parent as ViewGroup, false).apply {
                                findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener { reloadPage() }
                            })
                    } else binding?.recyclerView?.let { rv ->
                        showEmptyView(
                            LayoutInflater.from(this).inflate(R.layout.view_default_page_no_data, rv.parent as ViewGroup, false)
                        )
                    }

                } else this.videoAdapter.loadMoreModule.loadMoreFail()
            } else if (viewModel.pageNum == 1) {

                // This shadows the raw list; the size checks below still use the raw server list,
                // not counting any inserted subject item.
                val dataList = dataList.toVideoEntities()

                // 添加专题数据
                viewModel.currentSubject?.let {
                    // The subject is inserted only at an index inside the current list and only if
                    // it has apps.
                    if (it.location >= 0 && it.location < dataList.size && !it.appList.isNullOrEmpty()) {
                        dataList.add(index = it.location, element = GameShortVideoEntity(it))
                    }
                }

                this.videoAdapter.setNewInstance(dataList)

                // 数据加载完成后延迟播放视频
                binding?.recyclerView?.postDelayed({
                    if (videoAdapter.data.size > 0) playVideoAt(0)
                    if (videoAdapter.data.size > 1) playVideoAt(1)
                }, 500)

            } else {
                this.videoAdapter.addData(dataList.toVideoEntities())
            }

            // 根据返回的数据判断当前加载更多组件状态
            if (dataList != null) {
                // Fewer than 10 results ends paging; loadMoreEnd gets true when fewer than 6 items
                // are shown in total and false otherwise. A full page of exactly 10 sets
                // preloading to 6 items before the end.
                if (dataList.size < 10) {
                    if (videoAdapter.data.size < 6) {
                        this.videoAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        this.videoAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else if (dataList.size == 10) {
                    this.videoAdapter.loadMoreModule.preLoadNumber = 6
                }
            }

        }

    }

    /**
     * Apps without a video URL become carousel items; all others become video items.
     */
    private fun List<AppInfoEntity>.toVideoEntities(): MutableList<GameShortVideoEntity> {
        val list = mutableListOf<GameShortVideoEntity>()
        this.forEach {
            list.add(if (it.appVideo?.url.isNullOrEmpty()) GameShortVideoEntity(DataType.CAROUSEL, it) else GameShortVideoEntity(DataType.VIDEO, it))
        }
        return list
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players are released after the base class teardown so none keep playing once the screen
        // is gone.
        releaseAllPlayers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        refreshTitleBar()
    }

    override fun onPause() {
        super.onPause()
        // Each registered player is paused by its tag and resumed in onResume; the list itself is
        // left as is, so the same players continue.
        playingPositions.forEach {
            if (it.isNotEmpty()) {
                VideoViewManager.instance().get(it).pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        playingPositions.forEach {
            if (it.isNotEmpty()) {
                VideoViewManager.instance().get(it).resume()
            }
        }
    }

}
