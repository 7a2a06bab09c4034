/*
 * Clickable span that draws its text orange without underline and, on tap, opens a page through
 * PageJumpUtil using the tag text after its last "=", trimmed.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

// 自定义跳转链接
class ActionClickSpan(private val action: String, private val context: Context): ClickableSpan() {

    override fun onClick(widget: View) {
        val t = action.substring(action.lastIndexOf("=") + 1)
        val url = t.split("text=")[0].trim()
        PageJumpUtil.jump(context, url, null)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#F67B29")
        ds.isUnderlineText = false
    }
}
