/*
 * Binds price-drop entries to rows of a load-more list and opens a detail screen when a row is
 * tapped. convert loads the thumbnail and lets bindStatus pick a state badge or the drop marker.
 * It then fills the title, game and current price, and strikes through the old prices only when
 * cheaperPriceStatus is 1. Most view state is set in both directions because recycled rows keep
 * whatever the previous item left.
 */
package accounttransaction.adapter

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import accounttransaction.treasure.TextFormatter
import app.util.ActivityStarter
import app.util.ImageLoader
import app.util.NetworkUtils
import app.util.setThrottledClicks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.FollowPriceBean
import com.torvenix.pellanix.accounttransaction.R

/**
 * 描述：降价
 */
class FollowPriceAdapter : BaseQuickAdapter<FollowPriceBean, BaseViewHolder>(R.layout.item_follow_price), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: FollowPriceBean) {
        //交易商品图片
        ImageLoader.displayImage(
            context,
            item.thumbnail,
            holder.getViewOrNull<ImageView>(R.id.iv_image)
        )
        //是否降价
        bindStatus(item.goodsStatus, item.cheaperPriceStatus, holder)

        holder.setText(R.id.tv_title, item.tradeTitle)
            .setText(R.id.tv_game_name, item.gameName)
            .setText(R.id.tv_now_price, item.priceStr)

        // The old price is shown, struck through, only when cheaperPriceStatus is 1; any other
        // value hides it.
        holder.getViewOrNull<TextView>(R.id.tv_before_price)?.let {
            it.text = item.goodsPriceStr
            if (item.cheaperPriceStatus == 1) {
                //添加横线
                it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                it.visibility = View.VISIBLE
            }else {
                it.visibility = View.GONE
            }

        }

        holder.getViewOrNull<TextView>(R.id.tv_bmb)?.let {
            if (item.cheaperPriceStatus == 1) {
                //添加横线
                it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            } else {
                // Assigning paint flags replaces all of them, so this clears a strike-through a
                // recycled row may still carry and keeps anti-aliasing.
                it.paint.flags = Paint.ANTI_ALIAS_FLAG
            }
        }
        // The expected price is put into a string resource and passed through TextFormatter, and
        // the divider is hidden on the row whose getItemPosition equals the last index of data.
        holder.setText(
            R.id.tv_expect_price,
            TextFormatter.format(context.getString(R.string.str_expected_item_follow_list, item.expectedPriceStr)))
            .setGone(R.id.view_line, getItemPosition(item) == data.size - 1)

        holder.getViewOrNull<ConstraintLayout>(R.id.constraint_layout)?.let {
            // The click is throttled, and the Bundle carries system=true and the id as a string to
            // the activity named by the class string.
            setThrottledClicks(it){
                val args = Bundle().apply {
                    putBoolean("system",true)
                    putString("id", item.id.toString())
                }
                ActivityStarter.startActivity(args,"com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity",context)
            }
        }
    }


    /**
     * Both markers start hidden, then at most one is shown. Status 2, 4 or 5 draws the removed
     * background and 3 draws the sold one. Any other status shows the drop marker whenever
     * cheaperStatus is not 0, for example status 1 with cheaperStatus 1.
     */
    private fun bindStatus(status: Int, cheaperStatus: Int, holder: BaseViewHolder) {
        holder.setGone(R.id.v_state,true)
            .setGone(R.id.v_has_drop,true)
        when (status) {
            2 -> {
                holder.setGone(R.id.v_state,false)
                    .setBackgroundResource(R.id.v_state,R.drawable.bg_has_bean_removed)
            }
            //已售出
            3 -> {
                holder.setGone(R.id.v_state,false)
                    .setBackgroundResource(R.id.v_state,R.drawable.bg_has_been_buy)
            }

            //商品被下架、关闭
            4, 5 -> {
                holder.setGone(R.id.v_state,false)
                    .setBackgroundResource(R.id.v_state,R.drawable.bg_has_bean_removed)

            }
            else -> {
                //其余状态：降价时显示降价标识
                holder.setGone(R.id.v_has_drop,cheaperStatus == 0)
            }
        }
    }
}
