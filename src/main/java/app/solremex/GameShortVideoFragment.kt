/*
 * Shows a two-column grid of game short videos and carousels, with a row of selectable game tags
 * and a feature tag above it, a recommendation list and a hot-word search bar. lazyInit wires the
 * views, adapters and LiveData observers, then loadFilterData asks the view model for home data.
 * The home observer chooses the selected tag and feature, rebuilds the tag row and calls
 * requestFirstPage, and the app-list observer replaces or appends pages. When a scroll comes to
 * rest, the two items at the settled position play through VideoViewManager, keyed by adapter
 * position, and a two-second timer starts that reports the shown app ids. Tag changes, reloads and
 * view destruction release every registered player through releaseAllVideos.
 */
package app.solremex

import appcenter.adapter.GameShortTagAdapter
import appcenter.adapter.GameShortVideoAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.download4.BaseEventFragment
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.DataType
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.TagType
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.config2.AppConfig
import app.databinding2.GameShortVideoBinding
import app.download.DownloadStatusUtils
import event.DownloadEvent
import app.util.DensityUtils
import app.util2.EmptyViewHelper
import homepage.adapter.HomeMultiTypeAdapter
import app.util3.ClientConfigurator
import app.download3.NetworkState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import recycler.divider
import recycler.grid
import recycler.linear
import app.util.ActivityStarter
import app.util.GsonUtils
import app.util.KvStore
import app.util.PageJumpUtil
import app.util.RequestParams
import app.util.TrackingEvent
import app.util.dpToPx
import app.util.setMessageCount
import app.util.setThrottledClick
import homepage.GameShortVideoViewModel
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import java.util.Random

/**
 * Download progress arrives through the BaseEventFragment hooks onDataMessage, onSecondaryMessage
 * and onPrimaryMessage, and EventBus delivers LoginComplete and DownloadEvent to the two onEvent
 * methods.
 */
class GameShortVideoFragment : BaseEventFragment<GameShortVideoBinding>() {

    /**
     * Created in initView only when activity is non-null; every use is null-safe.
     */
    private var filterPanel: GameShortVideoTagPop? = null
    /**
     * Registered on refreshLayout in initLoadSir and switched between the loading, success, error
     * and empty states by loadFilterData and the home observer. It is null until initLoadSir runs,
     * and the null-safe calls made before then are skipped.
     */
    private var loadService: LoadService<*>? = null


    /**
     * The feature entry chosen in the filter panel or defaulted from the first featureProperties
     * item. Its targetId becomes viewModel.featurePropertyId, and a targetId of 0 keeps it out of
     * the tag row.
     */
    private var selectedFeatureTag: GameShortTagEntity? = null
    /**
     * The game tag currently highlighted. Row entries are matched against it by targetId, not by
     * identity, when the row is rebuilt or the selection moves. It is set to null on login, so the
     * next home data falls back to the first tag.
     */
    private var selectedTag: GameShortTagEntity? = null
    private val viewModel: GameShortVideoViewModel by viewModels()

    private val videoAdapter: GameShortVideoAdapter by lazy { GameShortVideoAdapter() }
    private val recommendAdapter: HomeMultiTypeAdapter by lazy { HomeMultiTypeAdapter(0, null) }

    private val tagAdapter: GameShortTagAdapter by lazy { GameShortTagAdapter() }

    /**
     * Adapter positions, as strings, of the players registered with VideoViewManager. Each string
     * is the tag passed to add, get and releaseByTag, so the scroll listener can compare it with
     * the start position and parse it back with toInt.
     */
    private val playingTags = ArrayList<String>()
    /**
     * Last playback position for each app id, saved when the scroll listener releases a player and
     * handed to the adapter when that app plays again. releaseAllVideos clears it, so positions
     * survive scrolling but not reloads or tag changes.
     */
    private val watchProgress = LinkedHashMap<Int, Int>()

