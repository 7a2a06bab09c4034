/*
 * Builds a vertical cell in code: a 44dp icon above a one-line, 12sp, centered name. Callers fill
 * it through the setters, and Glide loads the icon from a URL. The click listener goes on the
 * whole cell, so a tap anywhere on it counts, not only on the icon.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * One entry of a home menu row: an icon above its name.
 */
class BmHeader1SubItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val name = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Converts dp to pixels with the screen density, e.g. 44 × 3.0 = 132 px; toInt drops any
        // fraction.
        val size = (44 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        name.textSize = 12f
        name.gravity = Gravity.CENTER
        name.maxLines = 1
        addView(name, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setClassifyIcon(url: String?) {
        Glide.with(this).load(url).into(icon)
    }

    fun setClassifyName(text: String?) {
        name.text = text
    }

    fun setClassifyContainerOnClickLisenter(listener: OnClickListener) {
        setOnClickListener(listener)
    }
}
