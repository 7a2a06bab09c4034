package app.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Fills a flow layout with [fill]'s count of views: the children it already holds are reused, the
 * missing ones are made from the named view class and added; children past the count are hidden.
 * The binder is told whether a view is new, since a new view has none of the layout's styling.
 */
class FlowViewFiller {

    fun fill(context: Context, layout: ViewGroup, count: Int, viewClass: String, binder: (View?, Int, Boolean) -> Unit) {
        for (i in 0 until count) {
            val created = i >= layout.childCount
            val view = if (created) {
                (Class.forName(viewClass).getConstructor(Context::class.java).newInstance(context) as View)
                    .also { layout.addView(it) }
            } else layout.getChildAt(i)
            view.visibility = View.VISIBLE
            binder(view, i, created)
        }
        for (i in count until layout.childCount) {
            layout.getChildAt(i).visibility = View.GONE
        }
    }
}
