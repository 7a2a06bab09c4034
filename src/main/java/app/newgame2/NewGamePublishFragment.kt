/*
 * Shows a paged list of newly published games in one of two layouts, picked by the sourceStyle of
 * the first page of each response. One is a 4-column grid with date header items and a sticky
 * header. The other is a linear list grouped by a date section decoration. Results from the view
 * model's publishEntity LiveData go to showPublishList, which fills both adapters, replacing their
 * contents on page 1 and appending on later pages. Refresh resets the page to 1, and load-more
 * advances it. Download event messages update item state and progress in both adapters, and
 * lazyInit relies on loadService, which onViewCreated registers.
 */
package app.newgame2

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import appcenter.adapter.NewGamePublishAdapter
import appcenter.adapter.NewGamePublishColumnAdapter
import app.newgame.NewGamePublishVM
import app.databinding2.NewGamePublishBinding
import app.download4.BaseEventFragment
import app.decoration.GridSpacingItemDecoration
import app.decoration.StickyHeaderDecoration
import app.decoration.StickyHeaderListener
import app.ui.SectionItemDecoration
import app.config2.AppConfig
import app.util2.EmptyViewHelper
import app.util3.ClientConfigurator
import download.cache.AppCache
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.NewGamePublishData
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import callback.EmptyCallback2
import callback.LoadingCallback

class NewGamePublishFragment : BaseEventFragment<NewGamePublishBinding>() {
    /**
     * Set true only by onRefreshFailed, so the next load-more retries the same page instead of
     * skipping it; refreshData and successful loads set it back to false.
     */
    private var isRefreshing: Boolean = false
    private var appAdapter: NewGamePublishAdapter? = null
    private var recommendAdapter: NewGamePublishColumnAdapter? = null
    private var loadService: LoadService<*>? = null
    /**
     * Layout style last applied; starting at 0 means the first page-1 response with any nonzero
     * style builds the RecyclerView.
     */
    private var sourceStyle = 0
    private val viewModel: NewGamePublishVM by viewModels()

    companion object {
        fun newInstance(): NewGamePublishFragment = NewGamePublishFragment()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_new_game_publish
    }

    override fun onViewBound() {
        // A null result means the request failed; the page number decides whether the whole screen
        // or only the load-more footer reflects the outcome.
        viewModel.publishEntity.observe(this) { mRes ->
            if (mRes != null) {
                if (1 == viewModel.page) {
                    // The layout is rebuilt only when the style changes, because setupRecyclerView
                    // wipes both adapters' data and every item decoration.
                    if (sourceStyle != mRes.sourceStyle) {
                        setupRecyclerView(mRes.sourceStyle)
                        // Downloading is enabled only when the style equals AppConfig.kCounter,
                        // and this is set only for grid styles.
                        if (mRes.sourceStyle > AppConfig.ONE) {
                            appAdapter?.setDownloadEnabled(mRes.sourceStyle == AppConfig.kCounter)
                        }
                        sourceStyle = mRes.sourceStyle
                    }
                    if (mRes.appInfos.isNotEmpty()) {
                        loadService?.showSuccess()
                        showPublishList(true, mRes.appInfos)
                    } else {
                        isRefreshing = false
                        binding?.refreshLayout?.finishRefresh(true)
                        EmptyViewHelper.showEmptyWithMessage(loadService, "暂无相关数据", 0)
                    }
                } else {
                    if (mRes.appInfos.isNotEmpty()) {
                        showPublishList(false, mRes.appInfos)
                    } else {
                        // An empty later page means there is nothing more, so load-more is ended
                        // rather than failed.
                        onRefreshSuccess()
                    }
                }
            } else {
                if (1 == viewModel.page) {
                    binding?.refreshLayout?.finishRefresh(false)
                    loadService?.showCallback(EmptyCallback2::class.java)
                } else {
                    onRefreshFailed()
                }
            }
        }
    }

    override fun lazyInit() {
        initRefreshLayout()
        loadService?.showCallback(LoadingCallback::class.java)
        refreshData()
    }

    override fun onDataMessage(obj: Any?) {
        // A null obj is passed on as null to both adapters.
        val appInfo = obj as AppInfo?
        appAdapter?.updateItemState(appInfo)
        recommendAdapter?.refreshDownloadItem(appInfo)
    }

