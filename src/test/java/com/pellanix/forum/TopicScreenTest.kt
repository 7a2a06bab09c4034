/*
 * Tests the post screen, `TopicActivityForum`, under Robolectric at a fixed 360×640 dp xxhdpi
 * screen, with its own answer directory and back end for the class. `post` writes a post answer
 * whose state, like count, video fields and audit state can be varied, and `comments` writes two
 * comments. Most tests then build the screen directly with `openPost`. One test instead reaches it
 * the way a user would, from the mine tab's feedback row through the board list. Lists are laid
 * out by hand before their rows are searched with `find`. Reply drafts are cleared before each
 * test, because one test checks that a draft survives into a newly opened screen.
 */
package com.pellanix.forum

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.download3.SystemUserCache
import app.forum.core.ui.fragment.TopicListFragment
import com.pellanix.greendaolib.db.BamenDBManager
import com.pellanix.forum.ui.BoradDetailActivity
import com.pellanix.forum.ui.TopicActivityForum
import com.torvenix.pellanix.R
import com.torvenix.pellanix.forum.dialog.RealAuthenticationPostDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.mineMenu
import start.StartSupport.mineTab
import start.StartSupport.open
import start.StartSupport.tapRow
import start.StartSupport.touch
import stubserver.StubServer
import java.io.File

