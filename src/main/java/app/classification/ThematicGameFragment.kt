/*
 * Shows a paged list of apps for one dataId, loaded through ThematicDetailsVM.specialGame ten
 * items per page and routed either into the adapter or into a placeholder view (loading, load
 * failure, network error or no data) set as the adapter's empty view. Paging runs through the
 * adapter's load-more module, with pageNum and isLoading deciding which page is asked for next.
 * Three EventBus event types are turned into Handler messages that refresh single items in the
 * adapter. The subscription starts in onViewCreated and ends in onDestroyView, and viewModel must
 * be set in onAttachedHook before requestData runs, or the request is skipped.
 */
package app.classification

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.download2.DownloadMessageDispatcher
import app.download3.NetworkState
import app.databinding2.ThematicGameFragmentBinding
import app.holder.ObjectBox
import app.holder.ObjectHolder
import app.holder.ObjectWrapper
import app.list.BaseBindingFragment
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util3.ClientConfigurator
import app.util3.MapValueMatcher
import appcenter.adapter.AppListAdapter
import accounttransaction.viewmodel.PageParamsUtil
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import thematic.ThematicDetailsVM

class ThematicGameFragment : BaseBindingFragment<ThematicGameFragmentBinding>() {
    private var pageNum = 1
    var adapter: AppListAdapter? = null
    private var viewModel: ThematicDetailsVM? = null
    private var dataId = 0
    /**
     * True only after disableLoadMore, that is, after a later page failed while the network was
     * up; it stops the next load-more from advancing pageNum, so the failed page is asked for
     * again. Success, no data and no more data clear it.
     */
    private var isLoading = false

    /**
     * Message codes that the handler uses to pick which adapter update to run for an event
     * payload.
     */
    companion object {
        const val MSG_REMOVE_APP = 3
        const val MSG_ADD_APP = 2
        const val MSG_UPDATE_APP = 1

        /**
         * dataId travels in the arguments and is read back in onViewCreated; if it is missing, 0
         * is requested.
         */
        fun newInstance(dataId: Int): ThematicGameFragment {
            val fragment = ThematicGameFragment()
            val bundle = Bundle()
            bundle.putInt("dataId", dataId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttachedHook() {
        viewModel = getViewModel(ThematicDetailsVM::class.java)
    }

    /**
     * Each subscriber wraps the payload in a Message for the handler, so the adapter is touched on
     * the looper thread the handler was built on, whatever thread posted the event.
     */
    @Subscribe
    fun onEvent(appInfo: ObjectWrapper) {
        val msg = Message()
        msg.what = MSG_UPDATE_APP
        msg.obj = appInfo.`object`
        handler.sendMessage(msg)
    }

    @Subscribe
    fun onEvent(data: ObjectBox) {
        val msg = Message()
        msg.what = MSG_ADD_APP
        msg.obj = data.`object`
        handler.sendMessage(msg)
    }

    @Subscribe
    fun onEvent(data: ObjectHolder) {
        val msg = Message()
        msg.what = MSG_REMOVE_APP
        msg.obj = data.`object`
        handler.sendMessage(msg)
    }

    override fun getLayoutResId(): Int {
        return R.layout.thematic_game_fragment
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DownloadMessageDispatcher.getInstance().setContext(context)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        dataId = arguments?.getInt("dataId") ?: 0
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = manager
        adapter = AppListAdapter(ArrayList())
        adapter?.setPageName(getString(R.string.bm_thematic_details_page))
        adapter?.loadMoreModule?.preLoadNumber = 6
        binding?.recyclerView?.adapter = adapter
        // Both gestures of the refresh layout are turned off; paging comes only from the adapter's
        // load-more module.
        binding?.refreshLayout?.setEnableLoadMore(false)
        showLoadingView()
        requestData()
        setupListeners()
    }

    private fun setupListeners() {
        binding?.refreshLayout?.setEnableRefresh(false)
        // Example: page 3 fails while online, so isLoading becomes true; the next scroll leaves
        // pageNum at 3 and asks for page 3 again, and a success clears the flag so later scrolls
        // move on to page 4.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            if (!isLoading) {
                pageNum++
            }
            adapter?.loadMoreModule?.isEnableLoadMore = true
            requestData()
        }
        adapter?.loadMoreModule?.let {
            ClientConfigurator.configure(it)
        }
        // Assumes every item is an AppInfoEntity; an item whose app is null does nothing on click.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as AppInfoEntity
            data.app?.let {
                val bundle = Bundle()
                bundle.putString("appId", it.id.toString())
                PageJumpUtil.jump(context, it.jumpUrl, bundle)
            }
        }
    }

    /**
     * 重试加载第一页
     */
    fun reloadFirstPage() {
        // Used by both retry buttons after they show the loading view; a page-1 result replaces
        // the list through setNewData.
        pageNum = 1
        requestData()
    }

