/*
 * Keeps the page views itself and hands the same instance to the pager as each page's key, which
 * is why isViewFromObject compares identity. addView notifies the pager so the new page is
 * counted.
 */
package app.usercenter.dialog

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages a fixed list of views, one privilege each, in the order they were added. */
class PrivilegePagerAdapter : PagerAdapter() {

    private val views = mutableListOf<View>()

    fun addView(view: View) {
        views.add(view)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
