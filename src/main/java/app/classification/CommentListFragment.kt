/*
 * Shows the user's own comments as a paged list and opens a comment's detail page or its linked
 * page on tap. The list is built lazily: `lazyInit` sets up the RecyclerView, the load-more module
 * and a LoadSir placeholder, then requests the first page. `loadComments` sends `pageNum` and
 * `pageSize` through the view model and passes each result to `renderComments`. `renderComments`
 * sets the placeholder, the list contents and the load-more state. `pageNum` and `hasError` are
 * shared between loading and rendering, so a failed page is requested again rather than skipped.
 */
package app.classification

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import appcenter.adapter.CommentListAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.util.ActivityStarter
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util2.EmptyViewHelper
import app.util3.ClientConfigurator
import app.download3.NetworkState
import app.activitycenter.MyCollectVM
import app.databinding2.FragmentAppCommonBinding
import app.list.LazyInitFragment
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 我的评论
 */
class CommentListFragment : LazyInitFragment<FragmentAppCommonBinding>(),
    OnItemClickListener, OnItemChildClickListener {
    /**
     * Assigned in `onAttachedHook`; while it is null, `loadComments` sends no request because of
     * the safe call.
     */
    private var viewModel: MyCollectVM? = null
    var adapter: CommentListAdapter? = null
    var loadService: LoadService<*>? = null
    /**
     * Set by `renderComments` when a result is null; `loadNextPage` reads it to retry the same
     * page instead of advancing.
     */
    private var hasError = false
    /**
     * One-based page sent with each request; page 1 replaces the list or shows a placeholder,
     * later pages append.
     */
    var pageNum = 1
    /**
     * A returned page shorter than this is treated as the last one.
     */
    private val pageSize = 10

    override fun onAttachedHook() {
        viewModel = getViewModel(MyCollectVM::class.java)
    }

    override fun lazyInit() {
        // Setup must come first: `renderComments` does nothing unless the adapter, `refreshLayout`
        // and `loadService` all exist.
        initRecyclerView()
        loadComments()
    }

    /**初始化列表*/
    private fun initRecyclerView() {
        adapter = CommentListAdapter(null)
        adapter?.addChildClickViewIds(
            R.id.my_comment_item_showall,
            R.id.my_comment_item_reply_img,
            R.id.my_comment_item_appInfo)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = linearLayoutManager
        binding?.recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        initLoadMore()
        initLoadSir()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_app_common
    }

    /**初始化加载更多*/
     fun initLoadMore() {
        // Pull-down is switched off, but the listener still routes any refresh through
        // `refreshData`, which restarts at page 1.
        binding?.refreshLayout?.setEnableRefresh(false)//禁止下拉刷新
        binding?.refreshLayout?.setOnRefreshListener {
            refreshData()
        }
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadNextPage()
        }
        adapter?.loadMoreModule?.let {
            ClientConfigurator.configure(it)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a `CommentListInfo`.
        val commentListInfo = adapter.getItem(position) as CommentListInfo
        if (!ObjectUtils.isEmpty(commentListInfo)){
            openCommentDetail(commentListInfo,position)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val commentListInfo = adapter.getItem(position) as CommentListInfo
        // The show-all and reply views both open the detail page; the app-info view opens the
        // item's `jumpUrl` instead.
        if (view.id == R.id.my_comment_item_showall || view.id == R.id.my_comment_item_reply_img) {
            if(!ObjectUtils.isEmpty(commentListInfo)){
                openCommentDetail(commentListInfo, position)
            }

        } else if (view.id == R.id.my_comment_item_appInfo) {
            if (!ObjectUtils.isEmpty(commentListInfo)){
                PageJumpUtil.jump(context,commentListInfo.jumpUrl ,null)
            }
        }
    }

    /**
     * 跳转到评论详情页面
     *
     * @param commentContent 评论详情列表中点击的item
     * @param position       点击的位置索引
     */
    fun openCommentDetail(commentContent: CommentListInfo, position : Int) {
        val bundle = Bundle()
        // `targetId` is sent as a string under "appId"; `position` carries the clicked row index.
        bundle.putString("appId", commentContent.targetId.toString())
        bundle.putInt("commentId", commentContent.id)
        bundle.putInt("position", position)//列表索引
        bundle.putInt("isPraise",commentContent.praise)
        bundle.putInt("whetherBiu",commentContent.whetherBiu)
        bundle.putBoolean("isThematic", false)
        ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity", context)
    }

    /**
     * 加载占位图
     */
    fun initLoadSir() {
        // The lambda runs when the placeholder asks for a reload: it shows the loading view and
        // requests the current `pageNum` again.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            loadComments()
        }
    }

    fun renderComments(commentPage : List<CommentListInfo>?) {
        if (adapter != null && binding?.refreshLayout != null && loadService != null) {
            // Both indicators are stopped first, whatever the result, so no spinner stays visible.
            binding?.refreshLayout?.finishRefresh()
            adapter?.loadMoreModule?.loadMoreComplete()
            // A null page means the request failed; on page 1 the placeholder shows an error when
            // offline and an empty view otherwise.
            if (commentPage == null) {
                hasError = true
                if (pageNum == 1) {
                    if (!NetworkState.isNetworkConnected()) {
                        loadService?.showCallback(ErrorCallback::class.java)
                    } else {
                        loadService?.showCallback(EmptyCallback2::class.java)
                    }
                } else {
                    // On later pages the list keeps what it has, and only the load-more footer
                    // shows the failure.
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            } else {
                hasError = false
                if (pageNum == 1) {
                    if (commentPage.isEmpty()) {
                        // An empty first page shows the empty placeholder with its message instead
                        // of an empty list.
                        EmptyViewHelper.showEmpty(loadService, "暂无评论", R.drawable.no_data_page)
                    } else {
                        loadService?.showSuccess()
                        adapter?.setList(commentPage)
                    }
                } else {
                    if (commentPage.isNotEmpty()) {
                        // An empty later page adds nothing; the size check below then ends
                        // loading.
                        adapter?.addData(commentPage)
                    }
                }
            }
            if(commentPage != null){
                // 不足一页时按已有数据量决定加载更多的结束方式
                if (commentPage.size < pageSize) {
                    if (adapter?.data != null && adapter?.data!!.size >= 6) {
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    } else {
                        adapter?.loadMoreModule?.loadMoreEnd(true)
                    }
                } else if (commentPage.size == pageSize) {
                    // A full page keeps paging on, with the next request starting 6 rows before
                    // the end.
                    adapter?.loadMoreModule?.preLoadNumber = 6
                }
            }

        }
    }

    fun loadNextPage() {
        // Example: page 2 fails, so `hasError` is true; the next load-more leaves `pageNum` at 2
        // and asks for it again.
        if (adapter != null && !hasError) {
            pageNum++
        }
        loadComments()
    }

    fun refreshData() {
        pageNum = 1
        loadComments()
    }

    private fun loadComments() {
        // Paging fields are added to the common request parameters.
        val params = PublicParams.commonParams(context)
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        // Observing with `viewLifecycleOwner` stops delivery once the view is destroyed.
        viewModel?.myComment(params)?.observe(viewLifecycleOwner) {
            renderComments(it)
        }
    }
}