    /**
     * The retry lambda reads loadService, which is assigned only after register returns. The
     * lambda runs on a later user tap, so the field is set by then.
     */
    private fun initLoadSir() {
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            reloadData()
        }

    }


    /**
     * Full refresh, used by pull-to-refresh and login. Players are stopped first so that no stale
     * position tags survive the new data, and load-more stays off until a page arrives.
     */
    private fun reloadData() {
        releaseAllVideos()
        videoAdapter.loadMoreModule.isEnableLoadMore = false
        viewModel.refresh()
    }

    /**
     * Paging is reset to page 1 before the request so that the app-list observer replaces the
     * items instead of appending. The loading layout clears the current items while the request is
     * in flight.
     */
    private fun requestFirstPage() {
        viewModel.pageNum = 1
        showLoadingPlaceholder()
        viewModel.gameList("gameVideoLibrary")
    }

    /**
     * Releases each registered player by its tag, then empties both the tag list and the saved
     * progress, so later plays start from zero.
     */
    private fun releaseAllVideos() {
        playingTags.forEach { tag ->
            if (tag.isNotEmpty()) VideoViewManager.instance().releaseByTag(tag)
        }
        playingTags.clear()
        watchProgress.clear()
    }

    /**
     * Shows the loading state, then requests the home data that drives the tag row and the hot
     * words for the search bar. The list request follows only after homeLiveData delivers.
     */
    private fun loadFilterData() {
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.homeData()
        viewModel.getKeyWord(RequestParams.getPublicParams(context))
    }


    /**
     * Clears every item, sets the given layout as the adapter's empty view and re-enables
     * load-more. It serves the loading, no-data and network-error pages alike.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showEmptyView(view: View) {

        videoAdapter.data.clear()
        videoAdapter.notifyDataSetChanged()
        videoAdapter.setEmptyView(view)
        videoAdapter.loadMoreModule.isEnableLoadMore = true
    }

    /**
     * Inflates the loading layout against the list's parent without attaching it, so the parent
     * supplies the layout params, and shows it in place of the items.
     */
    private fun showLoadingPlaceholder() {
        binding?.commentList?.apply {
            val view = layoutInflater.inflate(
                R.layout.view_default_page_loading,
                this.parent as ViewGroup,
                false
            )
            showEmptyView(view)
        }

    }

    /**
     * App ids played since the scroll last settled. The carousel callback reports an id only while
     * it is in this list and then removes it, so each visit reports at most once.
     */
    private val visitedAppIds = ArrayList<Int>()
    /**
     * App ids of the non-SUBJECT items played at the settled position. It is filled right after
     * each restart of progressTimer and reported when the timer finishes.
     */
    private val appIdBuffer = ArrayList<Int>()
    
    /**
     * 上报数据 倒计时2秒内没有翻页 则上报
     */
    private val progressTimer = object : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        // Fires only if no cancel arrives within 2000 ms of start. The buffer is not cleared here;
        // it is cleared just before the next start, so a finished timer reports the ids buffered
        // since its own start.
        override fun onFinish() {
            appIdBuffer.forEach { id ->
                viewModel.reportDisplayAppRetention(id)
            }
        }
    }

    /**
     * Does nothing when the position has no view holder, which is the case when the row is not
     * laid out. The adapter gets the saved progress for the item's app id, or 0 if there is none,
     * and returns the container. Only a VideoView is registered, under the position as a string,
     * and a position already in playingTags is not added twice.
     */
    private fun playVideoAt(position: Int) {
        val holder =
            binding?.commentList?.findViewHolderForAdapterPosition(position) as BaseViewHolder?
                ?: return
        val appInfoEntity = videoAdapter.getItem(position)
        val appId = appInfoEntity.appInfoEntity?.app?.id
        appId?.let { visitedAppIds.add(it) }
        val container = videoAdapter.playVideoAt(holder, appInfoEntity, watchProgress[appId] ?: 0)
        if (!playingTags.contains(position.toString()) && container is VideoView) {
            playingTags.add(position.toString())
            VideoViewManager.instance().add(container, position.toString())
        }
    }


    /**
     * Items with a non-empty video URL become VIDEO entries, and anything else, including a null
     * appVideo, becomes CAROUSEL. The input order is kept.
     */
    private fun toVideoEntities(dataList: List<AppInfoEntity>): MutableList<GameShortVideoEntity> {
        return dataList.mapTo(ArrayList()) { appInfo ->
            val type = if (appInfo.appVideo?.url?.isNotEmpty() == true) {
                DataType.VIDEO
            } else {
                DataType.CAROUSEL
            }
            GameShortVideoEntity(type, appInfo)
        }
    }


    /**
     * Full width and as tall as the status bar. requireActivity throws if the fragment is
     * detached; this is called only through initStatusBarView in lazyInit.
     */
    private fun createDividerLayoutParams(): LinearLayout.LayoutParams {


        val layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            DensityUtils.getStatusBarHeight(requireActivity())
        )
        return layoutParams
    }

    /**
     * Returns early when there is no context, which leaves the divider untouched.
     */
    private fun initStatusBarView() {
        val context = context ?: return
        binding?.divider?.apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            layoutParams = createDividerLayoutParams()
        }
    }

    /**
     * Refreshes the download-manager icon on loadingView and coverImage. It is called at startup
     * and on every download message or event.
     */
    private fun updateLottieView() {
        DownloadStatusUtils.updateDownloadIcon(
            lottieView = binding?.loadingView,
            iconView = binding?.coverImage, layout = null
        )
    }

    /**
     * Sets up the video grid, the recommendation list, the tag row and the adapter callbacks. The
     * scroll listener set here decides what plays as the user scrolls.
     */
    private fun setupRecyclerViews() {
        binding?.commentList?.apply {
            // Two columns, so each settled position plays a pair: start and start + 1.
            grid(2, false)

            // Paging goes through the adapter's load-more module. The refresh layout handles only
            // pull-to-refresh, and its own load-more is switched off.
            videoAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
            videoAdapter.loadMoreModule.let { ClientConfigurator.configure(it) }
            binding?.refreshLayout?.setOnRefreshListener { reloadData() }
            binding?.refreshLayout?.setEnableLoadMore(false)
            adapter = videoAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lm = recyclerView.layoutManager as LinearLayoutManager
                        // Only completely visible positions count. When none is completely visible
                        // these lookups return -1, and the bounds checks further down then skip
                        // playback.
                        val firstVisible = lm.findFirstCompletelyVisibleItemPosition()
                        val lastVisible = lm.findLastCompletelyVisibleItemPosition()

                        var start = firstVisible
                        var end = lastVisible

                        // At the end of the list the pair is taken back from the last completely
                        // visible position instead: an even end goes back two and an odd end goes
                        // back one. With 9 items the end is 8, so start is 6 and items 6 and 7
                        // play. With 10 items the end is 9, so start is 8 and items 8 and 9 play.
                        if (lastVisible == lm.itemCount - 1) {
                            start = if (end % 2 == 0) {
                                end - 2
                            } else {
                                end - 1
                            }
                        }

                        // Nothing is released while start is already playing. Otherwise every
                        // registered player is stopped. First, each player's current position is
                        // saved under its app id, if its position is still inside the data, so
                        // that the same app resumes there later.
                        if (!playingTags.contains("$start")) {
                            val iterator = playingTags.iterator()
                            while (iterator.hasNext()) {
                                val tag = iterator.next()
                                val videoView = VideoViewManager.instance().get(tag)

                                if (tag.toInt() < videoAdapter.data.size) {
                                    videoAdapter.getItem(tag.toInt()).appInfoEntity?.app?.let {
                                        watchProgress[it.id] = videoView.currentPosition.toInt()
                                    }
                                }

                                VideoViewManager.instance().releaseByTag(tag)
                                iterator.remove()
                            }
                        }

                        // 倒计时2秒内没有翻页 则上报
                        visitedAppIds.clear()
                        // 手指抬起重新统计
                        progressTimer.cancel()
                        // The order is cancel, clear, then start. The buffer is emptied between
                        // cancel and restart, so the next report covers only the pair about to
                        // play.
                        appIdBuffer.clear()
                        progressTimer.start()

                        // Both plays are guarded by the data bounds. SUBJECT items still play but
                        // are not buffered for the retention report.
                        if (start >= 0 && start < videoAdapter.data.size) {
                            playVideoAt(start)
                            videoAdapter.data[start].appInfoEntity?.let {
                                if (videoAdapter.data[start].dataType != DataType.SUBJECT) {
                                    it.app?.let { app -> appIdBuffer.add(app.id) }
                                }
                            }
                        }
                        if (start >= 0 && start + 1 < videoAdapter.data.size) {
                            playVideoAt(start + 1)
                            videoAdapter.data[start + 1].appInfoEntity?.let {
                                if (videoAdapter.data[start + 1].dataType != DataType.SUBJECT) {
                                    it.app?.let { app -> appIdBuffer.add(app.id) }
                                }
                            }
                        }
                    } else {
                        // 滚动中取消统计
                        progressTimer.cancel()
                    }
                }
            })


        }

        // videoList shows the home recommendation templates, with nested scrolling switched off.
        binding?.videoList?.apply {
            layoutManager = LinearLayoutManager(this@GameShortVideoFragment.context)
            isNestedScrollingEnabled = false
            adapter = recommendAdapter
        }

        // recommendList holds the tag row, with a transparent 8 dp divider between the tags.
        binding?.recommendList?.apply {
            linear()
            divider(
                ContextCompat.getColor(
                    BaseApplication.baseApplication,
                    R.color.translate
                ), 8.dpToPx()
            )
            adapter = tagAdapter
        }

        // 应用详情
        videoAdapter.setItemClickCallback { appInfo ->
            val extras = Bundle()
            // Marks the detail page as opened from the short-video list before jumping to the
            // app's jumpUrl.
            extras.putBoolean(AppConfig.isGameShortVideoKey, true)
            extras.putString(AppConfig.appDetailBehaviorKey, "app_detail")
            PageJumpUtil.jump(
                context, appInfo.app?.jumpUrl,
                extras
            )
        }

        // Reports the display and tracks it only when that app has played since the scroll last
        // settled. Removing the id afterwards blocks a second report until the app plays again.
        videoAdapter.setCarouselClickCallback { appInfo ->
            if (visitedAppIds.contains(appInfo.app?.id)) {
                viewModel.reportDisplayApp(appInfo.app?.id)
                TrackingEvent.trackEventWithValue(
                    context,
                    "游戏库视频展现",
                    appInfo.app?.name
                )
                appInfo.app?.id?.let { visitedAppIds.remove(it) }
            }
        }

        // Forwards the app id given by the adapter to the download report.
        videoAdapter.setAppIdCallback { appId ->
            viewModel.reportDownloadApp(appId)
        }


        tagAdapter.setOnItemClickListener { adapter, view, position ->
            val selectedTemp = tagAdapter.getItem(position)
            if (selectedTemp.selected) {
                // 选中的又被点击 直接返回
                return@setOnItemClickListener
            }
            // The new tag is marked, and the previously selected entry is found by targetId and
            // unmarked. The list then restarts from page 1 with the new gameTagId, where a null
            // selection maps to id 0.
            releaseAllVideos()
            selectedTemp.selected = true
            val oldSelected =
                selectedTag?.let { selected -> tagAdapter.data.find { it.targetId == selected.targetId } }
            oldSelected?.selected = false
            selectedTag = selectedTemp

            viewModel.gameTagId = (selectedTag?.targetId ?: 0).toLong()

            requestFirstPage()
            tagAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Keeps load-more enabled while the view model fetches the next page. The observer appends
     * results whenever viewModel.pageNum isn't 1.
     */
    private fun loadMore() {
        videoAdapter.loadMoreModule.isEnableLoadMore = true
        viewModel.loadNextPage()
    }

    /**
     * Creates the filter panel and its listeners and binds the header buttons. This runs before
     * observeViewModel in lazyInit, so filterPanel exists when the first home data is passed to
     * it.
     */
    private fun initView() {

        activity?.let {
            filterPanel = GameShortVideoTagPop(it)
        }

        filterPanel?.apply {
            confirmListener = { tag, feature ->
                if (selectedTag != tag || selectedFeatureTag != feature) {
                    releaseAllVideos()

                    TrackingEvent.trackEventWithValue(
                        this@GameShortVideoFragment.context,
                        "游戏库_视频列表_标签选择",
                        "${tag?.targetName}_${feature?.targetName}"
                    )

                    // 处理标签数据
                    tagAdapter.data.find {
                        // Unmarks the old tag, then places the new one. If the new tag is at index
                        // 0, it is just marked. If it is at a later index, it is removed and
                        // re-added as selected, at index 1, or at the end when one entry or none
                        // remains. A tag that is absent from the row (index -1) is not added.
                        it.tagType == TagType.TAG && it.targetId == selectedTag?.targetId
                    }?.selected =
                        false
                    val position =
                        tagAdapter.data.indexOfFirst { it.tagType == TagType.TAG && it.targetId == tag?.targetId }
                    if (position == 0) {
                        tagAdapter.data.firstOrNull()?.selected = true
                    }
                    if (position > 0) {
                        tagAdapter.removeAt(position)
                        tag?.apply {
                            selected = true
                            if (tagAdapter.data.size > 1) {
                                tagAdapter.addData(1, this)
                            } else {
                                tagAdapter.addData(this)
                            }
                        }
                    }
                    // 处理功能标签
                    val tempIndex =
                        tagAdapter.data.indexOfFirst { it.tagType == TagType.TAG && it.targetId == tag?.targetId }
                    // The old feature entry is removed and the new one goes right after the tag,
                    // but tempIndex is read before that removal. If the tag is not in the row,
                    // tempIndex is -1 and the feature goes to index 0. A null feature, or one with
                    // targetId 0, leaves the row without a feature entry.
                    val featureTagIndex =
                        tagAdapter.data.indexOfFirst { it.tagType == TagType.FEATURE }
                    if (featureTagIndex > -1) {
                        tagAdapter.removeAt(featureTagIndex)
                    }
                    if (feature != null && feature.targetId != 0) {
                        val nextIndex = tempIndex + 1
                        if (tagAdapter.data.size > nextIndex) {
                            tagAdapter.addData(nextIndex, feature)
                        } else {
                            tagAdapter.addData(feature)
                        }
                    }

                    // 更新标签状态
                    selectedTag = tag
                    selectedFeatureTag = feature

                    // 更新 ViewModel 参数
                    tag?.targetId?.let { viewModel.gameTagId = it.toLong() }
                    // The view model ids change only for non-null selections, so a null tag or
                    // feature leaves the previous id in place.
                    feature?.targetId?.let { viewModel.featurePropertyId = it.toLong() }

                    requestFirstPage()
                    // 滚动到顶部
                    binding?.recommendList?.scrollToPosition(0)

                    // 刷新适配器
                    tagAdapter.notifyDataSetChanged()
                }
            }

            // Goes back to the first game tag and first feature of the filter data and rebuilds
            // the row from game tags only, with no feature entry, then restarts from page 1. If
            // the data has no tags or no features, the previous selection of that kind stays.
            resetListener = {
                releaseAllVideos()
                viewModel.clearClickTagProperty()
                it?.gameTags?.firstOrNull()?.let { tag ->
                    selectedTag =
                        GameShortTagEntity(TagType.TAG, tag.id, tag.name ?: "", true)
                }
                it?.featureProperties?.firstOrNull()?.let { feature ->
                    selectedFeatureTag =
                        GameShortTagEntity(TagType.FEATURE, feature.id, feature.name ?: "", true)
                }
                run {

                    // 获取标签列表
                    val tagList = ArrayList<GameShortTagEntity>()

                    // 遍历游戏标签，设置选中状态
                    it?.gameTags?.forEach { tag ->
                        tagList.add(
                            GameShortTagEntity(
                                TagType.TAG,
                                tag.id,
                                tag.name ?: "",
                                selectedTag?.targetId == tag.id
                            )
                        )
                    }

                    viewModel.apply {
                        // Both ids fall back to 0 when nothing is selected.
                        gameTagId = (selectedTag?.targetId ?: 0).toLong()
                        featurePropertyId = (selectedFeatureTag?.targetId ?: 0).toLong()
                    }
                    requestFirstPage()

                    tagAdapter.setNewInstance(tagList)
                }


            }
        }


        // 更多标签
        binding?.footerLayout?.setThrottledClick {
            // Opens the filter panel under the header with the current selections.
            TrackingEvent.trackEvent(context, "游戏库_视频列表更多标签点击")
            filterPanel?.show(binding?.headerLayout, selectedTag, selectedFeatureTag)
        }

        // 点击搜索跳转至搜索页面
        binding?.titleText?.setThrottledClick {
            // Passes the hot word shown in the title bar as the search word. putExtra returns the
            // same Intent, so startActivity receives it.
            startActivity(Intent(context, BmSearchActivity::class.java).let { intent ->
                intent.putExtra("word", binding?.titleText?.text)
            })
        }

        // 点击下载管理
        binding?.loadingView?.setThrottledClick {
            startActivity(
                Intent(
                    activity, DownloadManagerActivity::class.java
                )
            )
        }

        // 消息中心
        binding?.backImage?.setThrottledClick {
            ActivityStarter.startActivity(
                "com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity", context
            )

        }

        // 监听AppBarLayout的滚动变化
        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) == appBarLayout?.totalScrollRange) {
                // 完全收缩
                binding?.bottomDivider?.visibility = View.GONE
            } else {
                // 展开
                binding?.bottomDivider?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Three observers: home data chooses the tags and starts the list, app pages fill the grid,
     * and hot words fill the search bar.
     */
    private fun observeViewModel() {
        // 订阅首页数据更新
        viewModel.homeLiveData.observe(viewLifecycleOwner) { data ->
            binding?.refreshLayout?.finishRefresh()
            // A null result shows the error page when offline and the empty page otherwise. A
            // result that lacks either the home content or the filter data shows the no-data page.
            if (data != null) {
                if (data.dataHomeContent != null && data.filterCircleEntity != null) {
                    loadService?.showSuccess()

                    // 更新推荐列表
                    data.dataHomeContent?.templates?.let { templates ->
                        if (templates.isNotEmpty()) {
                            context?.let { ctx ->
                                val list = HomeMultipleTypeModel.transformTemplatesDatas(
                                    ctx,
                                    templates
                                )
                                recommendAdapter.setNewInstance(list.toMutableList<HomeMultipleTypeModel?>())
                            }
                        }
                    }

                    // 更新筛选面板
                    data.filterCircleEntity?.let { filterCriteria ->
                        filterPanel?.setFilterData(filterCriteria)

                        // 更新最近访问标签
                        val recentVisits =
                            filterCriteria.recentVisits?.map { recentVisit ->
                                GameShortTagEntity(
                                    tagType = recentVisit.tagType(),
                                    targetId = recentVisit.targetId,
                                    targetName = recentVisit.targetName
                                )
                            } ?: emptyList()
                        // Stores the recent visits as JSON under a fixed key. An absent list is
                        // stored as an empty list.
                        KvStore.putValue(
                            "game_short_video_recent_visits",
                            GsonUtils.toJson2(recentVisits)
                        )

                        // 设置默认选中标签
                        if (filterCriteria.gameTags.isNullOrEmpty()
                            || filterCriteria.gameTags?.map { it.id }
                                ?.contains(selectedTag?.targetId) != true
                        ) {
                            // Keeps the current tag if its id is still among gameTags, and
                            // otherwise takes the first one. With no gameTags there is no first
                            // entry, so the old selection stays. After login selectedTag is null,
                            // and null is never in the id list, so the first tag is taken.
                            filterCriteria.gameTags?.firstOrNull()?.let { tag ->
                                selectedTag =
                                    GameShortTagEntity(TagType.TAG, tag.id, tag.name ?: "", true)
                            }
                        }

                        if (filterCriteria.featureProperties.isNullOrEmpty()
                            || filterCriteria.featureProperties?.map { it.id }
                                ?.contains(selectedFeatureTag?.targetId) != true
                        ) {
                            // The same rule applies to the feature: keep it if its id is still
                            // listed, otherwise take the first featureProperties entry.
                            filterCriteria.featureProperties?.firstOrNull()?.let { feature ->
                                selectedFeatureTag =
                                    GameShortTagEntity(
                                        TagType.FEATURE,
                                        feature.id,
                                        feature.name ?: "",
                                        true
                                    )
                            }
                        }


                        // Builds the row and marks the entry whose id matches the selected tag.
                        if (!filterCriteria.gameTags.isNullOrEmpty()) {
                            val tags = filterCriteria.gameTags
                            val tagList = ArrayList<GameShortTagEntity>()
                            tags?.forEach { tag ->
                                val name = tag.name ?: ""
                                tagList.add(
                                    GameShortTagEntity(
                                        TagType.TAG,
                                        tag.id,
                                        name,
                                        selectedTag?.targetId == tag.id
                                    )
                                )
                            }

                            var selectedTagPosition =
                                tagList.indexOfFirst { it.targetId == selectedTag?.targetId }

                            // The selected tag is placed at index 1 at most. One found beyond
                            // index 1 is removed, and selectedTag itself is reinserted at index 1.
                            // For tags A, B, C, D with C selected, the row becomes A, C, B, D. A
                            // tag at index 0 or 1 stays where it is.
                            if (selectedTagPosition > 1) {
                                tagList.removeAt(selectedTagPosition)
                                selectedTagPosition =
                                    if (tagList.size > 1) 1 else tagList.size
                                selectedTag?.let { tagList.add(selectedTagPosition, it) }
                            }

                            // The feature entry goes right after the selected tag. This happens
                            // only when a feature is selected, its targetId isn't 0 and the tag
                            // was found in the row. With the tag at index 1, the feature lands at
                            // index 2.
                            if ((selectedFeatureTag == null || selectedFeatureTag?.targetId != 0)
                                && selectedTagPosition >= 0
                            ) {
                                val nextPosition = selectedTagPosition + 1
                                selectedFeatureTag?.let { tag ->
                                    tagList.add(
                                        nextPosition,
                                        GameShortTagEntity(
                                            TagType.FEATURE,
                                            tag.targetId,
                                            tag.targetName,
                                            true
                                        )
                                    )
                                }
                            }

                            // Scrolls the tag row back to its start before the new list is set.
                            binding?.recommendList?.scrollToPosition(0)

                            tagAdapter.setNewInstance(tagList)
                        }
                    }


                    // The ids are set and the first page is requested on every complete home
                    // result, even when there are no game tags. With no selection, both ids are 0.
                    viewModel.gameTagId = selectedTag?.targetId?.toLong() ?: 0

                    // 设置功能属性ID
                    viewModel.featurePropertyId = selectedFeatureTag?.targetId?.toLong() ?: 0

                    requestFirstPage()
                } else {
                    EmptyViewHelper.showEmptyCallback(
                        loadService,
                        "暂无数据",
                        R.drawable.no_data_page
                    )
                }
            } else {
                if (!NetworkState.isNetworkAvailable()) {
                    loadService?.showCallback(ErrorCallback::class.java)
                } else {
                    loadService?.showCallback(EmptyCallback2::class.java)
                }
            }
        }

        // 订阅游戏列表更新
        viewModel.appListLiveData.observe(viewLifecycleOwner) { data ->
            videoAdapter.loadMoreModule.loadMoreComplete()
            if (data != null) {

                // On page 1 the grid is replaced, and later pages are appended.
                if (viewModel.pageNum == 1) {
                    val videoEntities = toVideoEntities(data)
                    // The subject entry is inserted only when a selected tag and a selected
                    // feature both exist with targetId 0; a null selection counts as non-zero and
                    // skips the insert. location is 1-based: location 3 goes to index 2, and a
                    // location past the end is appended. A location of 0 or less is ignored.
                    viewModel.currentSubject?.let { entity ->
                        if (entity.location > 0) {
                            if (selectedTag?.targetId != 0 || selectedFeatureTag?.targetId != 0) {
                            } else {
                                val position: Int = entity.location - 1
                                if (position < videoEntities.size) {
                                    videoEntities.add(position, GameShortVideoEntity(entity))
                                } else {
                                    videoEntities.add(GameShortVideoEntity(entity))
                                }
                            }

                        }
                    }

                    if (!videoEntities.isNullOrEmpty()) {
                        videoAdapter.setNewInstance(videoEntities)
                        // 自动播放第一个视频
                        binding?.commentList?.postDelayed({

                            // 重启定时任务
                            progressTimer.cancel()
                            appIdBuffer.clear()
                            // The report timer restarts only while the fragment is resumed, so a
                            // page that loads in the background reports nothing until the next
                            // settled scroll.
                            if (isResumed) {
                                progressTimer.start()

                            }

                            // The 500 ms delay gives the new rows time to get view holders,
                            // because playVideoAt returns without playing when there is none. The
                            // first two items then play and their non-SUBJECT app ids are
                            // buffered.
                            if (videoAdapter.data.size > 0) {
                                playVideoAt(0)
                                videoAdapter.data[0].appInfoEntity?.let {
                                    if (videoAdapter.data[0].dataType != DataType.SUBJECT) {
                                        it.app?.let { app -> appIdBuffer.add(app.id) }
                                    }
                                }
                            }
                            if (videoAdapter.data.size > 1) {
                                playVideoAt(1)
                                videoAdapter.data[1].appInfoEntity?.let {
                                    if (videoAdapter.data[1].dataType != DataType.SUBJECT) {
                                        it.app?.let { app -> appIdBuffer.add(app.id) }
                                    }
                                }
                            }
                        }, 500)
                    } else {
                        // An empty first page shows the no-data page in the grid.
                        binding?.commentList?.apply {
                            val view = LayoutInflater.from(activity).inflate(
                                R.layout.view_default_page_no_data,
                                this.parent as ViewGroup,
                                false
                            )
                            showEmptyView(view)
                        }
                    }
                } else {
                    videoAdapter.addData(toVideoEntities(data))
                }

            } else {
                // A failed first page shows a network error page with a retry button when offline,
                // and the no-data page otherwise. A failed later page marks load-more as failed.
                if (viewModel.pageNum == 1) {
                    if (!NetworkState.isNetworkAvailable()) {
                        binding?.commentList?.apply {
                            val view = LayoutInflater.from(activity).inflate(
                                R.layout.view_default_page_net_work_error,
                                this.parent as ViewGroup,
                                false
                            )
                            showEmptyView(view)

                            // Retry requests page 1 again with the current tag ids.
                            view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                                .setOnClickListener {
                                    requestFirstPage()
                                }
                        }

                    } else {
                        binding?.commentList?.apply {
                            val view = LayoutInflater.from(activity).inflate(
                                R.layout.view_default_page_no_data,
                                this.parent as ViewGroup,
                                false
                            )
                            showEmptyView(view)
                        }
                    }
                } else {
                    videoAdapter.loadMoreModule.loadMoreFail()
                }
            }


            // A result of fewer than 10 items ends load-more. loadMoreEnd gets true when the whole
            // grid holds fewer than 6 items and false otherwise: 4 items on a grid of 4 pass true,
            // and 4 on a grid of 14 pass false. Exactly 10 items set preLoadNumber to 6.
            if (data != null) {
                if (data.size < 10) {
                    if (videoAdapter.data.size < 6) {
                        videoAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        videoAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else if (data.size == 10) {
                    videoAdapter.loadMoreModule.preLoadNumber = 6
                }
            }
        }

        // Picks one hot word at random for the search bar. A null or empty list leaves the text as
        // it is.
        viewModel.hotWordsLiveData.observe(this) { hotWordsInfos ->
            if (hotWordsInfos != null && hotWordsInfos.size > 0) {
                val wordIndex = Random().nextInt(hotWordsInfos.size)
                binding?.titleText?.text = hotWordsInfos[wordIndex]?.word
            }
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_game_short_video
    }

    /**
     * The order matters. Views, adapters and the filter panel exist before the observers attach,
     * and loadService is registered before loadFilterData shows the loading state on it.
     */
    override fun lazyInit() {
        initView()
        updateLottieView()
        initStatusBarView()
        setupRecyclerViews()
        initLoadSir()
        observeViewModel()
        loadFilterData()
    }

    /**
     * 更新消息数量指示器
     * 将消息数量显示在UI上
     *
     * @param msgNum 消息数量，可以为null
     */
    fun updateMessageBadge(msgNum: Int?) {

        binding?.emptyText?.setMessageCount(msgNum)
    }


    /**
     * Expects an AppInfo; any other object throws ClassCastException. Updates the progress of the
     * matching row and the download icon.
     */
    override fun onDataMessage(`object`: Any?) {
        val appInfo = `object` as AppInfo
        videoAdapter.notifyItemProgress(appInfo)
        updateLottieView()
    }

    /**
     * Handled the same way as onDataMessage.
     */
    override fun onSecondaryMessage(`object`: Any?) {
        val appInfo = `object` as AppInfo
        videoAdapter.notifyItemProgress(appInfo)
        updateLottieView()
    }

    /**
     * Refreshes the download status of the matching row and always returns 0.
     */
    override fun onPrimaryMessage(`object`: Any?): Int {
        val appInfo = `object` as AppInfo
        videoAdapter.refreshItemStatus(appInfo)
        return 0
    }

    /**
     * Releases every registered player along with the view. The position tags refer to rows of the
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseAllVideos()
    }

    /**
     * Sticky, so a login that completed before this fragment registered is still delivered. With
     * both selections cleared, any later home result defaults to the first tag and the first
     * feature.
     */
    @Subscribe(sticky = true)
    fun onEvent(completeEvent: LoginComplete) {
        if (completeEvent.complete) {
            selectedTag = null
            selectedFeatureTag = null
            reloadData()
        }
    }

    /**
     * Updates the download icon on the main thread for each download event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent) {
        updateLottieView()
    }

    /**
     * Pauses each registered player but keeps playingTags, so that onResume can reach the same
     * players.
     */
    override fun onPause() {
        super.onPause()
        playingTags.forEach {
            if (it.isNotEmpty()) {
                VideoViewManager.instance().get(it)?.pause()
            }
        }
    }

    /**
     * Resumes the players paused in onPause. get can return null for a tag, and the null checks
     * below skip such tags.
     */
    override fun onResume() {
        super.onResume()
        playingTags.forEach {
            if (it.isNotEmpty()) {
                val videoView = VideoViewManager.instance().get(it)
                // -1 为播放出错状态，重新播放
                if (videoView != null && videoView.currentPlayState == -1) {
                    videoView.replay(false)
                } else {
                    videoView?.resume()
                }
            }
        }
    }
}
