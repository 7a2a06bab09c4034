/*
 * Shows a paged list of apps for one classification tab, ten per request, through
 * ThreeClassificationVM, using the filter, dataId and package-size bounds from the fragment
 * arguments. initViews builds the adapter, wires load-more and the reserve-button callback, shows
 * a loading page and requests page one. loadData sends each result to renderList, showNoData,
 * showLoadError or showLoadEnd, based on whether it is the first page and whether the list is null
 * or empty. The reserve callback saves the app id, name, end time and row position in fields, then
 * cancels or creates a subscription through NewGameAppointmentVM, asking for calendar permission
 * first if needed. updateSubscribeButton reads those fields when the request answers, to flip the
 * row's state, button and calendar event.
 */
package app.classification

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.downframework.data.entity.AppInfo
import app.newgame.NewGameAppointmentVM
import app.util.CalendarHelper
import app.util.NetworkUtils
import app.util.PublicParams
import app.util.ToastUtils
import app.databinding2.FragmentClassificationCommentBinding
import app.download4.BaseEventFragment
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.config2.AppConfig
import loadmore.LoadMoreUtils
import appcenter.adapter.GameClassificationAdapter
import app.download3.NetworkState
import permission.PermissionCallback
import permission.PermissionRequester
import app.activitycenter.ThreeClassificationVM
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

class ClassificationCommentFragment : BaseEventFragment<FragmentClassificationCommentBinding>(), OnRefreshListener {
    private var viewModel: ThreeClassificationVM? = null
    /**
     * Starts at 0 so that the first loadNextPage call from initViews raises it to 1, which
     * loadData treats as the first page.
     */
    private var pageNum = 0
    private var adapter: GameClassificationAdapter? = null
    private var title: String? = null      //标题
    private var filter: String? = null    //筛选条件
    private var dataId: String? = null
    private var tabName: String? = null
    /**
     * Set true only after a failure (showLoadError, showLoadEnd) and cleared on success, no data
     * or end of list; while true, loadNextPage keeps pageNum unchanged so the same page is
     * requested again.
     */
    private var isLoading = false

    private val sharedViewModel: NewGameAppointmentVM by viewModels()

    private var appId: String? = null
    private var appName: String? = null
    /**
     * These reserve fields are written by the click callback and read later by
     * updateSubscribeButton when the request's LiveData emits; a second click before then
     * overwrites them.
     */
    private var clickPosition: Int = 0      // 预约按钮点击的位置
    private var subscriptionEndTime: String? = null
    private var packageSizeStart: Long? = 0
    private var packageSizeEnd: Long? = 0

    override fun getLayoutResId(): Int = R.layout.fragment_classification_comment
    override fun lazyInit() {
        initViews()
    }