/**
 * The post screen as the program opens it: the mine tab's "意见反馈" board, then one of its posts,
 * with the post, its content and its comments from the back end's stand-in. Then its rules: a
 * post the user may not see, a like that the server took, and a reply that needs the real-name
 * check first and stays as a draft when it is not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class TopicScreenTest {

    companion object {
        private val dir: File = StartSupport.copyOfStartData("forum-topic")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(dir)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /** No reply draft is left from another test (the drafts' database lives as long as the JVM). */
    @Before
    fun noDrafts() = BamenDBManager.getInstance().daoSession.auditReplyTableDao.deleteAll()

    private fun answer(path: String, json: String) =
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * The answer has two groups for the same id 302: the first holds the post's header fields and
     * the second its content. `video` is pasted in right after `bamen_user_id` as raw JSON, so the
     * default "" leaves the object unchanged and a caller adds fields by starting with a comma.
     */
    private fun post(state: String = "1", upvotes: Int = 2, video: String = "", audit: String = "0") = answer("forum/topic_detail", """{"state":"$state","msg":"",
        "data":{"groups":[{"topics":[{"id":"302","post_name":"建议加个夜间模式","user_nick":"玩家1","b_forum_id":"1354",
        "b_forum_name":"意见反馈","upvote_num":$upvotes,"comment_num":"2","upvote_state":"0","follow_state":"0",
        "audit_state":"$audit","collection":"0","bamen_user_id":"77"$video}]},
        {"topics":[{"id":"302","post_content":"晚上看着太亮了"}]}]}}""")

    /**
     * Two comments with a total of "2"; the reply hint and the three-entry adapter checks below
     * rely on this count.
     */
    private fun comments() = answer("forum/comment_list", """{"state":"1","msg":"","data":{"comments":[
        {"id":"c1","user_nick":"玩家2","comment_content":"同意"},{"id":"c2","user_nick":"玩家3","comment_content":"+1"}],
        "size":2,"total":"2","position":0,"next_offset":0}}""")

    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    /**
     * Opens the post straight from an intent carrying topic id 302, without going through a board.
     */
    private fun openPost(): TopicActivityForum = Robolectric.buildActivity(TopicActivityForum::class.java,
        Intent(RuntimeEnvironment.getApplication(), TopicActivityForum::class.java).putExtra("topicId", "302")).setup().get()

    /** The post's list laid out as a screen of 1080 px shows it (the footer's coming into view asks for comments). */
    private fun laidOut(topic: TopicActivityForum): RecyclerView = topic.forum_recycle.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Reads the view's on-screen position and keeps index 1, the y coordinate of its top edge.
     */
    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /**
     * Returns the first `TextView`, depth-first, whose text equals `text` exactly, or null if
     * there is none.
     */
    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theFeedbackBoardOpensAPostWithItsContentAndComments() {
        answer("forum/forum_info", """{"data":{"b_forum":{"id":"1354","forum_name":"意见反馈"},"class_list":[]}}""")
        answer("forum/topic_list", """{"state":"1","msg":"","data":{"size":1,"data":[
            {"id":"302","post_name":"建议加个夜间模式","user_nick":"玩家1","comment_num":"2"}]}}""")
        post()
        comments()
        SystemUserCache.setLoginStatus(true)
        val main = mainScreen()
        tapRow(mineMenu(mineTab(main)), main.getString(R.string.feedback))
        val board = open(main, BoradDetailActivity::class.java)
        // A lambda rather than a value, because the board's first fragment and its list may not
        // exist yet when this line runs.
        val list = { (board.fragments?.firstOrNull() as? TopicListFragment)?.view as? RecyclerView }
        assertTrue(waitFor { list()?.adapter?.itemCount ?: 0 > 0 })
        tapRow(list()!!, "建议加个夜间模式")

        val topic = open(board, TopicActivityForum::class.java)
        // The list is laid out inside the wait so the footer can come into view and the comments
        // get requested; the adapter holds three entries only after they arrive.
        assertTrue(waitFor { laidOut(topic); topic.topicAdapter.data.size == 3 })
        assertEquals("建议加个夜间模式", topic.topicTitleView.text.toString())
        // The title must sit at or below the bottom edge of the title bar, not under it.
        assertTrue(waitFor { top(topic.topicTitleView) >= top(topic.titleLayout) + topic.titleLayout.height })
        assertEquals("玩家1", topic.louzhuNameView.text.toString())
        // The "2" comes from the post's `comment_num`.
        assertEquals("已有2条回复，说说你的看法", topic.topic_bottom_repl_hint.text.toString())
        assertNotNull(find(laidOut(topic), "晚上看着太亮了"))
        assertNotNull(find(topic.forum_recycle, "同意"))
        touch(topic, topic.boardNameView)
        // Touching the board name must have started a board screen; `open` builds it from that
        // started intent.
        open(topic, BoradDetailActivity::class.java)
    }

    @Test
    fun aPostWhoseVideoCoverIsAnAddressOpensWithItsTitle() {
        val base = System.getProperty("settings.API_DOMAIN")
        // The video and cover addresses are built on the API domain, so they point at the same
        // local server.
        post(video = ""","list_b_video":[{"b_video_url":"${base}night.mp4","b_img_url":"${base}cover.png"}]""")
        comments()
        val topic = openPost()
        assertTrue(waitFor { topic.topicTitleView.text.toString() == "建议加个夜间模式" })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the avatar is drawn to read its pixels
    fun theAuthorsAvatarShowsItsPlaceholder() {
        post()
        comments()
        val topic = openPost()
        assertTrue(waitFor { laidOut(topic); topic.avatarView.width > 0 && topic.avatarView.drawable != null })
        val avatar = topic.avatarView
        val drawn = Bitmap.createBitmap(avatar.width, avatar.height, Bitmap.Config.ARGB_8888).also { avatar.draw(Canvas(it)) }
        // The centre pixel of the drawn avatar must equal this ARGB value.
        assertEquals(0xFFE5E5E5.toInt(), drawn.getPixel(avatar.width / 2, avatar.height / 2))
    }

    @Test
    fun aPostTheUserMayNotSeeShowsItsHintAndNoReplyBar() {
        // A `state` of "101" with null data is the no-permission case: the hint shows and the
        // reply bar is hidden.
        answer("forum/topic_detail", """{"state":"101","msg":"无权限","data":null}""")
        val topic = openPost()
        assertTrue(waitFor { topic.emptyView.visibility == View.VISIBLE })
        assertEquals("暂无权限查看该帖子", topic.mTvTopicPageHint.text.toString())
        assertEquals(View.GONE, topic.topic_bottom_bar.visibility)
    }

    @Test
    fun aLikeTheServerTookCountsOneMore() {
        post(upvotes = 2)
        comments()
        answer("forum/upvote", """{"state":"1","msg":"","data":null}""")
        val topic = openPost()
        assertTrue(waitFor { topic.thumbsNumber.text.toString() == "2" })
        topic.vote_up.performClick()
        // Once the `upvote` answer is taken, the count rises from the post's 2 to 3, the button is
        // selected and the state becomes "1".
        assertTrue(waitFor { topic.thumbsNumber.text.toString() == "3" })
        assertTrue(topic.vote_up.isSelected)
        assertEquals("1", topic.topicInfo.upvote_state)
    }

    @Test
    fun aDeletedCommentLeavesTheList() {
        post()
        answer("forum/comment_list", """{"state":"1","msg":"","data":{"comments":[
            {"id":"c1","user_nick":"玩家2","comment_content":"同意","user_state":"1"},{"id":"c2","user_nick":"玩家3","comment_content":"+1"}],
            "size":2,"total":"2","position":0,"next_offset":0}}""")
        answer("forum/comment_delete", """{"state":1,"msg":"删除成功"}""")
        val topic = openPost()
        assertTrue(waitFor { laidOut(topic); topic.topicAdapter.data.size == 3 })
        // Picks the laid-out row that contains "同意", so the delete tap hits that comment's own
        // button.
        val row = laidOut(topic).let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { find(it, "同意") != null } }
        row.findViewById<View>(com.torvenix.pellanix.forum.R.id.tv_comment_delete).performClick()
        assertTrue(waitFor { topic.topicAdapter.data.size == 2 })
        assertEquals(null, find(laidOut(topic), "同意"))
    }

    @Test
    fun clearingTheRowsButNotHeaderAndFooterKeepsTheFooter() {
        post()
        comments()
        val topic = openPost()
        assertTrue(waitFor { laidOut(topic); topic.topicAdapter.data.size == 3 })
        // With `false`, the header and footer stay: two items remain, and the footer is at
        // position 1.
        topic.topicAdapter.clearData(false)
        assertEquals(2, topic.topicAdapter.itemCount)
        assertEquals(topic.topicAdapter.footerViewType, topic.topicAdapter.getItemViewType(1))
    }

    @Test
    fun aDeletedPostTakesNoLikeAfterAnotherPostOpened() {
        // Audit state "3" marks this post as deleted. The later `post()` overwrites the answer
        // with a normal post for the second screen.
        post(audit = "3")
        comments()
        val deleted = openPost()
        assertTrue(waitFor { deleted.topicInfo != null })
        post()
        val other = openPost()
        assertTrue(waitFor { other.topicInfo != null })
        // The like is tapped on the first screen after the second has loaded; it must still use
        // its own deleted post, show the hint and leave `upvote_state` at "0".
        deleted.vote_up.performClick()
        assertEquals(deleted.getString(com.torvenix.pellanix.forum.R.string.dz_del_post_hint), ShadowToast.getTextOfLatestToast())
        assertEquals("0", deleted.topicInfo.upvote_state)
    }

    @Test
    fun aReplyNeedsTheRealNameCheckAndStaysAsADraftWhenNotSent() {
        post()
        comments()
        // A `speech_state` of 2 makes the reply tap open the real-name check for a result instead
        // of the reply box.
        answer("forum/post_permission", """{"state":1,"msg":"","speech_state":2}""")
        val topic = openPost()
        assertTrue(waitFor { topic.topicInfo != null })
        topic.mLayoutBottomReply.performClick()
        var check: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(waitFor { check = shadowOf(topic).nextStartedActivityForResult; check != null })
        assertEquals(RealAuthenticationPostDialog::class.java.name, check!!.intent.component!!.className)
        assertEquals(4006, check!!.requestCode)

        // Answering the check with `RESULT_OK` is what brings up the reply dialog, tagged
        // "reply_post".
        shadowOf(topic).receiveResult(check!!.intent, Activity.RESULT_OK, Intent())
        // The condition is already met; the call is made only for the main-thread work the wait
        // runs before it checks.
        waitFor { true }
        val reply = topic.supportFragmentManager.findFragmentByTag("reply_post") as DialogFragment
        val dialog = reply.dialog!!
        dialog.findViewById<View>(com.torvenix.pellanix.forum.R.id.tv_reply_send).performClick()
        // Sending with an empty box is stopped with a toast.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast())

        dialog.findViewById<EditText>(com.torvenix.pellanix.forum.R.id.et_reply_content).setText("晚上确实刺眼")
        // Dismissing with unsent text keeps it as a draft, so a newly opened screen for the same
        // post shows the draft hint.
        reply.dismiss()
        waitFor { true }
        val again = openPost()
        assertEquals("[草稿]继续编辑回复", again.topic_bottom_repl_hint.text.toString())
    }
}
