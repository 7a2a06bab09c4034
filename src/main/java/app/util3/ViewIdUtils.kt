/*
 * Resolves a view id by reading it straight from the given view.
 */
package app.util3

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

object ViewIdUtils {
    fun getViewId(adapter: BaseQuickAdapter<*, *>, s: String, view: View, s1: String): Int {
        return view.id
    }
}
