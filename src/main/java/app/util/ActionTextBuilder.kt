/*
 * Turns text with embedded "[action ...]" tags into spannable text: each tag holding "text="
 * becomes an icon plus a clickable orange link, and the plain text around it goes through
 * TextFormatter before it is appended. bindActionText builds the result and puts it straight into
 * a text view, with its own click span and a movement method so taps register. buildActionText
 * builds the same structure with ActionClickSpan and returns it to the caller.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import accounttransaction.treasure.TextFormatter
import app.ui.CenteredImageSpan
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.view.MyTextView

object ActionTextBuilder {

    /**
     * Callers may pass a null view; the text is still built, but nothing is shown.
     */
    @JvmStatic
    @SuppressLint("SuspiciousIndentation")
    fun bindActionText(
        context: Context,
        content: String,
        textView: AppCompatTextView?
    ) {
        val my = SpannableStringBuilder()
        // split at each action tag
        val contentArr = content.split("[action")
        for (ca in contentArr) {
            // A piece with "]" holds the tag body before it and ordinary text after it; a piece
            // without one, such as the text before the first tag, is plain text.
            if (ca.contains("]")) {
                val caa = ca.split("]")
                val text = caa[0]
                var cs: ClickableSpan
                if (text.contains("text=")) {
                    // Keeps everything from the first "=" on, including the "=" itself, which the
                    // icon span below draws over; for " url=a text=b" this gives "=a text=b".
                    val t = text.substring(text.indexOf("="))
                    // 点击事件
                    cs = object : ClickableSpan() {
                        override fun onClick(widget: View) {

                            // On tap, the view's text is set back to the built builder before the
                            // jump runs, and both steps are posted to the view's message queue.
                            textView?.post {
                                val t = text.substring(text.lastIndexOf("=") + 1)
                                val url = t.split("text=")[0].trim()
                                textView.text = my
                            PageJumpUtil.jump(context, url, null)
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = Color.parseColor("#F67B29")
                            ds.isUnderlineText = false
                        }
                    }
                    // 图标
                    val  drawable = ContextCompat.getDrawable(context, R.drawable.icon_intent_url);
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight); //设置边界
                    val imageSpan = CenteredImageSpan(drawable)
                    // 合并到一起
                    val ss = SpannableString(t)
                    // The icon covers only index 0, the leading "=", while the click span covers
                    // the whole string, icon included.
                    ss.setSpan(imageSpan, 0, 1, 1)
                    ss.setSpan(cs, 0, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    my.append(ss)
                }
                // Splitting a string that contains "]" yields at least two parts, so caa[1]
                // exists; only the text between the first and second "]" is appended.
                if (caa.isNotEmpty() && !TextUtils.isEmpty(caa[1])) {
                    val ca = TextFormatter.formatter.format(caa[1])
                    my.append(ca)
                }
            } else {
                if (!TextUtils.isEmpty(ca)) {
                    val ca = TextFormatter.formatter.format(ca)
                    my.append(ca)
                }
            }
        }
        // ExpandableTextView receives the plain string, so the icon and click spans do not carry
        // over.
        if (textView is ExpandableTextView) {
            textView.setContent(my.toString())
        } else {
            textView?.text = my
        }
        // enable hyperlink
        textView?.movementMethod = MyTextView.TextMovementHelper.getMovementMethod()
    }

    @SuppressLint("SuspiciousIndentation")
    fun buildActionText(
        context: Context,
        content: CharSequence
    ): SpannableStringBuilder {
        val my = SpannableStringBuilder()
        val contentArr = content.split("[action")
        for (ca in contentArr) {
            if (ca.contains("]")) {
                val caa = ca.split("]")
                val text = caa[0]
                if (text.contains("text=")) {
                    val t = text.substring(text.indexOf("="))
                    // Unlike bindActionText, the click handling lives in ActionClickSpan, which
                    // gets the jump target from the same tag body.
                    val cs = ActionClickSpan(text, context)
                    // 图标
                    val  drawable = ContextCompat.getDrawable(context, R.drawable.icon_intent_url);
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight); //设置边界
                    val imageSpan = CenteredImageSpan(drawable)
                    // 合并到一起
                    val ss = SpannableString(t)
                    ss.setSpan(imageSpan, 0, 1, 1)
                    ss.setSpan(cs, 0, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    my.append(ss)
                }
                if (caa.isNotEmpty() && !TextUtils.isEmpty(caa[1])) {
                    val ca = TextFormatter.formatter.format(caa[1])
                    my.append(ca)
                }
            } else {
                if (!TextUtils.isEmpty(ca)) {
                    val ca = TextFormatter.formatter.format(ca)
                    my.append(ca)
                }
            }
        }
        return my
    }
}
