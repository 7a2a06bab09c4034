/*
 * Shows the signed-in user's bills as a paged list, with pull-to-refresh, load-more and a date
 * filter, and opens a detail screen when a row is tapped. Every load goes through requestBills,
 * which asks MyBillVM for the page in pagenum with the current date range. onBillsLoaded then
 * picks the loading, error, empty or list state and tells the adapter's load-more module whether
 * more pages remain. pagenum, loadFailed and the two date fields are shared by refresh, load-more
 * and the EventBus date handler, and each of these resets or advances the page before it asks
 * again.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import appcenter.adapter.BillAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.DateBean
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.databinding2.MyBillBinding
import app.util2.EmptyViewHelper
import app.util3.ClientConfigurator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.FilterPopup
import app.util.ActivityStarter
import app.util.RequestParams
import app.activitycenter.MyBillVM

/**
 * 我的账单
 */
class MyBillActivity : BmBaseActivity<MyBillBinding>(), OnRefreshListener, OnItemClickListener {
    private var adapter: BillAdapter? = null
    private var mLoadService: LoadService<*>? = null
    /**
     * Set by onBillsLoaded when a response has no content, so that the next load-more asks for the
     * same page again instead of skipping it.
     */
    private var loadFailed = false
    private var viewModel: MyBillVM? = null
    /**
     * Date range sent with every request; empty until a DateBean arrives through selectTime.
     */
    private var starttime: String? = ""
    private var endttime: String? = ""
    /**
     * 1-based page index; 1 is also how onBillsLoaded tells a first-page result from an appended
     * one.
     */
    private var pagenum = 1

    override fun getClassName(): String {
        return getString(R.string.my_bill)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mybill
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy so that selectTime gets DateBean events
        // while the screen exists.
        EventBus.getDefault().register(this)
        initActionBar()
        adapter = BillAdapter(null)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = linearLayoutManager
        binding?.recyclerView?.adapter = adapter
        initLoadSir()
        mLoadService?.showCallback(LoadingCallback::class.java)
        // Paging is done by the adapter's loadMoreModule, so the refresh layout only handles
        // pull-to-refresh.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        adapter?.setOnItemClickListener(this)//条目点击监听
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        adapter?.loadMoreModule?.apply(ClientConfigurator::configure)

        binding?.linearLayout?.setOnClickListener {//筛选点击事件
            val filterPopup = FilterPopup(this, binding?.textView)
            filterPopup.setTitle(getString(R.string.screen_data))
            filterPopup.show()
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleRes(R.string.my_bill, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    private fun initLoadSir() {
        // Wraps the refresh layout so LoadSir can swap it for loading, error or empty pages; the
        // retry callback shows loading and asks for the current page again.
        mLoadService = LoadSir.getDefault().register(binding?.refreshLayout
        ) {
            mLoadService?.showCallback(LoadingCallback::class.java)
            requestBills()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = getActivityViewModel(MyBillVM::class.java)
    }

    override fun loadData() {
        requestBills()
    }

    fun onBillsLoaded(flowingInfoList: ModelPageInfo<BillBean>?) {
        binding?.refreshLayout?.finishRefresh()// 完成刷新
        adapter?.loadMoreModule?.loadMoreComplete()//加载完成
        // A null content list counts as a failed request; an empty list counts as a successful
        // request with no bills.
        val records = flowingInfoList?.content
        if (records == null) {
            loadFailed = true
            // On the first page a failure replaces the whole list: ErrorCallback when there is no
            // network, EmptyCallback2 otherwise. On later pages only the load-more footer shows
            // the failure.
            if (pagenum == 1) {
                if (!NetworkState.isConnected()) {
                    mLoadService?.showCallback(ErrorCallback::class.java)
                } else {
                    mLoadService?.showCallback(EmptyCallback2::class.java)
                }
            } else {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            loadFailed = false
            if (pagenum == 1) {
                if (records.size == 0) {
                    EmptyViewHelper.showEmptyView(mLoadService, getString(R.string.no_bill), R.drawable.no_data_page)
                } else {
                    mLoadService?.showSuccess()
                    adapter?.setList(records)
                }
            } else {
                // An empty later page adds nothing; the size check below still ends paging.
                if (records.size != 0) {
                    adapter?.addData(records)
                }
            }
        }
        if (records != null) {
            // Fewer than 10 rows means the last page. Example: a first page of 4 rows leaves 4
            // items, below 6, so loadMoreEnd(true) hides the end footer; a second page of 3 after
            // 10 leaves 13 items, so loadMoreEnd(false) shows it.
            if (records.size < 10) {//如果返回的数据小于每页显示的最大数量
                //判断是否加载全部，adapter的数据加返回的数据大于一页数据最大值时
                if (adapter?.data != null && adapter?.data!!.size >= 6) {
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                } else {//加载全部
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            } else if (records.size == 10) {
                // A full page of 10 keeps paging open, and load-more is triggered 6 items before
                // the end.
                adapter?.loadMoreModule?.preLoadNumber = 6
            }
        }
    }

    fun loadNextPage() {
        // After a failed page pagenum stays put. Example: page 2 fails, and the next load-more
        // asks for page 2 again.
        if (!loadFailed) {
            pagenum++
        }
        requestBills()
    }

    fun requestBills() {
        val token = SystemUserCache.getSystemUserCache()
        // Without a cached system user no request is made, and the screen keeps its current state.
        if (token != null) {
            val requestParams = RequestParams.RequestParamsBuilder.buildTokenParams(this).apply {
                put("pageNum", "$pagenum"); put("pageSize", "" + 10); put("startDate", "$starttime"); put("endDate", "$endttime")
            }
            // Each call observes the LiveData returned for that request, and every emitted result
            // goes to onBillsLoaded.
            viewModel?.billList(requestParams)?.observe(this
            ) { flowingInfoList -> onBillsLoaded(flowingInfoList) }
        }

    }

    /**
     * 刷新监听
     *
     *
     * * @param refreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh always restarts from the first page, so onBillsLoaded replaces the list instead
        // of appending.
        pagenum = 1
        requestBills()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 选择时间
     *
     *
     * * @param dateBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectTime(dateBean: DateBean) {
        starttime = dateBean.starttime
        endttime = dateBean.endtime
        // A new date range resets paging to page 1 and reloads with the new startDate and endDate.
        pagenum = 1
        requestBills()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bundle = Bundle()
        // Each value is read from the tapped row in the activity's adapter. The parameter of the
        // same name is not used.
        bundle.putString("transname", this.adapter?.data?.get(position)?.transName)
        bundle.putString("createtime", this.adapter?.data?.get(position)?.createTime)
        bundle.putString("orderno", this.adapter?.data?.get(position)?.orderNo)
        bundle.putString("transamountstr", this.adapter?.data?.get(position)?.transAmountStr)
        bundle.putString("bmbamountstr", this.adapter?.data?.get(position)?.bmbAmountStr)
        bundle.putString("bmbcardamountstr", this.adapter?.data?.get(position)?.bmbCardAmountStr)
        bundle.putString("voucheramountstr", this.adapter?.data?.get(position)?.voucherAmountStr)
        bundle.putString("combination", this.adapter?.data?.get(position)?.combination)
        // toString() on a nullable value stores the text "null" when the row or payProcess is
        // absent.
        bundle.putString("payprocess", this.adapter?.data?.get(position)?.payProcess.toString())
        // The detail screen is started by its fully qualified class name, with the bundle as
        // extras.
        ActivityStarter.launcher.startActivityWithExtras(bundle,"com.torvenix.pellanix.appcenter.ui.activity.BillDetailsActivity",this)
    }
}
