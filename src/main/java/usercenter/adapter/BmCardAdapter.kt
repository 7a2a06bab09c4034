/*
 * Binds cash cards: face value and balance prefixed with a yuan sign, an HTML usage-scope line
 * with one colour swapped, a source group name, an optional checkbox and a new-card badge. The
 * enabled flag picks between the normal and off backgrounds for every card. cardStyle 0 caps the
 * list at two rows, while any other style shows all cards. Setting showCheckBox redraws every row
 * so the checkboxes appear or vanish together.
 */
package usercenter.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.CheckBox
import accounttransaction.treasure.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean

class BmCardAdapter(data:MutableList<BmCardBean>?,val cardStyle:Int,val enabled: Boolean)  : BaseQuickAdapter<BmCardBean, BaseViewHolder>(
    R.layout.item_bm_card,data)  ,
    LoadMoreModule {

    var showCheckBox: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return if (cardStyle == 0){
            // With cardStyle 0, five cards show 2 rows and one card shows 1.
            if (data.size < 2) super.getItemCount() else 2
        } else{
            super.getItemCount()
        }
    }

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: BmCardBean) {
        helper.setBackgroundResource(R.id.bmcard_relat_one,if (enabled)R.drawable.bamenka_zhanshi_tit else R.drawable.bamenka_zhanshi_off_tit)
        helper.setBackgroundResource(R.id.bmcard_relat_two,if (enabled)R.drawable.bamenka_zhanshi else R.drawable.bamenka_zhanshi_off)
        helper.setText(R.id.bmcard_total,"¥"+item.faceValueStr)
        helper.setText(R.id.bmcard_balance,"¥"+item.balanceStr)
        // The literal colour #0089FF inside suitScopeStr becomes #FFEB00 before the HTML is
        // parsed. A null or empty scope shows an empty line.
        helper.setText(R.id.bmcard_usagetype, if (TextUtils.isEmpty(item.suitScopeStr)) "" else TextFormatter.fromHtml(item.suitScopeStr?.replace("#0089FF","#FFEB00")))
        helper.setText(R.id.card_type, if (TextUtils.isEmpty(item.sourceGroupName)) "" else item.sourceGroupName)
        helper.setGone(R.id.check_box,!showCheckBox)
        // isChecked is set even while the box is hidden, so the state is already right once
        // showCheckBox turns on.
        helper.getViewOrNull<CheckBox>(R.id.check_box)?.isChecked = item.isCheck
        helper.setGone(R.id.id_new_card, !item.isNewCard)

    }
}
