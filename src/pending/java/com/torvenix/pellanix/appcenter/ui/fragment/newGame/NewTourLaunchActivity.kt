/*
 * Shows a refreshable, paged list of new game launches with date group headers. The base activity
 * loads pages through the view model, fills the adapter and finds its views by the two layout ids
 * at the bottom. Its initView hook sets up the action bar, adds the date headers and shows the
 * download status.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.newGame

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityNewTourLaunchBinding
import com.torvenix.pellanix.appcenter.ui.adapter.NewTourLaunchAdapter
import com.torvenix.pellanix.appcenter.vm.newgame.NewGameStartVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.basecommons.base.listener.OnViewClickListener
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.decoration.DateHeaderDecoration
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.download.utils.ViewHelper

@Route(path = "/appCenter/NewTourLaunchActivity")
class  NewTourLaunchActivity : BasePageLoadActivity<AppInfoEntity?, ActivityNewTourLaunchBinding>() {

    private var mAdapter: NewTourLaunchAdapter? = null
    private var mViewModel: NewGameStartVM? = null

    override fun getClassName(): String {
        return getString(R.string.new_game_start)
    }

    override fun initViewModel() {
        mViewModel = getViewModel(NewGameStartVM::class.java)
    }

    /**
     * Stays null until initViewModel has run, so the base class must call that first.
     */
    override val viewModel: BasePageLoadViewModel<AppInfoEntity?>?
        get() = mViewModel

    override fun getSelfAdapter(): BaseQuickAdapter<AppInfoEntity?, BaseViewHolder> {
        // Kept in a field because the date header decoration reads this adapter's data. The list
        // starts with no data until the first page loads.
        mAdapter = NewTourLaunchAdapter(null, getString(R.string.new_game_start))
        return mAdapter!!
    }

    private fun initDownStatus() {

        ViewHelper.updateDownStatus(getBinding()?.actionBar)
    }

    override fun initView() {
        // The base setup runs first, before the bar and decoration are added.
        super.initView()
        getBinding()?.let {
            it.actionBar?.setMiddleTitle(getString(R.string.new_game_start), R.color.black_000000)
            it.actionBar?.setBackBtnResource(R.drawable.back_black)
            it.actionBar?.backBtn?.setOnClickListener { view -> finish() }
            // The right button opens the download manager.
            it.actionBar?.setRightBtnResource(
                R.drawable.ic_download_black, true
            )
            it.actionBar?.rightBtn?.apply { setOnClickListener(object : OnViewClickListener() {
                override fun onViewClick(v: View?) {
                    startActivity(Intent(this@NewTourLaunchActivity, DownloadManagerActivity::class.java))
                }
            }) }
        }
        //按日期显示分组标题
        getBinding()?.recyclerView?.addItemDecoration(object : DateHeaderDecoration(this@NewTourLaunchActivity) {
            // Returns the item's date as the header text, or an empty string if the position is
            // outside the data or the date is empty. For example, with 3 items loaded, position 5
            // returns "".
            override fun getHeaderName(position: Int): String {
                if (mAdapter != null && (mAdapter?.data?.size ?: 0) > position) {
                    val entity = mAdapter?.data?.get(position)
                    if (!TextUtils.isEmpty(entity?.date)) {
                        return entity?.date.toString()
                    }
                }
                return ""
            }

        })
        // Runs after the action bar is set up, because it updates that bar.
        initDownStatus()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_new_tour_launch
    }

    /**
     * The base class uses these ids to find the list and the refresh layout.
     */
    override val recyclerViewId: Int = R.id.recycler_view

    override val refreshLayoutId: Int = R.id.refreshLayout
}
