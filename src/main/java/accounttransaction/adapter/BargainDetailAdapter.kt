/*
 * Binds each bargain record to a row of a load-more list, hiding the marker view once
 * sellerReadStatus is 1 and filling the buyer name, expected price and creation time through the
 * holder's chained setters.
 */
package accounttransaction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.BargainDetailBean
import com.torvenix.pellanix.accounttransaction.R

class BargainDetailAdapter :
    BaseQuickAdapter<BargainDetailBean, BaseViewHolder>(R.layout.item_bargain_detail),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BargainDetailBean) {
        //1:已阅读
        holder.setGone(R.id.v_has_red,item.sellerReadStatus == 1)
            .setText(R.id.tv_user_name,item.username)
            .setText(R.id.tv_expect_price,item.expectedPriceStr)
            .setText(R.id.tv_createTime,item.createTimeStr)
    }

}