    fun initViews() {
        viewModel = getViewModel(ThreeClassificationVM::class.java)
        val arg = arguments
        if (arg != null) {
            title = arg.getString(KEY_TITLE)
            filter = arg.getString(KEY_FILTER)
            dataId = arg.getString(KEY_DATA_ID)
            tabName = arg.getString(KEY_TAB_NAME)
            packageSizeStart = arg.getLong(KEY_PACKAGE_SIZE_START, 0)
            // A missing end key reads as Long.MAX_VALUE; with no arguments at all both bounds keep
            // their 0 defaults.
            packageSizeEnd = arg.getLong(KEY_PACKAGE_SIZE_END, Long.MAX_VALUE)
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = GameClassificationAdapter(null)
        val tabName = tabName

        // Tag order is shown only on a tab whose name contains 最热 and whose size range is exactly
        // 0 to Long.MAX_VALUE.
        if (tabName != null && tabName.contains("最热")) {
            if (packageSizeStart == 0L && packageSizeEnd == Long.MAX_VALUE) {
                adapter?.showTagOrder = true
            }
        }
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadNextPage()
        }
        adapter?.loadMoreModule?.let { LoadMoreUtils.setLoadMoreView(it) }
        // The adapter's load-more module starts the next page before the last item scrolls into
        // view, within six items of the end, which calls loadNextPage.
        adapter?.loadMoreModule?.preLoadNumber = 6
        adapter?.selectedTag = title
        // Row state 1 means the app is already reserved, so the click cancels; any other state
        // creates a reservation, which needs calendar permission because the result handler adds a
        // calendar event.
        adapter?.clickListener =
            { appId: String, appName: String?, newAppSubscription: NewAppSubscription?, position: Int ->
                this@ClassificationCommentFragment.appId = appId
                this@ClassificationCommentFragment.appName = appName
                subscriptionEndTime = newAppSubscription?.subscriptionEndTime
                clickPosition = position

                if (newAppSubscription?.state == 1) {
                    // Cancelling builds its parameters with getTimestamp, while reserving below
                    // uses getRepository.
                    val timestamp = PublicParams.getTimestamp(context)
                    timestamp["appId"] = appId
                    sharedViewModel.cancelNewGameAppointment(timestamp)
                        .observe(this@ClassificationCommentFragment) {
                            updateSubscribeButton()
                        }
                } else if (CalendarHelper.hasCalendarPermission(context)) {
                    val params = PublicParams.getRepository(context)
                    params["appId"] = appId
                    params["subscriptionTypes"] = AppConfig.subscriptionType.toString()
                    // The emitted value is not inspected; updateSubscribeButton runs whenever the
                    // request's LiveData emits.
                    sharedViewModel.getNewGameAppointment(params)
                        .observe(this@ClassificationCommentFragment) {
                            updateSubscribeButton()
                        }
                } else {
                    PermissionRequester.with(this@ClassificationCommentFragment).permission(*PERMISSIONS)
                        .request(object : PermissionCallback {
                            // Repeats the reserve request from the branch above once the
                            // permission request reports a grant, as long as the context is still
                            // alive.
                            override fun onGranted(permissions: List<String>, isAllGranted: Boolean) {
                                if (!NetworkUtils.isContextDestroyed(context)) {
                                    val params = PublicParams.getRepository(context)
                                    params["appId"] = this@ClassificationCommentFragment.appId.toString()
                                    params["subscriptionTypes"] = AppConfig.subscriptionType.toString()
                                    sharedViewModel.getNewGameAppointment(params).observe(viewLifecycleOwner) {
                                        updateSubscribeButton()
                                    }
                                }
                            }

                            override fun onDenied(permissions: List<String>, isNeverAsk: Boolean) {
                                if (!NetworkUtils.isContextDestroyed(context)) {
                                    val ctx = context
                                    if (ctx != null) {
                                        DialogHelper.createTwoTextDialog(
                                            ctx,
                                            getString(R.string.permission_refusal_reminder),
                                            getString(R.string.permission_tips_content),
                                            getString(R.string.cancel),
                                            getString(R.string.go_to_authorize),
                                            object : CommonDialog.DialogButtonListener {
                                                override fun onClick(dialog: CommonDialog?, which: Int) {
                                                    // Only the button value 3 opens this app's system
                                                    // details page, where the user can grant the
                                                    // calendar permissions by hand; any other button
                                                    // just closes the flow.
                                                    if (which == 3) {
                                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                        val uri = Uri.parse("package:" + context?.packageName)
                                                        intent.data = uri
                                                        startActivity(intent)
                                                    }
                                                }
                                            }).show()
                                    }
                                }
                            }
                        })
                }
            }
        binding?.recyclerView?.adapter = adapter
        // The pull gesture is turned off, but the listener stays registered, so onRefresh runs
        // only when called from code.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        // The loading page goes in as the adapter's empty view until the first page answers.
        showLoadingView()
        loadNextPage()
    }

    /**
     * Example: the first call moves pageNum from 0 to 1; if page 2 later fails, isLoading is true
     * and the next call asks for page 2 again instead of page 3.
     */
    private fun loadNextPage() {
        if (!isLoading) {
            pageNum += 1
        }
        loadData()
    }

