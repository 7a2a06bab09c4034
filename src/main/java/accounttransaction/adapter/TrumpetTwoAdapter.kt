/*
 * Provides the second-level rows of the node tree. Each child account shows a name, tips, an
 * optional role name, a bind button, a source label and a frozen tag. editMode switches a row
 * between a checkbox and the bind button. It is read only while binding, so a change appears only
 * after the rows are rebound. The full convert and the payload 110 path both end in the same
 * convertItem.
 */
package accounttransaction.adapter

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import accounttransaction.treasure.TextFormatter
import app.util.ImageLoader
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TrumpetTwoEntity
import com.torvenix.pellanix.accounttransaction.R

/**
 * editMode is public and mutable, and its default false starts every row in normal mode with the
 * bind button shown.
 */
class TrumpetTwoAdapter : BaseNodeProvider() {
    //是否为编辑状态
    var editMode = false

    override val itemViewType: Int
        get() = TrumpetExpandableAdapter.TYPE_TWO
    override val layoutId: Int
        get() = R.layout.recycle_item_two_mytrumpet

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        convertItem(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (payload in payloads){
            // Only the Int payload 110 rebinds the row; other payloads are ignored.
            if (payload is Int && payload == 110) {
                convertItem(helper, item)
            }
        }
    }

    private fun convertItem(holder: BaseViewHolder, item: BaseNode) {
        (item as? TrumpetTwoEntity)?.let {
            // In edit mode the bind button is removed from layout and the checkbox mirrors
            // isCheck. Outside edit mode the checkbox is gone and its checked state is left as it
            // was.
            if (editMode) {
                holder.setGone(R.id.bind_number, true)
                    .setVisible(R.id.cb_trumpet, true)
                    .getViewOrNull<CheckBox>(R.id.cb_trumpet)?.isChecked = it.isCheck
            } else {
                holder.setGone(R.id.cb_trumpet, true)
                    .setVisible(R.id.bind_number, true)
            }

            // A null name or tips becomes an empty string before setting, and tips pass through
            // TextFormatter.
            holder.setText(R.id.tv_role_id,it.name ?: "")
                .setText(R.id.tv_transaction_history, TextFormatter.format(it.tips ?: ""))

            val bindNumber = holder.getViewOrNull<Button>(R.id.bind_number)

            // A null or empty roleName hides the role line entirely; otherwise the name is
            // inserted into the role_name format string.
            if (!TextUtils.isEmpty(it.roleName)){
                holder.setText(R.id.tv_game_name, context.getString(R.string.role_name).format(it.roleName))
                    .setGone(R.id.tv_game_name, false)
            }else{
                holder.setGone(R.id.tv_game_name, true)
            }


            if (bindNumber != null) {
                // isFlag marks the current binding: the button is disabled with grey text, and
                // otherwise it is enabled in the main color. Both branches set text, enabled state
                // and color, so a recycled button is fully reset.
                if (it.isFlag) {
                    bindNumber.isEnabled = false
                    bindNumber.text = context.getString(R.string.current_binding)
                    bindNumber.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                } else {
                    bindNumber.text = context.getString(R.string.binding)
                    bindNumber.isEnabled = true
                    bindNumber.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                }
            }


            // sourceType 1, 2 and 3 each set text, color and a tinted rounded background with
            // radius 4; any other value leaves whatever the view showed before.
            holder.getViewOrNull<TextView>(R.id.tv_trumpet_state)?.let { stateView ->
                when (it.sourceType) {
                    1 -> {
                        stateView.text = context.getString(R.string.create);
                        stateView.setTextColor(ContextCompat.getColor(context, R.color.color_22A658))
                        stateView.background = ImageLoader.createRoundedDrawableWithRadius(context, ContextCompat.getColor(context, R.color.color_3322A658), 4)
                    }
                    2 -> {
                        stateView.text = context.getString(R.string.buying);
                        stateView.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800))
                        stateView.background = ImageLoader.createRoundedDrawableWithRadius(context, ContextCompat.getColor(context, R.color.color_33FF9800), 4)
                    }
                    3 -> {
                        stateView.text = context.getString(R.string.treasure);
                        stateView.setTextColor(ContextCompat.getColor(context, R.color.color_AB47BC))
                        stateView.background = ImageLoader.createRoundedDrawableWithRadius(context, ContextCompat.getColor(context, R.color.color_33AB47BC), 4
                        )
                    }
                }
            }
            holder.getViewOrNull<TextView>(R.id.tv_frozen)?.let { frozenView ->
                if (it.availableness == 0) { //0: 冻结
                    frozenView.setVisibility(View.VISIBLE)
                    frozenView.text = context.getString(R.string.has_frozen)
                    frozenView.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    frozenView.setBackground(
                        ImageLoader.createRoundedDrawable(
                            context,
                            ContextCompat.getColor(context, R.color.color_33909090)
                        )
                    )
                } else {
                    frozenView.setVisibility(View.GONE)
                }
            }
        }
    }
}
