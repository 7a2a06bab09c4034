/*
 * Binds one listed trade-account entry per row and makes the whole row open the app detail screen.
 * A row shows the game identity from the nested app info, the server and role, the cumulative
 * recharge, the price text and two timestamps. Navigation goes through ActivityStarter with a
 * class name string and a Bundle that carries the app id as a string.
 */
package accounttransaction.adapter

import android.os.Bundle
import app.util.ActivityStarter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.module.LoadMoreModule

class SuperValueAccountAdapter : BaseQuickAdapter<SuperValueAccountBean, BaseViewHolder>(R.layout.item_super_value), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SuperValueAccountBean) {
        item.appInfo?.app?.let {
            val itemGameIcon: BmRoundCardImageView? = holder.getViewOrNull(R.id.item_game_icon)
            itemGameIcon?.setIconImage(it.icon)
            itemGameIcon?.setTagImage(item.appInfo?.appCornerMarks)
            holder.setText(R.id.item_game_name, it.masterName)
            holder.setText(R.id.item_game_label, it.nameSuffix)
            // The label is hidden only for an empty suffix; a null suffix gives null == true,
            // which is false, so the label stays visible.
            holder.setGone(R.id.item_game_label, it.nameSuffix?.isEmpty() == true)
        }
        holder.setText(
            R.id.item_game_server,
            "${item.gameServiceInfo ?: "无"}、${item.roleName}"
        )
        // Only a flag of exactly 1 appends the after-discount note; 0 or any other value shows the
        // plain total.
        if (item.discountAfterFlag == 1) {
            holder.setText(
                R.id.item_recharge_amount,
                "小号累计充值：${item.totalRecharge}元(折后金额)"
            )
        } else {
            holder.setText(R.id.item_recharge_amount, "小号累计充值：${item.totalRecharge}元")
        }
        holder.setText(R.id.item_amount, item.priceStr)
        holder.setText(R.id.tv_listing_time, "上架时间：${item.shelvesTime}")
        holder.setText(R.id.tv_creation_time, "创号时间：${item.childCreateTime}")

        // The app is read again at tap time, so tapping a row whose item has no app does nothing.
        holder.itemView.setOnClickListener {
            val app = item.appInfo?.app
            app?.let {
                val bundle = Bundle()
                bundle.putString("appId", app.id.toString())
                ActivityStarter.startActivity(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                    context
                )
            }

        }
    }
}
