/*
 * Shows one of two paged game lists, chosen by the "status" argument: collected games when true,
 * played games when false. It also lets the user remove games from that list, one at a time or in
 * a batch, and subscribe to or unsubscribe from upcoming games. lazyInit reads the argument and
 * then builds the list; initView wires the adapter and buttons, and loadData asks MyCollectVM for
 * the current page, with each result going to onDataLoaded. Paging rests on pageNumber and
 * load_fail, and batch removal on selectedIds. A finished batch operation, a pull refresh or a tab
 * change each clears the selection and reloads from page 1. Subscription clicks record the tapped
 * row in position, appId, appName and subscriptionEndTime, and toggleSubscription then updates
 * that row's button and calendar reminder.
 */
package app.classification

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcenter.adapter.MyCollectAdapter
import app.download4.BaseEventFragment
import download.cache.AppCache
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.config2.AppConfig
import constants.BmConstants
import app.databinding2.FragmentMyCollectBinding
import appcenter.dialog.ConfirmCheckDialog
import appcenter.dialog.RemoveAppDialog
import app.util2.EmptyViewHelper
import app.newgame.NewGameAppointmentVM
import permission.PermissionCallback
import permission.PermissionRequester
import app.util3.ClientConfigurator
import app.util.CalendarHelper
import app.util.DensityUtils
import app.util.NetworkUtils
import app.util.ActivityStarter
import app.util.PublicParams
import app.util.ToastUtils
import app.util.setThrottledClick
import app.activitycenter.MyCollectVM
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper

