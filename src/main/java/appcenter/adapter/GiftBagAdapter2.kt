/*
 * Binds GiftBagEntity rows of a gift list: name and description, a stock bar, a buy or receive
 * button whose look depends on price, receive state and stock, and a code row with a copy action.
 * Items priced above AppConfig.freePrice take the paid branch. The rest take the free branch,
 * which also checks VIP level limits against vipLevel. giftMode and the free-label flag come from
 * setGiftModeAndShown and are read on every bind, so changing them affects rows bound afterwards.
 */
package appcenter.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.config2.AppConfig
import app.dialog4.DialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.R.id
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity

class GiftBagAdapter2(list: MutableList<GiftBagEntity>?) :
    BaseQuickAdapter<GiftBagEntity, BaseViewHolder>(R.layout.item_vip_gift, list), LoadMoreModule {


    /**
     * Fetched from the adapter's context on each copy click; null until the first copy.
     */
    private var clipboardManager: ClipboardManager? = null
    /**
     * Compared with each free item's restriction level; the caller sets it before rows are bound.
     */
    var vipLevel = 0
    private var giftMode = 0
    private var freeGiftShown = false
    private var freeGiftItem: GiftBagEntity? = null
    private var childUsers: MutableList<ChildUsersBean>? = null
    fun updateChildUsers(childUsers: MutableList<ChildUsersBean>?) {
        this.childUsers = childUsers
    }
    /**
     * Also forgets the remembered free item, so the next free item bound after this call becomes
     * the one that shows the free label.
     */
    fun setGiftModeAndShown(giftMode: Int, freeGiftShown: Boolean) {
        this.giftMode = giftMode
        this.freeGiftShown = freeGiftShown
        this.freeGiftItem = null
    }
    override fun convert(holder: BaseViewHolder, item: GiftBagEntity) {

        //礼包名称
        holder.setText(id.item_gift_name, item.getName())
        //礼包内容
        holder.setText(id.item_gift_desc, item.getIntroduction())
        val progressBar: ProgressBar =holder.getView(id.progress_bar)
        // Type 1 always shows a full bar and 100%. Other types show remaining over total,
        // truncated: 7 of 9 left gives 77.77… and displays 77%.
        if (item.getType() == 1) {
            progressBar.max = 100
            progressBar.progress = 100
            holder.setText(id.tv_gift_percentage, "100%")
        } else {
            progressBar.max = item.totalNum
            progressBar.progress = item.remainNum
            // With totalNum 0 the division yields NaN when remainNum is also 0, which toInt turns
            // into 0, or Infinity otherwise, which becomes Int.MAX_VALUE.
            val totalNum = item.totalNum.toDouble()
            val remainNum = item.remainNum.toDouble()
            holder.setText(id.tv_gift_percentage, remainNum.div(totalNum).times(100).toInt().toString()+"%")
        }
        // Only type 2 shows the bar and percentage. Other types hide them and show a fixed notice
        // in tv_surplus, so the bar values set above stay hidden for those types.
        if (item.getType() === 2) {
            holder.setGone(id.progress_bar,false)
            holder.setGone(id.tv_gift_percentage,false)
            holder.setText(id.tv_surplus, "\u5269\u4f59\uff1a")
        } else {
            holder.setGone(id.progress_bar,true)
            holder.setGone(id.tv_gift_percentage,true)
            holder.setText(id.tv_surplus, "\u793c\u5305\u6570\u91cf\u6709\u9650\uff0c\u5148\u5230\u5148\u5f97")
        }

        // Rows are recycled, so every bind first hides the code row and makes the button clickable
        // again; the branches below only reveal or disable what applies to this item.
        holder.setGone(id.view_line,true)
        holder.setGone(id.tv_app_gift_code,true)
        holder.setGone(id.tv_app_gift_copy,true)
        (holder.getView(id.item_btn_gift_buy) as Button).isClickable = true


        // Paid branch: the free label and the VIP label are hidden. The first matching case
        // decides the button: bought, giftMode 1, type 2 stock, or the default.
        if (item.getPrice() > AppConfig.freePrice) {
            holder.setGone(id.tv_free_gift,true)
            holder.setVisible(id.tv_gift_holiday_label,false)


            // A bought gift greys and locks the button, and its code row appears only when a code
            // is present.
            if (item.getReceive() == 1) {
                (holder.getView(id.item_btn_gift_buy) as Button).isClickable = false
                (holder.getView(id.item_btn_gift_buy) as Button).setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                holder.setText(id.item_btn_gift_buy, "\u5df2\u8d2d")
                if (!TextUtils.isEmpty(item.getCdk())) {
                    holder.setGone(id.view_line,false)
                    holder.setGone(id.tv_app_gift_code,false)
                    holder.setGone(id.tv_app_gift_copy,false)
                    holder.setText(id.tv_app_gift_code, "\u793c\u5305\u53f7\uff1a" + item.getCdk())

                }
            } else if (giftMode == 1) {
                (holder.getView(id.item_btn_gift_buy) as Button).isClickable = false
                (holder.getView(id.item_btn_gift_buy) as Button).setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                // In giftMode 1 an unbought gift shows its price on a greyed, locked button.
                holder.setText(id.item_btn_gift_buy, "\u00a5" + item.getPriceStr())
            } else if (item.getType() === 2) {
                // Type 2 with stock left shows the priced button; with none left, the sold-out
                // view replaces the button.
                if (item.getRemainNum() > 0) {
                    (holder.getView(id.item_btn_gift_buy) as Button).setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                    holder.setText(id.item_btn_gift_buy, "\u00a5" + item.getPriceStr())
                    holder.setGone(id.item_iv_gift_nomore,true)
                    holder.setGone(id.item_btn_gift_buy,false)
                } else {
                    (holder.getView(id.item_iv_gift_nomore) as Button).isClickable = false
                    holder.setGone(id.item_iv_gift_nomore,false)
                    holder.setGone(id.item_btn_gift_buy,true)
                }
            }else {
                (holder.getView(id.item_btn_gift_buy) as Button).setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                holder.setText(id.item_btn_gift_buy, "\u00a5" + item.getPriceStr())
                // The default paid case also hides the sold-out view and shows the button, since a
                // recycled row may have shown the opposite.
                holder.setGone(id.item_iv_gift_nomore,true)
                holder.setGone(id.item_btn_gift_buy,false)
            }
        } else {
            // The free-gift label appears only on the first free item bound after the flag is
            // false. Binding that item sets the flag and remembers the item, so later free items
            // hide the label until setGiftModeAndShown resets it, while that item keeps it.
            if (!freeGiftShown || item === freeGiftItem) {
                freeGiftShown = true
                freeGiftItem = item
                holder.setVisible(id.tv_free_gift,true)
            } else {
                holder.setGone(id.tv_free_gift,true)
            }
            // Free items show the VIP-level label only when a restriction level is set.
            if (item.getRestrictionVipLevel() > 0) {
                holder.setText(id.tv_gift_holiday_label,
                context.getString(R.string.restriction_vip_level, item.getRestrictionVipLevel()))
                holder.setVisible(id.tv_gift_holiday_label,true)
            }else {
                holder.setVisible(id.tv_gift_holiday_label,false)
            }
            // A present code marks the free gift as already received: the button is greyed, locked
            // and relabelled, and the code row is shown.
            if (!TextUtils.isEmpty(item.getCdk())) {
                (holder.getViewOrNull(id.item_btn_gift_buy) as Button?)?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                (holder.getViewOrNull(id.item_btn_gift_buy) as Button?)?.setClickable(false)
                holder.setText(id.item_btn_gift_buy, context.getString(R.string.received_gift))
                if (!TextUtils.isEmpty(item.getCdk())) {
                   holder.setGone(id.view_line,false)
                    holder.setGone(id.tv_app_gift_code,false)
                    holder.setGone(id.tv_app_gift_copy,false)
                    holder.setText(id.tv_app_gift_code, "\u793c\u5305\u53f7\uff1a" + item.getCdk())
                }
            }else {
                // Without a code, type 2 gifts with stock and all other types show the receive
                // button; type 2 with none left shows the sold-out view instead.
                if (item.getType() === 2) {
                    if (item.getRemainNum() > 0) {
                        (holder.getViewOrNull<Button>(id.item_btn_gift_buy))?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                        holder.setText(id.item_btn_gift_buy, context.getString(R.string.receive_gift))
                        holder.setGone(id.item_iv_gift_nomore,true)
                    } else {
                        (holder.getView(id.item_iv_gift_nomore) as Button).isClickable = false
                        holder.setGone(id.item_iv_gift_nomore,false)
                        holder.setGone(id.item_btn_gift_buy,true)
                    }
                } else {
                    (holder.getViewOrNull<Button>(id.item_btn_gift_buy))?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                    holder.setText(id.item_btn_gift_buy, context.getString(R.string.receive_gift))
                    holder.setGone(id.item_iv_gift_nomore,true)
                }


                // Checked after the labels above so that a lower vipLevel replaces the receive
                // text with the required level; for example, restriction 3 with vipLevel 1 shows
                // the level-3 requirement.
                if (item.getRestrictionVipLevel() > vipLevel) {
                    holder.setText(id.item_btn_gift_buy,
                        String.format(
                            context.getString(R.string.receive_vip_request_level),
                         "${   item.getRestrictionVipLevel()}"))
                }
            }
        }

        // The listener is replaced on every bind, so a recycled row copies the code of the item it
        // currently shows.
        val adapter = this
        (holder.getView(id.tv_app_gift_copy) as TextView).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                clipboardManager = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies getCdk() as plain text labelled "text", then shows a confirmation dialog
                // with the item's remark, or an empty message when the remark is null.
                val mClipData = ClipData.newPlainText("text", item.getCdk())
                clipboardManager?.setPrimaryClip(mClipData)
                val dialog = DialogHelper.createTitleContentDialog(
                    adapter.context,
                    adapter.context.getString(R.string.gift_code_copy_success),
                    item.getRemark()?:"", "\u786e\u5b9a", null
                )
                dialog.show()
            }
        })
    }

}
