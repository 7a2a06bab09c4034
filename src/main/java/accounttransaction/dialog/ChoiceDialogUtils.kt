/*
 * Opens a single-choice dialog of items with the selected index marked, and hands the picked
 * index, which may be null, to onPicked.
 */
package accounttransaction.dialog

import android.content.Context
import android.view.View
import app.ui.DialogUtil

/**
 * 夺宝列表的类型选择：选中一项后回调它的下标。
 */
object ChoiceDialogUtils {
    @JvmStatic
    fun showChoiceDialog(view: View?, context: Context, items: Array<String>?, selected: Int, onPicked: (Int?) -> Unit) {
        DialogUtil.show(context, items, selected) { onPicked(it) }
    }
}
