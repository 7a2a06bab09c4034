/*
 * Builds a vertical cell in code, with a 56dp square icon on top and a one-line, centered name
 * below. Each public property has a custom setter that stores the value and pushes it to its child
 * view right away, so the view always matches the last value assigned.
 */
package com.torvenix.pellanix.appcenter.data.bean.thematic

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView

/** A game cell of a topic row: the game's icon with its corner marks, and its name below. */
class TopicsGameItem(context: Context) : LinearLayout(context) {

    private val icon = BmRoundCardImageView(context)
    private val name = TextView(context)

    var topicsGameName: String = ""
        set(value) {
            field = value
            name.text = value
        }

    var topicsGameIcon: String = ""
        set(value) {
            field = value
            icon.setIconImage(value)
        }

    var tagGameIcon: MutableList<AppCornerMarkEntity>? = null
        set(value) {
            field = value
            icon.setTagImage(value)
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // applyDimension turns 56dp into pixels for the current screen, for example 112 px at a
        // density of 2.0. toInt then drops any fraction.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, resources.displayMetrics).toInt()
        addView(icon, LayoutParams(size, size))
        name.maxLines = 1
        name.gravity = Gravity.CENTER
        addView(name, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A width of 0 with weight 1 lets cells share a horizontal row equally. The weight only
        // takes effect when the parent is a LinearLayout.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }
}
