/*
 * Shows one row per app with that app's received gift bags, and each row hosts a nested
 * CollectionRecordAdapter built from item.userGiftBags. This adapter registers itself as the
 * nested adapters' child-click listener. A tap on tv_gift_copy in any nested row therefore arrives
 * in onItemChildClick with that nested adapter and position, and the bag's cdk is copied to the
 * clipboard.
 */
package appcenter.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gift.CollectionRecordsInfo
import com.torvenix.pellanix.appcenter.data.bean.gift.UserGiftBagInfo
import com.chad.library.adapter.base.module.LoadMoreModule

class MyGiftReceivedAdapter(list: MutableList<CollectionRecordsInfo>?)
    : BaseQuickAdapter<CollectionRecordsInfo, BaseViewHolder>(
    layoutResId = R.layout.item_my_gift_received, data = list
),  LoadMoreModule,  OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Here adapter is the nested CollectionRecordAdapter that fired the click, so position
        // indexes its gift-bag list, not this adapter's records.
        val userGiftBagInfo = adapter.getItem(position) as UserGiftBagInfo
        if (view.id == R.id.tv_gift_copy){
            val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clip. setPrimaryClip( ClipData.newPlainText("text", userGiftBagInfo.cdk))
            ToastUtils.showToast(context,"复制成功~")
        }
    }

    override fun convert(holder: BaseViewHolder, item: CollectionRecordsInfo) {
        holder.setText(R.id.tv_app_name, item.appInfo?.name)
        ImageLoader.displayImageUrlRadius(context, item.appInfo?.icon, holder.getViewOrNull(R.id.iv_app_icon), 8)
        val recycler = holder.getViewOrNull<RecyclerView>(R.id.recycle_view)
        if (recycler != null) {
            // A new layout manager and nested adapter are created on every bind, so a recycled row
            // carries nothing over from its previous record. The expand flag is passed on through
            // setIsManage.
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            val collectionRecordAdapter = CollectionRecordAdapter(item.userGiftBags)
            collectionRecordAdapter.addChildClickViewIds(R.id.tv_gift_copy)
            collectionRecordAdapter.setOnItemChildClickListener(this)
            if (item.isShowExpand()) {
                collectionRecordAdapter.setIsManage(true)
            } else {
                collectionRecordAdapter.setIsManage(false)
            }
            recycler.adapter = collectionRecordAdapter
        }
        // Hidden first because holders are reused, and shown again only when at least one gift bag
        // has drawback set. For example, bags [false, true] show it, while an empty or null list
        // keeps it hidden.
        holder.setGone(R.id.tv_view_all_gift, true)    //一开始先全部隐藏
        item.userGiftBags?.let {
            val findList = it.any { it.drawback }
            if (findList) {
                holder.setVisible(R.id.tv_view_all_gift, true)
            }
        }
        if (item.isShowExpand()) {
            holder.setText(R.id.tv_view_all_gift, context.getString(R.string.click_to_stow))
        } else {
            holder.setText(R.id.tv_view_all_gift, context.getString(R.string.seven_days_ago_gift))
        }

    }

}
