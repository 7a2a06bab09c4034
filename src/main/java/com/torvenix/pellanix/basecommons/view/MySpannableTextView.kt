package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * Comment text that shows at most [maxLine] lines; longer text is cut and ends in a "全文" link.
 */
class MySpannableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var maxLine: Int = Int.MAX_VALUE
        set(value) {
            field = value
            maxLines = value
        }

    /**
     * Cuts [text] to the characters that fit in [maxLine] lines (at most [maxChars]) and appends
     * a "...全文" link that calls [onMore] with [textView]. Text that fits is shown whole.
     * Needs a laid-out view, so callers post it.
     */
    fun showTruncatedText(text: String, maxChars: Int, textView: TextView, onMore: (View) -> Unit) {
        val layout = layout
        val fitEnd = if (layout != null && layout.lineCount > maxLine) {
            layout.getLineEnd(maxLine - 1)
        } else {
            text.length
        }
        val end = minOf(fitEnd, maxChars, text.length)
        if (end >= text.length) {
            setText(text)
            return
        }
        val more = "...全文"
        val cut = maxOf(0, end - more.length)
        val builder = SpannableStringBuilder(text.substring(0, cut)).append(more)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onMore(textView)
            }
        }, cut + 3, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(builder)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
