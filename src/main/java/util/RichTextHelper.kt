package util

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import accounttransaction.treasure.TextFormatter
import com.torvenix.pellanix.basecommons.view.MyTextView

/**
 * Shows a server text that carries HTML (highlights, links) in a text view: the links take the
 * given colour and open on tap.
 */
class RichTextHelper(private val textView: TextView?, private val text: String) {
    @ColorRes
    private var linkColor = 0

    fun setColor(@ColorRes color: Int): RichTextHelper {
        linkColor = color
        return this
    }

    fun show() {
        val view = textView ?: return
        if (linkColor != 0) {
            view.setLinkTextColor(ContextCompat.getColor(view.context, linkColor))
        }
        view.movementMethod = MyTextView.TextMovementHelper.getMovementMethod()
        view.text = TextFormatter.fromHtml(text)
    }
}
