package app.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo

/**
 * One reply line under a comment: the replier's name (marked "楼主" when the comment's author
 * replies) followed by the reply text; a customer-service reply is labelled "官方回复".
 */
class CommentReplyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setCustomerReply(content: String?) {
        show("官方回复", content)
    }

    fun setReplyInfo(commentUserId: Long, reply: CommentReplyInfo) {
        val name = reply.userInfo?.userName ?: ""
        show(if (reply.userId == commentUserId) "$name(楼主)" else name, reply.content)
    }

    private fun show(name: String, content: String?) {
        val builder = SpannableStringBuilder(name).append("：").append(content ?: "")
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#1E90FF")), 0, name.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }
}