    override fun onSecondaryMessage(obj: Any?) {
        val appInfo = obj as AppInfo?
        if (AppCache.isInCache(appInfo?.appid ?: 0L)) {
            appAdapter?.updateItemProgress(appInfo)
            recommendAdapter?.refreshItem(appInfo)
        }
    }

    override fun onPrimaryMessage(obj: Any?): Int {
        val appInfo = obj as AppInfo?
        if (AppCache.isInCache(appInfo?.appid ?: 0L)) {
            appAdapter?.updateItemState(appInfo)
            recommendAdapter?.refreshDownloadItem(appInfo)
        }
        return 0
    }

    private fun initAdapters() {
        appAdapter = NewGamePublishAdapter()
        // Asks for the next page while 5 items are still left to scroll, so the request starts
        // before the list end is reached.
        appAdapter?.loadMoreModule?.preLoadNumber = 5
        appAdapter?.loadMoreModule?.setOnLoadMoreListener { this.onLoadMoreTriggered() }
        appAdapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
        val title = getString(R.string.new_game_publish_title)
        // Both adapters are created and fed every page, though only one is attached, depending on
        // sourceStyle.
        recommendAdapter = NewGamePublishColumnAdapter(null, title)
        recommendAdapter?.loadMoreModule?.preLoadNumber = 5
        recommendAdapter?.loadMoreModule?.setOnLoadMoreListener { this.onLoadMoreTriggered() }
        recommendAdapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
    }

    private fun setupRecyclerView(sourceStyle: Int = 1) {
        if ((binding?.recyclerView?.itemDecorationCount ?: 0) > 0) {
            // Removes every decoration so that the grid spacing, sticky header and section
            // decorations don't pile up across style switches.
            while ((binding?.recyclerView?.itemDecorationCount ?: 0) > 0) {
                binding?.recyclerView?.removeItemDecorationAt(0)
            }
        }
        appAdapter?.data?.clear()
        recommendAdapter?.data?.clear()
        if (sourceStyle > AppConfig.ONE) {
            val headerItemDecoration = StickyHeaderDecoration(binding?.stickyHeader, 1)
            val title = binding?.stickyHeader?.findViewById<AppCompatTextView>(R.id.title)
            headerItemDecoration.listener = object : StickyHeaderListener {
                override fun onHeaderHidden() {
                    binding?.stickyHeader?.reset()
                    binding?.stickyHeader?.visibility = View.GONE
                }

                override fun onHeaderVisible(position: Int) {
                    binding?.stickyHeader?.scrollChild(position)
                    binding?.stickyHeader?.visibility = View.VISIBLE
                }
            }
            // The sticky header's title text is taken from the grid adapter's item at the reported
            // position.
            binding?.stickyHeader?.setDataCallback { bindStickyHeader(title, it) }
            binding?.recyclerView?.addItemDecoration(headerItemDecoration)
            // A 4-span grid, with spacing added by GridSpacingItemDecoration below.
            binding?.recyclerView?.layoutManager = GridLayoutManager(attachedContext, 4)
            binding?.recyclerView?.addItemDecoration(GridSpacingItemDecoration(1, 4, 24f, false))
            binding?.recyclerView?.adapter = appAdapter
        } else {
            binding?.recyclerView?.layoutManager = LinearLayoutManager(attachedContext)
            binding?.recyclerView?.addItemDecoration(object : SectionItemDecoration(context, 0, 0) {
                override fun getGroupName(position: Int): String {
                    if (recommendAdapter != null) {
                        // Positions outside the list, or entries with an empty date, get an empty
                        // group name.
                        if (position >= 0 && position < (recommendAdapter?.data?.size ?: 0)) {
                            val info = recommendAdapter?.data?.get(position) as AppInfoEntity?
                            return if (!TextUtils.isEmpty(info?.date)) info?.date
                                .toString() else ""
                        }
                    }
                    return ""
                }
            })
            binding?.recyclerView?.adapter = recommendAdapter
        }
    }

