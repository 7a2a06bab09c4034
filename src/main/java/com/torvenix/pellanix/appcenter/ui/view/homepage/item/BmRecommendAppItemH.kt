/*
 * A vertical cell built in code: a 56dp rounded icon with corner marks, a one-line name and a
 * 64×26dp download button. The icon's image and marks go through BmRoundCardImageView. The
 * button's look comes from bindInfo, which writes this cell's progress into the AppInfo before
 * asking the button to update its status.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.listener.ButtonClickListener
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton

/**
 * An app cell of a horizontal home row: icon, name and the download button under them.
 */
class BmRecommendAppItemH @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val btn = BmDetailProgressNewButton(context)
    private val icon = BmRoundCardImageView(context)
    private val name = TextView(context)

    /**
     * The button style the row asks for.
     */
    var downBtn: String? = null

    /**
     * Read only by bindInfo, which copies it onto the AppInfo; if it is not set before binding,
     * the button gets 0.
     */
    var progress: Int = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val density = resources.displayMetrics.density
        addView(icon, LayoutParams((56 * density).toInt(), (56 * density).toInt()))
        name.maxLines = 1
        addView(name)
        addView(btn, LayoutParams((64 * density).toInt(), (26 * density).toInt()))
    }

    fun setIcon(url: String?) {
        icon.setIconImage(url)
    }

    fun setAppCornerMark(marks: List<AppCornerMarkEntity>?) {
        icon.setTagImage(marks)
    }

    fun setName(text: String?) {
        name.text = text
    }

    fun setOnButtonListener(listener: ButtonClickListener?) {
        // A null listener is ignored, and the button keeps whatever listener it already had.
        listener?.let { btn.setOnButtonListener(it) }
    }

    fun bindInfo(info: AppInfo) {
        // Changes the caller's AppInfo object itself, overwriting any progress it carried.
        info.progress = progress
        btn.updateStatus(info)
    }
}
