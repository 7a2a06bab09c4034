/*
 * Shows a paged list of gift bags the user can still claim, with pull-to-refresh and load-more.
 * lazyInit wires up the adapter, its load-more module and the refresh layout, shows a loading view
 * and asks for page 1. requestGifts asks the view model for one page of 10 and sends the result to
 * handleGiftResult or to one of the empty, failure or end states, depending on whether it was page
 * 1 and whether the list was empty. pageNum and isLoadEnd are shared by loadNextPage and those
 * handlers, so a failed later page is asked for again rather than skipped. Taps on a row open the
 * app's detail screen or expand and collapse the row's inner gift list.
 */
package app.classification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activitycenter.GiftViewModel
import app.databinding2.RecyclerRefreshListBinding
import app.list.LazyInitFragment
import app.util.ActivityStarter
import app.util.NetworkUtils
import app.util.PublicParams
import app.util3.ClientConfigurator
import app.util3.MapValueMatcher
import appcenter.adapter.AvailableGiftAdapter
import appcenter.adapter.GiftBagAdapter
import accounttransaction.viewmodel.PageParamsFiller
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ReceiveEvent
import com.torvenix.pellanix.appcenter.data.bean.gift.AppGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus

/**
 * des:可领取
 */
class MyGiftCanReceiveFragment : LazyInitFragment<RecyclerRefreshListBinding>(), OnRefreshListener,
    OnItemChildClickListener {
    private var mViewModel: GiftViewModel? = null
    private var mAdapter: GiftBagAdapter? = null
    /**
     * Page to request next. refreshData resets it to 1, and loadNextPage raises it only while
     * isLoadEnd is false.
     */
    private var pageNum = 1
    /**
     * Set to true only by loadMoreEnd, after a later page came back null. It stops loadNextPage
     * from raising pageNum, so the retry asks for the same page. handleGiftResult, showNoData and
     * loadMoreComplete clear it.
     */
    private var isLoadEnd = false
    companion object {
        fun newInstance() = MyGiftCanReceiveFragment()
    }
    override fun getLayoutResId() = R.layout.fragment_my_gift_can_receive

    override fun onAttachedHook() {
        // Taken on attach, so the view model is ready before lazyInit calls requestGifts.
        mViewModel = getViewModel(GiftViewModel::class.java)
    }

    override fun lazyInit() {
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            mAdapter = GiftBagAdapter(null)
            mAdapter?.run {
                addChildClickViewIds(R.id.cl_app_info, R.id.tv_view_all_gift)
                setOnItemChildClickListener(this@MyGiftCanReceiveFragment)
                loadMoreModule.run {
                    // Load-more fires early, while 6 items are still left below the visible ones.
                    preLoadNumber = 6
                    setOnLoadMoreListener { loadNextPage() }
                    ClientConfigurator.configure(this)
                }
            }
            with(recyclerView){
                adapter = this@MyGiftCanReceiveFragment.mAdapter
            }
            refreshLayout?.run {
                setOnRefreshListener(this@MyGiftCanReceiveFragment)
                // Paging is left to the adapter's load-more module; the refresh layout handles
                // only pull-to-refresh.
                setEnableLoadMore(false)
            }

            showLoading()
            refreshData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * 请求数据
     */
    private fun requestGifts() {
        val params = PublicParams.getPublicParams(context)
        PageParamsFiller.fill(pageNum,params,"pageNum", 10,"pageSize")
        // The branches below read pageNum back from this request's own params, not from the field,
        // so they follow the page that was really asked for.
        mViewModel?.getCanDrawList(params)?.observe(this, Observer { appGiftBag ->
            if (appGiftBag == null) {
                if (MapValueMatcher.isValueEqual(params,"pageNum","1")) {
                    showLoadFailure()
                }  else{
                    loadMoreEnd()
                }
            } else { //请求数据成功
                if (MapValueMatcher.isValueEqual(params,"pageNum","1")) {
                    //如果是首页请求 并且数据是0
                    if (appGiftBag.appInfoAvailableGiftList != null && appGiftBag.appInfoAvailableGiftList.size>0) {
                        handleGiftResult(true, appGiftBag)
                    } else {
                        showNoData()
                    }
                } else {
                    if (appGiftBag.appInfoAvailableGiftList != null && appGiftBag.appInfoAvailableGiftList.size > 0) {
                        handleGiftResult(false, appGiftBag)
                    } else {
                        // An empty later page ends paging: loadMoreComplete calls loadMoreEnd on
                        // the module.
                        loadMoreComplete()
                    }
                }
            }
        })
    }
    /**
     * 结果处理
     */
    private fun handleGiftResult(isRefresh: Boolean, appGiftBag: AvailableGiftBagEntity) {
        // A success clears any earlier failure, so the next load-more moves on to a new page.
        isLoadEnd = false
        binding?.refreshLayout?.finishRefresh(true)

        mAdapter?.run {
            if (isRefresh) {
                // A refresh replaces the whole list and posts the server's total through
                // ReceiveEvent(0, total).
                setList(appGiftBag.appInfoAvailableGiftList)
                //礼包总数更新
                EventBus.getDefault().post(ReceiveEvent(0, appGiftBag.total))
            } else {
                if (appGiftBag.appInfoAvailableGiftList != null && appGiftBag.appInfoAvailableGiftList.size > 0) {
                    addData(appGiftBag.appInfoAvailableGiftList)
                }
            }

            val count = appGiftBag.appInfoAvailableGiftList?.size ?: 0
            if (isRefresh) {
                if (count < 10) {
                    loadMoreModule.loadMoreEnd(true) //第一页显示没有更多
                } else {
                    loadMoreModule.loadMoreComplete()
                }
            } else {
                if (count < 10) {
                    loadMoreModule.loadMoreComplete()
                } else {
                    loadMoreModule.loadMoreComplete()
                }
            }
        }

    }

    /**
     * 点击刷新重试
     */
    private val onRefreshListener = View.OnClickListener {
        showLoading()
        refreshData()
    }

    fun refreshData() {
        pageNum = 1
        requestGifts()
    }

    fun showLoading() {
        // The recycler's parent is passed only to size the view; attachToRoot is false because the
        // adapter adds it as its empty view.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.view_default_page_loading, binding?.recyclerView?.parent as ViewGroup, false)
        setEmptyState(rootView)
    }


    /**
     * Clears the rows and notifies the adapter so that the empty view is shown. Load-more is
     * turned back on, since an earlier state may have switched it off.
     */
    private fun setEmptyState(view: View) {
        mAdapter?.run {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(view)
            loadMoreModule.isEnableLoadMore = true
        }

    }
    fun showLoadFailure() {
        binding?.run {
            refreshLayout?.finishRefresh(false)
            // The view is inflated and shown only while the page still stands (its activity is not
            // destroyed).
            if (!NetworkUtils.isContextDestroyed(activity)) { //页面还在，才弹提示框
                val view = LayoutInflater.from(activity).inflate(R.layout.view_default_page_load_failure, recyclerView.parent as ViewGroup, false)
                setEmptyState(view)
                // Retry shows the loading view again and reloads from page 1.
                view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener(onRefreshListener)
            }
        }
    }
    fun showNetworkError() {
        binding?.run {
            refreshLayout?.finishRefresh(false)
            if (!NetworkUtils.isContextDestroyed(activity)) { //页面还在，才弹提示框
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.view_default_page_net_work_error, recyclerView.parent as ViewGroup, false)
                setEmptyState(view)
                view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener(onRefreshListener)
            }
        }
    }

    fun showNoData(){
        isLoadEnd = false
        binding?.refreshLayout?.finishRefresh(true).also {
            if (!NetworkUtils.isContextDestroyed(activity)) { //页面还在，才弹提示框
                // Posts a total of 0, so anything listening for ReceiveEvent sees an empty count.
                EventBus.getDefault().post(ReceiveEvent(0, 0))
                binding?.recyclerView?.run {
                    val view = LayoutInflater.from(activity).inflate(R.layout.view_default_page_no_data, parent as ViewGroup, false).also {
                        setEmptyState(it)
                    }
                }
            }
        }
    }

    /**
     * Despite its name, it marks paging as finished (no more data) and ends any refresh as
     * successful.
     */
    fun loadMoreComplete() {
        isLoadEnd = false
        binding?.refreshLayout?.finishRefresh(true).also {
            mAdapter?.loadMoreModule?.loadMoreEnd()
        }
    }

    /**
     * Marks the load-more footer as failed. Because isLoadEnd is now true, the footer's retry
     * calls loadNextPage again for the same page.
     */
    fun loadMoreEnd(){
        isLoadEnd = true
        binding?.refreshLayout?.finishRefresh(false).also {
            mAdapter?.loadMoreModule?.loadMoreFail()
        }
    }

    /**
     * Example: page 2 fails and isLoadEnd becomes true. A retry keeps pageNum at 2; only after a
     * success does the next call go to page 3.
     */
    private fun loadNextPage() {
        if (!isLoadEnd) {
            pageNum++
        }
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        requestGifts()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.getItem(position) as AppGiftBagEntity
        when(view.id){
            R.id.cl_app_info ->{
                val bundle = Bundle()
                // If appInfo is null, toString() gives the text "null" as the appId.
                bundle.putString("appId", entity.appInfo?.id.toString())
                // The target activity is named by a class-name string, not by a class reference.
                ActivityStarter.startActivityWithExtras(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
            }
            R.id.tv_view_all_gift -> {
                // Reaches into the clicked row's view holder to get its inner gift RecyclerView
                // and the toggle label.
                val homeViewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder
                val mRecyclerView: RecyclerView? = homeViewHolder.getViewOrNull(R.id.recycle_view)
                val mTvViewAllGift: TextView? = homeViewHolder.getViewOrNull(R.id.tv_view_all_gift)
                val availableAdapter: AvailableGiftAdapter = mRecyclerView?.adapter as AvailableGiftAdapter
                //更新标志
                if (entity.isShowExpand) {
                    entity.isShowExpand = false
                    availableAdapter.isExpanded = false
                    // When collapsed, the label is formatted with the number of gift bags, or null
                    // if giftBagList is null.
                    mTvViewAllGift?.text = getString(R.string.view_all_gift, entity.giftBagList?.size)
                } else {
                    entity.isShowExpand = true
                    availableAdapter.isExpanded = true
                    mTvViewAllGift?.text = getString(R.string.click_to_stow)
                }

            }
        }
    }
}
