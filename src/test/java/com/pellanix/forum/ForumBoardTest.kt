/*
 * Drives the board screen under Robolectric against a back end started from a copied data
 * directory, whose JSON answer files each test rewrites before it opens a screen. The helpers
 * answer, board and posts write those files. openByRoute or the mine tab brings the board up.
 * postList, find and laidOut reach the post rows, which exist only after a manual measure and
 * layout. startedForResult skips queued starts until it reaches the request code it wants. The
 * directory and server are shared by the whole class, so an answer a test leaves behind stays
 * until a later test overwrites or deletes it.
 */
package com.pellanix.forum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.EventConstants
import app.download3.SystemUserCache
import app.forum.core.ui.fragment.TopicListFragment
import app.util.PageJumpUtil
import com.pellanix.forum.ui.AddDiscussActivity
import com.pellanix.forum.ui.BoradDetailActivity
import com.torvenix.pellanix.R
import com.torvenix.pellanix.forum.bean.TopicInfo
import com.torvenix.pellanix.forum.dialog.RealAuthenticationPostDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.mineMenu
import start.StartSupport.mineTab
import start.StartSupport.open
import start.StartSupport.tapRow
import stubserver.StubServer
import java.io.File

/**
 * A board (版块) as the program opens it: the mine tab's "意见反馈" link (bm://bbs.forum?forumId=1354)
 * goes through PageJumpUtil to the board screen, which shows the board and its posts from the
 * back end's stand-in; a post opens the post screen. Then the board's other answers and rules: no
 * posts, no access, a failed request, a post deleted on the post screen, posting after the
 * real-name check, and the audit badge of a moderator.
 */
@RunWith(RobolectricTestRunner::class)
class ForumBoardTest {

