/*
 * A bottom bar for dialogs that inflates a two-button layout with a divider into itself when it is
 * built. It exposes setters for the buttons' text, visibility, typeface and color. All setters use
 * safe calls, so they do nothing for a view whose id the layout does not contain.
 */
package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.torvenix.pellanix.basecommons.R

import androidx.annotation.StringRes

/**
 * 用于dialog的底部视图
 *
 */
class DialogBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var leftBtn: TextView? = null
    var rightBtn: TextView? = null
    var divider: View? = null

    fun initViews(context: Context?) {
        // Inflates with this bar as the attached root, so findViewById on the returned view
        // searches this bar's own children.
        val view = inflate(context, R.layout.view_dialog_bottom, this)
        leftBtn = view.findViewById(R.id.id_tv_view_dialogBottom_leftButton)
        rightBtn = view.findViewById(R.id.id_tv_view_dialogBottom_rightButton)
        divider = view.findViewById(R.id.divider)
    }

    fun setLeftBtnText(text: String?) {
        leftBtn?.text = text
    }

    fun setRightBtnText(text: String?) {
        rightBtn?.text = text
    }

    fun setLeftBtnText(@StringRes resourceId: Int) {
        leftBtn?.setText(resourceId)
    }

    fun setRightBtnText(@StringRes resourceId: Int) {
        rightBtn?.setText(resourceId)
    }

    /**
     * LOCATION_LEFT or LOCATION_RIGHT hides only that button and does not re-show the other. Any
     * other value, such as 0, shows both.
     */
    fun updateButtonVisibility(location: Int) {
        when (location) {
            LOCATION_LEFT -> leftBtn?.visibility = GONE
            LOCATION_RIGHT -> rightBtn?.visibility = GONE
            else -> {
                leftBtn?.visibility = VISIBLE
                rightBtn?.visibility = VISIBLE
            }
        }
    }

    fun hideDivider() {
        divider?.visibility = GONE
    }

    /**
     * The Int is a Typeface style such as Typeface.BOLD (1), passed to Typeface.defaultFromStyle.
     */
    fun setRightBtnBlod(bmActionbarBlodText: Int) {
        rightBtn?.typeface = Typeface.defaultFromStyle(bmActionbarBlodText)
    }

    /**
     * 修改右按钮颜色
     *
     * @param color
     */
    fun setRightBtnColor(color: Int) {
        // color is a color resource id, resolved through resources rather than used as a raw
        // color.
        rightBtn?.setTextColor(resources.getColor(color))
    }

    companion object {
        /**
         * 左边按钮位置
         */
        const val LOCATION_LEFT = 0x01

        /**
         * 右边按钮位置
         */
        const val LOCATION_RIGHT = 0x02
    }

    /**
     * This block is declared after the view fields, so their null initializers run first and
     * initViews then fills them. Placed above them, the nulls would overwrite the views it found.
     */
    init {
        initViews(context)
    }
}