    /**
     * Each call adds a new observer, bound to viewLifecycleOwner, to the LiveData that specialGame
     * returns. A null result means failure and a list means success, with each split further by
     * whether page 1 was asked for.
     */
    fun requestData() {
        val map = PublicParams.getPublicParams(context)
        map["dataId"] = dataId.toString()
        PageParamsUtil.putPageParams(pageNum, map, "pageNum", "pageSize", "10")
        viewModel?.specialGame(map)?.observe(viewLifecycleOwner) { t ->
            if (t == null) {
                // The page is read from the request map, not from pageNum, so the branch matches
                // the page this request sent even if pageNum changed while it was running.
                if (MapValueMatcher.isValueEqual(map, "pageNum", "1")) {
                    showLoadFailureView()
                } else {
                    if (!NetworkState.isNetworkAvailable()) {
                        showNetworkErrorView()
                    } else {
                        // Online but failed on a later page: the loaded items stay, and the
                        // load-more footer shows failure.
                        disableLoadMore()
                    }
                }
            } else {
                if (MapValueMatcher.isValueEqual(map, "pageNum", "1")) {
                    if (t.isNotEmpty()) {
                        updateAppList(true, t)
                    } else {
                        showNoDataView()
                    }
                } else {
                    if (t.isNotEmpty()) {
                        updateAppList(false, t)
                    } else {
                        showNoMoreData()
                    }
                }
            }
        }
    }

    fun showLoadingView() {
        val recyclerView = binding?.recyclerView ?: return
        val loadingView = layoutInflater.inflate(R.layout.view_default_page_loading, recyclerView.parent as ViewGroup,
            false)
        showEmptyView(loadingView)
    }

    /**
     * 显示加载网络异常界面
     */
    private fun showNetworkErrorView() {
        val recyclerView = binding?.recyclerView ?: return
        val networkErrorView = layoutInflater.inflate(R.layout.view_default_page_net_work_error, recyclerView.parent as ViewGroup,
            false)
        showEmptyView(networkErrorView)
        val tvReTry = networkErrorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
        tvReTry.setOnClickListener {
            showLoadingView()
            reloadFirstPage()
        }
    }

    /**
     * Every placeholder passes through here, so showing one drops all loaded items, including
     * after a later page fails while offline; load-more is then turned back on.
     */
    private fun showEmptyView(emptyView: View) {
        adapter?.run {
            data?.clear()
            notifyDataSetChanged()
            setEmptyView(emptyView)
            loadMoreModule?.isEnableLoadMore = true
        }
    }

    /**
     * 显示空数据界面
     */
    fun showNoDataView() {
        isLoading = false
        val recyclerView = binding?.recyclerView ?: return
        val noDataView = layoutInflater.inflate(R.layout.view_default_page_no_data, recyclerView.parent as ViewGroup,
            false)
        showEmptyView(noDataView)
    }

    /**
     * 没有更多数据
     */
    fun showNoMoreData() {
        isLoading = false
        // Marks the list as complete, so the module stops asking for further pages.
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * 停止加载更多
     */
    fun disableLoadMore() {
        isLoading = true
        adapter?.loadMoreModule?.loadMoreFail()
    }

    fun showLoadFailureView() {
        val recyclerView = binding?.recyclerView ?: return
        val loadFailureView = layoutInflater.inflate(R.layout.view_default_page_load_failure, recyclerView.parent as ViewGroup,
            false)
        showEmptyView(loadFailureView)
        val tvReTry = loadFailureView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
        tvReTry.setOnClickListener {
            showLoadingView()
            reloadFirstPage()
        }
    }

    /**
     * Page 1 replaces the data with a mutable copy of the result; later pages are appended only
     * when they hold items. loadMoreComplete lets the module fire again at the next scroll.
     */
    fun updateAppList(isRefresh: Boolean, appInfoList: List<AppInfoEntity>?) {
        isLoading = false
        binding?.refreshLayout?.finishRefresh(true)
        val adapter = adapter
        if (adapter != null) {
            if (isRefresh) {
                adapter.setNewData(appInfoList?.toMutableList())
            } else {
                if (appInfoList != null && appInfoList.size > 0) {
                    adapter.addData(appInfoList)
                }
            }
            adapter.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * Returning false passes each message on to the Handler's own handleMessage as well.
     * MSG_ADD_APP and MSG_REMOVE_APP both end in refreshItem, and MSG_UPDATE_APP ends in
     * refreshItemState.
     */
    private val handler =
        Handler { msg ->
            when (msg.what) {
                MSG_UPDATE_APP -> msg.obj?.let { updateAppInfo(it) }
                MSG_ADD_APP -> msg.obj?.let { refreshAppInfoFromEvent(it) }
                MSG_REMOVE_APP -> msg.obj?.let { refreshAppInfo(it) }
            }
            false
        }

    fun updateAppInfo(obj: Any?): Int {
        // A payload that is not an AppInfo throws ClassCastException here; the returned 0 is the
        // same on every call.
        val appInfo = obj as AppInfo?
        adapter?.refreshItemState(appInfo)
        return 0
    }

    fun refreshAppInfoFromEvent(obj: Any?) {
        val appInfo = obj as AppInfo?
        adapter?.refreshItem(appInfo)
    }

    fun refreshAppInfo(obj: Any?) {
        val appInfo = obj as AppInfo?
        adapter?.refreshItem(appInfo)
    }
}
