/*
 * Styles a text view as a keyword chip: a background of the keyword's colour with 2 dp corners,
 * and its trimmed word in white 10 sp text, centred, with 4 dp padding on each side.
 */
package app.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity

/** Styles a keyword label made in code: its word in white on a rounded chip of its colour. */
object KeywordStyler {

    private const val DEFAULT_COLOR = "#F67B29"

    @JvmStatic
    fun applyStyle(keyword: AppKeywordsEntity, view: TextView) {
        // A null or empty colour, or one that Color.parseColor rejects, falls back to the default
        // colour. At density 2 the corners come to 4 px and the side padding to 8 px.
        val color = try {
            Color.parseColor(keyword.color.takeUnless { it.isNullOrEmpty() } ?: DEFAULT_COLOR)
        } catch (e: IllegalArgumentException) {
            Color.parseColor(DEFAULT_COLOR)
        }
        val density = view.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            cornerRadius = 2 * density
            setColor(color)
        }
        view.text = keyword.word?.trim().orEmpty()
        view.setTextColor(Color.WHITE)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        view.gravity = Gravity.CENTER
        val h = (4 * density).toInt()
        view.setPadding(h, 0, h, 0)
    }
}
