/*
 * Shows a paged list of apps fetched through GameFreeVM and lets the user mark one row as the
 * chosen game, then redeem a gift for it with the confirm button. initView builds the adapter,
 * registers LoadSir on the frame layout, and then requests page 1; loadGiftList routes each result
 * to the list, the empty view, the error view or the load-more footer. The confirm handler reads
 * the stored real-name status: status 1 requests the gift bag and opens GameExchangeCodeActivity,
 * and any other status shows a dialog that can start RealNameActivity for a result. A successful
 * result updates the stored authentication flags, and closing the screen posts
 * GameFreeDestroyEvent.
 */
package com.torvenix.pellanix.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.bean.GiftInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.binding.ActivityGameFreeBinding
import app.util.ToastUtils
import app.util.PrefsStore
import app.util.RequestParams
import app.util.PageJumpUtil
import app.util.ActivityStarter
import accounttransaction.viewmodel.PageParamsUtil
import accounttransaction.viewmodel.BundleBuilder
import app.mainvm.GameFreeVM
import app.activity.ui.FreeActivityAppAdapter
import app.dialog4.DialogHelper
import app.dialog4.CommonDialog
import app.util2.EmptyViewHelper
import app.util3.ClientConfigurator
import app.download3.ApkIndex
import app.download3.SystemUserCache
import app.download3.NetworkState
import callback.LoadingCallback
import callback.ErrorCallback
import callback.LoadFailedCallback
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus
import event.GameFreeDestroyEvent
import java.util.concurrent.TimeUnit

