package app.tag

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout

/**
 * Fills a row of tag views: the children already in the row are used again (isReuse true), the
 * missing ones are made from the named view class with a rounded background, and children past
 * the count are removed.
 */
class TagViewBuilder {

    fun bindViews(context: Context, parent: LinearLayout, count: Int, viewClassName: String,
                  bind: (view: View?, index: Int, isReuse: Boolean) -> Unit) {
        while (parent.childCount > count) {
            parent.removeViewAt(parent.childCount - 1)
        }
        for (index in 0 until count) {
            if (index < parent.childCount) {
                bind(parent.getChildAt(index), index, true)
            } else {
                val view = Class.forName(viewClassName).getConstructor(Context::class.java).newInstance(context) as View
                val density = context.resources.displayMetrics.density
                view.background = GradientDrawable().apply { cornerRadius = 2 * density }
                view.setPadding((4 * density).toInt(), 0, (4 * density).toInt(), 0)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.marginEnd = (4 * density).toInt()
                parent.addView(view, params)
                bind(view, index, false)
            }
        }
    }
}
