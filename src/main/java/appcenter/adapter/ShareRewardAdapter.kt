/*
 * Binds reward records into rows showing the rewarding user's nickname, comment, amount, reward
 * time and rounded-corner avatar, with bm_default_icon passed as the avatar's default image.
 */
package appcenter.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.download.bean.ShareRewardBean
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.ImageLoader

class ShareRewardAdapter(list: MutableList<ShareRewardBean>?) :
    BaseQuickAdapter<ShareRewardBean, BaseViewHolder>(R.layout.item_share_head_reward, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ShareRewardBean) {
        // TextUtils.isEmpty counts null as empty, so a null or empty nickname, comment or time is
        // bound as an empty string.
        holder.setText(
            R.id.tv_item_reward_name,
            if (TextUtils.isEmpty(item.nickname)) "" else item.nickname
        )
        holder.setText(
            R.id.tv_item_reward_reply,
            if (TextUtils.isEmpty(item.comment)) "" else item.comment
        )
        // The amount is placed between a plus sign and a fixed suffix; for example, amount 5
        // becomes "+5八门豆".
        holder.setText(R.id.tv_item_reward_bmbeans, "+" + item.amount + "八门豆")
        holder.setText(
            R.id.tv_item_reward_time,
            if (!TextUtils.isEmpty(item.rewardDateStr)) item.rewardDateStr else ""
        )
        ImageLoader.displayImageWithRadius(
            context,
            item.headUrl,
            holder.getView<ImageView>(R.id.reward_user_icon),
            R.drawable.bm_default_icon
        )
    }
}
