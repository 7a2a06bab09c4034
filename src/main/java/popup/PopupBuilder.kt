package popup

import android.app.Activity
import android.app.AlertDialog

/**
 * Collects items and shows them as a list popup over the given activity.
 */
class PopupBuilder(private val activity: Activity) {
    var tag: String? = null
    val items: MutableList<Any> = ArrayList()

    fun show() {
        if (activity.isFinishing || items.isEmpty()) return
        AlertDialog.Builder(activity)
            .setItems(items.map { it.toString() }.toTypedArray(), null)
            .show()
    }
}
