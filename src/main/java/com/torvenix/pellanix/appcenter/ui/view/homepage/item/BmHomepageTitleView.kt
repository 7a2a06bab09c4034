/*
 * A horizontal title bar built in code: a 17sp left title, a 12sp middle title that takes the
 * leftover width, and a 12sp right link. setTitles fills all three at once and hides the link when
 * it has no text. The link's click listener is set separately.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Title bar of a home row: the title on the left, a subtitle in the middle and the "more" link on
 * the right.
 */
class BmHomepageTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val leftTitle = TextView(context)
    private val middleTitle = TextView(context)
    private val rightTitle = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        leftTitle.textSize = 17f
        middleTitle.textSize = 12f
        rightTitle.textSize = 12f
        addView(leftTitle)
        // Width 0 with weight 1 makes the middle title stretch, which pushes the right title to
        // the far edge.
        addView(middleTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTitle)
    }

    fun setTitles(left: String?, middle: String?, right: String?) {
        leftTitle.text = left
        middleTitle.text = middle
        rightTitle.text = right
        // GONE rather than INVISIBLE, so an empty link also gives its space to the middle title.
        rightTitle.visibility = if (right.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setRightTitleClickListener(listener: OnClickListener) {
        rightTitle.setOnClickListener(listener)
    }
}
