/*
 * Shows a paged list of shared app entries fetched through the view model, and opens detail or
 * update-share screens when a row or its buttons are tapped. onAttachedHook gets the view model,
 * then lazyInit builds the list and starts the first load. pageNum is the state that loadNextPage,
 * refreshData, loadData and showAppInfoList all share: it decides both the page requested and
 * whether a result replaces the list or is appended to it. A hint showing the user's count of
 * locally stored share drafts is read from the database and opens the drafts screen when tapped.
 */
package app.classification

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcenter.adapter.MyShareAdapter
import accounttransaction.viewmodel.PageParamsFiller
import app.activitycenter.MyCollectVM
import app.databinding2.MyShareBinding
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.download4.BaseEventFragment
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import app.util.ActivityStarter
import app.util.ClickUtils
import app.util.PublicParams
import app.util3.ClientConfigurator
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

class MyShareFragment: BaseEventFragment<MyShareBinding>() {

    private var viewModel: MyCollectVM? = null
    /**
     * One-based page index. The value 1 means the first page, which makes showAppInfoList replace
     * the list or show a whole-page empty or error state.
     */
    private var pageNum = 1
    var adapter: MyShareAdapter? = null
    var loadService: LoadService<*>? = null
    /**
     * Replaced on each updateDraftHint call by a fresh query result.
     */
    var draftList: MutableList<AppShareInfo> = ArrayList()
    //DataBase Manager
    var shareInfoDao = BamenDBManager.getInstance().daoSession.appShareInfoDao


    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_share
    }

    /**
     * If this leaves viewModel null, loadData sends no request at all.
     */
    override fun onAttachedHook() {
        viewModel = getViewModel(MyCollectVM::class.java)
    }

    /**
     * setupRecyclerView must run first, because showAppInfoList reports through the adapter and
     * loadService that it creates.
     */
    override fun lazyInit() {
        setupRecyclerView()
        loadData()
    }

    private fun bindListeners() {

        // Pull-to-refresh is turned off, so the listener below runs only if refresh is enabled
        // again.
        binding?.smartRefreshLayout1?.setEnableRefresh(false)
        binding?.smartRefreshLayout1?.setOnRefreshListener {
            refreshData()
        }

        adapter?.loadMoreModule?.apply {

            setOnLoadMoreListener {
                loadNextPage()
            }
            ClientConfigurator.configure(this)

        }

        adapter?.setOnItemClickListener { _, _, position ->

            if (null != adapter && null != adapter!!.data && adapter!!.data.size != 0) {
                val bundle = Bundle()
                var appId = adapter?.data?.get(position)?.biuApp?.appId
                bundle.putString("appId", appId.toString())
                bundle.putBoolean("isShareApp", true)
                ActivityStarter.launcher.startActivityWithExtras(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
            }

        }

        adapter?.setOnItemChildClickListener { _, view, position ->

            when (view.id) {
                // 点击了_游戏更新_按钮
                R.id.myShare_game_update -> {
                    // Entries with at least one upgrade record are built from the first record.
                    // Other entries are assembled from their app, appDetail and androidPackage
                    // parts.
                    if (!ObjectUtils.isEmpty(adapter?.data?.get(position)?.biuAppUpgradeRecords)
                        && (adapter?.data?.get(position)?.biuAppUpgradeRecords?.size ?: 0) > 0) {
                        val appInfo = adapter?.data?.get(position)?.biuAppUpgradeRecords?.get(0)
                        val productionGalleryInfoList = appInfo?.appScreenshots
                        val pathList = arrayListOf<String>()
                        // orEmpty adds an empty string for a screenshot without a URL, so pathList
                        // keeps one entry per screenshot.
                        if (productionGalleryInfoList != null && !productionGalleryInfoList.isNullOrEmpty()) {
                            for (i in productionGalleryInfoList.indices) {
                                pathList.add(productionGalleryInfoList[i].url.orEmpty())
                            }
                        }
                        var biuApp = adapter?.data?.get(position)?.biuApp
                        // 数据实体
                        val applicationInfo = AppShareInfo()
                        // A missing record gives appId 0.
                        applicationInfo.appId = appInfo?.appId ?: 0L
                        applicationInfo.uploadImgIcon = appInfo?.icon
                        applicationInfo.name = appInfo?.name
                        applicationInfo.version = appInfo?.version
                        applicationInfo.versionCode = appInfo?.versionCode
                        applicationInfo.features = appInfo?.features
                        applicationInfo.introduction = appInfo?.introduction
                        applicationInfo.packageName = appInfo?.packageName
                        applicationInfo.localImgPaths = pathList
                        var bundle = Bundle()
                        // Only entries whose biuApp state is 4 also carry the "state" extra, the
                        // update text, the identification and the current user id (0 when no user
                        // is cached).
                        if (biuApp != null && biuApp.state == 4) {
                            bundle.putInt("state", 4)
                            applicationInfo.updateContent = appInfo?.updateContent
                            applicationInfo.identification = biuApp.identification
                            applicationInfo.userId = SystemUserCache.getInstance()?.userId ?: 0L
                        }
                        bundle.putSerializable("shareInfo", applicationInfo)
                        bundle.putString("sizeStr", appInfo?.sizeStr)
                        // 启动——试图更新分享应用的页面
                        ActivityStarter.launcher.startActivityWithExtras(bundle, "com.torvenix.pellanix.appcenter.ui.activity.sydador.UpdateShareAppActivity", context)
                    } else {
                        val screenshots = adapter?.data?.get(position)?.appScreenshots
                        val pathList = arrayListOf<String>()
                        if (screenshots != null && !screenshots.isNullOrEmpty()) {
                            for (i in screenshots.indices) {
                                pathList.add(screenshots[i].url.orEmpty())
                            }
                        }
                        var app = adapter?.data?.get(position)?.app
                        var appDetail = adapter?.data?.get(position)?.appDetail
                        var androidPackage = adapter?.data?.get(position)?.androidPackage
                        // 数据实体
                        val applicationInfo = AppShareInfo()
                        // The id and versionCode are converted here because AppShareInfo stores
                        // the id as a Long and versionCode as a String.
                        applicationInfo.appId = app?.id?.toLong() ?: 0L
                        applicationInfo.uploadImgIcon = app?.icon
                        applicationInfo.name = app?.name
                        applicationInfo.version = androidPackage?.version
                        applicationInfo.versionCode = androidPackage?.versionCode?.toString()
                        applicationInfo.features = appDetail?.features
                        applicationInfo.introduction = appDetail?.introduction
                        applicationInfo.packageName = androidPackage?.packageName
                        applicationInfo.localImgPaths = pathList

                        val bundle = Bundle()
                        bundle.putSerializable("shareInfo", applicationInfo)
                        bundle.putString("sizeStr", androidPackage?.sizeStr)
                        ActivityStarter.launcher.startActivityWithExtras(bundle, "com.torvenix.pellanix.appcenter.ui.activity.sydador.UpdateShareAppActivity", context)
                    }
                }
                // 点击了_查看原应用_按钮
                R.id.tv_view_original_app -> {
                    val bundle = Bundle()
                    var appId = adapter?.data?.get(position)?.biuApp?.appId
                    bundle.putString("appId", appId.toString())
                    ActivityStarter.launcher.startActivityWithExtras(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
                }
            }

        }

    }

    private fun registerLoadSir() {
        // Retrying from a LoadSir state shows the loading view and reloads the page that pageNum
        // currently names.
        loadService = LoadSir.getDefault().register(binding?.smartRefreshLayout1) {
            loadService?.showCallback(LoadingCallback::class.java)
            loadData()
        }
    }

    private fun refreshData() {
        // Resetting to 1 makes the result replace the list instead of being appended to it.
        pageNum = 1
        loadData()
        updateDraftHint()
    }

    private fun loadNextPage() {
        // The next page number follows from the loaded item count and the page size of 10. For
        // example, 20 loaded items gives pageNum 3.
        if (adapter != null) pageNum = adapter!!.data.size / 10 + 1
        loadData()
    }

    fun loadData() {
        val params = PublicParams.getParams(context)
        // Writes the page number and a page size of 10 into the shared request parameters.
        PageParamsFiller.fill(pageNum, params, "pageNum", 10, "pageSize")
        if (viewModel != null) {
            viewModel!!.getAppShareList(params)?.observe(viewLifecycleOwner, { appInfoList ->
                showAppInfoList(appInfoList)
            })
        }
    }

    private fun showAppInfoList(appInfoList: List<AppInfoEntity>?) {

        // Both indicators are stopped before the result is checked, so neither keeps spinning
        // after a failure.
        adapter?.loadMoreModule?.loadMoreComplete()
        binding?.smartRefreshLayout1?.finishRefresh()

        // A null list means the request failed. An empty list means it succeeded with no items.
        if (appInfoList != null) {

            // data loaded successfully !
            if (pageNum == 1) {
                // load the first page
                if (appInfoList.isEmpty()) {
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    loadService?.showSuccess()
                    adapter?.setList(appInfoList)
                }
            } else {
                // load more data
                adapter?.addData(appInfoList)
            }

        } else {

            // data loaded failed !
            if (pageNum == 1) {

                // A failed first page shows EmptyCallback2 when the network is available, and
                // ErrorCallback otherwise.
                if (NetworkState.isAvailable()) {
                    loadService?.showCallback(EmptyCallback2::class.java)
                } else {
                    // no network, or network is wrong
                    loadService?.showCallback(ErrorCallback::class.java)
                }

            } else {
                // A failed later page keeps the rows already shown and only marks load-more as
                // failed.
                adapter?.loadMoreModule?.loadMoreFail()
            }

        }

        // Fewer than 10 items means no further page. The flag depends on the total rows held: a
        // last page of 4 items on top of 10 gives 14 rows and passes false, while a first page of
        // 5 passes true. An empty first page also reaches this branch with 0 rows and passes true.
        // Failures (null) skip it, so load-more stays open.
        if (appInfoList != null && appInfoList.size < 10) {
            if ((adapter?.data?.size ?: 0) > 6) {
                adapter?.loadMoreModule?.loadMoreEnd(false);
            } else {
                adapter?.loadMoreModule?.loadMoreEnd(true)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    public fun updateDraftHint(): Unit {
        try {
            // Counts stored share records that have no update content and belong to the cached
            // user id.
            draftList = shareInfoDao.queryBuilder()
                .where(AppShareInfoDao.Properties.UpdateContent.isNull(),
                    AppShareInfoDao.Properties.UserId.eq(SystemUserCache.getInstance()?.userId))
                .list()
            if (draftList.isNotEmpty()) {
                binding?.textView1?.visibility = View.VISIBLE
                // The hint text embeds the number of drafts found.
                binding?.textView1?.text = "您有${draftList.size}篇草稿"
            } else {
                binding?.textView1?.visibility = View.GONE
            }
        } catch (e: Exception) { }
    }

    fun setupRecyclerView() {
        // The adapter starts empty and is filled by showAppInfoList.
        adapter = MyShareAdapter(ArrayList())
        // Load-more uses a preload threshold of 6 items.
        adapter!!.loadMoreModule?.preLoadNumber = 6
        // Both ids must be registered here, or the child-click listener in bindListeners never
        // receives taps on them.
        adapter!!.addChildClickViewIds(R.id.myShare_game_update, R.id.tv_view_original_app)
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        binding?.recyclerView1?.layoutManager = manager
        binding?.recyclerView1?.adapter = adapter
        // Listeners need the adapter created above. registerLoadSir wraps smartRefreshLayout1, so
        // the binding must already exist.
        bindListeners()
        registerLoadSir()
        updateDraftHint()

        binding?.textView1?.let { textView ->
            ClickUtils.throttleClick(textView, 1000L) {
                ActivityStarter.launcher.startActivity("com.torvenix.pellanix.appcenter.ui.activity.sydador.DraftsActivity", activity)
            }
        }

    }

}
