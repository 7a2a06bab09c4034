/*
 * Shows a paged list of open-service entries filtered by a row of date tags, and lets the user add
 * or remove a calendar reminder for an entry. The flow is lazyInit, then initView to build the
 * adapter and refresh hooks, then loadTimeTags. showTimeTags turns each date into a TextView,
 * selects the first one and calls refreshData. fetchList then asks the view model for one page and
 * passes the result to renderList or to one of the placeholder methods. selectedIndex,
 * selectedDate, pageNum and isLoadEnd are shared by the tag, paging and result paths, and
 * clickedPosition links the item click, the permission callback and toggleReminder.
 */
package app.appcenter.openservice

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import accounttransaction.viewmodel.PageParamsUtil
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.databinding2.FragmentOpenServiceListBinding
import app.download3.NetworkState
import app.list.LazyInitFragment
import app.openservice.OpenServiceListVM
import permission.PermissionCallback
import permission.PermissionRequester
import app.util.CalendarHelper
import app.util.DensityUtils
import app.util.NetworkUtils
import app.util.PublicParams
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util3.ClientConfigurator
import app.util3.MapValueMatcher
import openservice.OpenServiceAdapter

/**
 * 开服盒子列表界面
 *
 * 1 加载时间标签
 * 2 加载列表
 * 3 设置提醒
 */

class OpenServiceListFragment : LazyInitFragment<FragmentOpenServiceListBinding>() {

    /**
     * Created in initView, so it is null until lazyInit runs, and every use goes through a
     * null-safe call.
     */
    private var adapter: OpenServiceAdapter? = null

    /**
     * Child index inside contentLayout of the highlighted tag, used to restore that tag's grey
     * style when another tag is clicked.
     */
    private var selectedIndex: Int = 0
    /**
     * Set to true only by showLoadMoreEnd after a failed load-more. onLoadMore then keeps pageNum,
     * so the next attempt asks for the same page again. Example: if page 3 fails, the retry still
     * sends pageNum 3.
     */
    private var isLoadEnd = false
    /**
     * Written by the item-child click listener. toggleReminder reads it later, possibly only after
     * the permission request has come back.
     */
    private var clickedPosition: Int = 0 // 当前点击设置提醒按钮在列表中下标
    /**
     * Sent as "date" in fetchList. It stays null until a tag is selected, and an empty string is
     * sent in that case.
     */
    private var selectedDate: String? = null
    private var viewModel: OpenServiceListVM? = null

    /**
     * One-based page counter, reset to 1 by refreshData and raised only in onLoadMore.
     */
    private var pageNum = 1
    /**
     * Overwritten in initView from the "open_service_type" argument, which falls back to 1 there.
     */
    private var openServiceType: Int = 2 // 已开服类型是1

    companion object {
        const val PAGE_SIZE = 10

        /**
         * Stores the type under the same key that initView reads.
         */
        fun newInstance(openServiceType: Int): OpenServiceListFragment {
            return OpenServiceListFragment().apply {
                arguments = Bundle().apply {
                    putInt("open_service_type", openServiceType)
                }
            }
        }
    }