    /**
     * Created once for the class: the copy is made when the companion loads, before the server
     * starts, and the server stops after the last test, so every test shares both.
     */
    companion object {
        // The start's answers, plus this class's forum answers (rewritten by each test).
        private val dir: File = StartSupport.copyOfStartData("forum-board")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(dir)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * The path has no extension, so forum/topic_list becomes forum/topic_list.json under dir. A
     * null json deletes the file, which is how the failed-request test leaves the board request
     * without an answer. Otherwise the parent folders are created before writing, because a path
     * such as forum/post_permission may be new to the copy.
     */
    private fun answer(path: String, json: String?) {
        val file = File(dir, "$path.json")
        if (json == null) file.delete() else file.apply { parentFile.mkdirs() }.writeText(json)
    }

    /**
     * The single list_top_post entry matches the one notice row the first test expects, and the
     * empty class_list leaves the board with a single post list for postList to find.
     */
    private fun board(id: String, name: String) = answer("forum/forum_info", """{"data":{
        "b_forum":{"id":"$id","forum_name":"$name","forum_all_speak_num":"2","forum_introduction":"有问题来这里"},
        "list_top_post":[{"id":"90","post_name":"反馈须知"}],"userCenterDataList":[{"new_head_url":""}],"class_list":[]}}""")

    /**
     * Each title gets id 301 plus its index, so posts("1", "a", "b") yields ids 301 and 302, which
     * is why tapping the second post expects topicId 302. With no titles, size is 0 and data is an
     * empty array. The state is passed through as given: the tests use 1 for a normal answer and
     * 101 for the board the user may not see.
     */
    private fun posts(state: String, vararg titles: String) = answer("forum/topic_list",
        """{"state":"$state","msg":"","data":{"size":${titles.size},"data":[${titles.mapIndexed { i, t ->
            """{"id":"${301 + i}","post_name":"$t","user_nick":"玩家$i","comment_num":"3","virtual_browse_num":"40"}""" }.joinToString(",")}]}}""")

    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    /**
     * Null while the board has no fragments yet, or when the first fragment is not a
     * TopicListFragment, so waitFor conditions can use safe calls while the screen is still
     * loading.
     */
    private fun postList(board: BoradDetailActivity): TopicListFragment? =
        board.fragments?.firstOrNull() as? TopicListFragment

    /** The board screen that PageJumpUtil starts for [url], brought up. */
    private fun openByRoute(url: String): BoradDetailActivity {
        // A bare Activity is enough as the caller, since only the intent it is asked to start is
        // used.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(from, url, null)
        // PageJumpUtil's start is only recorded on the shadow; the board is then built by hand
        // from that same intent, so its extras are exactly what the route put there.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(BoradDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(BoradDetailActivity::class.java, intent).setup().get()
    }

    /** The next start for a result with [code]; the host's list also holds the route's own start. */
    private fun startedForResult(activity: Activity, code: Int): IntentForResult? {
        // Each call takes one entry off the shadow's queue, so starts with other request codes are
        // dropped on the way; returns null once the queue runs out.
        var next = shadowOf(activity).nextStartedActivityForResult
        while (next != null && next.requestCode != code) next = shadowOf(activity).nextStartedActivityForResult
        return next
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text; any other
     * kind of leaf view ends its branch with null.
     */
    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Robolectric does no layout here, so without this the RecyclerView has no child rows to
     * search or click; 1080 wide and up to 20000 high leaves room for all rows of these short
     * lists.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    @Test
    fun mineTabFeedbackOpensTheBoardWithItsPostsAndAPostOpensThePostScreen() {
        board("1354", "意见反馈")
        posts("1", "闪退了", "建议加个夜间模式")
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setUserName("玩家")
        val main = mainScreen()
        tapRow(mineMenu(mineTab(main)), main.getString(R.string.feedback))

        val board = open(main, BoradDetailActivity::class.java)
        assertEquals("1354", board.intent.getStringExtra("forumId"))
        // Two titles were written, so two rows mean that both the board info and the topic list
        // have arrived.
        assertTrue(waitFor { postList(board)?.adapter?.data?.size == 2 })

        assertEquals("意见反馈", board.mTvTile.text.toString())
        assertEquals("有问题来这里", board.borad_title.text.toString())
        assertEquals(1, board.noticeLayout.childCount)
        assertEquals(View.VISIBLE, board.mFLayoutAddPost.visibility)
        val list = laidOut(postList(board)!!.view as RecyclerView)
        assertNotNull(find(list, "建议加个夜间模式"))

        // Climbs from the matched title TextView up to the list's direct child, so the click lands
        // on the whole row rather than on the text.
        var post: View = find(list, "建议加个夜间模式")!!
        while (post.parent !== list) post = post.parent as View
        post.performClick()
        val opened = shadowOf(board).nextStartedActivity
        assertEquals("com.pellanix.forum.ui.TopicActivityForum", opened.component!!.className)
        // The second title got id 302 from posts.
        assertEquals("302", opened.getStringExtra("topicId"))
    }

    @Test
    fun aBoardWithoutPostsShowsTheEmptyPage() {
        board("7", "灌水")
        // State 1 with no titles must give the empty page, not the permission page.
        posts("1")
        val board = openByRoute("bm://bbs.forum?forumId=7")
        assertTrue(waitFor { board.emptyView.visibility == View.VISIBLE })
        assertEquals(View.GONE, board.permission.visibility)
        assertEquals(0, postList(board)!!.adapter!!.data.size)
    }

    @Test
    fun aColumnLeftFarBehindShowsItsPostsAgainOnReturn() {
        // Five columns with class ids 1 to 5; every column is answered by the same one-post topic
        // list file.
        answer("forum/forum_info", """{"data":{"b_forum":{"id":"13","forum_name":"综合","forum_all_speak_num":"2"},
            "list_top_post":[],"userCenterDataList":[{"new_head_url":""}],
            "class_list":[${(1..5).joinToString(",") { """{"class_id":"$it","class_name":"栏目$it"}""" }}]}}""")
        posts("1", "闪退了")
        val board = openByRoute("bm://bbs.forum?forumId=13")
        fun column(i: Int) = board.fragments?.getOrNull(i) as TopicListFragment?
        assertTrue(waitFor { column(0)?.adapter?.data?.size == 1 })
        // the pager keeps three columns on each side: the fifth drops the first one's view
        board.mViewPage.setCurrentItem(4, false)
        // Index 4 is the fifth column; it gets the same one-post answer as the first.
        assertTrue(waitFor { column(4)?.adapter?.data?.size == 1 })
        board.mViewPage.setCurrentItem(0, false)
        // After the jump back, the first column's view is rebuilt, and its adapter must hold the
        // one post again.
        assertTrue(waitFor { column(0)?.adapter?.data?.size == 1 })
    }

    @Test
    fun aBoardTheUserMayNotSeeShowsThePermissionPageAndHidesPosting() {
        board("8", "内部")
        // State 101 is the topic-list answer this test uses for a board the user may not see; the
        // posting and audit buttons turn INVISIBLE, not GONE.
        posts("101")
        val board = openByRoute("bm://bbs.forum?forumId=8")
        assertTrue(waitFor { board.permission.visibility == View.VISIBLE })
        assertEquals(View.INVISIBLE, board.mFLayoutAddPost.visibility)
        assertEquals(View.INVISIBLE, board.mFLayoutAudit.visibility)
        assertEquals(View.GONE, board.emptyView.visibility)
    }

    @Test
    fun aFailedBoardRequestShowsTheLoadFailedPageAndRetries() {
        // With no board answer the load-failed page shows, and the offline page must stay hidden.
        answer("forum/forum_info", null)
        posts("1", "闪退了")
        val board = openByRoute("bm://bbs.forum?forumId=9")
        assertTrue(waitFor { board.loadlose.visibility == View.VISIBLE })
        assertEquals(View.GONE, board.offline.visibility)

        // The answer is written before the retry tap, so the retried request finds board 9 and its
        // one post.
        board("9", "问答")
        board.loadlose.performClick()
        assertTrue(waitFor { board.loadlose.visibility == View.GONE && postList(board)?.adapter?.data?.size == 1 })
        assertEquals("问答", board.mTvTile.text.toString())
    }

    @Test
    fun aPostDeletedOnThePostScreenLeavesTheList() {
        board("10", "闲聊")
        posts("1", "第一帖", "第二帖")
        val board = openByRoute("bm://bbs.forum?forumId=10")
        assertTrue(waitFor { postList(board)?.adapter?.data?.size == 2 })
        val list = laidOut(postList(board)!!.view as RecyclerView)
        list.getChildAt(0).performClick()
        // Tapping a row starts the post screen for a result with
        // TopicListFragment.TOPIC_REQUEST_CODE; any other start queued on the board is skipped.
        val toPost = startedForResult(board, TopicListFragment.TOPIC_REQUEST_CODE)!!

        // The post screen hands the post it was given back with result 1001 when it was deleted.
        val back = Intent().putExtra("topicBud", Bundle().apply {
            // The TopicInfo the board sent is handed back unchanged under the topic key, inside
            // the topicBud bundle.
            putSerializable("topic", toPost.intent.getSerializableExtra("topicInfo"))
        })
        // Result 1001 with the first post must remove that post, leaving only the second title.
        shadowOf(board).receiveResult(toPost.intent, 1001, back)
        assertEquals(listOf("第二帖"), postList(board)!!.adapter!!.data.map { (it.data as TopicInfo).post_name })
    }

    @Test
    fun postingAsksForRealNameFirstThenOpensTheComposer() {
        board("11", "攻略")
        posts("1", "新手指南")
        // speech_state 2 is the permission answer that, in this test, leads to the real-name
        // dialog before the composer.
        answer("forum/post_permission", """{"state":1,"msg":"","speech_state":2}""")
        val board = openByRoute("bm://bbs.forum?forumId=11")
        assertTrue(waitFor { board.mFLayoutAddPost.visibility == View.VISIBLE })
        board.mFLayoutAddPost.performClick()
        var found: IntentForResult? = null
        // The start can follow an async permission request, so each poll keeps taking queued
        // starts until one with 4004 appears; the lambda stores it in found.
        assertTrue(waitFor { found = startedForResult(board, 4004); found != null })
        val check = found!!
        assertEquals(RealAuthenticationPostDialog::class.java.name, check.intent.component!!.className)
        assertEquals(4004, check.requestCode)

        // RESULT_OK from the check lets the board open the composer with its own forum id and name
        // and no draft.
        shadowOf(board).receiveResult(check.intent, Activity.RESULT_OK, Intent())
        val composer = StartSupport.open(board, AddDiscussActivity::class.java)
        assertEquals("11", composer.forumId)
        assertEquals("攻略", composer.select_borad.text.toString())
        assertEquals(false, composer.isLoadDraft)
    }

    @Test
    fun aModeratorSeesTheAuditBadgeCappedAt99() {
        // This entry is shared static state, so it stays set for any test that runs after this
        // one.
        EventConstants.userPermissionMap = mapOf("4_1_12_9" to "1")
        board("12", "攻略")
        posts("1", "新手指南")
        // The three counts add up to 60 + 30 + 20 = 110, which is over 99, so the badge must read
        // 99+.
        answer("forum/audit_message", """{"state":"1","msg":"","data":{"postNum":60,"commentNum":30,"replyCommentNum":20}}""")
        val board = openByRoute("bm://bbs.forum?forumId=12")
        assertTrue(waitFor { board.mTvAuditReadCount.visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, board.mFLayoutAudit.visibility)
        assertEquals("99+", board.mTvAuditReadCount.text.toString())
    }
}
