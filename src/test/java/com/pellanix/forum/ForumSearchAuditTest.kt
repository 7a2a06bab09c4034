package com.pellanix.forum

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.EventConstants
import app.util.PageJumpUtil
import com.pellanix.forum.ui.AuditActivity
import com.pellanix.forum.ui.BBSSearchActivity
import com.pellanix.forum.ui.BoradDetailActivity
import com.pellanix.forum.ui.fragment.PostAuditFragment
import com.pellanix.forum.ui.fragment.SearchTopicFragment
import com.pellanix.greendaolib.bean.BBSSearchTable
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.forum.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.open
import stubserver.StubServer
import java.io.File

/**
 * The board's search and audit buttons, as the program has them: the search screen (history, the
 * post and user result pages) and a moderator's audit list (posts, replies, comments), with their
 * answers from the back end's stand-in; then an empty search, the search history's rules and an
 * audit decision.
 */
@RunWith(RobolectricTestRunner::class)
class ForumSearchAuditTest {

    companion object {
        /**
         * The directory the back end serves from for this whole class; tests add or overwrite
         * answer files in it.
         */
        private val dir: File = StartSupport.copyOfStartData("forum-search")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(dir)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun answer(path: String, json: String) =
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    /** The board "攻略" (id 12), for a moderator of it, with its audit counts. */
    private fun board(): BoradDetailActivity {
        EventConstants.userPermissionMap = mapOf("4_1_12_9" to "1")
        answer("forum/forum_info", """{"data":{"b_forum":{"id":"12","forum_name":"攻略"},"list_top_post":[],
            "userCenterDataList":[],"class_list":[]}}""")
        answer("forum/topic_list", """{"state":"1","msg":"","data":{"size":0,"data":[]}}""")
        answer("forum/audit_message", """{"state":"1","msg":"","data":{"postNum":2,"commentNum":0,"replyCommentNum":120}}""")
        // A bare activity serves only as the launcher for the route below. The intent it records
        // as started is what builds the board, so the route's handling of `forumId=12` is part of
        // the test.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(from, "bm://bbs.forum?forumId=12", null)
        val board = Robolectric.buildActivity(BoradDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The audit count becomes visible once the `audit_message` answer has been applied, so the
        // board is fully loaded when it is returned.
        assertTrue(waitFor { board.mTvAuditReadCount.visibility == View.VISIBLE })
        return board
    }

    private fun searchScreen(): BBSSearchActivity {
        val board = board()
        // Reset to 0 before the tap so a click time left by an earlier test does not carry into
        // this one.
        app.util.lastClickTime = 0L
        board.mIvBBSSearch.performClick()
        return open(board, BBSSearchActivity::class.java)
    }

    /**
     * Sends the keyboard's search action to the input field, the same path as pressing search on
     * the soft keyboard. The button path is covered separately by `mIbBbsSearch`.
     */
    private fun search(screen: BBSSearchActivity, key: String) {
        screen.mEtBbsInputKey.setText(key)
        screen.mEtBbsInputKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Depth-first and in child order: a `TextView`, including an `EditText`, gives its text and a
     * `ViewGroup` gives its children's texts. For a row holding a title and a summary this yields
     * `["通关攻略", "第一关"]`.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Without a real frame loop, rows bound since the last pass only become child views when the
     * list is measured and laid out again. The width is fixed at 1080 px and the height is allowed
     * up to 20000 px, so every row fits.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    /**
     * `single()` throws if the search screen holds no topic page or more than one.
     */
    private fun topicPage(screen: BBSSearchActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<SearchTopicFragment>().single()

    @Test
    fun theBoardsSearchButtonOpensTheSearchAndAKeywordShowsItsPosts() {
        answer("forum/search_topics", """{"state":"1","msg":"","data":{"size":1,"data":[{"id":"301","post_name":"通关攻略",
            "post_content_introduction":"第一关","user_nick":"玩家","comment_num":"3","top_state":"0","essence_state":"0"}]}}""")
        val screen = searchScreen()
        // The result tabs stay invisible until a search has run.
        assertEquals(View.INVISIBLE, screen.mLayoutSearchMagic.visibility)

        screen.mEtBbsInputKey.setText("攻略")
        screen.mIbBbsSearch.performClick()
        val list = topicPage(screen).view!!.findViewById<RecyclerView>(R.id.recycler_search_topic)
        assertTrue(waitFor { "通关攻略" in texts(laidOut(list)) })
        assertEquals(View.VISIBLE, screen.mLayoutSearchMagic.visibility)
        assertEquals(View.GONE, screen.mLayoutBbsClearHistory.visibility)
        assertTrue("第一关" in texts(list))
    }

    @Test
    fun aSearchWithoutResultsShowsTheEmptyPage() {
        answer("forum/search_topics", """{"state":"1","msg":"","data":{"size":0,"data":[]}}""")
        val screen = searchScreen()
        search(screen, "没有的帖子")
        val list = topicPage(screen).view!!.findViewById<RecyclerView>(R.id.recycler_search_topic)
        assertTrue(waitFor { "没有找到相关内容" in texts(laidOut(list)) })
    }

    @Test
    fun theHistoryKeepsEachKeyOnceRefusesShortKeysAndLosesADeletedRow() {
        answer("forum/search_topics", """{"state":"1","msg":"","data":{"size":0,"data":[]}}""")
        val dao = BamenDBManager.getInstance().daoSession.getBBSSearchTableDao()
        // The search history lives in a database that outlasts a single test, so it is emptied and
        // seeded with one known key.
        dao.deleteAll()
        dao.save(BBSSearchTable().apply { inputKey = "旧的搜索" })
        val screen = searchScreen()
        val history = laidOut(screen.mRecyclerBbsHistory)
        assertEquals(listOf("旧的搜索"), texts(history))
        assertEquals(View.VISIBLE, screen.mLayoutBbsClearHistory.visibility)

        // A one-character key is refused with the 2–15 character toast, and nothing is stored.
        search(screen, "攻")
        assertEquals("搜索内容不能小于2个字符或者大于15个字符", ShadowToast.getTextOfLatestToast())
        search(screen, "新手攻略")
        search(screen, "新手攻略")
        // Searching the same key twice stores it once, after the older key.
        assertEquals(listOf("旧的搜索", "新手攻略"), dao.loadAll().map { it.inputKey })

        // The history was laid out before the searches, so child 0 is still the "旧的搜索" row, and
        // deleting it leaves only the new key.
        history.getChildAt(0).findViewById<View>(R.id.iv_history_del).performClick()
        assertEquals(listOf("新手攻略"), dao.loadAll().map { it.inputKey })
    }

    @Test
    fun theBoardsAuditButtonOpensTheAuditListWithItsCountsAndPosts() {
        answer("forum/audit_list", """{"state":"1","msg":"","data":{"data":[{"id":"501","post_name":"待审核的帖子",
            "user_nick":"新人","create_time":"2026-12-01 10:00:00"}]}}""")
        val board = board()
        board.mFLayoutAudit.performClick()
        val audit = open(board, AuditActivity::class.java)
        assertEquals("12", audit.forumId)

        val titles = audit.commonNavigator.titleContainer
        assertEquals(listOf("帖子", "回帖", "回复"), (0 until titles.childCount).map { texts(titles.getChildAt(it)).first() })
        // The badges follow the counts in `audit_message`: `postNum` 2 shows "2", `commentNum` 0
        // shows no badge at all, and `replyCommentNum` 120 is capped to "99+".
        assertEquals("2", ((titles.getChildAt(0) as BadgePagerTitleView).badgeView as TextView).text.toString())
        assertEquals(null, (titles.getChildAt(1) as BadgePagerTitleView).badgeView)
        assertEquals("99+", ((titles.getChildAt(2) as BadgePagerTitleView).badgeView as TextView).text.toString())

        val posts = audit.supportFragmentManager.fragments.filterIsInstance<PostAuditFragment>().single()
        assertTrue(waitFor { "待审核的帖子" in texts(laidOut(posts.recyclerPost)) })
    }

    @Test
    fun passingAPostSendsTheDecisionAndShowsTheAnswer() {
        answer("forum/audit_list", """{"state":"1","msg":"","data":{"data":[{"id":"501","post_name":"待审核的帖子"}]}}""")
        answer("forum/audit_handle", """{"state":1,"msg":"审核通过"}""")
        val board = board()
        board.mFLayoutAudit.performClick()
        val audit = open(board, AuditActivity::class.java)
        val posts = audit.supportFragmentManager.fragments.filterIsInstance<PostAuditFragment>().single()
        assertTrue(waitFor { "待审核的帖子" in texts(laidOut(posts.recyclerPost)) })

        laidOut(posts.recyclerPost).getChildAt(0).findViewById<View>(R.id.iv_audit_item_admin).performClick()
        // The admin icon asks for confirmation before sending anything; the decision goes out only
        // when the right button is pressed.
        val dialog = ShadowDialog.getLatestDialog() as app.common.lib.base.view.dialog.TipDialog
        assertEquals("是否审核通过?", dialog.contentView.text.toString())
        dialog.rightButton.performClick()
        // The toast shows the `msg` from the `audit_handle` answer.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "审核通过" })
    }
}
