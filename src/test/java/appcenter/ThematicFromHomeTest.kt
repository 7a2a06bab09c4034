/*
 * Writes stub JSON answers for each API path into a copied data directory, starts the back end on
 * it, and then reaches the topic details screen. Two tests jump there directly with a specialId
 * and check the comment count badge and the report entry. The other two tap the home page's topic
 * card or title row. Each route ends in assertShowsTheTopic, which polls the details screen's
 * fragments until the games and comments have loaded. StartSupport's open, tapRow and waitFor
 * carry each started screen and every async load.
 */
package appcenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.classification.ThematicCommentFragment
import app.util.PageJumpUtil
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import app.classification.ThematicGameFragment
import app.download3.SystemUserCache
import com.torvenix.pellanix.appcenter.ui.activity.comment.CommentReportActivity
import app.home.HomeRecommendFragment
import app.home.HomeTabFragment
import appcenter.adapter.ThematicCommentAdapter
import com.torvenix.pellanix.appcenter.ui.activity.AllTopicsActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity
import homepage.adapter.HomeMultiTypeAdapter
import homepage.adapter.TopicAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.open
import start.StartSupport.tapRow
import stubserver.StubServer
import java.io.File

/**
 * The topics as the program reaches them: the home page's topic card (bm://page.special.details)
 * opens the topic's details with its games and comments, and the topic row's title
 * (bm://page.special.list) opens the topics list, whose topic opens the details too.
 */
@RunWith(RobolectricTestRunner::class)
class ThematicFromHomeTest {

