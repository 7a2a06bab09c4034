/*
 * Binds a pageable list of IncomeDetailsEntity rows. Each row shows the friend's nickname and,
 * when present, the bind time.
 */
package app.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.IncomeDetailsEntity

/**
 *@describe：绑定列表
 */
class InvitingFriendsAdapter : BaseQuickAdapter<IncomeDetailsEntity, BaseViewHolder>(R.layout.recycle_item_invitingfriends),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: IncomeDetailsEntity) {
        holder.run {
            setText(R.id.txt_friend_name, item.nickname)
            setText(
                R.id.txt_friend_time, if (TextUtils.isEmpty(item.createTime)) "" else {
                    // Keeps the text before the first space and appends 绑定, so "X Y" becomes
                    // "X绑定". An empty or null createTime gives an empty text.
                    StringBuilder().append(item.createTime?.split(" ")?.get(0)).append("绑定").toString()
                }
            )
        }

    }
}
