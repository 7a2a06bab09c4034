/*
 * Shows a list of apps opening today, with a horizontal strip of time tabs above it that stays in
 * step with the list. lazyInit builds the adapter, shows a loading page and asks
 * OpenServiceTodayVM for data. The observer fills the strip first and then the rows, or swaps in a
 * no-data or failure page. Tapping a tab or scrolling the list moves the highlight: selectedIndex
 * holds the highlighted tab, and every time is parsed as HH:mm. Tapping a row's reminder button
 * checks calendar permission, then toggleReminder flips the row's status, its button and a
 * calendar event.
 */
package app.appcenter.openservice

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FragmentOpenServiceTodayBinding
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download3.NetworkState
import app.list.LazyInitFragment
import app.openservice.OpenServiceTodayVM
import permission.PermissionCallback
import permission.PermissionRequester
import org.threeten.bp.LocalTime as LocalDate
import org.threeten.bp.format.DateTimeFormatter as DateFormatUtils
import app.ui.SectionItemDecoration
import app.util.CalendarHelper
import app.util.DensityUtils
import app.util.NetworkUtils
import app.util.PublicParams
import app.util.ToastUtils
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTodayEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import openservice.OpenServiceAdapter

/**
 * Every binding and adapter access uses a safe call, so a call made before the view or adapter
 * exists does nothing rather than throwing.
 */
class OpenServiceTodayFragment : LazyInitFragment<FragmentOpenServiceTodayBinding>() {

    /**
     * Stays null until initData runs in lazyInit; showEmptyView and the listeners all reach the
     * rows through this field.
     */
    private var adapter: OpenServiceAdapter? = null
    private var viewModel: OpenServiceTodayVM? = null
    /**
     * Index of the highlighted child in binding.linearLayout, not in the time list, since null
     * entries add no child. The tap handler, setAppList and the scroll listener each reset this
     * child to the grey style before choosing a new one.
     */
    private var selectedIndex = 0
    /**
     * LocalDate here is threetenbp LocalTime under an alias. Tab labels and row openServiceDate
     * values are therefore times of day such as 14:30, and they must match HH:mm to take part in
     * highlighting or scrolling.
     */
    private val formatter = DateFormatUtils.ofPattern("HH:mm")
    /**
     * Kept in a field because toggleReminder may run later, from the permission callback, rather
     * than straight from the click.
     */
    private var clickedPosition = 0 //点击预约的条目下标
    override fun getLayoutResId(): Int {
        return R.layout.fragment_open_service_today
    }

    /**
     * requestData reads this field, so it must be set before lazyInit; if it is null,
     * loadTodayList is never called and the loading page stays.
     */
    override fun onAttachedHook() {
        viewModel =
            getViewModel(
                OpenServiceTodayVM::class.java
            )
    }

    /**
     * initData must come first: showLoading hands its page to the adapter that initData creates,
     * and requestData's results fill that adapter.
     */
    override fun lazyInit() {
        initData()
        showLoading()
        requestData()
    }


    fun showLoading() {
        // The loading layout is inflated against the RecyclerView's parent only for its layout
        // params (attach is false), then handed to the adapter as its empty view.
        binding?.recyclerView?.let { recyclerView ->
            val view = layoutInflater.inflate(
                R.layout.view_default_page_loading,
                recyclerView.parent as ViewGroup,
                false
            )
            showEmptyView(view)
        }
    }

