package helper

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/**
 * Fills a row with [count] game cells of the named view class: the cells already in the row are
 * used again, missing ones are made, extra ones removed; each is handed to the block with its
 * index and whether it is the last.
 */
class GameListHelper {

    fun bindGames(context: Context, parent: LinearLayout?, count: Int, viewClassName: String,
                  bind: (view: View, index: Int, isLast: Boolean) -> Unit) {
        if (parent == null) return
        while (parent.childCount > count) {
            parent.removeViewAt(parent.childCount - 1)
        }
        for (index in 0 until count) {
            val view = if (index < parent.childCount) {
                parent.getChildAt(index)
            } else {
                (Class.forName(viewClassName).getConstructor(Context::class.java).newInstance(context) as View)
                    .also { parent.addView(it) }
            }
            bind(view, index, index == count - 1)
        }
    }
}
