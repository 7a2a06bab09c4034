/*
 * Shows a paged list of cash coupons for one receive status and opens the coupon detail screen
 * when an item is tapped. newInstance stores the status in the arguments, and initViews reads it
 * back and builds the adapter that createAdapter later returns. Paging goes through the shared
 * WelfareSource1PageViewModel that getViewModel returns. When the stored superposition switch is
 * exactly "on", a container is shown, and tapping it opens a dialog with the coupon stacking
 * rules.
 */
package app.coupon

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.VoucherDetailsActivity
import app.util.PrefsStore
import com.chad.library.adapter.base.BaseQuickAdapter
import app.base.BasePageLoadViewModel
import app.cashflow.WelfareSource1PageViewModel
import app.list.BaseListFragment
import app.dialog4.DialogHelper
import app.config2.AppConfig
import app.databinding4.PlatformCouponFragmentBinding
import usercenter.adapter.CashCouponAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 列表
 */
class CouponListFragment : BaseListFragment<CashCouponBean, PlatformCouponFragmentBinding>(), OnItemClickListener {



    companion object Factory {
        fun newInstance(status: String?): CouponListFragment {
            val fragment = CouponListFragment()
            val bundle = Bundle()
            // The key must match the one read in initViews; a null status is stored as is.
            bundle.putString("voucher_receive_status",status)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var couponAdapter: CashCouponAdapter? = null

    private var receiveStatus: String? = null

    /**
     * createAdapter() only returns couponAdapter, so it is null until this method has run.
     */
    override fun initViews() {
        receiveStatus = arguments?.getString("voucher_receive_status")
        couponAdapter = CashCouponAdapter(null, 1)
        couponAdapter?.setOnItemClickListener(this)
        super.initViews()
    }

    /**
     * Kept as a field so every getViewModel() call returns the same instance and its paging state.
     */
    val loadMoreHelper = WelfareSource1PageViewModel()
    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun getLayoutResId(): Int = R.layout.fragment_platform_coupon

    override fun createAdapter(): BaseQuickAdapter<CashCouponBean, BaseViewHolder>? = couponAdapter

    /**
     * The cast is not checked at runtime because generics are erased, so a wrong element type
     * would only fail when items are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): BasePageLoadViewModel<CashCouponBean> = loadMoreHelper as BasePageLoadViewModel<CashCouponBean>

    override fun afterInitViews() {
        // TextUtils.equals accepts null, so a missing pref leaves the container in its default
        // visibility.
        if (TextUtils.equals("on", PrefsStore.getCommonString("superposition_voucher_switch"))) {
            // 开启
            binding?.container?.visibility = View.VISIBLE
            binding?.container?.setOnClickListener {
                showValidityTip(it)
            }
        }
    }



    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter holds CashCouponBean items, so the cast relies on that item type.
        val cashCouponBean = adapter.getItem(position) as CashCouponBean
        // "flag" passes on the receive status this fragment was created with, which may be null.
        val intent: Intent =
            Intent(activity, VoucherDetailsActivity::class.java)
                .putExtra( "id", cashCouponBean.id.toString())
                .putExtra("flag", receiveStatus)
                .putExtra("relationId",cashCouponBean.relationId.toString())
        startActivity(intent)
    }

    // 弹出券叠加规则提示框
    private fun showValidityTip(view: View?) {
        // Returns without showing anything if the fragment is not attached.
        val context = context ?: return
        // The start and end times are joined with "-" exactly as AppConfig holds them.
        val msg = "在活动期内，游戏详情页领取的专属券支持与平台券叠加。专属券与卡叠加，或专属券与平台券叠加只能二选一。活动时间：" + AppConfig.superpositionVoucherStartTime + "-" + AppConfig.superpositionVoucherEndTime
        DialogHelper.createInfoDialog(context, this.getString(R.string.warm_prompt), msg, null).show()
    }

}
