/*
 * Binds each application record to a row showing the child user's nickname and a nested vertical
 * list of that record's prompting entries. Every bind creates a new inner adapter and layout
 * manager, so a recycled row does not keep the previous item's inner list.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import appcenter.adapter.GiftDetailsAccountDailyAdapter as GiftDetailsDailyAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity

/**
 * itemWidth and itemHeight are not read by this adapter; they are only passed on to each nested
 * daily adapter.
 */
class GiftDetailsAccountAdapter(list: MutableList<GiftDetailsEntity.ApplicationRecordListEntity>?,private val itemWidth:Int,private val itemHeight:Int) :
    BaseQuickAdapter<GiftDetailsEntity.ApplicationRecordListEntity, BaseViewHolder>(
        R.layout.item_gift_details_account,list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GiftDetailsEntity.ApplicationRecordListEntity) {
        holder.setText(R.id.tv_account_nick_name,item.childUserNick)
        val rvCommentReplyList = holder.getView<RecyclerView>(R.id.rv_gift_daily_list)
        // Starting with null leaves the inner list empty until setNewInstance runs below.
        // Registering tv_re_edit routes clicks on that view to the inner adapter's child-click
        // listener, which is not set here.
        val commentReplyAdapter = GiftDetailsDailyAdapter(null,itemWidth,itemHeight).apply {
            addChildClickViewIds(R.id.tv_re_edit)
        }
        rvCommentReplyList.adapter = commentReplyAdapter
        rvCommentReplyList.layoutManager =
            object : LinearLayoutManager(this.context) {
                // Inner rows without their own params take the full width of the inner list and
                // wrap their content height.
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
            }.apply { orientation = LinearLayoutManager.VERTICAL }
        // Fills the new inner adapter with this record's promptingList.
        commentReplyAdapter.setNewInstance(item.promptingList)
    }
}
