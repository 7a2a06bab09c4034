/*
 * Binds each child user's CDK entry to a row with the nickname and a nested vertical list of its
 * cdkList items, built fresh on every bind. Every inner adapter receives the same mRemarks text.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import adapter.GiftDetailsCdkAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity

/**
 * mRemarks is never shown by this adapter; it is only forwarded to each GiftDetailsCdkAdapter.
 */
class GiftDetailsTrumpetAdapter(list: MutableList<GiftDetailsEntity.ChildUserCdkListEntity>?,private val mRemarks:String) :
    BaseQuickAdapter<GiftDetailsEntity.ChildUserCdkListEntity, BaseViewHolder>(
        R.layout.item_gift_details_trumpet,list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GiftDetailsEntity.ChildUserCdkListEntity) {
        holder.setText(R.id.tv_trumpet_name,item.nickname)
        val rvCommentReplyList = holder.getView<RecyclerView>(R.id.rv_gift_list)
        // Starts empty, and no child click ids are registered on it.
        val commentReplyAdapter = GiftDetailsCdkAdapter(null,mRemarks)
        rvCommentReplyList.adapter = commentReplyAdapter
        rvCommentReplyList.layoutManager =
            object : LinearLayoutManager(this.context) {
                // Inner rows without their own params take the full width and wrap their height.
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
            }.apply { orientation = LinearLayoutManager.VERTICAL }
        // Loads this user's cdkList into the inner list.
        commentReplyAdapter.setNewInstance(item.cdkList)
    }
}
