/*
 * Binds official notices into the same item_user_message row as MessageAdapter, with icon, title,
 * content and time, but never shows the unread dot; LoadMoreModule lets the list page in more
 * rows.
 */
package app.msgcenter.adapter

import android.view.View
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.usercenter.R

/** 官方通知的列表：标题、内容与时间 */
class SysMsgAdapter : BaseQuickAdapter<UserMessageEntity, BaseViewHolder>(R.layout.item_user_message), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserMessageEntity) {
        ImageLoader.displayImage(context, item.icon, holder.getView(R.id.iv_message_icon))
        holder.setText(R.id.tv_message_title, item.title)
        holder.setText(R.id.tv_message_content, item.content)
        holder.setText(R.id.tv_message_time, item.createTime)
        // The dot is hidden on every bind, whatever readState holds, so a notice never looks
        // unread in this list.
        holder.getView<View>(R.id.tv_message_unread).visibility = View.GONE
    }
}
