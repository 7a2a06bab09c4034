/*
 * Parses one comment from JSON and binds it into a fresh CommentListAdapter2 row, then checks that
 * row's views. bind sets the adapter on a RecyclerView, then calls onCreateViewHolder and
 * onBindViewHolder itself, without a layout pass. The test compares a comment by another user,
 * with six replies and an official reply, against the user's own comment with five replies.
 */
package appcenter.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment.AppDetailsCommentVM
import app.download3.SystemUserCache
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 详情页评论列表的一行：回复多于5条显示"查看全部"，自己的评论不显示举报，官方回复带标签。 */
@RunWith(RobolectricTestRunner::class)
class CommentListAdapter2Test {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun bind(json: String): View {
        val item = Gson().fromJson(json, CommentListInfo::class.java)
        // Holds only the parsed item; the two false flags and a fresh AppDetailsCommentVM are
        // passed as they stand.
        val adapter = CommentListAdapter2(mutableListOf(item), false, false, AppDetailsCommentVM())
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        // View type 0 and a throwaway FrameLayout parent are enough to inflate the row.
        val holder: BaseViewHolder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun replyCountsReportAndOfficialReply() {
        // The current user id is 42. The first comment, by user 7, therefore shows the report
        // entry, and the second, by user 42, hides it.
        SystemUserCache.setUserId(42)
        val row = bind("""{"id":1,"userId":7,"createTime":"0","commentCount":{"praiseCount":3,"replyCount":6},
            "replyList":[{"officeReply":1,"content":"感谢反馈"}]}""")
        assertEquals("3", row.findViewById<TextView>(R.id.comment_item_star).text.toString())
        val viewAll = row.findViewById<TextView>(R.id.tv_view_all_comments)
        assertEquals(View.VISIBLE, viewAll.visibility)
        assertEquals("查看全部6条评论", viewAll.text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.comment_item_report).visibility)
        val replies = row.findViewById<LinearLayout>(R.id.linear_comment_reply)
        assertEquals(1, replies.childCount)
        assertEquals("官方回复：感谢反馈", (replies.getChildAt(0) as TextView).text.toString())

        // Five replies or fewer hide the link; the user's own comment hides the report entry.
        val own = bind("""{"id":2,"userId":42,"createTime":"0","commentCount":{"praiseCount":0,"replyCount":5}}""")
        assertEquals(View.GONE, own.findViewById<View>(R.id.tv_view_all_comments).visibility)
        assertEquals(View.GONE, own.findViewById<View>(R.id.comment_item_report).visibility)
        // The second comment has no replyList, and its reply area is hidden as well.
        assertEquals(View.GONE, own.findViewById<View>(R.id.relative_comments).visibility)
    }
}
