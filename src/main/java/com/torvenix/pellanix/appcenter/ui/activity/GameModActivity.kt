/*
 * Shows a paged, pull-to-refresh list of AppInfoEntity items for one dataId, linking the inherited
 * page-load activity to an AppCommonVM and an AppListAdapter. initView reads title and dataId from
 * the intent and sets up the action bar, whose right button opens DownloadManagerActivity.
 * loadData puts request parameters on the view model before the inherited load runs. Download
 * callbacks and DownloadEvent messages refresh the matching row and redraw the download icon.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import appcenter.adapter.AppListAdapter

import android.content.Intent
import android.view.View

import app.download.DownloadStatusUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity

import app.util.PublicParams

import java.util.ArrayList

import app.databinding2.GameModBinding
import app.base.BasePageLoadViewModel
import app.activitycenter.AppCommonVM

import event.DownloadEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.listener.ButtonClickListener

class GameModActivity :
    BaseObserverPageLoadActivity<AppInfoEntity, GameModBinding>() {

    private var title: String? = null

    private var dataId: Long = 0L

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun getPageModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return pageViewModel
    }

    private var pageViewModel: AppCommonVM? = null

    private var adapter: AppListAdapter? = null

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        // Kept as a typed field so the download callbacks can call refreshItem and
        // refreshItemState; the list starts empty.
        adapter = AppListAdapter(ArrayList(), false)
        return adapter
    }

    override fun getClassName(): String {
        return getString(R.string.game_mod_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_mod
    }

    override fun initView() {
        super.initView()
        title = intent.extras?.getString("title")
        // Read as an Int and widened to Long. Missing extras or a missing key give 0; an extra of
        // 42 becomes 42L, which buildParams sends as dataId.
        dataId = intent.extras?.getInt("manage_dataid", 0)?.toLong() ?: 0L
        binding?.actionBar?.run {
            setMiddleTitleColorRes(title, R.color.black_000000)
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener {
                finish()
            }
            setRightBtnIcon(R.drawable.ic_download_black, true)
            rightBtn?.setOnClickListener(object : ButtonClickListener() {
                override fun onViewClick(v: View?) {
                    startActivity(
                        Intent(
                            this@GameModActivity,
                            DownloadManagerActivity::class.java
                        )
                    )
                }

            })
        }
        ///初始化下载列表状态
        refreshActionBar()
    }

    override fun initViewModel() {
        pageViewModel = getActivityViewModel(AppCommonVM::class.java)
    }

    /**
     * Runs on the main thread for each DownloadEvent; the event is ignored and may be null, and
     * only the icon is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        refreshActionBar()
    }

    override fun onDataChanged(data: Any?) {
        // data must be an AppInfo; any other type makes this cast throw ClassCastException.
        val appInfo = data as AppInfo
        adapter?.refreshItem(appInfo)
        refreshActionBar()
    }

    override fun onDataUpdated(data: Any?) {
        val appInfo = data as AppInfo
        adapter?.refreshItem(appInfo)
        refreshActionBar()
    }

    /**
     * Updates the row's state instead of removing it, and always returns 0.
     */
    override fun onDataRemoved(data: Any?): Int {
        adapter?.let { adapter ->
            val appInfo = data as AppInfo
            adapter?.refreshItemState(appInfo)
        }
        return 0
    }

    override fun loadData() {
        // Parameters are set before super.loadData() so the view model already holds the current
        // dataId when the inherited load starts.
        pageViewModel?.run { params = buildParams() }
        super.loadData()
    }

    private fun buildParams(): MutableMap<String, Any> {
        // Starts from the shared PublicParams map and adds the page filters; with dataId 42 the
        // request carries dataId=42L, filterRule=1 and pageSize=10.
        val params = PublicParams.getParams(this)
        params.put("dataId", dataId)
        params.put("filterRule", 1)
        params.put("pageSize", 10)
        return params
    }

    private fun refreshActionBar() {
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }
}
