/*
 * Builds a popup with a title, two date pickers for the start and the end of a range, and a
 * confirm button. show drops it below anchor, and does nothing without an anchor. confirm formats
 * both days as yyyy-MM-dd, writes "from ~ to" into the anchor, posts the pair as a DateBean on the
 * default EventBus and closes the popup.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.DateBean
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * The bill filter: a popup under [anchor] where a start and an end day are picked. Confirming
 * shows the range on the anchor and posts it as a [DateBean] on the EventBus.
 */
class FilterPopup(private val context: Context, private val anchor: TextView?) {

    private val title = TextView(context).apply { gravity = Gravity.CENTER; textSize = 16f }
    private val start = DatePicker(context)
    private val end = DatePicker(context)
    private val popup: PopupWindow

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(title)
            addView(start)
            addView(end)
            addView(Button(context).apply {
                setText(R.string.confirm)
                setOnClickListener { confirm() }
            })
        }
        // The last argument makes the popup focusable, so it receives key events such as back.
        popup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun show() {
        anchor?.let { popup.showAsDropDown(it) }
    }

    /**
     * The picker's month is 0-based, hence the +1, so month index 0 becomes "01"; Locale.US keeps
     * the digits ASCII.
     */
    private fun day(picker: DatePicker) =
        String.format(Locale.US, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth)

    private fun confirm() {
        val from = day(start)
        // The range is not ordered, so an end day before the start day is shown and posted as
        // picked.
        val to = day(end)
        anchor?.text = "$from ~ $to"
        EventBus.getDefault().post(DateBean(from, to))
        popup.dismiss()
    }
}
