/*
 * Shows featured listings with an icon, name, title, price and a recharge line. Tapping a row logs
 * a tracking event and then opens the detail screen for that listing.
 */
package accounttransaction.adapter

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity
import app.util.AmountFormatter
import app.util.ImageLoader
import app.util.TrackingEvent
import accounttransaction.treasure.TextFormatter

class OfficialSelectionAdapter(list: MutableList<AtHomeBean>?) : BaseQuickAdapter<AtHomeBean,BaseViewHolder>(R.layout.adapter_official_selection, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AtHomeBean) {
        val gameIcon = holder.getViewOrNull<ImageView>(R.id.game_icon_iv)
        ImageLoader.displayImageCropped(context,item.thumbnail, gameIcon, 0)

        val gameNameTv = holder.getViewOrNull<TextView>(R.id.game_name_tv)
        gameNameTv?.text = item.masterName

        val gameDescTv = holder.getViewOrNull<TextView>(R.id.game_desc_tv)
        gameDescTv?.text = item.tradeTitle

        val moneyTv = holder.getViewOrNull<TextView>(R.id.money_tv)
        moneyTv?.text = AmountFormatter.centsToYuanTwoDecimals(item.price)

        val countRechargeTv = holder.getViewOrNull<TextView>(R.id.count_recharge_tv)
        // The game_recharge string is filled with childUserCreateDays and then totalRecharge, in
        // that order. The result goes through TextFormatter.formatSpanned to produce the displayed
        // text.
        countRechargeTv?.text = TextFormatter.formatSpanned(String.format(context.getString(R.string.game_recharge), item.childUserCreateDays, item.totalRecharge))

        // A new listener is set on each bind and replaces the previous one, so a recycled row
        // always opens the item it currently shows.
        holder.itemView.setOnClickListener {
            TrackingEvent.trackEventWithValue(context, "官方精选_点击进入详情", item.masterName + "_" + item.tradeTitle)
            val intent = Intent(context, CommodityDetailsActivity::class.java)
            intent.putExtra("game_id", item.gameId)
            intent.putExtra("id", "${item.goodsId}")
            // TextUtils.isEmpty counts null as empty, so is_clinch is true only when clinchTime
            // holds text.
            intent.putExtra("is_clinch", !TextUtils.isEmpty(item.clinchTime))
            context.startActivity(intent)
        }
    }
}