    companion object {
        /**
         * The directory is copied once for the class; startBackEnd writes every answer into it
         * before the server starts on it.
         */
        private val dir: File = StartSupport.copyOfStartData("thematic-data")

        /**
         * One topic object feeds both home templates. Its id 3 comes back as the specialId "3",
         * and its dataId 12 as the manage_dataid 12.
         */
        private const val TOPIC = """{"id":3,"name":"暑期必玩","describe":"一起过暑假","dataId":12,"backgroundUrl":"",
            "jumpUrl":"bm://page.special.details","subList":[{"app":{"id":7,"name":"星海传说","jumpUrl":"bm://app.details?appId=7"}}]}"""

        /**
         * Maps an API path such as api/comment/v1/comment/special-topic/list to that path plus
         * .json under dir, creating missing parent folders first.
         */
        private fun answer(path: String, json: String) =
            File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // Two specialTopic templates with the same topic: orderStyle 25 shows it as a card,
            // and orderStyle 15 adds a title row whose jumpUrl leads to the topics list.
            answer("api/layout/pages/zksyHome", """{"status":1,"msg":"","data":{"pageSize":10,"templates":[
                {"code":"specialTopic","orderStyle":25,"data":[$TOPIC]},
                {"code":"specialTopic","orderStyle":15,"title":{"data":[{"leftTitle":"热门专题","jumpUrl":"bm://page.special.list"}]},"data":[$TOPIC]}]}}""")
            // This list answer gives dataId as the string "12"; the list-route test still expects
            // the Int 12 in the details intent.
            answer("api/layout/pages/special-topic", """{"status":1,"msg":"","data":{"templates":[{"data":[
                {"id":3,"name":"暑期必玩","describe":"一起过暑假","dataId":"12","subList":[{"app":{"id":7,"name":"星海传说"}}]}]}]}}""")
            answer("api/layout/v1/data-special/getDataIdById", """{"status":1,"msg":"","data":{"dataId":12,"name":"暑期必玩","describe":"一起过暑假"}}""")
            answer("api/app-new/v1/app-data/list", """{"status":1,"msg":"","data":[{"appId":"7","app":{"id":7,"name":"星海传说","masterName":"星海传说","jumpUrl":"bm://app.details?appId=7"}}]}""")
            // A commentCount of 1 is the badge value that aPostedCommentRaisesTheCommentTabsCount
            // waits for before posting.
            answer("api/comment/v1/target-statistics/special-topic", """{"status":1,"msg":"","data":{"commentCount":1}}""")
            // Comment id 41 is the commentId that the report test expects in the report screen's
            // intent.
            answer("api/comment/v1/comment/special-topic/list", """{"status":1,"msg":"","data":[{"id":41,"userId":5,"content":"好玩",
                "createTime":"1700000000000","commentCount":{"praiseCount":2,"replyCount":0},"userInfo":{"userName":"玩家甲"}}]}""")
            StartSupport.startBackEnd(dir)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    /**
     * Walks MainActivity to its one HomeTabFragment, then to its one HomeRecommendFragment child
     * and that fragment's list; single() throws if there is not exactly one of either. It returns
     * only after the home adapter holds data.
     */
    private fun homeList(main: com.torvenix.pellanix.mvp.ui.activity.MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single().binding!!.rvList
            .also { list -> assertTrue(waitFor { (list.adapter as HomeMultiTypeAdapter).data.isNotEmpty() }) }

    /** The details screen shows the topic's games and its comments from the stand-in. */
    private fun assertShowsTheTopic(details: ThematicDetailsActivity) {
        // A lambda rather than a value, so each poll re-reads the fragments the pager adds after
        // the screen opens.
        val pages = { details.supportFragmentManager.fragments }
        // The stand-in gives every page the same answer, so later pages repeat the first.
        val games = { pages().filterIsInstance<ThematicGameFragment>().singleOrNull()?.adapter?.data.orEmpty() }
        assertTrue(waitFor { games().isNotEmpty() })
        assertEquals("星海传说", games()[0].app?.name)
        val comments = { pages().filterIsInstance<ThematicCommentFragment>().single()
            .binding!!.recyclerView.adapter as ThematicCommentAdapter }
        assertTrue(waitFor { comments().data.isNotEmpty() })
        assertEquals("好玩", comments().data[0].content)
    }

    /**
     * Collects the text of every TextView under a view, depth first; other leaf views add nothing.
     * This lets the badge be found anywhere inside the tab strip.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPostedCommentRaisesTheCommentTabsCount() {
        // A bare Activity stands in as the caller; PageJumpUtil.jump starts the details screen
        // from it, and open returns that started screen.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(from, "bm://page.special.details", Bundle().apply { putString("specialId", "3") })
        val details = open(from, ThematicDetailsActivity::class.java)
        assertShowsTheTopic(details)
        val tabs = details.findViewById<View>(R.id.thematic_details_magic)
        // The served statistics give one comment; the comment tab's badge shows it.
        assertTrue(waitFor { "1" in texts(tabs) })
        // The bottom comment button starts PostCommentActivity for a result. It passes specialId
        // as the Int 3, though the jump's bundle held the String "3".
        details.findViewById<View>(R.id.id_special_bottom_comment).performClick()
        val post = shadowOf(details).nextStartedActivityForResult
        assertEquals(PostCommentActivity::class.java.name, post.intent.component!!.className)
        assertEquals(3003, post.requestCode)
        assertEquals(3, post.intent.getIntExtra("specialId", 0))
        assertTrue(post.intent.getBooleanExtra("type", false))
        // The post screen answers 3003 when its comment went out.
        shadowOf(details).receiveResult(post.intent, 3003, null)
        // The result makes the screen count the new comment, so the badge goes from 1 to 2.
        assertTrue(waitFor { "2" in texts(tabs) })
    }

    @Test
    fun aSignedInUserReportsAComment() {
        // The login flag is set before the screen opens, so the comment row is bound for a
        // signed-in user.
        SystemUserCache.setLoginStatus(true)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(from, "bm://page.special.details", Bundle().apply { putString("specialId", "3") })
        val details = open(from, ThematicDetailsActivity::class.java)
        assertShowsTheTopic(details)
        val list = details.supportFragmentManager.fragments.filterIsInstance<ThematicCommentFragment>().single().binding!!.recyclerView
        // An exact 1080 by 1920 layout makes the first comment's view holder exist, so
        // findViewHolderForAdapterPosition(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.comment_item_report).performClick()
        val report = shadowOf(details).nextStartedActivity
        assertEquals(CommentReportActivity::class.java.name, report?.component?.className)
        assertEquals(41, report.getIntExtra("commentId", 0))
    }

    @Test
    fun homeTopicCardOpensTheTopicWithItsGamesAndComments() {
        val main = mainScreen()
        tapRow(homeList(main), "暑期必玩")
        val details = open(main, ThematicDetailsActivity::class.java)
        // On the card route the details receive the topic id as the String "3".
        assertEquals("3", details.intent.getStringExtra("specialId"))
        assertShowsTheTopic(details)
    }

    @Test
    fun homeTopicTitleOpensAllTopicsAndATopicOpensItsDetails() {
        val main = mainScreen()
        tapRow(homeList(main), "热门专题")
        val topics = open(main, AllTopicsActivity::class.java)
        val list = topics.binding!!.recyclerView
        // The list answer holds one topic, so the adapter's size reaching 1 marks the load as
        // done.
        assertTrue(waitFor { (list.adapter as TopicAdapter).data.size == 1 })
        tapRow(list, "暑期必玩")
        val details = open(topics, ThematicDetailsActivity::class.java)
        // On the list route the details receive the topic's dataId as manage_dataid.
        assertEquals(12, details.intent.getIntExtra("manage_dataid", 0))
        assertShowsTheTopic(details)
    }
}
