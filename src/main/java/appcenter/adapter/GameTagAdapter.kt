/*
 * Binds a list of SolreMexEntity tags into item_game_tag rows, styling each row by its flag. A
 * flagged row gets a white square background and bold main-colour text; unflagged rows get a grey
 * background with grey text. An unflagged row directly before or after selectedPosition also gets
 * one 8dp rounded corner, built by createBackground. setSelectedPosition only stores the index,
 * and rows use it the next time convert runs for them.
 */
package appcenter.adapter

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.SolreMexEntity

/**
 * 类的功能：分类
 */
class GameTagAdapter(list: MutableList<SolreMexEntity>?) : BaseQuickAdapter<SolreMexEntity, BaseViewHolder>(
    layoutResId = R.layout.item_game_tag, data = list) {
    //记录上一个选中的item的位置
    private var selectedPosition = 0

    /**
     * @param solidColor 背景填充颜色
     * @param topStartRadius 左上倒角
     * @param topEndRadius 右上倒角
     * @param bottomStartRadius 右下倒角
     * @param bottomEndRadius 左下倒角
     */
    fun createBackground(@ColorRes solidColor: Int, topStartRadius: Float = 0F,
                         topEndRadius: Float = 0F, bottomStartRadius: Float = 0F, bottomEndRadius: Float = 0F): GradientDrawable {
        return GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, solidColor))
            shape = GradientDrawable.RECTANGLE
            // GradientDrawable reads eight values as x/y pairs for top-left, top-right,
            // bottom-right and bottom-left, so each radius is repeated to make a circular corner.
            // bottomStartRadius fills the bottom-right pair and bottomEndRadius the bottom-left
            // pair.
            cornerRadii = floatArrayOf(topStartRadius, topStartRadius, topEndRadius, topEndRadius,
                bottomStartRadius, bottomStartRadius, bottomEndRadius, bottomEndRadius)
        }
    }
    /**
     * Only stores the index without refreshing, so the caller has to rebind the affected rows
     * before the new corners appear.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun convert(holder: BaseViewHolder, item: SolreMexEntity) {
        holder.setTextColor(R.id.tv_tag_name, if (item.flag) ContextCompat.getColor(context, R.color.main_color) else ContextCompat.getColor(context, R.color.color_909090))
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_tag_name)?.typeface = if (item.flag) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        val tvTagName = holder.getViewOrNull<AppCompatTextView>(R.id.tv_tag_name)

        val tagIcon = holder.getViewOrNull<AppCompatImageView>(R.id.tv_tag_iv)
        // A tag with exactly this name shows only the icon and has its text blanked. Every other
        // tag hides the icon here, because holders are reused.
        if(item.name == "畅销爆火"){
            tagIcon?.visibility = View.VISIBLE
            holder.setText(R.id.tv_tag_name,"")
        }else{
            tagIcon?.visibility = View.GONE
            holder.setText(R.id.tv_tag_name,item.name)
        }
        // With selectedPosition 3, row 2 gets the rounded bottom corner and row 4 the rounded
        // top-right corner. With the default 0, only row 1 is rounded.
        if (item.flag) {
            tvTagName?.background = createBackground(R.color.color_FFFFFF)
        } else { //处于非选中状态
            //上一个选中的
            if (getItemPosition(item) == selectedPosition - 1) {
                tvTagName?.background = createBackground(R.color.color_f8f9fb, bottomStartRadius = DensityUtils.dp2px(context, 8F).toFloat())
            } else if (getItemPosition(item) == selectedPosition + 1) {
                tvTagName?.background = createBackground(R.color.color_f8f9fb, topEndRadius = DensityUtils.dp2px(context, 8F).toFloat())
            } else {
                tvTagName?.background = createBackground(R.color.color_f8f9fb)
            }
        }

    }

}