class MyCollectFragment : BaseEventFragment<FragmentMyCollectBinding>(), OnRefreshListener,
    OnItemChildClickListener {
    /**
     * Created in initView; while it is null, the message handlers and toggleSubscription do
     * nothing.
     */
    private var adapter: MyCollectAdapter? = null
    private var loadCount = 0
    private var collectViewModel: MyCollectVM? = null
    /**
     * Ids of the rows whose check boxes are ticked, joined with commas for a batch removal. Every
     * reload from page 1 clears this list.
     */
    private val selectedIds = mutableListOf<Int>()
    private var selectedTab = 0
    private var appId: String? = null
    private var appName: String? = null
    private var subscriptionEndTime: String? = null
    /**
     * Adapter position of the last row whose subscribe control was tapped; toggleSubscription
     * reads it after the network call returns.
     */
    private var position = 0
    /**
     * Page requested by loadData, starting at 1; onDataLoaded compares it with 1 to choose between
     * replacing the list and appending to it.
     */
    private var pageNumber = 1

    //预约手游的ViewModel
    private val subscribeViewModel: NewGameAppointmentVM by viewModels()

    private var renewEnabled = true
    private var notifyEnabled = false
    private var isLoggedOut = false
    private var loadService: LoadService<*>? = null
    /**
     * Set when the last load returned null, so loadNextPage asks for the same page again instead
     * of skipping it.
     */
    private var load_fail = false
    /**
     * Copy of the "status" argument; true selects the collection list and collection removal,
     * false the play list and play removal.
     */
    private var statusMode = false

    /**
     * Created only on first show. The first callback gets the dialog's two check states and
     * submits a subscription, but only once calendar permission is held. If permission is missing,
     * it asks for it first. The second callback opens the login screen when no user is logged in.
     */
    private val permissionDialog: ConfirmCheckDialog by lazy {
        ConfirmCheckDialog(
            context, isLoggedOut,
            true, { appointmentGameChecked, updateGameAppChecked ->
                notifyEnabled = updateGameAppChecked
                if (CalendarHelper.hasCalendarPermission(context)) {
                    renewEnabled = appointmentGameChecked
                    val params = PublicParams.getPublicParams(context)
                    params["appId"] = appId.toString()
                    // Type 1 is always sent, with 3 and 4 appended for the checked boxes; both
                    // checked gives "1,3,4", and neither gives "1".
                    val subscriptionTypes = StringBuffer("1").apply {
                        if (appointmentGameChecked) {
                            append(",3")
                        }
                        if (updateGameAppChecked) {
                            append(",4")
                        }
                    }.toString()
                    params["subscriptionTypes"] = subscriptionTypes
                    // Each success flips the tapped row's button and reminder, then closes the
                    // dialog.
                    subscribeViewModel.getNewGameAppointment(params).observe(this) {
                        toggleSubscription()
                        permissionDialog.dismiss()
                    }
                } else {
                    PermissionRequester.with(this)
                        .permission(*calendarPermissions)
                        .request(object : PermissionCallback {
                            override fun onDenied(permissions: List<String>, all: Boolean) {
                                if (!NetworkUtils.isContextDestroyed(context)) {
                                    context?.let {
                                        DialogHelper.createTwoTextDialog(
                                            it,
                                            getString(R.string.permission_refusal_reminder),
                                            getString(R.string.permission_tips_content),
                                            getString(R.string.cancel), getString(R.string.go_to_authorize),
                                            object : CommonDialog.DialogButtonListener {
                                                // Only type 3 opens this app's system details page,
                                                // so the user can grant calendar access there.
                                                override fun onClick(dialog: CommonDialog?, type: Int) {
                                                    // 打开应用详情设置页去授权
                                                    if (type == 3) {
                                                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                                        intent.data = Uri.parse("package:" + context?.packageName)
                                                        startActivity(intent)
                                                    }
                                                }
                                            }
                                        ).show()
                                    }
                                }
                            }

                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                if (!NetworkUtils.isContextDestroyed(context)) {
                                    // Same request as the granted-permission branch above, sent
                                    // once the runtime request succeeds and the fragment's context
                                    // is still alive.
                                    val params = PublicParams.getPublicParams(context)
                                    params["appId"] = appId.toString()
                                    val subscriptionTypes = StringBuffer("1").apply {
                                        if (appointmentGameChecked) {
                                            append(",3")
                                        }
                                        if (updateGameAppChecked) {
                                            append(",4")
                                        }
                                    }.toString()
                                    params["subscriptionTypes"] = subscriptionTypes
                                    subscribeViewModel.getNewGameAppointment(params).observe(this@MyCollectFragment) {
                                        toggleSubscription()
                                        permissionDialog.dismiss()
                                    }
                                }
                            }
                        })
                }
            },
            {
                //登录拦截
                if (!SystemUserCache.isLoggedIn()) {
                    ActivityStarter.startActivity(app.config.AppConfig.ActivityRoutes.loginActivity, context)
                }
            })
    }

    /**
     * 切换订阅按钮状态
     */
    private fun toggleSubscription() {
        // Works only on a row that is currently bound to a view holder. If the row at position is
        // off screen, the method returns before the stored state, the calendar or the toast is
        // touched.
        val holder =
            binding?.recyclerView?.findViewHolderForAdapterPosition(position) as? BaseViewHolder
        val bmDetailProgressNewButton = holder?.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        if (this.adapter == null || bmDetailProgressNewButton == null) return
        val info = AppInfo()
        val appInfoEntity = adapter?.data?.get(position) as AppInfoEntity?
        appInfoEntity?.newAppSubscription?.let {
            // State 1 is handled as "subscribed", so this branch undoes it; any other state takes
            // the subscribe branch and is set to 1.
            if (it.state == 1) {
                //取消预约
                info.appstatus = 5
                bmDetailProgressNewButton.updateStatus(info)
                // Keeps the entity in step with the button, so the next tap on this row takes the
                // opposite branch.
                appInfoEntity.newAppSubscription?.state = 2
                //取消日历提醒
                appName?.let { name ->
                    CalendarHelper.removeEvent(
                        context,
                        name,
                        appName + appId + " - 30分钟后即将首发上线"
                    )
                }
                if (!NetworkUtils.isContextDestroyed(context)) {
                    ToastUtils.showNewToast(context, "已取消预约")
                }
            } else {
                //预约
                info.appstatus = 6
                bmDetailProgressNewButton.updateStatus(info)
                //记录新的变更状态
                appInfoEntity.newAppSubscription?.state = 1
                //添加系统日历提醒
                if (Build.VERSION.SDK_INT >= 26) {
                    // Reminder is added only on API 26 and above, while removal above runs on any
                    // level. The event text is built from appName and appId in the same way in
                    // both branches.
                    CalendarHelper.addEventReminder(
                        context, appName,
                        "$appName$appId - 30分钟后即将首发上线", subscriptionEndTime, 30
                    )
                }
                if (!NetworkUtils.isContextDestroyed(context)) {
                    ToastUtils.showNewToast(context, "预约成功")
                }
            }
        }
    }

    /**
     * After a failed load the page number stays put, so the next load-more retries it. For
     * example, if page 3 fails, the retry asks for page 3 again rather than page 4.
     */
    private fun loadNextPage() {
        if (!load_fail) {
            pageNumber++
        }
        loadData()
    }

    private fun initView() {
        // Initialize recyclerView and adapter
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager
        //adapter
        adapter = MyCollectAdapter(null)
        binding?.recyclerView?.adapter = adapter
        // 初始化 LoadSir
        initLoadSir()
        // 开始加载数据
        loadData()
        // 显示加载界面
        loadService?.showCallback(LoadingCallback::class.java)
        // Pull-to-refresh is switched off here, so onRefresh runs only if something else triggers
        // the refresh layout.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        adapter?.addChildClickViewIds(R.id.check_box, R.id.ib_more_edit)
        adapter?.setOnItemChildClickListener(this)
        // Load-more calls from the adapter go through loadNextPage, which applies the retry rule
        // for failed pages.
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        adapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
        // Leaves edit mode in the same way as the first branch of toggleSwipeLayout: it hides the
        // bottom bar and resets the list's bottom margin to zero.
        binding?.textView2?.setThrottledClick {
            adapter?.editMode = false
            binding?.layout?.visibility = View.GONE

            val layoutParams = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0) // 设置底部边距
            // 重新设置布局参数
            binding?.recyclerView?.layoutParams =layoutParams
        }
        binding?.textView1?.setThrottledClick {
            // 检查是否存在选择的元素
            if (selectedIds.size == AppConfig.EMPTY_COUNT) {
                ToastUtils.showAppToast("您还未选中要删除的游戏~")
                return@setThrottledClick
            }

            // 请求移除游戏的逻辑处理
            val params = PublicParams.getPublicParams(context)
            // Sends every ticked id in one request, e.g. "12,40,7". The result arrives through
            // batchDone, which reloads from page 1.
            params["appIds"] = selectedIds.joinToString(",")
            if (statusMode) {
                collectViewModel?.batchCancelCollection(params)
            } else {
                collectViewModel?.batchCancelPlay(params)
            }
        }

        // 切换Tab
        binding?.radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            if (binding?.radioButton1 != null && checkedId == binding?.radioButton1?.id) {
                selectedTab = 0
            } else if (binding?.radioButton3 != null && checkedId == binding?.radioButton3?.id) {
                selectedTab = 1
            } else if (binding?.radioButton2 != null && checkedId == binding?.radioButton2?.id) {
                selectedTab = 2
            }
            selectedIds.clear() // 清空已选
            pageNumber = 1
            this.loadData()
        }
        // 功能性点击事件处理
        adapter?.subscribeListener = { appID, name, appSubscription, position ->
            this.position = position
            this.appId = appID
            this.appName = name
            // 修改订阅状态
            appSubscription?.let {
                this.subscriptionEndTime = appSubscription.subscriptionEndTime
                if (appSubscription.state == 1) {
                    val map = PublicParams.getPublicParams(context)
                    map["appId"] = appId.toString()
                    subscribeViewModel.cancelNewGameAppointment(map).observe(this) {
                        toggleSubscription()
                    }
                } else {
                    permissionDialog.show()
                }
            } ?: run {
                ToastUtils.showToast(context, "该游戏已结束预约")
            }
        }


    }

    private fun initLoadSir() {
        // 初始化 LoadService
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) { // 处理重连按钮点击事件
            // 重置加载状态，显示加载中的视图
            loadService?.showCallback(LoadingCallback::class.java)

            // 重新加载数据
            loadData()
        }
    }

    /**
     * The view model must be set before loadData runs; each call on it is null-safe, so a missing
     * model would just load nothing.
     */
    override fun onAttachedHook() {
        collectViewModel = getViewModel(MyCollectVM::class.java)
    }

    override fun onViewBound() {
        // 处理完操作刷新数据
        collectViewModel?.batchDone?.observe(this) { value ->
            if (value!!) {
                selectedIds.clear() // 清空已选
                pageNumber = 1
                this.loadData()
            }
        }
    }

    override fun lazyInit() {
        // 从 arguments 获取参数
        statusMode = this.arguments?.getBoolean("status") ?: false
        this.initView() // 初始化视图
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_collect
    }

    /**
     * Download progress updates are forwarded to the adapter, which finds and refreshes the
     * matching row.
     */
    override fun onDataMessage(obj: Any?) {
        val info = obj as AppInfo?
        if (adapter != null) {
            adapter?.refreshItemProgress(info)
        }
    }

    override fun onSecondaryMessage(obj: Any?) {
        val info = obj as AppInfo?
        if (adapter != null) {
            adapter?.refreshItemProgress(info)
        }
    }

    /**
     * For a message with appstatus 2 and state 5, the handler clears modListId and writes the info
     * to the cache and its persisted copy. Only then is the row refreshed. The handler always
     * returns 0.
     */
    override fun onPrimaryMessage(obj: Any?): Int {
        if (adapter != null) {
            val info = obj as AppInfo?
            info?.let {
                if (it.appstatus == 2 && it.state == 5) {
                    it.modListId = 0
                    AppCache.putAppInfo(it)
                    AppCache.persistAppInfo(it)
                }
            }
            adapter?.refreshItemState(info)
        }
        return 0
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item: AppInfoEntity = adapter.getItem(position) as AppInfoEntity
        // Ticking a box marks the item and adds its id (0 when the item has no app). Unticking
        // clears the mark and removes the first matching id.
        if (view.id == R.id.check_box) {
            // 复选框被点击
            val checkBox = view as CheckBox
            val isChecked = checkBox.isChecked
            if (isChecked) {
                item.flag = true
                // 将选定的元素添加到 arrayList 中
                selectedIds.add(item.app?.id?:0)
            } else {
                item.flag = false
                // 如果取消选定，则从 arrayList 中移除
                selectedIds.remove(item.app?.id?:0)
            }
        } else if (view.id == R.id.ib_more_edit) {
            // 操作按钮被点击，显示对话框
            val removeAppDialog = RemoveAppDialog(requireContext()) {
                // 请求移除游戏的逻辑处理
                val params = PublicParams.getPublicParams(context)
                params["appIds"] = item.app?.id?:0
                if (statusMode) {
                    collectViewModel?.batchCancelCollection(params)
                } else {
                    collectViewModel?.batchCancelPlay(params)
                }
            }
            removeAppDialog.show()
        }
    }

    /**
     * Switches edit mode on or off. Entering edit mode shows the bottom bar and adds a bottom
     * margin of dp_44 to the list; leaving it hides the bar and sets the margin back to zero.
     */
    fun toggleSwipeLayout() {
        if (adapter?.editMode == true) {
            adapter?.editMode = false
            binding?.layout?.visibility = View.GONE

            val layoutParams = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0) // 设置底部边距
            // 重新设置布局参数
            binding?.recyclerView?.layoutParams =layoutParams
        } else {
            adapter?.editMode = true
            binding?.layout?.visibility = View.VISIBLE
            val layoutParams = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, DensityUtils.getDimenPixelSize(R.dimen.dp_44)) // 设置底部边距
            // 重新设置布局参数
            binding?.recyclerView?.layoutParams =layoutParams
        }
    }

    override fun onResume() {
        super.onResume()
        // While the user is counted as logged in, each resume requests the official WeChat account
        // details. A missing cached user or token is sent as an empty string.
        if (!isLoggedOut) {
            //网站微信号
            val paramsWechatOfficial = PublicParams.getPublicParams(context)
            val systemUserCache = SystemUserCache.getSystemUserCache()
            paramsWechatOfficial["token"] = if (null == systemUserCache) "" else systemUserCache.token ?: ""
            paramsWechatOfficial["packageName"] = BmConstants.WXCHAT_OFFICIAL_PKG
            subscribeViewModel.getWechatOfficial(paramsWechatOfficial)
        }
    }

    /**
     * Receives every page result. A null list counts as failure: on page 1 it shows the error
     * screen when offline and the empty screen otherwise, and on later pages it marks load-more as
     * failed. An empty first page shows "暂无数据", a non-empty first page replaces the list, and
     * later non-empty pages are appended.
     */
    fun onDataLoaded(appInfoEntities: List<AppInfoEntity>?) {
        // 更新视图或处理加载完成的数据
        val refreshLayout = binding?.refreshLayout
        refreshLayout?.finishRefresh()
        adapter?.loadMoreModule?.loadMoreComplete()
        if (appInfoEntities == null) {
            this@MyCollectFragment.load_fail = true
            if (this@MyCollectFragment.pageNumber == 1) {
                if (!NetworkState.isConnected()) {
                    loadService?.showCallback(ErrorCallback::class.java)
                } else {
                    loadService?.showCallback(EmptyCallback::class.java)
                }
            } else {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            this@MyCollectFragment.load_fail = false
            if (this@MyCollectFragment.pageNumber == 1) {
                if (appInfoEntities.isEmpty()) {
                    EmptyViewHelper.showEmptyView(
                        loadService,
                        "暂无数据",
                        R.drawable.no_data_page
                    )
                } else {
                    loadService?.showSuccess()
                    adapter?.setList(appInfoEntities)
                }
            } else {
                if (appInfoEntities.isNotEmpty()) {
                    adapter?.addData(appInfoEntities)
                }
            }
        }
        // A page shorter than pageSize 10 ends paging. loadMoreEnd gets false when the list then
        // holds 6 or more items and true below that. For example, a first page of 4 items gives
        // true, while a second page of 3 after 10 gives 13 items and false. A full page of 10
        // starts the next load 6 items before the end.
        if(appInfoEntities!=null){
            if (appInfoEntities.size < 10) {
                // 当前页数据数量小于 pageSize 时，表示已经到达末尾
                val size = adapter?.data?.size
                if (size != null && size >= 6) {
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                }else{
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            } else if (appInfoEntities.size == 10) {
                adapter?.loadMoreModule?.preLoadNumber = 6
            }
        }

    }


    /**
     * Clears the selection and restarts from page 1, so onDataLoaded replaces the list instead of
     * appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新数据
        selectedIds.clear() // 清空已选
        pageNumber = 1
        loadData()
    }


    //加载数据
    fun loadData() {
        // Each call observes a new LiveData through the view lifecycle, so results stop arriving
        // once the view is destroyed.
        val params = PublicParams.getPublicParams(context)
        params["pageNum"] = pageNumber
        params["pageSize"] = 10
        if (statusMode) {
            collectViewModel?.collectList(params)?.observe(
                viewLifecycleOwner,
                ::onDataLoaded
            )
        } else {
            collectViewModel?.myPlayList(params)
                ?.observe(viewLifecycleOwner, ::onDataLoaded)
        }
    }

    companion object {
        //权限
        val calendarPermissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

        /**
         * The "status" flag becomes statusMode in lazyInit: true shows collected games, false
         * shows played games.
         */
        fun newInstance(status: Boolean): MyCollectFragment {
            val fragment = MyCollectFragment()
            val args = Bundle()
            args.putBoolean("status", status)
            fragment.arguments = args
            return fragment
        }
    }
}
