/*
 * Binds each game row of the gift list: the game's info view, then one inflated view per VIP gift
 * bag in a container under it. A bag's action button shows the price in the "one-gift-region"
 * region and a receive label elsewhere. A click checks the VIP level before the region. A bag that
 * needs a higher level goes to the listener. Otherwise the one-yuan region opens
 * VipGiftDetailsActivity, and any other region starts the gift details activity by its class name.
 */
package appcenter.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ActivityStarter
import app.util.AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.VipGiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipGiftBagEntity

/**
 * The free-gift and one-yuan zones' list (FreeGiftDalviVelFragment): a game per row with its VIP
 * gift bags under it. A bag above the user's VIP level asks the [listener] for the upgrade;
 * otherwise a free bag opens the gift details, a one-yuan bag its buying page.
 */
class DalviVelGiftAdapter(list: MutableList<AppInfoEntity>?, private val region: String?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_free_gift_one_yuan, list), LoadMoreModule {

    interface OnActionListener {
        fun onAction(currentVipLevel: Int, targetVipLevel: Int)
    }

    /**
     * This listener may stay null, and then a click on a bag above the user's level does nothing.
     */
    var listener: OnActionListener? = null

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.getView<BmAppInfoItemView>(R.id.item_app_info).bindAppInfo(item)
        val container = holder.getView<LinearLayout>(R.id.ll_vip_gift_bags)
        // Rows are recycled, so the previous game's bag views are removed first; without this
        // step, bags would pile up. A game whose vipGiftBags is null shows no bags.
        container.removeAllViews()
        item.vipGiftBags?.forEach { bag -> container.addView(bagView(container, bag)) }
    }

    private fun bagView(parent: LinearLayout, bag: VipGiftBagEntity) =
        LayoutInflater.from(context).inflate(R.layout.item_vip_gift_bag, parent, false).apply {
            findViewById<TextView>(R.id.tv_gift_name).text = bag.name
            findViewById<TextView>(R.id.tv_gift_content).text = bag.introduction
            val oneYuan = TextUtils.equals(region, "one-gift-region")
            val action = findViewById<TextView>(R.id.tv_gift_action)
            action.text = if (oneYuan) context.getString(R.string.one_yuan_gift_price, AmountFormatter.format(bag.price))
            else context.getString(R.string.receive_gift)
            action.setOnClickListener {
                // For example, restrictionVipLevel 3 with userVipLevel 1 calls onAction(1, 3);
                // equal levels fall through to the region's page.
                if (bag.restrictionVipLevel > bag.userVipLevel) {
                    listener?.onAction(bag.userVipLevel, bag.restrictionVipLevel)
                } else if (oneYuan) {
                    context.startActivity(
                        Intent(context, VipGiftDetailsActivity::class.java)
                            .putExtra("appId", bag.appId)
                            .putExtra("giftBagId", bag.id)
                    )
                } else {
                    val bundle = Bundle()
                    // The free path passes both ids as strings in a bundle, while the one-yuan
                    // path puts them as intent extras in their own types.
                    bundle.putString("appId", bag.appId.toString())
                    bundle.putString("giftBagId", bag.id.toString())
                    ActivityStarter.startActivityWithExtras(bundle,
                        "com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity", context)
                }
            }
        }
}
