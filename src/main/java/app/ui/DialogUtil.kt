/*
 * Both public entry points go through show, which opens a platform single-choice list with the
 * selected row checked. A tap dismisses the dialog first and then passes the tapped index to the
 * callback.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.view.View
import download.ui.ResultCallback

/**
 * 选项选择框：列出选项、标出当前所选，选中一项后回调它的下标并关闭。
 */
object DialogUtil {

    /** 从底部弹出的选择（滚轮选择的替代）。 */
    @JvmStatic
    fun buildPicker(view: View?, context: Context, items: Array<String>?, selected: Int, callback: ResultCallback<Int>?) {
        show(context, items, selected) { callback?.onResult(it) }
    }

    /** 居中的单选列表。 */
    @JvmStatic
    fun buildSelect(view: View?, context: Context, items: Array<String>?, selected: Int, callback: ResultCallback<Int>?) {
        show(context, items, selected) { callback?.onResult(it) }
    }

    /**
     * A selected value of -1 opens the list with no row checked.
     */
    internal fun show(context: Context, items: Array<String>?, selected: Int, onPicked: (Int) -> Unit) {
        // Null or empty items open no dialog at all, so the callback never fires.
        if (items.isNullOrEmpty()) return
        AlertDialog.Builder(context)
            .setSingleChoiceItems(items, selected) { dialog, which ->
                dialog.dismiss()
                onPicked(which)
            }
            .show()
    }
}
