/*
 * Binds rows of selectable sub-accounts: name, optional role name, a colored source tag, tips, a
 * check icon and an availability label. The item may be null, so every field is read through safe
 * calls. A null item, or a sourceType or availableness outside the handled values, leaves the tag
 * or label as the view's previous row left it.
 */
package accounttransaction.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.pellanix.accounttransaction.R

class TrumpetSelectAdapter :
    BaseQuickAdapter<TrumpetEntity?, BaseViewHolder>(R.layout.recycle_item_select_trumpet),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TrumpetEntity?) {
        holder.setText(R.id.tv_role, item?.name)
        // When roleName is null or empty, tv_role_name is cleared.
        if (!TextUtils.isEmpty(item?.roleName)) holder.setText(
            R.id.tv_role_name,
            context.getString(R.string.role_name).format(item?.roleName)
        ) else holder.setText(R.id.tv_role_name, "")
        val viewOrNull = holder.getViewOrNull<TextView>(R.id.tv_trumpet_state)
        // Each of sourceType 1, 2 and 3 sets its own text, text color and rounded background
        // tinted with a lighter color of the same hue.
        when (item?.sourceType) {
            1 -> {
                viewOrNull?.text = context.getString(R.string.create)
                viewOrNull?.setTextColor(ContextCompat.getColor(context, R.color.color_22A658))
                viewOrNull?.background =
                    ImageLoader.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.color_3322A658)
                    )

            }
            2 -> {
                viewOrNull?.text = context.getString(R.string.buying)
                viewOrNull?.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800))
                viewOrNull?.background =
                    ImageLoader.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.color_33FF9800)
                    )

            }
            3 -> {
                viewOrNull?.text = context.getString(R.string.treasure)
                viewOrNull?.setTextColor(ContextCompat.getColor(context, R.color.color_AB47BC))
                viewOrNull?.background =
                    ImageLoader.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.color_33AB47BC)
                    )

            }
        }
        holder.setText(R.id.tv_transaction_history, item?.tips)
        // Shows the check icon only when isFlag is true; false or a null item hides it.
        holder.getViewOrNull<ImageView>(R.id.iv_select_trumpet)
            ?.setVisibility(if (item?.isFlag == true) View.VISIBLE else View.GONE)
        // availableness 1 hides the label, while 0, 2 and 3 each show their own text and make the
        // label visible.
        when(item?.availableness){
            1 -> holder.setGone(R.id.tv_frozen, true)
            0 -> {
                holder.setText(R.id.tv_frozen, "已冻结")
                holder.setVisible(R.id.tv_frozen, true)
            }
            2 -> {
                holder.setText(R.id.tv_frozen, "暂不支持")
                holder.setVisible(R.id.tv_frozen, true)
            }
            3 -> {
                holder.setText(R.id.tv_frozen, "无法交易")
                holder.setVisible(R.id.tv_frozen, true)
            }
        }

    }
}
