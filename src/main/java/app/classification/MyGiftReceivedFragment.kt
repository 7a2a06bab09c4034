/*
 * Shows the user's received gift records as a paged RecyclerView list, fetched through
 * GiftViewModel ten at a time. onViewCreated sets up the adapter, the refresh layout and the
 * load-more listener, then starts the first request and shows a loading view. loadData sends the
 * current pageNum and hands the result to showPage, showNoData, showLoadMoreComplete,
 * showLoadFailure or showLoadMoreFailed, depending on whether it was the first page and whether
 * any records came back. pageNum and loadMoreFailed are shared between these paths, and full-page
 * status views replace the list through setStatusView.
 */
package app.classification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activitycenter.GiftViewModel
import app.databinding2.MyGiftReceivedBinding
import app.list.BaseBindingFragment
import app.util.ActivityStarter
import app.util.NetworkUtils
import app.util.PublicParams
import app.util3.ClientConfigurator
import app.util3.MapValueMatcher
import accounttransaction.viewmodel.PageParamsFiller
import appcenter.adapter.CollectionRecordAdapter
import appcenter.adapter.MyGiftReceivedAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.appcenter.data.bean.gift.CollectionRecordsInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.greenrobot.eventbus.EventBus
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MyGiftReceivedFragment: BaseBindingFragment<MyGiftReceivedBinding>(), OnRefreshListener, OnItemChildClickListener {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_gift_received
    }

    /**
     * Page index, starting at 1 and sent as "pageNum". refreshData resets it to 1, and only
     * loadNextPage advances it.
     */
    private var pageNum = 1
    /**
     * Set by showLoadMoreFailed and cleared by every non-failure result. While it is true,
     * loadNextPage asks for the same page again instead of skipping ahead.
     */
    private var loadMoreFailed = false
    private val viewModel: GiftViewModel by viewModels()
    private var adapter: MyGiftReceivedAdapter?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = manager
        // Starts with no data. Rows arrive later through setList or addData in showPage.
        adapter = MyGiftReceivedAdapter(null)
        adapter?.apply {
            addChildClickViewIds(R.id.cl_app_info, R.id.tv_view_all_gift)
            setOnItemChildClickListener(this@MyGiftReceivedFragment)
            loadMoreModule?.preLoadNumber = 6
        }
        binding?.recyclerView?.adapter = adapter

        binding?.refreshLayout?.apply {
            setOnRefreshListener(this@MyGiftReceivedFragment)
            // Pull-to-refresh is switched off, so the gesture cannot reach onRefresh while this
            // stays false.
            setEnableRefresh(false)
        }
        adapter?.loadMoreModule?.apply {
            setOnLoadMoreListener {
                loadNextPage()
            }
            ClientConfigurator.configure(this)
        }
        // The LiveData observer in loadData cannot fire before the view lifecycle has started. So
        // showLoading, called after this, still puts the loading view up until a result replaces
        // it.
        refreshData()
        showLoading()
    }

    /**
     * refresh layout的下拉回调
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a CollectionRecordsInfo.
        val item = adapter.getItem(position) as CollectionRecordsInfo
        when (view.id) {
            R.id.cl_app_info -> {
                val bundle = Bundle().apply {
                    // If appInfo or its id is null, toString() puts the text "null" into the
                    // extra.
                    putString("appId", item.appInfo?.id.toString())
                }
                ActivityStarter.launcher.startActivityWithExtras(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                    context
                )
            }
            R.id.tv_view_all_gift -> {
                // Reaches the nested list and its label through the clicked row's current view
                // holder rather than by rebinding the adapter.
                val baseViewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder
                val recyclerView: RecyclerView? = baseViewHolder.getViewOrNull(R.id.recycle_view)
                val textView: TextView? = baseViewHolder.getViewOrNull(R.id.tv_view_all_gift)
                val collectionRecordAdapter = recyclerView?.adapter as CollectionRecordAdapter
                // The expanded flag lives on the data item, so it stays with the record. The
                // nested adapter gets the same flag through setIsManage, and the label switches
                // between the two strings.
                if (item.isShowExpand) {
                    item.isShowExpand = false
                    collectionRecordAdapter.setIsManage(false)
                    textView?.text = getString(R.string.seven_days_ago_gift)
                } else {
                    item.isShowExpand = true
                    collectionRecordAdapter.setIsManage(true)
                    textView?.text = getString(R.string.click_to_stow)
                }
            }
        }
    }

    /**
     * Starts over from the first page.
     */
    fun refreshData(){
        pageNum = 1
        loadData()
    }
    fun loadData(){
        val params = PublicParams.getParams(context)
        // A page size of 10 matches the threshold that showPage uses to detect a short first page.
        PageParamsFiller.putPageParams(pageNum, params, "pageNum", 10, "pageSize")
        viewModel.userCdkList(params).observe(viewLifecycleOwner) {
            if (it != null) {
                // Reads the page number back from the request params, so the branch follows the
                // page that was actually requested, not pageNum, which may have changed since.
                if (MapValueMatcher.isValueEqual(params, "pageNum", "1")) {
                    //通知已领取礼包总数
                    EventBus.getDefault().post(ReceiveEvent(1, it.total))
                    val records = it.appInfoCdkList
                    if (records?.isNotEmpty() == true) {
                        showPage(true, it.appInfoCdkList)
                    } else {
                        showNoData()
                    }
                } else {
                    val records = it.appInfoCdkList
                    if (records?.isNotEmpty() == true) {
                        showPage(false, it.appInfoCdkList)
                    } else {
                        // An empty later page is the only way the end of the list is detected
                        // after the first page.
                        showLoadMoreComplete()
                    }
                }
            } else {
                // When the result is null, the first page replaces the list with a failure view,
                // while a later page keeps its rows and marks only the footer as failed.
                if (MapValueMatcher.isValueEqual(params, "pageNum", "1")) {
                    showLoadFailure()
                } else {
                    //网络异常 or 加载更多失败
                    showLoadMoreFailed()
                }
            }
        }

    }

    /**
     * refresh=true replaces the list and false appends to it. For example, a first page of 7
     * records gives 7 < 10, which ends load-more at once. A first page of exactly 10 calls
     * loadMoreComplete, so page 2 is requested. Later pages always call loadMoreComplete, even
     * when they are short.
     */
    fun showPage(refresh: Boolean, appInfoCdkList: List<CollectionRecordsInfo>?){
        loadMoreFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        adapter?.apply {
            appInfoCdkList?.let {
                if (refresh){
                    setList(appInfoCdkList)
                }else{
                    addData(appInfoCdkList)
                }
            }
            val count = appInfoCdkList?.size ?: 0
            if (refresh && count < 10){
                loadMoreModule?.loadMoreEnd(true)
            }else{
                loadMoreModule?.loadMoreComplete()
            }
        }
    }

    fun showLoading(){
        val vLoading = LayoutInflater.from(activity)
            .inflate(R.layout.view_default_page_loading, (binding?.recyclerView?.parent as ViewGroup), false)
        setStatusView(vLoading)
    }

    /**
     * 空页面设置
     */
    private fun setStatusView(view: View){
        // Clears the rows first so the adapter shows the given view as its empty view. Load-more
        // is then turned back on for the next fetch.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * 下一页
     */
    private fun loadNextPage(){
        // For example, if the request for page 3 failed, pageNum is still 3 and the flag is true,
        // so the retry asks for page 3 again.
        if (!loadMoreFailed) {
            pageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        loadData()
    }

    /**
     * 加载失败view
     */
    fun showLoadFailure(){
        binding?.refreshLayout?.finishRefresh(false)
        // Stops before inflating if the activity is gone, but only after the refresh state has
        // been closed.
        if (NetworkUtils.isContextDestroyed(activity)) return
        val vLoading = LayoutInflater.from(activity)
            .inflate(R.layout.view_default_page_load_failure, (binding?.recyclerView?.parent as ViewGroup), false)
        setStatusView(vLoading)
        vLoading.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            .setOnClickListener {
                // Retry puts the loading view back and reloads from page 1.
                showLoading()
                refreshData()
            }
    }

    /**
     * 加载更多完成
     */
    fun showLoadMoreComplete(){
        loadMoreFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        // Marks the end of the list so no further pages are requested.
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * 无数据view
     */
    fun showNoData(){
        loadMoreFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        if (NetworkUtils.isContextDestroyed(activity)) return
        val vLoading = LayoutInflater.from(activity)
            .inflate(R.layout.view_default_page_no_data, (binding?.recyclerView?.parent as ViewGroup), false)
        setStatusView(vLoading)
    }

    /**
     * 加载更多失败
     */
    fun showLoadMoreFailed(){
        // pageNum is left at the failed page so loadNextPage can retry it.
        loadMoreFailed = true
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 网络异常
     */
    private fun showNetworkErrorView(){
        // Works like showLoadFailure but with the network-error layout, and its retry button also
        // reloads from page 1.
        binding?.refreshLayout?.finishRefresh(false)
        if (NetworkUtils.isContextDestroyed(activity)) return
        val vLoading = LayoutInflater.from(activity)
            .inflate(R.layout.view_default_page_net_work_error, (binding?.recyclerView?.parent as ViewGroup), false)
        setStatusView(vLoading)
        vLoading.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            .setOnClickListener {
                showLoading()
                refreshData()
            }
    }

    companion object {
        fun newInstance(): MyGiftReceivedFragment {
            return MyGiftReceivedFragment()
        }
    }
}
