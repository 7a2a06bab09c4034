package appcenter.adapter

import android.text.TextUtils
import app.util.AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftBagVoListEntity
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean

/**
 * A game's gift bags on its detail page. The blank entry (isShow) shows the child account that
 * receives the bags; the other rows show a bag with its receive button: form 7 bags, received
 * again and again, have their own button and count.
 */
class GiftAdapter(list: MutableList<GiftBagVoListEntity>?) :
    BaseQuickAdapter<GiftBagVoListEntity, BaseViewHolder>(R.layout.item_app_gift, list), LoadMoreModule {

    private var childUsers: List<ChildUsersBean>? = null
    private var childUserName: String? = null
    private var taurusGameId = 0L

    /** The user's child accounts for this game, the chosen one's name and the game's taurus id. */
    fun updateChildUsers(childUsers: List<ChildUsersBean>?, childUserName: String?, taurusGameId: Long) {
        this.childUsers = childUsers
        this.childUserName = childUserName
        this.taurusGameId = taurusGameId
    }

    override fun convert(holder: BaseViewHolder, item: GiftBagVoListEntity) {
        if (item.isShow) {
            holder.setGone(R.id.ll_gift_content, true)
            holder.setGone(R.id.tv_trumpet_status, taurusGameId <= 0)
            val users = childUsers
            holder.setText(
                R.id.tv_trumpet_status, when {
                    users.isNullOrEmpty() -> context.getString(R.string.no_trumpet_tips)
                    users.size > 1 -> context.getString(R.string.multiple_trumpets, childUserName)
                    else -> context.getString(R.string.only_one_trumpet, childUserName)
                }
            )
            return
        }
        holder.setGone(R.id.tv_trumpet_status, true)
        holder.setGone(R.id.ll_gift_content, false)
        val bag = item.giftBag
        holder.setText(R.id.item_gift_name, bag?.name)
        holder.setText(R.id.item_gift_desc, bag?.introduction)
        // A code received in this session comes first; else the one the list brought.
        val cdk = if (!TextUtils.isEmpty(item.cdk)) item.cdk else bag?.cdk
        holder.setGone(R.id.tv_gift_code, TextUtils.isEmpty(cdk))
        holder.setText(R.id.tv_gift_code, context.getString(R.string.gift_cdk, cdk))

        val welfare = bag?.bagForm == 7
        holder.setGone(R.id.tv_gift_welfare_receive, !welfare)
        holder.setGone(R.id.linear_gift_receive, welfare)
        holder.setText(
            R.id.tv_gift_surplus,
            if (welfare) context.getString(R.string.gift_receive_total, bag?.receiveTotal ?: 0)
            else context.getString(R.string.gift_remain_num, bag?.remainNum ?: 0)
        )
        holder.setText(
            R.id.tv_gift_receive, when {
                !TextUtils.isEmpty(cdk) -> context.getString(R.string.received_gift)
                bag?.bagForm == 9 -> context.getString(R.string.gift_bean_price, AmountFormatter.format(bag.price))
                else -> context.getString(R.string.receive_gift)
            }
        )
    }
}
