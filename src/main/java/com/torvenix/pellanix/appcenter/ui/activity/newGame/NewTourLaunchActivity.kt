/*
 * Shows a refreshable, paged list of AppInfoEntity items in which each row's date is passed to a
 * section decoration as its group name. The paged-list base activity is handed its pieces through
 * overrides: the refresh layout and recycler ids, an adapter, and a view model. The adapter is
 * kept in a field so the decoration can read its items. getViewModel returns null until
 * initViewModel has stored the activity-scoped NewGameListVM. The title bar's download button
 * opens the download manager screen.
 */
package com.torvenix.pellanix.appcenter.ui.activity.newGame

import appcenter.adapter.NewTourLaunchAdapter
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import app.databinding2.ActivityNewTourLaunchBinding
import app.ui.SectionItemDecoration
import app.download.DownloadStatusUtils
import app.listener.ButtonClickListener
import app.newgame.NewGameListVM
import app.base.BasePageLoadViewModel

/**
 * @Package:        com.torvenix.pellanix.appcenter.ui.activity.newGame
 * @ClassName:      NewTourLaunchActivity
 * @Description:     开测表
 */
class NewTourLaunchActivity : BasePageLoadActivity<AppInfoEntity, ActivityNewTourLaunchBinding>()
{

    //viewmodel 数据加载
    private var viewModel: NewGameListVM? = null

    private var launchAdapter: NewTourLaunchAdapter? = null

    /**
     * 刷新控件id
     * @return Int
     */
    override fun getRefreshLayoutId() = R.id.refreshLayout

    override fun getRecyclerViewId() = R.id.recycler_view

    override fun getClassName()=getString(R.string.new_game_start)

    override fun getLayoutId()=R.layout.activity_new_tour_launch

    /**
     * 创建适配器类型
     * @return BaseQuickAdapter<AppInfoEntity, BaseViewHolder>
     */
    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>
    {
        // The adapter starts with null data and the page title string, and is stored so that
        // getGroupName can read its items later.
        launchAdapter = NewTourLaunchAdapter(null, getString(R.string.new_game_start))
        // Generic arguments are erased, so at runtime this cast checks only the raw
        // BaseQuickAdapter type.
        @Suppress("UNCHECKED_CAST")
        return launchAdapter as BaseQuickAdapter<AppInfoEntity, BaseViewHolder>
    }

    /**
     * 获取viewmodel的方法
     * @return IPageViewModel<AppInfoEntity>
     */
    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? = viewModel

    override fun initViewModel()
    {
        // The view model is scoped to this activity, so repeated lookups here return the same
        // instance.
        viewModel = getActivityViewModel(NewGameListVM::class.java)
    }

    /**
     * 初始化view
     */
    override fun initView()
    {
        super.initView()
        binding?.actionBar?.setMiddleTitleColorRes(getString(R.string.new_game_start),R.color.black_000000)   //开测表
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener(View.OnClickListener { finish() })

        binding?.actionBar?.setRightBtnIcon(R.drawable.ic_download_black,true)
        binding?.actionBar?.rightBtn?.setOnClickListener(object :ButtonClickListener(){
            override fun onViewClick(view: View?) {
                // A tap on the download icon opens the download manager in a new activity.
                startActivity(Intent(this@NewTourLaunchActivity, DownloadManagerActivity::class.java))
            }
        })

        binding?.recyclerView?.addItemDecoration(object : SectionItemDecoration(this)
        {
            override fun getGroupName(position: Int): String
            {
                // The date is returned only when the position is inside the adapter's data and
                // that item has a non-empty date. For example, with 3 items, position 3 fails the
                // size check and yields "". A null adapter or null data counts as size 0.
                if(launchAdapter!=null && (launchAdapter!!.data?.size?:0)>position && !TextUtils.isEmpty(launchAdapter?.data?.get(position)?.date))
                {
                    return "${launchAdapter?.data?.get(position)?.date}"
                }
                else
                {
                    return ""
                }
            }
        })

        // The download button's icon is updated once here, after the click listener is set, with
        // both remaining arguments passed as null.
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

}
