/*
 * Binds each message source to a row with its icon, title, content, time and an unread badge. It
 * implements LoadMoreModule so the list can page.
 */
package adapter

import android.view.View
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.usercenter.R

/** 消息中心的通知列表：每个来源一行，带它的未读数 */
class NoticeAdapter : BaseQuickAdapter<UserMessageEntity, BaseViewHolder>(R.layout.item_user_message), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserMessageEntity) {
        ImageLoader.displayImage(context, item.icon, holder.getView(R.id.iv_message_icon))
        holder.setText(R.id.tv_message_title, item.title)
        holder.setText(R.id.tv_message_content, item.content)
        holder.setText(R.id.tv_message_time, item.createTime)
        // The badge shows only when readState is not 1 and unreadNum is above zero. For example,
        // readState 0 with unreadNum 3 shows "3", while readState 1 hides the badge whatever the
        // count.
        holder.getView<View>(R.id.tv_message_unread).visibility = if (item.readState != 1 && item.unreadNum > 0) View.VISIBLE else View.GONE
        // The count is written even when the badge is hidden, so the text is current once it shows
        // again.
        holder.setText(R.id.tv_message_unread, item.unreadNum.toString())
    }
}
