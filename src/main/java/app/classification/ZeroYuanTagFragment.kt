/*
 * Lists apps with their zero-cost vouchers and lets the user claim a voucher in place. A voucher
 * tap stores the row index, voucher index and entity in fields, then sends the claim through
 * tagViewModel. The view model's message LiveData then either reports "success" or carries text
 * that is shown as a toast. On success, the stored indices locate the voucher in the data and in
 * the on-screen row, which are marked received, and its remaining-stock percentage is recomputed.
 * Each refreshed first page is written to AppInfoCache and to CouponCache. The next initViews
 * seeds the adapter from that cache and suppresses the initial loading indicator.
 */
package app.classification

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVoucherEntity
import accounttransaction.viewmodel.PageParamsFiller
import app.list.BaseListFragment
import app.dalvivel.ZeroYuanTagVM
import app.util.PublicParams
import app.util.ToastUtils
import app.util.TrackingEvent
import appcenter.adapter.ZeroYuanCouponAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import cache.AppInfoCache
import cache.CouponCache

class ZeroYuanTagFragment : BaseListFragment<AppInfoEntity, ViewDataBinding>() {
    companion object {
        private const val ARG_DATA_ID = "data_id"

        fun newInstance(dataId: Int): ZeroYuanTagFragment {
            return ZeroYuanTagFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_DATA_ID, dataId)
                }
            }
        }
    }

    /**
     * Both view models are scoped to this fragment.
     */
    private val tagViewModel: ZeroYuanTagVM by viewModels()
    private val cacheViewModel: CouponCache by viewModels()
    /**
     * selectedPosition, voucherPosition and selectedVoucher are written on each voucher tap and
     * read by the message observer. A result is therefore applied to whichever voucher was tapped
     * most recently.
     */
    private var selectedPosition: Int = 0
    private var voucherPosition: Int = 0
    private var selectedVoucher: AppVoucherEntity? = null
    var couponAdapter: ZeroYuanCouponAdapter? = null
    /**
     * This becomes null if the fragment has no arguments. The view model receives 0 in that case.
     */
    private var dataId: Int? = 0

    override fun getLayoutResId(): Int =
        R.layout.fragment_zero_yuan_list

    override fun initViews() {
        // The adapter must exist before createAdapter runs. Otherwise createAdapter attaches no
        // listener and returns null.
        couponAdapter = ZeroYuanCouponAdapter(AppInfoCache.appList)
        val cached = AppInfoCache.appList
        // When a cached list exists, rows appear at once, so the loading state is skipped.
        if (cached != null) {
            setShowLoadingOnCreate(false)
            Log.i("Sample.Dev", "有缓存数据")
        }
        dataId = arguments?.getInt(ARG_DATA_ID, 0)
        tagViewModel.dataId = dataId ?: 0
        tagViewModel.message.observe(this) { msg ->
            if (TextUtils.equals(msg, "success")) {
                val item = couponAdapter?.getItem(selectedPosition)
                // This bounds check keeps a stale or out-of-range voucher index from throwing.
                if (item?.vouchers != null && voucherPosition < (item.vouchers?.size ?: 0)) {
                    // 更新数据
                    item.vouchers?.get(this.voucherPosition)
                        ?.receiveStatus = 1
                }
                // getViewByPosition gives null when the row is not currently bound. In that case
                // only the data flag is updated.
                val container = couponAdapter?.getViewByPosition(
                    this.selectedPosition,
                    R.id.ll_coupon_container
                ) as? LinearLayout
                // This assumes the container's children are in the same order as the item's
                // vouchers.
                if (container != null && this.voucherPosition < container.childCount) {
                    val childView = container.getChildAt(this.voucherPosition)
                    context?.let {
                        childView.background = ContextCompat.getDrawable(
                            it,
                            R.drawable.bg_zero_yuan_coupon_gray
                        )
                        val btn: TextView? = childView.findViewById(R.id.btn_coupon_receive)
                        btn?.let {btn ->
                            btn.text = getString(R.string.one_received)
                            btn.setTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_909090
                                )
                            )
                        }
                    }
                    val totalNum = selectedVoucher?.totalNum ?: 0
                    val remainNum = selectedVoucher?.remainNum ?: 0
                    var percent = 0
                    // Requiring remainNum above 1 and a non-zero totalNum avoids division by zero.
                    // The percentage is (remain − 1) / total, truncated to two decimals, floored
                    // at 0.01 and then scaled to 0–100. The minus 1 counts the voucher just
                    // claimed. For example, remain 5 and total 20 give 4/20 = 0.20, which is 20.
                    // Remain 2 and total 300 give 0.0033, which truncates to 0.00 and is raised to
                    // 0.01, which is 1. Remain 1 or less stays at 0.
                    if (remainNum > 1 && (selectedVoucher?.totalNum != 0)) {
                        percent = BigDecimal.valueOf(
                            (BigDecimal.valueOf(remainNum.toLong()).subtract(BigDecimal.valueOf(1L))
                                .divide(BigDecimal.valueOf(totalNum.toLong()), 2, RoundingMode.DOWN)
                                .toDouble()).coerceAtLeast(0.01)
                        ).multiply(
                            BigDecimal.valueOf(
                                100L
                            )
                        ).toInt()
                    }
                    val tvPercent: TextView? = childView.findViewById(R.id.tv_coupon_percent)
                    val progressBar: ProgressBar? = childView.findViewById(R.id.progress_bar)
                    // The doubled percent sign prints a literal "%", as in "20%".
                    tvPercent?.text = String.format("$percent%%")
                    progressBar?.progress = percent
                }
                // Returning here keeps "success" from also being shown as a toast.
                return@observe
            }
            // Any message other than "success" is shown to the user unchanged.
            ToastUtils.showToast(context, msg)
        }
        super.initViews()
    }
    override fun getRecyclerViewId(): Int =
        R.id.recycler_view

    override fun getRefreshLayoutId(): Int =
        R.id.refresh_layout

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        couponAdapter?.setVoucherClickListener(object : ZeroYuanCouponAdapter.VoucherClickListener {
            override fun onVoucherClicked(
                adapterPosition: Int,
                voucherPosition: Int,
                appVoucherEntity: AppVoucherEntity?
            ) {
                val params = PublicParams
                    .getPublicParams(context)
                // The fields are set before the request is sent because the message observer reads
                // them when the result arrives.
                this@ZeroYuanTagFragment.selectedPosition = adapterPosition
                this@ZeroYuanTagFragment.voucherPosition = voucherPosition
                this@ZeroYuanTagFragment.selectedVoucher = appVoucherEntity
                PageParamsFiller.fill(
                    selectedPosition,
                    params,
                    "adapterPosition",
                    voucherPosition,
                    "voucherPosition"
                )
                // A null entity sends id 0.
                params["id"] = appVoucherEntity?.id ?: 0
                tagViewModel.receiveVouchers(appVoucherEntity, params)
                val item = couponAdapter?.getItem(adapterPosition)
                context?.let {
                    // An app name is recorded with the claim event, or an empty string if the item
                    // or its name is missing.
                    TrackingEvent.trackEventWithValue(
                        it,
                        getString(R.string.received_have_fun),
                        item?.app?.name ?: ""
                    )
                }
            }
        })
        return couponAdapter
    }
    override fun onDataLoaded(refresh: Boolean, items: List<AppInfoEntity>?) {
        super.onDataLoaded(refresh, items)
        // Only refreshes are cached, so pages added by load-more never reach the cache. The
        // context check makes the requireContext call below succeed. If items is not a
        // MutableList, the safe cast stores null in both caches.
        if (refresh && context != null) {
            cacheViewModel.saveCache(requireContext(), "collectCoupons", items as? MutableList<AppInfoEntity>)
            AppInfoCache.appList = items as? MutableList<AppInfoEntity>
            Log.i("Sample.Dev", "新数据")
        }
    }

    /**
     * The base list drives paging through this view model, which also handles voucher claims.
     */
    override fun getViewModel(): ZeroYuanTagVM = tagViewModel
}
