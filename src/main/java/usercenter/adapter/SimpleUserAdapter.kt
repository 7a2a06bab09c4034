/*
 * Lists users by name with load-more paging, showing a row's clear button only when that row has a
 * username.
 */
package usercenter.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.usercenter.R

/**
 * 用户列表适配器
 */
internal class SimpleUserAdapter(users: MutableList<SimpleUser>?) : BaseQuickAdapter<SimpleUser, BaseViewHolder>(R.layout.bm_user_item, users), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SimpleUser) {
        holder.setText(R.id.tv_user_name, item.username)
        // Both branches set the button, so a recycled row never keeps the state of a previous
        // user; a null or empty name hides it.
        if (!TextUtils.isEmpty(item.username)) {
            holder.setGone(R.id.ib_user_clear, false)
        } else {
            holder.setGone(R.id.ib_user_clear, true)
        }
    }
}