    /**
     * 配置左右滑动的时间tab内容
     * @param timeList
     */
    fun setTimeList(timeList: List<OpenServiceTimeEntity?>?) {
        // Returns before building any views once the context is gone, since TextView(context) and
        // the colour lookups need it.
        if (NetworkUtils.isContextDestroyed(context)) {
            return
        }
        // A null or empty list clears old tabs and shows the no-data page. requestData skips this
        // call for an empty list, so that path only runs when setTimeList is called from
        // elsewhere.
        if (timeList.isNullOrEmpty()) {
            binding?.linearLayout?.removeAllViews()
            showNoData()
            return
        }

        binding?.linearLayout?.removeAllViews()
        // Both sizes fall back to 0 without a context. The 8dp value serves as the right margin
        // and as the left and right padding, and 4dp as the top and bottom padding.
        val margin = context?.let { DensityUtils.dpToPx(it, 8f) } ?: 0
        val padding = context?.let { DensityUtils.dpToPx(it, 4f) } ?: 0
        for (i in timeList.indices) {
            // A null entry is skipped and adds no view, so from that point child indexes are lower
            // than list indexes; for [a, null, b], b becomes child 1.
            val timeBean = timeList[i] ?: continue
            val timeTextView = TextView(context)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = margin
            timeTextView.layoutParams = layoutParams
            timeTextView.setPadding(margin, padding, margin, padding)
            timeTextView.textSize = 12f
            context?.let {
                timeTextView.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
            }
            context?.let {
                timeTextView.background =
                    ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
            }
            timeTextView.text = timeBean.openServiceDate
            // The tap handler restyles the old tab, highlights the tapped one, scrolls the strip
            // to it and then moves the list to the first row that matches its time.
            timeTextView.setOnClickListener { v: View ->
                if (selectedIndex < (binding?.linearLayout?.childCount ?: 0)) {
                    val prevMonthItem =
                        binding?.linearLayout?.getChildAt(selectedIndex) as TextView
                    context?.let {
                        prevMonthItem.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
                    }
                    context?.let {
                        prevMonthItem.background = ContextCompat.getDrawable(
                            it,
                            R.drawable.bm_shape_bg_stroke_c4c4c4_r13
                        )
                    }
                    val currentMonthItem = v as TextView
                    // Takes the index from the view itself rather than the loop variable, so it
                    // matches the child position even after skipped nulls.
                    selectedIndex = binding?.linearLayout?.indexOfChild(v) ?: 0
                    context?.let {
                        currentMonthItem.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.main_color
                            )
                        )
                    }
                    context?.let {
                        currentMonthItem.background =
                            ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
                    }
                    // No post is needed here, because a tapped tab is already laid out and its
                    // left edge is final.
                    binding?.scrollView?.scrollTo(currentMonthItem.left, 0)
                    // A label that is not HH:mm stops the handler after the highlight has moved,
                    // leaving the list where it was.
                    val selectedDate = try {
                        LocalDate.parse(currentMonthItem.text, formatter)
                    } catch (e: Exception) {
                        return@setOnClickListener
                    }
                    // Scrolls the list to the first row that scrollToDate matches against the
                    // tapped time.
                    scrollToDate(selectedDate, formatter)
                }
            }
            binding?.linearLayout?.addView(timeTextView)
        }

        // The first tab starts highlighted and selectedIndex is reset to 0. setAppList then moves
        // the highlight to the tab matching the current time.
        val childAt = binding?.linearLayout
        if (childAt != null && childAt.childCount > 0) {
            val childItem = childAt.getChildAt(0) as TextView
            context?.let {
                childItem.setTextColor(ContextCompat.getColor(it, R.color.main_color))
            }
            context?.let {
                childItem.background =
                    ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
            }
            selectedIndex = 0
        }
    }

    //加载时，显示appList
    private fun setAppList(applist: MutableList<AppInfoEntity?>?) {
        // Ends any pull-to-refresh as a success before the rows are replaced.
        binding?.refreshLayout?.finishRefresh(true)
        // Null entries are dropped, so adapter positions count only non-null apps.
        adapter?.setNewInstance(applist?.filterNotNull()?.toMutableList())
        //加载时，计算今日time的选中位置
        if (selectedIndex < (binding?.linearLayout?.childCount ?: 0)) {
            val prevMonthItem = binding?.linearLayout?.getChildAt(selectedIndex) as TextView
            context?.let {
                prevMonthItem.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
            }
            context?.let {
                prevMonthItem.background =
                    ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
            }
            // Picks the tab for the current time of day; see findSelectedIndex for the rule and
            // its fallback to 0.
            selectedIndex = findSelectedIndex(LocalDate.now(), formatter)

            val currentMonthItem = binding?.linearLayout?.getChildAt(selectedIndex) as TextView
            context?.let {
                currentMonthItem.setTextColor(ContextCompat.getColor(it, R.color.main_color))
            }
            context?.let {
                currentMonthItem.background =
                    ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
            }

            // Posted because, just after setTimeList, the tabs may not be laid out yet and their
            // left would still be 0.
            binding?.scrollView?.post(Runnable {
                scrollToView(currentMonthItem)
            })
            // The list is scrolled to the rows for the chosen tab. If its label fails to parse,
            // the method returns with only the highlight changed.
            val selectedDate = try {
                LocalDate.parse(currentMonthItem.text, formatter)
            } catch (e: Exception) {
                return
            }
            scrollToDate(selectedDate, formatter)

        }
    }

    private fun initData() {
        // The second argument is passed through to OpenServiceAdapter unchanged. Registering
        // tv_reminder is what makes the child click listener fire for that button.
        adapter = OpenServiceAdapter(null, "今日开服")
        adapter?.addChildClickViewIds(R.id.tv_reminder)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // Load-more is turned off on both the refresh layout and the adapter, since the day's list
        // arrives in one response.
        binding?.refreshLayout?.setEnableLoadMore(false)
        adapter?.loadMoreModule?.isEnableLoadMore = false
        adapter?.setOnItemChildClickListener { _, view, position ->
            onReminderClick(
                view,
                position
            )
        }

        binding?.recyclerView?.addItemDecoration(object :
            SectionItemDecoration(context) {
            override fun getGroupName(position: Int): String {
                // Returns the row's openServiceDate as the section name. A position past the end,
                // or an empty or null date, gives "".
                return if (adapter != null && !(adapter?.data?.size!! <= position || TextUtils.isEmpty(
                        adapter?.data?.get(
                            position
                        )?.openServiceDate
                    ) || adapter?.data?.get(position)?.openServiceDate == null)
                ) {
                    adapter?.data?.get(position)?.openServiceDate ?: ""
                } else {
                    ""
                }
            }
        })

        // 添加基本滑动监听
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Keeps the strip in step with the list: the time of the first visible row decides
            // which tab is highlighted.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                // 获取可视区域的第一个position
                val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition()
                // Reads the row at the first visible position. Its openServiceDate is what the
                // strip should show as selected.
                if (adapter?.data != null && adapter?.data?.size!! > 0 && firstVisibleItemPosition != null) {
                    val dateTime =
                        adapter?.data?.get(firstVisibleItemPosition)?.openServiceDate

                    //更新monthList的选中状态
                    fun changeMonthListState(localDate: LocalDate) {
                        //点前上一个选中的状态
                        val prevMonthItem =
                            binding?.linearLayout?.getChildAt(selectedIndex) as TextView
                        context?.let {
                            prevMonthItem.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_909090
                                )
                            )
                        }
                        context?.let {
                            prevMonthItem.background = ContextCompat.getDrawable(
                                it,
                                R.drawable.bm_shape_bg_stroke_c4c4c4_r13
                            )
                        }
                        // A time with no matching tab gives index 0, so the first tab becomes
                        // highlighted.
                        selectedIndex = findSelectedIndex(localDate, formatter)

                        val currentMonthItem =
                            binding?.linearLayout?.getChildAt(selectedIndex) as TextView
                        context?.let {
                            currentMonthItem.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.main_color
                                )
                            )
                        }
                        context?.let {
                            currentMonthItem.background = ContextCompat.getDrawable(
                                it,
                                R.drawable.bm_shape_bg_stroke_theme_r13
                            )
                        }
                        binding?.scrollView?.scrollTo(currentMonthItem.left, 0)
                    }

                    // This parse runs on every scroll event; a row whose date cannot be parsed
                    // leaves the strip as it is.
                    val selectedDate = try {
                        LocalDate.parse(dateTime, formatter)
                    } catch (e: Exception) {
                        return
                    }
                    // Posting defers the restyle until after the current scroll pass, and the size
                    // check stops it when the strip has no child at selectedIndex.
                    if (selectedIndex < (binding?.linearLayout?.childCount ?: 0)) {
                        binding?.scrollView?.post(Runnable {
                            changeMonthListState(
                                selectedDate
                            )
                        })
                    }
                }
            }
        })
    }

    //horizontal自动滚动到选中的位置
    private fun scrollToView(view: View) {
        // Moves the strip so the view's left edge sits at the start of the visible area; this
        // needs the view to be laid out.
        binding?.scrollView?.scrollTo(view.left, 0)
    }

    private fun onReminderClick(view: View, position: Int) {
        val id: Int = view.id
        // Only the reminder button is handled; clicks on other child views registered later would
        // fall through.
        if (id == R.id.tv_reminder) {
            val itemBean: AppInfoEntity? = adapter?.data?.get(position)
            clickedPosition = position
            // Rows with openServiceStatus 1 ignore the tap; the same check is repeated inside
            // toggleReminder.
            if (itemBean != null && itemBean.openServiceStatus != 1) {

                // With permission already granted, the toggle runs at once and no request is made.
                if (CalendarHelper.hasCalendarPermission(context)) {
                    toggleReminder()
                    return
                }
                // Asks for every permission CalendarHelper.getCalendarPermissions lists; the
                // toggle runs only if all of them are granted.
                PermissionRequester.with(this@OpenServiceTodayFragment)
                    .permission(*CalendarHelper.getCalendarPermissions())
                    .request(object : PermissionCallback {
                        override fun onDenied(
                            permissions: List<String>,
                            doNotAskAgain: Boolean
                        ) {
                            // On denial, a two-button dialog explains why calendar access is
                            // needed. It is skipped if the context is gone.
                            if (!NetworkUtils.isContextDestroyed(context)) {
                                //缺少日历读写权限，打开提示授权的弹框
                                context?.let {
                                    DialogHelper.createTwoTextDialog(
                                        it,
                                        getString(R.string.permission_refusal_reminder),
                                        getString(R.string.game_open_service_permissions_tips),
                                        getString(R.string.cancel_authorization),
                                        getString(R.string.go_to_authorize),
                                        object : CommonDialog.DialogButtonListener {
                                            override fun onClick(
                                                dialog: CommonDialog?,
                                                whichButton: Int
                                            ) {
                                                // Button code 3 opens the system app details page
                                                // for this package, where the user can grant the
                                                // permission by hand.
                                                if (whichButton == 3) {
                                                    //去授权
                                                    val intent =
                                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                    val uri = Uri.parse("package:${context?.packageName}")
                                                    intent.data = uri
                                                    startActivity(intent)
                                                }
                                            }
                                        }
                                    ).show()
                                }
                            }
                        }

                        // A partial grant does nothing, so the row keeps its current state.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (allGranted) {
                                toggleReminder()
                            }
                        }
                    }
                    )

            }
        }
    }

    private fun toggleReminder() {
        // The row's view holder is looked up at the saved position. If the row has scrolled out of
        // view, the holder is null and the toggle does nothing.
        val viewHolder: RecyclerView.ViewHolder? =
            binding?.recyclerView?.findViewHolderForAdapterPosition(clickedPosition)
        val textView: TextView? = (viewHolder as BaseViewHolder?)?.getViewOrNull(
            R.id.tv_reminder
        )
        if (adapter != null && textView != null) {
            val clickItem: AppInfoEntity? = adapter!!.data[clickedPosition]
            if (clickItem != null && clickItem.openServiceStatus != 1) {
                // Both strings start as "" and stay that way when app or kaifu is null, before
                // being handed to CalendarHelper.
                var gameName: String? = ""
                if (clickItem.app != null) {
                    gameName = clickItem.app?.name
                }
                var openServiceTime: String? = ""
                if (clickItem.kaifu != null) {
                    openServiceTime = clickItem.kaifu?.startTime
                }
                val title: String = CalendarHelper.buildReminderTitle(clickItem)
                // Status 3 switches to 2 and the event is removed; any other status apart from 1
                // switches to 3 and an event is added. The item is changed in place, so the new
                // state holds until the next setNewInstance.
                if (clickItem.openServiceStatus == 3) {
                    //已经设置提醒点击可取消
                    clickItem.openServiceStatus = 2
                    textView.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                    textView.text = getString(R.string.add_reminder)
                    if (!NetworkUtils.isContextDestroyed(context)) {
                        // Tracking is sent only for a non-empty game name, with the reminder title
                        // as its value.
                        if (!TextUtils.isEmpty(gameName)) {
                            context?.let {
                                TrackingEvent.trackEventWithValue(
                                    it,
                                    "开服表_删除提醒", title
                                )
                            }
                        }
                    }
                    // The removal is keyed by game name and title, the same pair later built for
                    // adding.
                    if (gameName != null) {
                        CalendarHelper.removeEvent(context, gameName, title)
                    }
                    if (!NetworkUtils.isContextDestroyed(context)) {
                        ToastUtils.showNewToast(context, "已取消提醒")
                    }
                } else {
                    clickItem.openServiceStatus = 3
                    textView.text = getString(R.string.cancel_reminder)
                    textView.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                    if (!NetworkUtils.isContextDestroyed(context)) {
                        if (!TextUtils.isEmpty(gameName)) {
                            context?.let {
                                TrackingEvent.trackEventWithValue(
                                    it,
                                    "开服表_添加提醒", title
                                )
                            }
                        }
                    }

                    // The status, button text and toast change on every API level, but the
                    // calendar event is written only on Android O and later. The 5 matches the
                    // five minutes in the toast text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //设置提醒
                        CalendarHelper.addEventReminder(
                            context,
                            gameName,
                            title,
                            openServiceTime,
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

    //请求数据
    private fun requestData() {
        // The shared public params are the only request input; the LiveData is observed with the
        // fragment as lifecycle owner.
        val networkParams =
            PublicParams.getPublicParams(context)
        viewModel?.loadTodayList(networkParams)
            ?.observe(this) { openServiceTodayEntity: OpenServiceTodayEntity? ->
                if (openServiceTodayEntity == null) {//请求失败
                    // A null result is treated as a failed request and gets the failure page with
                    // a retry button.
                    showLoadFailure()
                } else {
                    //时间数据
                    if ((openServiceTodayEntity.openTimeVoList?.size ?: 0) > 0) {
                        // The strip is filled before the rows because setAppList highlights and
                        // scrolls using the strip's children.
                        setTimeList(openServiceTodayEntity.openTimeVoList)
                    }
                    //APP数据
                    if ((openServiceTodayEntity.openServiceVoList?.size ?: 0) > 0) {
                        setAppList(openServiceTodayEntity.openServiceVoList)
                    } else {
                        // An empty app list shows the no-data page even when time tabs were just
                        // built.
                        showNoData()
                    }
                }
            }

    }

    //清空列表并设置空布局
    private fun showEmptyView(view: View) {
        // Clearing and notifying first stops old rows from hiding the new empty view.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        // Load-more is turned on here even though initData turned it off.
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    //查找符合条件的时间条目
    private fun findSelectedIndex(selectedDate: LocalDate, formatter: DateFormatUtils): Int {
        // Any cast or parse failure ends the search and falls through to 0.
        try {
            val childCount = binding?.linearLayout?.childCount ?: 0
            for (i in 0 until childCount) {
                val monthItem =
                    binding?.linearLayout?.getChildAt(i) as TextView
                val monthDate =
                    LocalDate.parse(monthItem.text, formatter)
                // Returns the first tab whose time is at or before the given time. For tabs 11:00,
                // 10:00, 09:00 and a time of 10:30, 11:00 fails and 10:00 matches, giving 1.
                if (selectedDate.isAfter(monthDate) || selectedDate == monthDate) {

                    return i
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Used both when no tab matches and when a label fails to parse, so callers always get a
        // valid index for a non-empty strip.
        return 0
    }

    //定位recyclerview 到具体的时间
    private fun scrollToDate(selectedDate: LocalDate, formatter: DateFormatUtils) {
        // Uses the same at-or-before rule as findSelectedIndex, but over the adapter's rows, and
        // scrolls to the first match.
        try {
            val adapterSize = adapter?.data?.size ?: 0
            for (i in 0 until adapterSize) {

                val item: AppInfoEntity? = adapter?.data?.get(i)
                // A null or badly formatted row time throws, which is caught below and ends the
                // search without scrolling.
                val date =
                    LocalDate.parse(item?.openServiceDate, formatter)
                if (selectedDate.isAfter(date) || selectedDate == date) {
                    val layoutManager =
                        binding?.recyclerView?.layoutManager as LinearLayoutManager?
                    if (layoutManager != null) {
                        if (NetworkUtils.isContextDestroyed(context)) {
                            break
                        }
                        context?.let {
                            // Puts the row at the top with a -8dp offset. stopScroll then cancels
                            // any fling still running, so the jump holds.
                            layoutManager.scrollToPositionWithOffset(i, -DensityUtils.dpToPx(it, 8f))
                        }
                        binding?.recyclerView?.stopScroll()
                    }
                    // Stops after the first match whether or not a scroll took place.
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //设置失败数据
    fun showLoadFailure() {
        // Ends the refresh as failed before the context check, so the spinner stops even when no
        // page is shown.
        binding?.refreshLayout?.finishRefresh(false)
        if (NetworkUtils.isContextDestroyed(activity)) {
            return
        }
        binding?.recyclerView?.let { recyclerView ->
            val inflater =
                LayoutInflater.from(activity)
            val parentView = recyclerView.parent as ViewGroup
            // The no-connection layout is chosen when NetworkState reports no connection, and the
            // general failure layout otherwise. Both must contain the retry view looked up below.
            val v: View = if (!NetworkState.isConnected()) {
                inflater.inflate(R.layout.view_default_page_net_work_error, parentView, false)
            } else {
                inflater.inflate(R.layout.view_default_page_load_failure, parentView, false)
            }
            showEmptyView(v)
            val textView: TextView = v.findViewById(
                R.id.id_tv_defaultPage_loadFailure_reTry
            )
            // Retry shows the loading page again and repeats the request.
            textView.setOnClickListener {
                showLoading()
                requestData()
            }
        }
    }

    fun showNoData() {
        // An empty result counts as a successful refresh.
        binding?.refreshLayout?.finishRefresh(true)

        if (NetworkUtils.isContextDestroyed(activity)) {
            return
        }
        binding?.refreshLayout?.let {
            val inflater =
                LayoutInflater.from(activity)
            // Unlike the loading and failure pages, this one is inflated against the refresh
            // layout's parent.
            val parentView = it.parent as ViewGroup
            val view = inflater.inflate(R.layout.view_default_page_no_data, parentView, false)
            showEmptyView(view)
        }
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no bundle; all its data comes from
         * requestData.
         */
        fun create(): OpenServiceTodayFragment {
            return OpenServiceTodayFragment()
        }
    }
}