class GameFreeActivity : BmBaseActivity<ActivityGameFreeBinding?>(), OnItemChildClickListener,
    OnItemClickListener {
    /**
     * Page number sent with each list request; loadFirstPage resets it to 1.
     */
    private var pageNum = 0
    private var adapter: FreeActivityAppAdapter? = null
    /**
     * Null until registerLoadSir runs, so every state call before that is silently skipped.
     */
    private var loadService: LoadService<*>? = null
    /**
     * Assigned in initViewModel; the list and gift requests are skipped while it is null.
     */
    private var viewModel: GameFreeVM? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_game_free
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.bm_free_activity_page, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        // Order matters: registerLoadSir must run before initLoading, or the loading callback is
        // dropped because loadService is still null.
        initAdapter()
        registerLoadSir()
        initLoading()
        binding?.tvDetermine?.let { it ->
            RxView.clicks(it).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                onViewClick(it)
            }
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(GameFreeVM::class.java)
    }

    override fun loadData() {
    }

    private fun onViewClick(v: Any) {
        // Status 1 goes straight to the gift request, 2 offers recertification, and null or any
        // other value offers first-time authentication.
        val realAuthIs = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")

        if (null != realAuthIs && 1 == realAuthIs) {
            // The user must have tapped a row first, because selectedApp is only set in
            // onItemClick.
            if (ObjectUtils.isEmpty(selectedApp)) {
                ToastUtils.showToast(this, getString(R.string.choose_game))
            } else {
                val commonParams = RequestParams.getCommonParams(this)
                commonParams["activityCode"] = "newUser-Welfare"
                commonParams["appId"] = selectedApp?.app?.id.toString()
                // Each tap observes a fresh LiveData, and a null result is ignored. A non-null
                // gift opens the exchange-code screen, which closes this one.
                val data = viewModel?.receiveGiftBag(commonParams)
                data?.observe(this, Observer { t ->
                    t?.let {
                        openExchangeCode(it)
                    }
                })
            }
        } else if (2 == PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")) {
            DialogHelper.createTwoTextDialog(this,
                getString(R.string.real_name_tips),
                getString(R.string.real_name_obtain_card_in),
                getString(R.string.recertification),
                getString(R.string.fine),
                object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        when (which) {
                            // Only button id 2 starts RealNameActivity here, passing the stored
                            // authentication type when one exists; any other id does nothing in
                            // this listener.
                            2 -> {
                                val bundle = BundleBuilder.of("moduleCode", "common_real_name_type")
                                val commonRealNameType =
                                    PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameType")
                                commonRealNameType?.let {
                                    bundle.putInt("authentication_type", commonRealNameType)
                                }
                                ActivityStarter.launcher.startActivityForResult(
                                    this@GameFreeActivity,
                                    bundle,
                                    REQUEST_REAL_NAME,
                                    "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity"
                                )
                            }
                        }
                    }
                }).show()
        } else {
            DialogHelper.createTwoTextDialog(
                this, getString(R.string.real_name_title),
                getString(R.string.complete_real_name_obtain_card),
                getString(R.string.i_think_about_again),
                getString(R.string.de_authentication),
                object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        when (which) {
                            // This dialog reacts to button id 3 rather than 2, and then starts the
                            // same real-name flow with the same request code.
                            3 -> {
                                val bundle = BundleBuilder.of("moduleCode", "common_real_name_type")
                                val commonRealNameType =
                                    PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameType")
                                commonRealNameType?.let {
                                    bundle.putInt("authentication_type", commonRealNameType)
                                }
                                ActivityStarter.launcher.startActivityForResult(
                                    this@GameFreeActivity,
                                    bundle,
                                    REQUEST_REAL_NAME,
                                    "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity"
                                )
                            }
                        }
                    }
                }).show()
        }
    }

    private fun initAdapter() {
        adapter = FreeActivityAppAdapter(null)
        adapter?.loadMoreModule?.let {
            ClientConfigurator.configure(it)
        }
        // 设置预加载个数
        adapter?.loadMoreModule?.preLoadNumber = 6
        // Only taps on this child view reach onItemChildClick; a tap anywhere else on the row goes
        // to onItemClick and selects the row.
        adapter?.addChildClickViewIds(R.id.img_parent_layout)
        adapter?.setOnItemChildClickListener(this)
        adapter?.setOnItemClickListener(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * Opens the app's own page through its jump URL, passing its id as "appId", instead of
     * selecting the row.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.img_parent_layout -> {
                val bundle = Bundle()
                val bmAppInfo = adapter.data[position] as AppInfoEntity
                bundle.putString("appId", bmAppInfo.app?.id.toString())
                PageJumpUtil.jump(this, bmAppInfo.app?.jumpUrl, bundle)
            }
        }
    }

    fun onAppListLoaded(
        refresh: Boolean,
        list: List<AppInfoEntity>?,
    ) {
        // The success view is shown before the adapter check, so the loading or error layer is
        // cleared even when there is no adapter.
        loadService?.showSuccess()
        if (adapter == null) return
        if (refresh) {
            // setNewInstance replaces the whole list on a refresh, while later pages are appended
            // only when non-empty.
            adapter!!.setNewInstance(list?.toMutableList())
        } else {
            if (list != null && list.size > 0) {
                adapter!!.addData(list)
            }
        }
        val size = list?.size ?: 0
        // A first page shorter than the 100-entry page size is treated as the whole list, so
        // load-more is ended and its footer hidden; later pages only end paging when they come
        // back empty.
        if (refresh && size < 100) {
            adapter!!.loadMoreModule?.loadMoreEnd(true)
        } else {
            adapter!!.loadMoreModule?.loadMoreComplete()
        }
    }

    private fun finishLoadMore() {
        // Ends paging with the footer left visible, unlike the loadMoreEnd(true) call in
        // onAppListLoaded.
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    private fun failLoadMore() {
        adapter?.loadMoreModule?.loadMoreFail()
    }

    private fun showAuthStatus() {
        // A failed first page shows ErrorCallback when offline and LoadFailedCallback when the
        // network is up.
        if (!NetworkState.isConnected()) {
            loadService?.showCallback(ErrorCallback::class.java)
        } else {
            loadService?.showCallback(LoadFailedCallback::class.java)
        }
    }

    private fun initLoading() {
        // Shows the loading state and then restarts from page 1; the LoadSir retry callback uses
        // this too.
        loadService?.showCallback(LoadingCallback::class.java)
        loadFirstPage()
    }

    private fun showNoData() {
        EmptyViewHelper.showWithIcon(loadService, "暂无数据", R.drawable.no_data_page)
    }

    private fun registerLoadSir() {
        val loadSir = LoadSir.getDefault()
        // Tapping a LoadSir status view calls initLoading, which re-requests the first page.
        loadService = loadSir.register(binding?.frameLayout) { view -> initLoading() }
    }

    private fun loadFirstPage() {
        pageNum = 1
        loadGiftList()
    }

    // 获取最终是哪一个游戏
    var selectedApp: AppInfoEntity? = null
    /**
     * Keeps a single selection: it clears every row's flag, sets the tapped row's flag, and
     * redraws all rows. It then stores the entity used by the confirm button and by
     * openExchangeCode.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter?.data?.forEach {
            it?.flag = false
        }
        this.adapter?.data?.get(position)?.flag = true
        this.adapter?.notifyDataSetChanged()
        selectedApp = this.adapter?.data?.get(position)
    }

    /**
     * Passes the chosen app and the gift to the next screen, then finishes so that Back does not
     * return to this list.
     */
    fun openExchangeCode(giftInfo: GiftInfoEntity) {
        startActivity(
            Intent(
                this, GameExchangeCodeActivity::class.java
            )
                .putExtra("appInfo", selectedApp)
                .putExtra("giftInfo", giftInfo)
        )
        finish()
    }

    fun loadGiftList() {
        val requestParams =
            RequestParams.getCommonParams(this)
        // Fixed data id and a page size of "100"; that size matches the 100 threshold in
        // onAppListLoaded.
        requestParams["dataId"] = "3194"
        PageParamsUtil.putPageParams(pageNum, requestParams, "pageNum", "pageSize", "100")
        val data = viewModel?.getAppColumnList(requestParams)
        // The closure reads the page number saved in requestParams when the request was built, not
        // the live pageNum field, so each response is handled for the page it asked for.
        data?.observe(this, Observer { appInfos ->
            if (appInfos == null) {
                // A null result means the request failed: page 1 switches the whole screen to an
                // error state, and later pages only mark load-more as failed.
                if (requestParams["pageNum"] == "1") {
                    showAuthStatus()
                } else {
                    failLoadMore()
                }
            } else {
                if (requestParams["pageNum"] == "1") {
                    // An empty page 1 shows the empty view, while an empty later page ends paging.
                    if (appInfos.size > 0) {
                        onAppListLoaded(true, appInfos)
                    } else {
                        showNoData()
                    }
                } else {
                    if (appInfos.size > 0) {
                        onAppListLoaded(false, appInfos)
                    } else {
                        finishLoadMore()
                    }
                }
            }
        })
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this screen's own real-name request is handled. It sets
        // both "isAuthentication" keys to "1" and both status fields in SystemUserCache to 1, but
        // it does not request the gift itself.
        if (resultCode == RESULT_OK && requestCode == REQUEST_REAL_NAME) {
            ApkIndex.getInstance(this)
                .putString("isAuthentication", "1")
            ApkIndex.getInstance(this)
                .putString("isIdAuthentication", "1")
            val instance = SystemUserCache
            instance.setRealNameAuthentication(1)
            instance.setCommonRealNameStatus(1)
        }
    }

    override fun getClassName(): String {
        // Uses the same localized title string that initView shows in the action bar.
        return this.getString(R.string.bm_free_activity_page)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The event is posted after super.onDestroy, once for each destroyed instance.
        EventBus.getDefault().post(GameFreeDestroyEvent())
    }

    companion object {
        /**
         * Shared by both dialogs' startActivityForResult calls and checked in onActivityResult.
         */
        const val REQUEST_REAL_NAME = 1006
    }
}
