/*
 * Shows DialogUtil's picker over items with selected preselected, and passes the picked index,
 * which may be null, to onPicked.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.ui.DialogUtil

/**
 * 交易列表的买卖类型选择：选中一项后回调它的下标。
 */
object AppInfoMatcher {
    @JvmStatic
    fun showOptionsTimePickerView(view: View?, context: Context, items: Array<String>?, selected: Int, onPicked: (Int?) -> Unit) {
        DialogUtil.show(context, items, selected) { onPicked(it) }
    }
}
