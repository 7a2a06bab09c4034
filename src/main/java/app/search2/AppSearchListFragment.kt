/*
 * Shows search results for a keyword from the fragment's arguments in a paged list. lazyInit reads
 * the arguments, wires the adapter, pull-to-refresh and retry to request, and fires page 1;
 * request records the page in AppSearchVM and sets its loading flag; the searchResult observer
 * clears the flag and replaces or appends rows according to that page. Reservation taps go through
 * NewGameAppointmentVM and the calendar, then redraw the tapped row.
 */
package app.search2

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.AppConfig
import app.databinding2.FragmentAppSearchBinding
import app.download4.BaseEventFragment
import app.newgame.NewGameAppointmentVM
import app.search.SearchGameAdapter
import app.util.AppInfo2
import app.util.CalendarHelper
import app.util.PublicParams
import app.util.ToastUtils
import appcenter.vm.search.AppSearchVM
import callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import permission.PermissionCallback
import permission.PermissionRequester

/**
 * The apps found for the keyword the search page passes in its arguments, ten a page: pull to
 * search again, scroll to the end for the next page; a search that finds nothing shows the empty
 * page. Download events refresh the rows' buttons.
 */
class AppSearchListFragment : BaseEventFragment<FragmentAppSearchBinding>() {
    private var viewModel: AppSearchVM? = null
    private var adapter: SearchGameAdapter? = null
    private var loadService: LoadService<*>? = null
    private var keyword: String? = null
    /**
     * Sent as searchActionSource with every request.
     */
    private var source = 0
    /**
     * True only when the "jump_common_ohter_list_http" argument equals "search_h5_game"; it adds
     * terminal=h5 to the parameters.
     */
    private var h5Game = false

    override fun getLayoutResId(): Int = R.layout.fragment_app_search

    override fun onAttachedHook() {
        viewModel = getViewModel(AppSearchVM::class.java)
    }

    override fun onViewBound() {
        binding?.setModel(viewModel)
        // Page 1 replaces the rows and picks the empty or success page; later pages append. A null
        // result counts as no apps. A page shorter than PAGE_SIZE ends load-more: 7 apps on page 3
        // are appended and no further page is asked for, while 10 leave load-more open.
        viewModel?.searchResult?.observe(viewLifecycleOwner, Observer { result ->
            val vm = viewModel ?: return@Observer
            vm.loading = false
            binding?.refreshLayout?.finishRefresh()
            val apps = result?.apps.orEmpty()
            val more = adapter?.loadMoreModule
            if (vm.page == 1) {
                adapter?.setNewInstance(apps.toMutableList())
                if (apps.isEmpty()) loadService?.showCallback(EmptyCallback::class.java) else loadService?.showSuccess()
            } else {
                adapter?.addData(apps)
            }
            if (apps.size < PAGE_SIZE) more?.loadMoreEnd() else more?.loadMoreComplete()
        })
    }

    override fun lazyInit() {
        arguments?.let {
            keyword = it.getString("jump_common_list_keyword")
            source = it.getInt("source")
            h5Game = it.getString("jump_common_ohter_list_http") == "search_h5_game"
        }
        val searchAdapter = SearchGameAdapter(null)
        arguments?.getString("code")?.let { searchAdapter.setSearchType(it) }
        searchAdapter.setSourcePage(arguments?.getString("tdCodeName"))
        // Asks for the page after the one last recorded in the view model.
        searchAdapter.loadMoreModule.setOnLoadMoreListener { request(viewModel?.page?.plus(1) ?: 1) }
        searchAdapter.setDownloadCallback(::subscribe)
        adapter = searchAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = searchAdapter
        binding?.refreshLayout?.setOnRefreshListener { request(1) }
        // The retry from the LoadSir pages also starts again from page 1.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) { request(1) }
        request(1)
    }

    private fun request(page: Int) {
        val vm = viewModel ?: return
        // Drops any call while one is running, so a refresh during a load-more is ignored; the
        // flag is cleared only in the searchResult observer.
        if (vm.loading) return
        vm.loading = true
        // Stored before the call so the observer knows whether to replace or append.
        vm.page = page
        val params = PublicParams.instance(context)
        params["keyword"] = keyword ?: ""
        params["searchActionSource"] = source
        params["pageNum"] = page
        params["pageSize"] = PAGE_SIZE
        context?.let { params["versionNo"] = AppInfo2.getVersionCode(it) }
        if (h5Game) {
            params["terminal"] = "h5"
        }
        vm.getAppSearchList(params)
    }

    /** 预约 (with the calendar permission) or, for a reserved game (state 1), its cancel; then the row is redrawn. */
    private fun subscribe(appId: String, appName: String?, subscription: NewAppSubscription?, position: Int) {
        // State 1 means already reserved, so this tap cancels.
        val reserved = subscription?.state == 1
        val appointments = getViewModel(NewGameAppointmentVM::class.java) ?: return
        // Cancelling sends the platform parameters, copied into a mutable map; reserving sends the
        // basic ones plus subscriptionTypes.
        val params = if (reserved) HashMap<String, Any?>(PublicParams.buildPlatformParams(context)) else PublicParams.buildBasicParams(context)
        params["appId"] = appId
        val answer = when {
            reserved -> appointments.cancelNewGameAppointment(params)
            CalendarHelper.hasCalendarPermission(context) -> appointments.getNewGameAppointment(
                params.apply { put("subscriptionTypes", AppConfig.subscriptionType.toString()) })
            else -> return PermissionRequester.with(this).permission(*CalendarHelper.getCalendarPermissions())
                .request(object : PermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {}
                })
        }
        answer.observe(viewLifecycleOwner) {
            // The same title is built for adding and for removing the calendar event.
            val title = "$appName$appId - 30分钟后即将首发上线"
            // The row's state is changed locally (cancel to 2, reserve to 1) before the row is
            // redrawn.
            subscription?.state = if (reserved) 2 else 1
            if (reserved) CalendarHelper.removeEvent(context, appName, title)
            else CalendarHelper.addEventReminder(context, appName, title, subscription?.subscriptionEndTime ?: "", 30)
            ToastUtils.showNewToast(context, if (reserved) "已取消预约" else "预约成功")
            adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Progress and status events are cast to AppInfo; anything else reaches the adapter as null.
     */
    override fun onPrimaryMessage(msg: Any?): Int {
        adapter?.onAppProgressChanged(msg as? AppInfo)
        return 0
    }

    override fun onSecondaryMessage(msg: Any?) {
        adapter?.onAppStatusChanged(msg as? AppInfo)
    }

    companion object {
        private const val PAGE_SIZE = 10

        /**
         * The bundle becomes the arguments that lazyInit reads.
         */
        fun newInstance(bundle: Bundle): AppSearchListFragment {
            val fragment = AppSearchListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
