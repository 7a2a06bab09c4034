/*
 * Binds one participant row of a treasure detail: avatar, nickname, join time and the number of
 * codes bought.
 */
package accounttransaction.adapter

import android.text.Html
import android.widget.ImageView
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TreasureDetailBean
import com.torvenix.pellanix.accounttransaction.R

class TreasureUserRecordAdapter : BaseQuickAdapter<TreasureDetailBean.UserTreasureRecordListDTO, BaseViewHolder>(
    R.layout.treasure_user_record_item
) {

    override fun convert(
        holder: BaseViewHolder,
        item: TreasureDetailBean.UserTreasureRecordListDTO
    ) {
        ImageLoader.displayImagePlain(context, item.avatar, holder.getView<ImageView>(R.id.user_avatar))
        holder.setText(R.id.tv_nickname, item.nickname);
        // codeNum is formatted into the resource string first and the result is parsed as HTML, so
        // markup in the resource shows as styled text.
        holder.setText(R.id.tv_buy_treasure_num, Html.fromHtml(context.getString(R.string.str_already_purchased_treasure_code_num, item.codeNum)))
        holder.setText(R.id.tv_buy_time, item.joinTime)
    }
}