    /**
     * Gets the view model at attach time so it exists before lazyInit calls loadTimeTags.
     */
    override fun onAttachedHook() {
        viewModel = getViewModel(OpenServiceListVM::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_open_service_list

    /**
     * initView must run first, because showTimeTags ends in refreshData, which needs the adapter
     * and openServiceType set there.
     */
    override fun lazyInit() {
        initView()
        loadTimeTags()
    }

    /**
     * 加载开服时间标签
     */
    fun loadTimeTags() {
        val params = PublicParams.getParams(context).apply {
            put("type", openServiceType)
        }
        // Observed with the fragment as lifecycle owner. A null result and an empty list both lead
        // to the no-data placeholder.
        viewModel?.loadDateTabs(params)?.observe(this) { data ->
            when {
                data == null -> {
                    showNoData()
                }

                data.isNotEmpty() -> {
                    showTimeTags(data)
                }

                else -> {
                    showNoData()
                }
            }
        }
    }

    /**
     * 展示开服日期时间标签
     */
    fun showTimeTags(timeEntities: List<OpenServiceTimeEntity>?) {
        // Stops if the context is already destroyed, so no views are built for a dead screen.
        if (NetworkUtils.isContextDestroyed(context)) return
        if (!timeEntities.isNullOrEmpty()) {
            // The 8dp value serves as both the right margin and the horizontal padding, and 4dp is
            // the vertical padding. Both become 0 when there is no context.
            val mRightMargin = context?.let { DensityUtils.dp2px(it, 8f) } ?: 0
            val mPadding = context?.let { DensityUtils.dp2px(it, 4f) } ?: 0
            for (i in 0 until timeEntities.size) {
                // Null entries are skipped, so a tag's child index can differ from its list index.
                // This is why selection uses indexOfChild instead of i.
                if (timeEntities[i] != null) {
                    val tvDate = TextView(context)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = mRightMargin
                    tvDate.layoutParams = layoutParams
                    tvDate.setPadding(mRightMargin, mPadding, mRightMargin, mPadding)
                    tvDate.textSize = 12f
                    context?.let { ContextCompat.getColor(it, R.color.color_909090) }?.let {
                        tvDate.setTextColor(
                            it
                        )
                    }
                    context?.let {
                        tvDate.background =
                            ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
                    }
                    tvDate.text = timeEntities[i]?.openServiceDate
                    // 点击时间标签：切换选中状态并刷新列表
                    tvDate.setOnClickListener { view ->
                        (binding?.contentLayout?.getChildAt(selectedIndex) as TextView).apply {

                            // Restores the grey text and stroke of the previously selected tag
                            // before the clicked one is highlighted.
                            this@OpenServiceListFragment.context?.let {
                                ContextCompat.getColor(it, R.color.color_909090)
                            }?.let {
                                setTextColor(
                                    it
                                )
                            }
                            this@OpenServiceListFragment.context?.let {
                                background =
                                    ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
                            }
                        }

                        // The listener is only set on these TextViews, so the cast holds.
                        // selectedIndex falls back to 0 if the binding is gone.
                        val textView: TextView = view as TextView
                        selectedIndex = binding?.contentLayout?.indexOfChild(textView) ?: 0
                        // The tag's displayed text, which is the entry's openServiceDate, becomes
                        // the "date" filter for the next fetch.
                        selectedDate = textView.text.toString()
                        context?.let { ContextCompat.getColor(it, R.color.main_color) }?.let {
                            textView.setTextColor(
                                it
                            )
                        }
                        context?.let {
                            textView.background =
                                ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
                        }

                        // 刷新列表
                        showLoadingPlaceholder()
                        // The loading placeholder has already cleared the list, so page 1 for the
                        // new date replaces it.
                        refreshData()
                    }
                    binding?.contentLayout?.addView(tvDate)
                }
            }

            // Runs only if at least one tag was added. It selects the first tag by default and
            // loads page 1 for it.
            if ((binding?.contentLayout?.childCount ?: 0) > 0) {
                val tvFirst = binding?.contentLayout?.getChildAt(0) as TextView
                val color = context?.let { ContextCompat.getColor(it, R.color.main_color) }
                if (color != null) {
                    tvFirst.setTextColor(color)
                }
                context?.let {
                    tvFirst.background =
                        ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
                }
                selectedIndex = 0
                selectedDate = tvFirst.text.toString()
                showLoadingPlaceholder()
                refreshData()
            }
        } else {
            // A null or empty tag list shows the no-data placeholder instead.
            showNoData()
        }
    }

    /**
     * 初始化数据
     */
    fun initView() {
        // A type of 1 selects the history header text, and any other value selects the upcoming
        // header.
        openServiceType = arguments?.getInt("open_service_type", 1) ?: 1
        val title = if (openServiceType == 1) {
            // 历史开服
            "历史开服"
        } else {
            // 即将开服
            "即将开服"
        }
        // The adapter starts with no data. Clicks on tv_reminder are routed to the item-child
        // listener, and reaching the list end calls onLoadMore.
        adapter = OpenServiceAdapter(null, title).apply {
            addChildClickViewIds(R.id.tv_reminder)
            loadMoreModule?.apply {
                setOnLoadMoreListener {
                    onLoadMore()
                }
                ClientConfigurator.configure(this)
            }
            setOnItemChildClickListener { _, view, position ->
                // 设置提醒
                if (view.id == R.id.tv_reminder) {
                    // The position is stored before any permission request, so the asynchronous
                    // callback can act on the same row. Items whose openServiceStatus is 1 ignore
                    // the click.
                    clickedPosition = position
                    this@OpenServiceListFragment.adapter?.data?.get(position)
                        ?.takeIf { it.openServiceStatus != 1 }?.let {
                            // With calendar permission the reminder toggles right away. Otherwise
                            // ReminderPermissionCallback toggles it once every permission is
                            // granted.
                            if (CalendarHelper.hasCalendarPermission(this@OpenServiceListFragment.context)) {
                                toggleReminder()
                            } else {
                                PermissionRequester.with(this@OpenServiceListFragment)
                                    .permission(*CalendarHelper.getCalendarPermissions())
                                    .request(ReminderPermissionCallback(this@OpenServiceListFragment))
                            }
                        }
                }
            }
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // Pull-to-refresh reloads page 1 of the current date without showing the loading
        // placeholder.
        binding?.refreshLayout?.setOnRefreshListener {
            refreshData()
        }
    }

    /**
     * 设置提醒或者取消提醒
     */
    fun toggleReminder() {
        // Finds the row's view holder at clickedPosition. If that row is not currently laid out,
        // the lookup returns null and neither the status nor the calendar changes.
        val viewHolder =
            binding?.recyclerView?.findViewHolderForAdapterPosition(clickedPosition) as BaseViewHolder?
        viewHolder?.getViewOrNull<TextView>(R.id.tv_reminder)?.let { reminderTextView ->
            val item = adapter?.data?.get(clickedPosition)
            // Status 3 means a reminder is set, and this path switches between 3 and 2. Status 1
            // is never toggled.
            if (item != null && item.openServiceStatus != 1) {
                // Falls back to an empty string when app or kaifu is null. An empty appName
                // suppresses tracking but still reaches the calendar calls.
                val appName = if (item.app != null) item.app?.name else ""
                val startTime = if (item.kaifu != null) item.kaifu?.startTime else ""
                val calendarHelper = CalendarHelper
                val reminderTitle = calendarHelper.buildReminderTitle(item)
                // Cancel path: the status goes back to 2, the button shows the add text again, a
                // deletion event is tracked and the calendar event matching appName and the title
                // is removed.
                if (item.openServiceStatus == 3) {
                    // 表示已添加提醒，再次点击取消
                    item.openServiceStatus = 2
                    reminderTextView.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                    reminderTextView.text = getString(R.string.add_reminder)
                    if (!NetworkUtils.isContextDestroyed(context) && !TextUtils.isEmpty(appName)) {
                        context?.let {
                            TrackingEvent.trackEventWithValue(
                                it, "开服表-删除提醒", reminderTitle
                            )
                        }
                    }
                    if (appName != null) {
                        calendarHelper.removeEvent(context, appName, reminderTitle)
                    }
                    if (!NetworkUtils.isContextDestroyed(context)) {
                        ToastUtils.showNewToast(context, "已取消提醒")
                    }
                } else {
                    // Add path: the status and button change before the calendar write, so the row
                    // shows "cancel" right away.
                    item.openServiceStatus = 3
                    reminderTextView.text = getString(R.string.cancel_reminder)
                    reminderTextView.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                    if (!NetworkUtils.isContextDestroyed(context) && !TextUtils.isEmpty(appName)) {
                        context?.let {
                            TrackingEvent.trackEventWithValue(
                                it, "开服表-添加提醒", reminderTitle
                            )
                        }
                    }

                    // The calendar event is written only on API 26 and above. Below that, the
                    // status, button and toast still switch to the added state. The argument 5
                    // goes with the toast's five-minute lead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        calendarHelper.addEventReminder(
                            context,
                            appName,
                            reminderTitle,
                            startTime,
                            5
                        )
                    }
                    if (!NetworkUtils.isContextDestroyed(context)) {
                        ToastUtils.showNewToast(context, "添加成功，开服前5分钟会收到提醒")
                    }
                }
            }
        }
    }

    /**
     * 加载下一页数据
     */
    private fun onLoadMore() {
        // After a failed load-more (isLoadEnd true), the page is not advanced, so the failed page
        // is requested again.
        if (!isLoadEnd) {
            pageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        fetchList()
    }

    /**
     * 加载列表数据
     */
    private fun fetchList() {
        // Each request carries the type, the selected date (empty if none) and paging fields. The
        // page size "10" passed here matches PAGE_SIZE.
        val params = PublicParams.getParams(context).apply {
            put("type", openServiceType)
            put("date", selectedDate ?: "")
            PageParamsUtil.putPageParams(pageNum, this, "pageNum", "pageSize", "10")
        }
        // Each call registers a new observer on the returned LiveData. The branches below choose
        // between first-page and load-more handling.
        viewModel?.loadOpenServiceList(params)
            ?.observe(this, Observer<List<AppInfoEntity>?> { list ->
                when {
                    list == null -> {
                        // Reads the page from this request's params, not from the field, so the
                        // branch matches the page that was actually requested. A null first page
                        // shows the error placeholder, and a null later page marks a load-more
                        // failure.
                        if (MapValueMatcher.isValueEqual(params, "pageNum", "1")) {
                            showNetworkError()
                        } else {
                            // 加载更多失败
                            showLoadMoreEnd()
                        }
                    }

                    // On the first page, a non-empty list replaces the data and an empty one shows
                    // the no-data placeholder.
                    MapValueMatcher.isValueEqual(params, "pageNum", "1") -> {
                        // 刷新
                        if (list.isNotEmpty()) {
                            renderList(true, list.toMutableList())
                        } else {
                            showNoData()
                        }
                    }

                    else -> {
                        // 加载更多
                        if (list.isNotEmpty()) {
                            renderList(false, list.toMutableList())
                        } else {
                            // An empty later page ends paging through showLoadMoreComplete.
                            showLoadMoreComplete()
                        }
                    }
                }
            })
    }

    /**
     * 渲染列表数据
     * @param isRefresh boolean
     * @param data MutableList<AppInfoEntity>
     */
    fun renderList(isRefresh: Boolean, data: MutableList<AppInfoEntity>) {
        // Any successful list clears the failure flag, so the next load-more advances the page
        // again.
        isLoadEnd = false
        binding?.refreshLayout?.finishRefresh(true)
        val mAdapter = adapter ?: return
        if (isRefresh) {
            // A refresh replaces the whole list and turns load-more back on. A load-more only
            // appends.
            mAdapter.setNewInstance(data)
            mAdapter.loadMoreModule?.isEnableLoadMore = true
        } else {
            if (data.size > 0) {
                mAdapter.addData(data)
            }
        }
        val size = data.size
        // Example: a first page of 7 items (under 10) ends paging at once, while a first page of
        // 10 leaves it open. A later page always completes normally, even if short, so paging ends
        // only when an empty page arrives.
        if (isRefresh && size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreModule?.loadMoreEnd(isRefresh)
        } else {
            mAdapter.loadMoreModule?.loadMoreComplete()
        }
    }


    /**
     * 刷新数据　回到第一页
     */
    private fun refreshData() {
        // Load-more is switched off while page 1 loads, so the two requests cannot overlap.
        // renderList, showPlaceholder and onLoadMore switch it back on.
        pageNum = 1
        adapter?.loadMoreModule?.isEnableLoadMore = false
        fetchList()
    }

    /**
     * 展示网络缺失错误占位图
     */
    fun showNetworkError() {
        // The refresh indicator is stopped with failure before any early return, so it never keeps
        // spinning.
        binding?.refreshLayout?.finishRefresh(false)
        if (NetworkUtils.isContextDestroyed(activity)) return
        val recyclerView = binding?.recyclerView ?: return
        var errorView: View?
        val inflater = LayoutInflater.from(activity)
        val parent = recyclerView.getParent() as ViewGroup
        // Without a connection the network-error layout is used, and otherwise the general failure
        // layout. Both must contain the retry view looked up below.
        if (!NetworkState.isConnected()) {
            errorView =
                inflater.inflate(R.layout.view_default_page_net_work_error, parent, false)
            // 网络错误
            showPlaceholder(errorView)
        } else {
            // 其他错误
            errorView =
                inflater.inflate(R.layout.view_default_page_load_failure, parent, false)
            showPlaceholder(errorView)
        }
        // 重试
        errorView
            .findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            .setOnClickListener {
                // Retry shows the loading view and reloads page 1 of the current date.
                showLoadingPlaceholder()
                refreshData()
            }
    }

    /**
     * 显示无数据占位图
     */
    fun showNoData() {
        // Also used when the tag request fails or returns nothing, so the refresh indicator is
        // cleared here as well.
        isLoadEnd = false
        binding?.refreshLayout?.finishRefresh(true)
        // 网络加载失败的情况下
        if (NetworkUtils.isContextDestroyed(activity)) return
        val view = binding?.recyclerView ?: return
        val inflater = LayoutInflater.from(activity)
        val parent = view.parent as ViewGroup
        val noDataView = inflater.inflate(R.layout.view_default_page_no_data, parent, false)
        showPlaceholder(noDataView)
    }

    /**
     * 展示占位图
     * @param placeholderView View
     */
    private fun showPlaceholder(placeholderView: View) {
        // Every placeholder clears the adapter's data first, so the empty view becomes visible in
        // place of stale rows.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(placeholderView)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * 展示加载更多完成
     */
    fun showLoadMoreComplete() {
        isLoadEnd = false
        binding?.refreshLayout?.finishRefresh(true)
        // Reached when a later page is empty, so it marks the end of paging and not a failure.
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * 加载更多失败
     */
    fun showLoadMoreEnd() {
        // Sets the flag that makes the next onLoadMore retry the same page, and shows the
        // load-more failure state.
        isLoadEnd = true
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 展示加载中占位图
     */
    fun showLoadingPlaceholder() {
        val view = binding?.recyclerView ?: return
        // Uses the fragment's own layoutInflater, while the error and no-data placeholders inflate
        // from the activity.
        val inflater = layoutInflater
        val parent = view.parent as ViewGroup
        val loadingView = inflater.inflate(R.layout.view_default_page_loading, parent, false)
        showPlaceholder(loadingView)
    }

    /**
     * Holds the fragment so the reminder can be toggled, or the settings dialog shown, when the
     * permission result arrives.
     */
    class ReminderPermissionCallback(val fragment: OpenServiceListFragment) :
        PermissionCallback {
        /**
         * The reminder is toggled only when all requested permissions are granted.
         */
        override fun onGranted(permissions: List<String>, isAllGranted: Boolean) {
            // Partial grants do nothing, and the row keeps its status.
            if (isAllGranted) {
                fragment.toggleReminder()
            }
        }

        /**
         * On denial, a two-button dialog is shown if the context is still alive. Its button
         * listener can open this app's settings page.
         */
        override fun onDenied(permissions: List<String>, isAlwaysDenied: Boolean) {
            // 被拒绝的情况回调
            if (!NetworkUtils.isContextDestroyed(
                    fragment.context
                )
            ) {
                fragment.context?.let {
                    DialogHelper.createTwoTextDialog(
                        it,
                        fragment.getString(R.string.permission_refusal_reminder),
                        fragment.getString(R.string.game_open_service_permissions_tips),
                        fragment.getString(R.string.cancel_authorization),
                        fragment.getString(R.string.go_to_authorize),
                        SettingsJumpListener(fragment)
                    )
                }?.show()
            }
        }

        class SettingsJumpListener(private val fragment: OpenServiceListFragment) :
            CommonDialog.DialogButtonListener {
            override fun onClick(dialog: CommonDialog?, which: Int) {
                // Only button code 3 leads anywhere. Any other value closes without action.
                if (which == 3) {
                    fragment.startActivity(
                        Intent().apply {
                            // Opens the system application-details screen for this package, where
                            // the user can grant the calendar permission by hand.
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data =
                                Uri.parse("package:${fragment.context?.packageName}")
                        }
                    )
                }
            }
        }
    }

}
