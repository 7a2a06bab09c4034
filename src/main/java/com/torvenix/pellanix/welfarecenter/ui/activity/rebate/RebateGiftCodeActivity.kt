/*
 * The paging base class gets everything it needs from the overrides here: the view model, the
 * adapter, and the recycler and refresh-layout ids. Tapping a row's copy view puts that row's
 * cardNo on the system clipboard and shows a toast. initView sets up the action bar and then hands
 * over to the base class.
 */
package com.torvenix.pellanix.welfarecenter.ui.activity.rebate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.activitycenter.GiftViewModel
import app.base.BasePageLoadViewModel
import app.databinding4.ActivityRebateGiftCodeBinding
import app.util.ToastUtils
import appcenter.adapter.RebateGiftCodeAdapter2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean

/**
 * 返利礼包码：the page the rebate record's "view gift code" opens; pages the user's rebate gift
 * codes ([GiftViewModel]) and copies a row's code.
 */
class RebateGiftCodeActivity : BasePageLoadActivity<RebateGiftCodeBean, ActivityRebateGiftCodeBinding>() {

    /**
     * Set in initViewModel, so getViewModel returns null until that has run.
     */
    private var viewModel: GiftViewModel? = null

    override fun getClassName(): String = getString(R.string.rebate_gift_code)

    override fun getLayoutId(): Int = R.layout.activity_rebate_gift_code

    override fun initViewModel() {
        viewModel = getActivityViewModel(GiftViewModel::class.java)
    }

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun createAdapter(): BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder> =
        RebateGiftCodeAdapter2(null).apply {
            // Registering tv_copy as a child click view is what routes its taps to the listener
            // below.
            addChildClickViewIds(R.id.tv_copy)
            setOnItemChildClickListener { _, _, position ->
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip carries the label "text" and the row's card number as its content.
                cm.setPrimaryClip(ClipData.newPlainText("text", getItem(position).cardNo))
                ToastUtils.showToast(this@RebateGiftCodeActivity, "复制成功~")
            }
        }

    override fun getViewModel(): BasePageLoadViewModel<RebateGiftCodeBean>? = viewModel

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.rebate_gift_code, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        // super.initView runs after the action-bar setup, so the base class's own view setup still
        // happens.
        super.initView()
    }
}
