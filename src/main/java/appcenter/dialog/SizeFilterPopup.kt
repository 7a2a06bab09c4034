package appcenter.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The size filter's drop-down: a row per package-size range (row 0 is every size). A tap passes the
 * row's index and name on and closes it.
 */
class SizeFilterPopup(
    context: Context?,
    private val onSelected: (Int, String?) -> Unit,
    private val names: List<String>
) : PopupWindow(context) {

    constructor(context: Context?, onSelected: (Int, String?) -> Unit) :
        this(context, onSelected, listOf("全部大小", "20M以下", "20M-50M", "50M-100M", "100M-500M", "500M以上"))

    init {
        val rows = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        names.forEachIndexed { index, name ->
            rows.addView(TextView(context).apply {
                text = name
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    onSelected(index, name)
                    dismiss()
                }
            })
        }
        contentView = rows
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
    }

    /** Opens below [anchor], as tall as the list area under it ([height]; 0 before layout). */
    fun showPopup(anchor: View?, height: Int) {
        if (anchor == null) return
        this.height = if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
        showAsDropDown(anchor)
    }

    fun showBelow(anchor: View?, height: Int) = showPopup(anchor, height)
}
