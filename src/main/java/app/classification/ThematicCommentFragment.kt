/*
 * Shows a paged list of comments for one collection, whose id and title come from the fragment
 * arguments. initView wires a RecyclerView adapter with load-more, and requestComments asks the
 * view model for one page, then routes the result to the list, or to an empty, load-failure or
 * network-error placeholder. pageNum and isLoadingMore are shared by loadMoreData, the observer
 * callbacks and resetAndReload, so a failed page is fetched again instead of skipped. Item clicks
 * open a detail screen or a report screen. A ReplySuccessEvent reloads from page one, with
 * EventBus registration in initView and unregistration in onDestroy.
 */
package app.classification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import appcenter.adapter.ThematicCommentAdapter
import app.databinding2.ThematicCommentFragmentBinding2
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.list.BaseBindingFragment
import app.util.ActivityStarter
import app.util.DensityUtils
import app.util.NetworkUtils
import app.util.PublicParams
import app.util3.ClientConfigurator
import app.util3.MapValueMatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.event.ReplySuccessEvent
import com.torvenix.pellanix.appcenter.ui.activity.comment.CommentReportActivity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import thematic.ThematicCommentViewModel

/**
 * Description: 合集详情-游戏评论
 */
class ThematicCommentFragment : BaseBindingFragment<ThematicCommentFragmentBinding2>(), OnItemClickListener,
        OnItemChildClickListener {

    /**
     * Built only when viewModel is non-null, so every later adapter call is skipped if the view
     * model was never obtained.
     */
    private var adapter: ThematicCommentAdapter? = null
    //当前加载游戏的合集 ID
    private var detailsId = 0

    /**
     * 1-based page index, raised by loadMoreData and reset to 1 by resetAndReload.
     */
    private var pageNum: Int = 1
    private val pageSize: Int = 10
    /**
     * Set after a failed later page so the next load-more retries that page. Successful or empty
     * loads clear it.
     */
    private var isLoadingMore: Boolean = false
    private var title: String? = null
    private var viewModel: ThematicCommentViewModel? = null

    override fun onAttachedHook() {
        // Must run before initView, because the adapter is only created when viewModel is set.
        viewModel = getViewModel(ThematicCommentViewModel::class.java)
    }
    override fun getLayoutResId(): Int = R.layout.thematic_comment_fragment

    companion object {
        /**
         * The argument keys must match the ones read back in initView.
         */
        fun newInstance(detailsId: Int, title: String?): ThematicCommentFragment {
            return ThematicCommentFragment().apply {
                arguments = Bundle().also {
                    it.putInt("detailsId", detailsId)
                    it.putString("title", title)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // The guard avoids a second registration if initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        if (!ObjectUtils.isEmpty(arguments)) {
            // With no arguments at all, detailsId keeps its default of 0 rather than -1.
            detailsId = arguments?.getInt("detailsId", -1) ?: -1
            title = arguments?.getString("title")
        }
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = mLayoutManager
        adapter = viewModel?.let {
            ThematicCommentAdapter(null, it, title.orEmpty())
        }
        adapter?.addChildClickViewIds(R.id.comment_item_reply_img, R.id.tv_view_all_comments, R.id.comment_item_report)
        binding?.recyclerView?.adapter = adapter
        // Pull-to-refresh and the layout's own load-more are off, so paging runs only through the
        // adapter's loadMoreModule.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setEnableLoadMore(false)
        // Starts the next page request when six items remain below the visible end.
        adapter?.loadMoreModule?.preLoadNumber = 6
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadMoreData() }
        adapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
        // Adds a dp_50 bottom margin to the list inside the refresh layout.
        val layoutParams = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dp_50))
        binding?.recyclerView?.layoutParams = layoutParams
        showLoading()
        requestComments()
    }

    /**
     * 请求评论
     */
    fun requestComments() {
        // Params are rebuilt on each call, so the observer sees the pageNum in effect when the
        // request was made. For example, pageNum 3 gives "3", which is treated as a later page.
        val params = PublicParams.getPublicParams(context)
        params["sortType"] = "1"
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        params["id"] = detailsId.toString()
        // Each call attaches a new observer, tied to the view lifecycle, to the LiveData that
        // fetchComments returns.
        viewModel?.fetchComments(params)?.observe(viewLifecycleOwner) { commentContentArrayList ->
            if (commentContentArrayList == null) {
                // A null result on page 1 shows the full failure view. On a later page it shows
                // the network error view when offline, otherwise the load-more failure footer.
                if (MapValueMatcher.isValueEqual(params, "pageNum", "1")) showLoadFailure() else if (!NetworkState.isConnected()) showNetworkError() else loadMoreEnd()
                return@observe
            }
            // A non-empty first page replaces the list and an empty one shows the empty
            // placeholder. An empty later page ends paging.
            if (MapValueMatcher.isValueEqual(params, "pageNum", "1")) {
                if (commentContentArrayList.size > 0) {
                    onDataLoaded(true, commentContentArrayList)
                } else {
                    showEmptyComment()
                }
            } else {
                if (commentContentArrayList.size > 0) {
                    onDataLoaded(false, commentContentArrayList)
                } else {
                    loadMoreComplete()
                }
            }
        }
    }



    private fun loadMoreData() {
        // 上次加载失败时重新请求同一页
        if (!isLoadingMore) {
            // For example, if page 2 failed, isLoadingMore is true, so pageNum stays 2 and the
            // same page is asked for again.
            ++pageNum
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestComments()
    }

    /**
     * Shows the module's "no more data" end state and stops further automatic loads.
     */
    fun loadMoreComplete() {
        isLoadingMore = false
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Sets the retry flag read by loadMoreData and shows the tap-to-retry failure footer.
     */
    fun loadMoreEnd() {
        isLoadingMore = true
        adapter?.loadMoreModule?.loadMoreFail()
    }


    fun showLoading() {
        binding?.recyclerView?.apply{
            // The placeholder is inflated against the RecyclerView's parent only for layout
            // params, and is not attached there.
            setEmptyStateView(LayoutInflater.from(activity).inflate(R.layout.view_default_page_loading, parent as ViewGroup, false))
        }
    }

    private fun showNetworkError() {
        // Leaves the UI unchanged once the activity is gone.
        if (NetworkUtils.isContextDestroyed(activity)) return
        binding?.recyclerView?.apply {
            setEmptyStateView(LayoutInflater.from(activity).inflate(R.layout.view_default_page_net_work_error, parent as ViewGroup, false).apply{
                // Retry shows the spinner and restarts from page 1.
                findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener { showLoading();resetAndReload() }
            })
        }
    }

    fun showLoadFailure() {
        if (NetworkUtils.isContextDestroyed(activity)) return
        binding?.recyclerView?.apply {
            setEmptyStateView(LayoutInflater.from(activity).inflate(R.layout.view_default_page_load_failure, parent as ViewGroup, false).apply{
                findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener { showLoading();resetAndReload() }
            })
        }
    }

    fun showEmptyComment() {
        // The flag is cleared before the destroyed-activity check, so it resets even when no view
        // is shown.
        isLoadingMore = false
        if (NetworkUtils.isContextDestroyed(activity)) return
        binding?.recyclerView?.apply {
            setEmptyStateView(LayoutInflater.from(activity).inflate(R.layout.view_default_page_empty_comment, parent as ViewGroup, false))
        }

    }

    /**
     * Any comments already shown are cleared whenever a loading, error or empty placeholder is
     * set.
     */
    private fun setEmptyStateView(view: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * isRefresh true replaces the list with a copy of data, and false appends it.
     */
    private fun onDataLoaded(isRefresh: Boolean, data: List<CommentListInfo>?) {
        isLoadingMore = false
        binding?.refreshLayout?.finishRefresh(true)
        adapter?.let {
            if (isRefresh) {
                it.setNewInstance(data?.toMutableList())
            } else {
                if (!data.isNullOrEmpty()) {
                    it.addData(data)
                }
            }
            it.loadMoreModule?.loadMoreComplete()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.getItem(position).let {
            // Assumes every adapter item is a CommentListInfo.
            var commentContent = it as CommentListInfo
            if (!ObjectUtils.isEmpty(commentContent)) openCommentDetails(commentContent, position)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.getItem(position).let {
            var commentContent = it as CommentListInfo
            when (view.id) {
                R.id.comment_item_reply_img,
                R.id.tv_view_all_comments,
                -> if (!ObjectUtils.isEmpty(commentContent)) openCommentDetails(commentContent, position)
                R.id.comment_item_report -> {
                    // Report taps are ignored when no user is logged in.
                    if (!SystemUserCache.isLoggedIn()) return
                    // userId is converted with toInt for the target extra.
                    startActivity(Intent(activity, CommentReportActivity::class.java).putExtra("commentId", commentContent.id)
                        .putExtra("targetId", commentContent.userId.toInt()))
                }
            }
        }
    }

    /**
     * Passes the comment's state to the detail activity, which is launched by its class name
     * string through ActivityStarter.
     */
    private fun openCommentDetails(commentContent: CommentListInfo, position: Int) {
        val bundle = Bundle()
        bundle.putInt("commentId", commentContent.id)
        bundle.putInt("position", position)
        bundle.putInt("isPraise", commentContent.praise)
        bundle.putInt("whetherBiu", commentContent.whetherBiu)
        // Falls back to 0 when commentReward is empty or its amount is null.
        bundle.putInt("rewardPoints", if (ObjectUtils.isEmpty(commentContent.commentReward)) 0 else commentContent.commentReward?.amount ?: 0)
        bundle.putBoolean("isThematic", true)
        bundle.putString("title", title)
        ActivityStarter.launcher.startActivityWithExtras(bundle,"com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity",context)
    }

    fun resetAndReload() {

        // isLoadingMore is not cleared here. A successful first page clears it through
        // onDataLoaded.
        pageNum = 1
        requestComments()
    }

    @Subscribe
    fun onEvent(result: ReplySuccessEvent?) {
        // viewLifecycleOwner in requestComments throws when there is no view, so events that
        // arrive without a view are dropped.
        if (view == null) return
        resetAndReload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregisters in onDestroy, not when the view is destroyed, so events in between rely
        // on the null-view guard in onEvent.
        EventBus.getDefault().unregister(this)
    }
}
