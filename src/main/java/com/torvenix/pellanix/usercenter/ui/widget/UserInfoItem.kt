package com.torvenix.pellanix.usercenter.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding4.ItemUserInfoBinding

/** One row of the profile and about pages: a name on the left and its value, from item_user_info. */
class UserInfoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val itemBinding = ItemUserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setItemContent(name: String?, value: String?) {
        itemBinding.nameText.text = name
        itemBinding.valueText.text = value
    }

    fun setItemSpannable(name: String?, value: CharSequence?) {
        itemBinding.nameText.text = name
        itemBinding.valueText.text = value
    }

    /** The value can no longer be changed here: the row stops taking taps. */
    fun setUneditable() {
        isEnabled = false
        isClickable = false
        itemBinding.valueText.setCompoundDrawables(null, null, null, null)
    }
}
