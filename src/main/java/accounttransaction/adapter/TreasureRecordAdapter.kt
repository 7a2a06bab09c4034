/*
 * Binds a user's treasure-draw purchase history: thumbnail, draw time, title, goods number, game
 * name and the count of codes bought. A status badge is then styled from treasureStatus, with
 * status deciding won or lost once a draw has ended. Both intro rows are hidden first, and each
 * branch shows only the one it needs, so a recycled holder drops the previous row's intro.
 */
package accounttransaction.adapter

import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import display.DensityUtil
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TreasureRecordBean
import com.torvenix.pellanix.accounttransaction.R
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 历史购买记录adapter
 */
class TreasureRecordAdapter : BaseQuickAdapter<TreasureRecordBean, BaseViewHolder>(R.layout.recycle_item_treasure_record),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TreasureRecordBean) {
        ImageLoader.displayImageCenterCrop(context,item.thumbnail,holder.getView<ImageView>(R.id.thumbImg))
        // Hiding both intros first is what lets the branches below show just one of them.
        holder.setGone(R.id.take_treasure_close_intro, true)
        holder.setGone(R.id.take_treasure_winner_intro, true)
        holder.setTextColorRes(R.id.tv_game, R.color.color_C4C4C4)
        holder.setText(R.id.tv_game, item.drawTime)
        // Caps the draw-time text at 200 dp, converted to pixels for this device.
        holder.getView<TextView>(R.id.tv_game).maxWidth = DensityUtil.dp2px(context, 200.0)
        holder.setText(R.id.tv_tradeTitle, item.tradeTitle)
        holder.setText(R.id.tv_goods_number, context.getString(R.string.str_good_number, item.goodsNo))
        holder.setText(R.id.tv_game_name, item.gameName.toString() + "")
        holder.setText(R.id.tv_join_status, context.getString(R.string.str_treasure_code_num, item.buyTreasureNumber))
        // treasureStatus 1 means the draw has ended: the winner intro is shown with the lucky code
        // aligned to the start.
        if(item.treasureStatus == 1) {
            //夺宝已结束
            holder.setGone(R.id.take_treasure_winner_intro, false)
            with(holder.getView<TextView>(R.id.tv_luck_number)){
                gravity = Gravity.START
                this.text = this@TreasureRecordAdapter.context.getString(R.string.str_luck_number_suffix, item.luckyCode)
            }
            // Status 1 gets the green badge and 2 the grey one; other status values set no badge
            // style in this branch.
            if (item.status == 1) {
                //已中奖
                holder.setBackgroundResource(R.id.tv_treasure_status, R.drawable.bm_shape_bg_stroke_42c69e_r2)
                holder.setTextColorRes(R.id.tv_treasure_status, R.color.color_22A658)
                holder.setText(R.id.tv_treasure_status, "已中奖")
            } else if (item.status ==2){
                //未中奖
                holder.setBackgroundResource(R.id.tv_treasure_status, R.drawable.bm_shape_bg_stroke_c4c4c4_r2)
                holder.setTextColorRes(R.id.tv_treasure_status, R.color.color_909090)
                holder.setText(R.id.tv_treasure_status, "未中奖")
            }
        } else if (item.treasureStatus == 2) {
            //已关闭
            holder.setGone(R.id.take_treasure_winner_intro, true)
            holder.setGone(R.id.take_treasure_close_intro, false)
            if(TextUtils.isEmpty(item.remark)){
                holder.setText(R.id.take_treasure_close_intro, "关闭原因：购买夺宝码消耗的八门豆已退回！")
            }else{
                holder.setText(R.id.take_treasure_close_intro, context.getString(R.string.str_treasure_close_reason, item.remark))
            }
            holder.setBackgroundResource(R.id.tv_treasure_status, R.drawable.bm_shape_bg_stroke_e56a76_r2)
            holder.setTextColorRes(R.id.tv_treasure_status, R.color.color_FF3B30)
            holder.setText(R.id.tv_treasure_status, "已关闭")
        } else {
            //进行中
            holder.setBackgroundResource(R.id.tv_treasure_status, R.drawable.bm_shape_bg_stroke_0089ff_r2)
            holder.setTextColorRes(R.id.tv_treasure_status, R.color.main_color)
            holder.setText(R.id.tv_treasure_status, "进行中")
        }
    }
}
