/*
 * Shows a paged, refreshable list of cash coupons. BaseListFragment finds the recycler view and
 * the refresh layout by the ids given here, then fills couponAdapter from the pages that
 * WelfareSource2PageViewModel loads.
 */
package voucher

import android.os.Bundle
import app.base.BasePageLoadViewModel
import app.cashflow.WelfareSource2PageViewModel
import app.databinding4.GameExclusiveCouponBinding
import app.list.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import usercenter.adapter.GameExclusiveCouponAdapter

/**
 * 游戏专属券列表：the cash coupon page's second tab, paging the vouchers of welfare source 2.
 */
class GameCouponListFragment : BaseListFragment<CashCouponBean, GameExclusiveCouponBinding>() {

    companion object {
        fun newInstance(status: String?): GameCouponListFragment {
            val fragment = GameCouponListFragment()
            // The status is stored in the arguments under the key voucher_receive_status; a null
            // status is stored as null.
            fragment.arguments = Bundle().apply { putString("voucher_receive_status", status) }
            return fragment
        }
    }

    /**
     * Created once per fragment with no data, and createAdapter returns this same instance.
     */
    private val couponAdapter = GameExclusiveCouponAdapter(null)

    /**
     * Built with a plain constructor rather than a ViewModelProvider, so it belongs to this
     * fragment instance alone.
     */
    private val pageViewModel = WelfareSource2PageViewModel()

    override fun getLayoutResId(): Int = R.layout.fragment_game_exclusive_coupon

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun createAdapter(): BaseQuickAdapter<CashCouponBean, BaseViewHolder> = couponAdapter

    /**
     * An unchecked cast that takes WelfareSource2PageViewModel to page CashCouponBean items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): BasePageLoadViewModel<CashCouponBean> =
        pageViewModel as BasePageLoadViewModel<CashCouponBean>
}