    /**
     * Null dataId is sent as an empty string and null size bounds as 0; filter is left out
     * entirely when null or empty.
     */
    fun loadData() {
        val repository = PublicParams.getRepository(context)
        if (!TextUtils.isEmpty(filter)) repository["filter"] = if (filter == null) "" else filter!!
        repository["dataId"] = if (dataId == null) "" else dataId!!
        repository["pageNum"] = pageNum
        repository["pageSize"] = 10
        repository["packageSizeStart"] = if (packageSizeStart == null) 0L else packageSizeStart!!
        repository["packageSizeEnd"] = if (packageSizeEnd == null) 0L else packageSizeEnd!!

        // Each call observes a new LiveData tied to the view lifecycle, so observers stop when the
        // view is destroyed.
        viewModel?.getInfiniteAppList(repository)?.observe(viewLifecycleOwner) {

            if (it != null) {
                // Example: page 1 with 7 items renders as a refresh, page 1 with none shows the
                // no-data page, and a later empty page ends load-more.
                if (pageNum == 1) {
                    if (it.isNotEmpty()) {
                        renderList(true, it)
                    } else {
                        showNoData()
                    }
                } else {
                    if (it.isEmpty()) {
                        finishLoadMore()
                    } else {
                        renderList(false, it)
                    }
                }

            } else {
                // A null list is taken as a failed request: full error page on page 1, load-more
                // failure on later pages.
                if (pageNum == 1) {
                    //表示可能请求失败了，显示错误提示页面
                    showLoadError()
                } else {
                    //加载更多失败
                    showLoadEnd()
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarts from page 1 without resetting isLoading.
        pageNum = 1
        loadData()
    }

    /**
     * 没有更多数据
     */
    private fun finishLoadMore() {
        isLoading = false
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * 加载失败
     */
    private fun showLoadError() {
        // The retry buttons below set pageNum to 1 directly, so this flag does not hold them back.
        isLoading = true
        binding?.refreshLayout?.finishRefresh(false)
        val recyclerView = binding?.recyclerView ?: return
        val inflater = this.layoutInflater
        val parent = recyclerView.parent as ViewGroup
        var errorPageView: View
        // Chooses the load-failure page when a network is connected and the network-error page
        // otherwise; both retry buttons show the loading page and reload page 1.
        if (NetworkState.isConnected()) {
            errorPageView = inflater.inflate(R.layout.view_default_page_load_failure, parent, false)
            errorPageView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoadingView()
                pageNum = 1
                loadData()
            }
        } else {
            errorPageView = inflater.inflate(R.layout.view_default_page_net_work_error, parent, false)
            errorPageView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoadingView()
                pageNum = 1
                loadData()
            }
        }
        setEmptyView(errorPageView)
    }

    private fun showLoadingView() {
        val inflater = this.layoutInflater
        val parent = binding?.recyclerView?.parent as ViewGroup
        val view = inflater.inflate(R.layout.view_default_page_loading, parent, false)
        setEmptyView(view)
    }

    /**
     * 设置空布局
     */
    private fun setEmptyView(emptyView: View) {
        // Clearing the current rows is what lets the empty view appear; load-more is switched back
        // on so paging works again after a later refresh.
        if (adapter != null) {
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            adapter?.setEmptyView(emptyView)
            adapter?.loadMoreModule?.isEnableLoadMore = true
        }
    }

    /**
     * 加载更多失败
     */
    private fun showLoadEnd() {
        // loadMoreFail leaves the footer in its failed state, and isLoading keeps the page number
        // so the next load-more asks for the same page.
        isLoading = true
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 无数据情况
     */
    fun showNoData() {
        isLoading = false
        // Returns early when the host activity is gone, so the no-data page is only installed
        // while it lives.
        if (NetworkUtils.isContextDestroyed(
                activity
            )
        ) return
        binding?.refreshLayout?.finishRefresh(true)
        val recyclerView = binding?.recyclerView ?: return
        val inflater = layoutInflater
        val parent = recyclerView.parent as ViewGroup
        val noDataPageView = inflater.inflate(R.layout.view_default_page_no_data, parent, false)
        setEmptyView(noDataPageView)
    }

    /**
     * A refresh replaces the list, anything else appends to it.
     */
    fun renderList(isRefresh: Boolean, appInfoEntityList: List<AppInfoEntity>?) {
        isLoading = false
        binding?.refreshLayout?.finishRefresh(true)
        val adapter = adapter?:return
        if (isRefresh) {
            adapter.setList(appInfoEntityList)
        } else {
            if (appInfoEntityList != null) {
                adapter.addData(appInfoEntityList)
            }
        }
        val sizeNum = appInfoEntityList?.size ?:0
        // Example: a first page of 7 items ends load-more at once; a first page of 10, or any
        // later page, only completes it, so the next load-more asks for the following page and an
        // empty answer ends it through finishLoadMore.
        if (isRefresh && sizeNum < 10) {
            adapter.loadMoreModule?.loadMoreEnd(true)
        }else {
            adapter.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * Passes each event to the adapter as an AppInfo so it can refresh the matching download row;
     * the return value is always 0.
     */
    override fun onPrimaryMessage(msg: Any?): Int {
        adapter?.refreshDownloadItem(msg as AppInfo?)
        return 0
    }

    /**
     * 更新预约状态的图标
     */
    private fun updateSubscribeButton() {
        // Looks up the holder by the stored click position; the button is null if that row is no
        // longer laid out on screen.
        val bmDetailProgressNewButton = (binding?.recyclerView?.findViewHolderForAdapterPosition(clickPosition) as? BaseViewHolder)?.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        if (adapter != null) {
            // The row's state still holds the value seen at click time: 1 means a cancel just
            // finished, anything else means a reservation just finished.
            val appInfoEntity = adapter?.data?.get(clickPosition) as AppInfoEntity?
            val appInfo = AppInfo()
            if (appInfoEntity?.newAppSubscription != null) {
                when (appInfoEntity.newAppSubscription?.state) {
                    1 -> {
                        // Cancelled: button status 5, row state 2, and the calendar event titled
                        // with the app name and id is removed if a name was saved.
                        appInfo.appstatus = 5
                        bmDetailProgressNewButton?.updateStatus(appInfo)
                        appInfoEntity.newAppSubscription?.state = 2
                        val name = appName
                        if (name != null) {
                            CalendarHelper.removeEvent(
                                context, name, "$appName$appId - 30分钟后即将首发上线"
                            )
                        }
                        if (!NetworkUtils.isContextDestroyed(context)) {
                            ToastUtils.showNewToast(context, "已取消预约")
                        }
                    }
                    else -> {
                        // Reserved: button status 6, row state 1, and a reminder with a 30 passed
                        // as the last argument is added only on Android O and later.
                        appInfo.appstatus = 6
                        bmDetailProgressNewButton?.updateStatus(appInfo)
                        appInfoEntity.newAppSubscription?.state = 1
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            CalendarHelper.addEventReminder(
                                context, appName, "$appName$appId - 30分钟后即将首发上线", subscriptionEndTime, 30
                            )
                        }
                        if (!NetworkUtils.isContextDestroyed(context)) {
                            ToastUtils.showNewToast(context, "预约成功")
                        }
                    }

                }
            }
        }
    }

    companion object {
        @JvmField
        val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        const val KEY_TITLE = "title"

        const val KEY_FILTER = "filter"

        const val KEY_DATA_ID = "dataId"
        const val KEY_PACKAGE_SIZE_START = "packageSizeStart"
        const val KEY_PACKAGE_SIZE_END = "packageSizeEnd"
        const val KEY_TAB_NAME = "tabName"
        /**
         * The bundle becomes the fragment arguments read in initViews with the keys above; a null
         * bundle leaves every field at its default.
         */
        fun newInstance(bundle: Bundle?): ClassificationCommentFragment {
            val fragment = ClassificationCommentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
