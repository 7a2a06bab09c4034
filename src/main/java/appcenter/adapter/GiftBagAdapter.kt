/*
 * Lists apps that have claimable gift packs, with each row nesting a vertical RecyclerView of that
 * app's gifts. On every bind, convert builds a fresh inner AvailableGiftAdapter, registers the
 * receive button as a child click view and makes this outer adapter its listener. As a result,
 * onItemChildClick receives the inner adapter and a position within it. isShowExpand on the item
 * drives both the inner adapter's isExpanded flag and the text of the view-all toggle.
 */
package appcenter.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ActivityStarter
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gift.AppGiftBagEntity
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity

/**
 * 可领取礼包Adapter
 */

class GiftBagAdapter(listData: MutableList<AppGiftBagEntity>?) :
    BaseQuickAdapter<AppGiftBagEntity, BaseViewHolder>(R.layout.item_my_gift_can_receive, listData),
    LoadMoreModule ,
    OnItemChildClickListener{

    override fun convert(holder: BaseViewHolder, item: AppGiftBagEntity) {
        holder.setText(R.id.tv_app_name, item.appInfo?.name)
        ImageLoader.displayImageUrlRadius(context, item.appInfo?.icon, holder.getViewOrNull<ImageView>(R.id.iv_app_icon), 8)
        val recyclerView = holder.getViewOrNull<RecyclerView>(R.id.recycle_view)

        recyclerView?.run {
            // A new layout manager and inner adapter are created on each bind, so nothing from the
            // previously bound app's gift list carries over.
            layoutManager = LinearLayoutManager(context)
            val giftBagAdapter = AvailableGiftAdapter(item.giftBagList)

            //领取礼包按钮添加点击事件
            giftBagAdapter.addChildClickViewIds(R.id.item_btn_gift_receive)
            giftBagAdapter.setOnItemChildClickListener(this@GiftBagAdapter)

            if (item.isShowExpand){
                //显示礼包的全部视图
                giftBagAdapter.isExpanded = true
            }else{
                giftBagAdapter.isExpanded = false
            }

            recyclerView.adapter = giftBagAdapter
        }

        //判断礼包数目是否大于2 ， 大于2显示 "查看全部礼包"
        if (item.giftBagList == null || item.giftBagList!!.size <= 2) {
            holder.setGone(R.id.tv_view_all_gift, true)
        } else {
            holder.setVisible(R.id.tv_view_all_gift, true)
        }

        //判断是否显示全部视图，如是，则显示 "点击收起"
        if (item.isShowExpand){
            holder.setText(R.id.tv_view_all_gift,context.getString(R.string.click_to_stow))
        }else{
            //传入 礼包总数
            holder.setText(R.id.tv_view_all_gift,context.getString(R.string.view_all_gift,item.giftBagList?.size))
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.item_btn_gift_receive ->{
                // adapter is the inner AvailableGiftAdapter that was clicked, so position indexes
                // that app's gift list, and its entry is cast to GiftBagEntity.
                val theGiftBagInfo = adapter.data[position] as GiftBagEntity

                val bundle = Bundle()
                val appId = theGiftBagInfo.appId
                val id = theGiftBagInfo.id
                // Both ids are passed as strings under the keys appId and giftBagId, and the
                // details screen is started by its class name through ActivityStarter.
                bundle.putString("appId", appId.toString())
                bundle.putString("giftBagId", id.toString())
                //跳转到礼包详情
                ActivityStarter.startActivityWithExtras(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity",context)

            }else ->{

            }
        }
    }

}
