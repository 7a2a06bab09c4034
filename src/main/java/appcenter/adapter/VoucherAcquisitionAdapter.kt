/*
 * Binds voucher entries through data binding, then sets the remaining views by hand: a claim
 * counter, a bottom divider and a row of usage tags. onItemViewHolderCreated attaches the binding
 * once per holder so that convert can fetch it with DataBindingUtil.getBinding. If no binding is
 * found, the data-bound fields and the tag row are skipped.
 */
package appcenter.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.config2.AppConfig
import app.databinding2.ItemVoucherAcquisitionBinding
import app.util.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean

class VoucherAcquisitionAdapter(data: MutableList<AppExclusivesBean>)
    : BaseQuickAdapter<AppExclusivesBean, BaseViewHolder>(
    layoutResId = R.layout.item_voucher_acquisition, data = data
) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        ItemVoucherAcquisitionBinding.bind(viewHolder.itemView)
    }


    override fun convert(holder: BaseViewHolder, item: AppExclusivesBean) {
        val binding: ItemVoucherAcquisitionBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.let {
            it.exclusivesBean = item
            // Applies the new bean immediately rather than on the next frame, so the row shows
            // this item's values when it is laid out.
            it.executePendingBindings()
        }
        // The counter appears only when userReceiveNum exceeds AppConfig.ONE, for example
        // canReceiveNum 2 and userReceiveNum 3 give "可领取：2/3".
        if (item.userReceiveNum > AppConfig.ONE) {
            holder.setText(
                R.id.tv_available_num,
                "可领取：${item.canReceiveNum}/${item.userReceiveNum}"
            ).setVisible(R.id.tv_available_num, true)
        } else holder.setGone(R.id.tv_available_num, true)
        // Every row except the last hides view_bottom, so with 5 items only index 4 shows it.
        // indexOf matches by equality and returns the first equal item.
        holder.setGone(R.id.view_bottom, data.indexOf(item) != data.size-1)

        binding?.apply {
            // A non-zero newCombinationPay shows the combination text plus optional tags. A zero
            // value with split use or a discount of 0 shows only the tags. Anything else hides the
            // whole tag row.
            when {
                item.newCombinationPay != 0 -> {    //说明可以与卡组合
                    layoutActions.visibility = View.VISIBLE
                    tvAction.visibility = View.VISIBLE
                    tvAction.text = if (item.newCombinationPay == 1) "可与卡组合" else "可与卡/券组合"    //1代表与卡
                    if (item.splitUseState == 1){ //拆分使用
                        frameRight.setPadding(dpToPx(8),0,0,0)
                        frameRight.visibility = View.VISIBLE
                    }else frameRight.visibility = View.GONE

                    // The left tag needs suitDiscount 0 and suitScope 1, 4 or 5, so scope 4 shows
                    // it and scope 2 hides it.
                    if (item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)){
                        frameLeft.setPadding(dpToPx(8),0,0,0)
                        frameLeft.visibility = View.VISIBLE
                    }else frameLeft.visibility = View.GONE
                }
                item.newCombinationPay == 0 && (item.splitUseState == 1 || item.suitDiscount == 0)->{    //不支持卡组合，但是拆分使用或者折扣券
                    layoutActions.visibility = View.VISIBLE
                    tvAction.visibility = View.GONE
                    if (item.splitUseState == 1){ //拆分使用
                        frameRight.setPadding(0,0,0,0)
                        frameRight.visibility = View.VISIBLE
                    }else frameRight.visibility = View.GONE

                    // In this branch the left tag gets 8dp left padding when the split tag is also
                    // shown, and none when it is shown alone. A splitUseState other than 0 or 1
                    // hides it.
                    if (item.splitUseState == 1 && item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)){
                        frameLeft.setPadding(dpToPx(8),0,0,0)
                        frameLeft.visibility = View.VISIBLE
                    }else if (item.splitUseState == 0 && item.suitDiscount == 0 && (item.suitScope == 1 || item.suitScope == 4 || item.suitScope == 5)){
                        frameLeft.setPadding(0,0,0,0)
                        frameLeft.visibility = View.VISIBLE
                    }else frameLeft.visibility = View.GONE
                }
                else -> {
                    layoutActions.visibility = View.GONE

                }
            }
        }
    }
}