    private fun initRefreshLayout() {
        initAdapters()
        binding?.refreshLayout?.setOnRefreshListener { refreshData() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loadsir = LoadSir.getDefault()
        // LoadSir wraps the refresh layout so the loading, empty and error views replace it, and a
        // retry tap reloads.
        loadService = loadsir.register(binding?.refreshLayout) { onRetryClick(it) }
    }

    private fun showPublishList(isRefresh: Boolean, data: List<AppInfoEntity>) {
        isRefreshing = false
        binding?.refreshLayout?.finishRefresh(true)
        // The refresh is finished first, so the spinner stops even when the fragment is detached
        // and nothing is bound.
        if (context == null) {
            return
        }
        if (isRefresh) {
            // The grid adapter gets date header items mixed in, while the linear adapter gets the
            // raw entries.
            appAdapter?.setNewInstance(buildPublishItems(data, true))
            recommendAdapter?.setNewInstance(data.toMutableList())
        } else {
            if (data.isNotEmpty()) {
                appAdapter?.addData(buildPublishItems(data, false))
                recommendAdapter?.addData(data)
            }
        }
        appAdapter?.loadMoreModule?.loadMoreComplete()
        recommendAdapter?.loadMoreModule?.loadMoreComplete()
    }

    // A date header item precedes each run of entries sharing the same date.
    private fun buildPublishItems(
        dataList: List<AppInfoEntity>,
        isRefresh: Boolean
    ): MutableList<NewGamePublishData> {
        val pubList = mutableListOf<NewGamePublishData>()
        var lastDate = ""
        // When appending, the date run continues from the grid adapter's last item, so a date
        // spanning two pages gets no second header. For example, if the last item is dated D and
        // the new page is [D, D, E], the result is D, D, header E, E.
        if (false == isRefresh) {
            val lastData = appAdapter?.data
            if (null != lastData) {
                val data = lastData.lastOrNull()
                lastDate = data?.appInfoEntity?.date ?: ""
            }
        }
        for (item in dataList) {
            if (lastDate != item.date) {
                pubList.add(NewGamePublishData(item.date))
                lastDate = item.date.toString()
            }
            pubList.add(NewGamePublishData(item))
        }
        return pubList
    }

    private fun bindStickyHeader(view: AppCompatTextView?, position: Int) {
        if (view != null) {
            // Items that aren't NewGamePublishData leave the title null.
            view.text = (appAdapter?.getItem(position) as? NewGamePublishData)?.title
        }
    }

    private fun onRetryClick(view: View?) {
        // Retry reloads whatever page the view model currently holds.
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.loadRequest(attachedContext)
    }

    private fun onLoadMoreTriggered() {
        // For example, if page 2 fails, isRefreshing becomes true and the next trigger requests
        // page 2 again rather than page 3.
        if (!isRefreshing) {
            viewModel.page++
        }
        // Load-more is re-enabled here because refreshData turns it off.
        appAdapter?.loadMoreModule?.isEnableLoadMore = true
        recommendAdapter?.loadMoreModule?.isEnableLoadMore = true
        requestData()
    }

    private fun onRefreshSuccess() {
        isRefreshing = false
        binding?.refreshLayout?.finishRefresh(true)
        // This runs only for pages after 1, so the flag is true only when page 2 came back empty,
        // which means only a single page had data.
        appAdapter?.loadMoreModule?.loadMoreEnd(viewModel.page <= 2)
        recommendAdapter?.loadMoreModule?.loadMoreEnd(viewModel.page <= 2)
    }

    private fun onRefreshFailed() {
        // This flag holds the page number for the next load-more attempt.
        isRefreshing = true
        binding?.refreshLayout?.finishRefresh(false)
        appAdapter?.loadMoreModule?.loadMoreFail()
        recommendAdapter?.loadMoreModule?.loadMoreFail()
    }

    private fun refreshData() {
        viewModel.page = 1
        isRefreshing = false
        // Load-more is disabled during a refresh, so a page request can't overlap the page-1
        // reload.
        appAdapter?.loadMoreModule?.isEnableLoadMore = false
        recommendAdapter?.loadMoreModule?.isEnableLoadMore = false
        requestData()
    }

    private fun requestData() {
        // The view model reads its own page field to choose what to load.
        viewModel.loadRequest(attachedContext)
    }
}
