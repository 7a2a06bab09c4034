/*
 * Binds each reward to a row: its icon is center-cropped, its name is joined to the grant count,
 * and a corner marker shows the count.
 */
package app.activity.ui

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.RewardEntity
import com.torvenix.zhekougame.R
import app.util.ImageLoader

class NewerWelfareAdapter(newerWelfareLIst: MutableList<RewardEntity>?) :
    BaseQuickAdapter<RewardEntity, BaseViewHolder>(R.layout.newer_welfare_item, newerWelfareLIst), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: RewardEntity) {
        ImageLoader.displayImageCenterCrop(context, item.icon, holder.getViewOrNull<ImageView>(R.id.iv_coupon_icon))
        holder.setText(R.id.tv_coupon_content, item.name + "X" + item.grantNum)
        // The content text always carries the count, but the marker appears only when grantNum is
        // above zero: grantNum 2 shows x2, and 0 hides it.
        if(item.grantNum>0){
            holder.setVisible(R.id.tv_corner_marker,true)
            holder.setText(R.id.tv_corner_marker, "x${item.grantNum}")

        }else{
            holder.setVisible(R.id.tv_corner_marker,false)
        }
    }
}
