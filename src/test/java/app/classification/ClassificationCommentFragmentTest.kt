/*
 * Exercises ClassificationCommentFragment both hosted alone and reached from the main screen. The
 * companion copies the shared start data once per class, adds the home row, the tab list and the
 * subscription answers, and serves them to every test. reply rewrites only the app-data list
 * answer, so each test writes its rows before opening anything. openTab adds the fragment to a
 * bare activity and polls with fixed-size layouts until the caller's condition holds. The
 * reservation test instead goes from the home row to the category page to the fragment through the
 * StartSupport helpers.
 */
package app.classification

import android.os.Bundle
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.lastClickTime
import com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.appcenter.R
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
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.homeList
import start.StartSupport.mainScreen
import start.StartSupport.open
import start.StartSupport.requestsDuring
import start.StartSupport.tapRow
import start.StartSupport.touch
import start.StartSupport.waitFor
import stubserver.StubServer
import java.io.File

/**
 * A category page's plain tab (as the category pages build it for a tab with a dataId): its games
 * from the back end's stand-in, ranked on the hottest tab, and the retry page when the first page
 * fails; opened from the start by the home row 分类, a game's 预约 and 已预约 buttons.
 */
@RunWith(RobolectricTestRunner::class)
class ClassificationCommentFragmentTest {

    companion object {
        /**
         * Each class works on its own copy, so the files written below leave the shared start data
         * untouched; stopServer deletes the copy.
         */
        private val root: File = StartSupport.copyOfStartData("classification")

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // the home page's row that links to the category lists, whose one tab is a plain list
            File(root, "api/layout/pages/zksyHome.json").writeText("""{"status":1,"data":{"pageSize":10,"templates":[
                {"code":"category","orderStyle":6,"data":[{"app":{"id":9,"masterName":"分类","jumpUrl":"bm://page.classification?pageCode=game-tabs&title=游戏分类"}}]}]}}""")
            // The single tab has dataId 7, the same id openTab passes, so the category page builds
            // a plain list tab for it.
            File(root, "api/layout/v1/data-multi-tab/get-by-code.json").apply { parentFile.mkdirs() }
                .writeText("""{"status":1,"data":[{"id":1,"name":"新游","dataId":7}]}""")
            // Both subscribe and cancel answer with status 1, so each button press succeeds.
            listOf("v2/new-game/subscription", "v1/new-game/subscription-cancel").forEach {
                File(root, "api/app-new/$it.json").apply { parentFile.mkdirs() }.writeText("""{"status":1,"data":"ok"}""")
            }
            StartSupport.startBackEnd(root)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
            root.deleteRecursively()
        }
    }

    /**
     * Every tab and every test reads this one file, so the rows a test sees are whatever it last
     * wrote here.
     */
    private fun reply(json: String) =
        File(root, "api/app-new/v1/app-data/list.json").apply { parentFile.mkdirs() }.writeText(json)

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
    }

    private fun openTab(tabName: String, until: (RecyclerView) -> Boolean): RecyclerView {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ClassificationCommentFragment.newInstance(Bundle().apply {
            putString(ClassificationCommentFragment.KEY_TITLE, "游戏分类")
            putString(ClassificationCommentFragment.KEY_DATA_ID, "7")
            putString(ClassificationCommentFragment.KEY_TAB_NAME, tabName)
        })
        // commitNow runs the transaction at once, so requireView returns the fragment's view on
        // the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Runs up to 200 rounds of about 25 ms, laying the list out at exactly 1080 by 1920 so
        // rows get bound and view holders exist. The list is returned even if the condition never
        // held, and the caller's assertions then fail.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            if (until(list)) break
            Thread.sleep(25)
        }
        return list
    }

    @Test
    fun theHottestTabListsItsGamesWithTheRankBadges() {
        reply("""{"status":1,"data":[{"app":{"id":11,"masterName":"仙侠世界","categoryId":1}},{"app":{"id":12,"masterName":"三国志","categoryId":1}}]}""")
        // Waits for two items and for row 1 to be laid out, because the badges are read from both
        // rows.
        val list = openTab("最热") { (it.adapter?.itemCount ?: 0) >= 2 && it.findViewHolderForAdapterPosition(1) != null }

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("仙侠世界", first.findViewById<TextView>(R.id.tv_app_name).text.toString())
        assertEquals("三国志", second.findViewById<TextView>(R.id.tv_app_name).text.toString())
        // On the 最热 tab both rows show the rank badge.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_app_tag_order).visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.iv_app_tag_order).visibility)
    }

    @Test
    fun aCategoryRowFromTheStartIsReservedAndAReservedOneCancelled() {
        // newAppSubscription state 0 is expected to label the button 预约, and state 1 to label it
        // 已预约.
        reply("""{"status":1,"data":[{"newAppSubscription":{"state":0,"subscriptionEndTime":"2030-05-01 10:00:00"},"app":{"id":11,"name":"仙侠世界","masterName":"仙侠世界"},"androidPackage":{"packageName":"com.example.xianxia"}},
            {"newAppSubscription":{"state":1,"subscriptionEndTime":"2030-05-01 10:00:00"},"app":{"id":12,"masterName":"三国志"},"androidPackage":{"packageName":"com.example.sanguo"}}]}""")
        // Taken before the screens open; the test later expects exactly one event to be added to
        // it and then removed.
        val calendar = StartSupport.hostCalendar()
        val main = mainScreen()
        tapRow(homeList(main), "分类")
        val page = open(main, CommonGameCategoryActivity::class.java)
        var list: RecyclerView? = null
        assertTrue(waitFor {
            // The fragment is looked up again on each poll, and singleOrNull keeps early polls
            // null until the category page has added exactly one fragment.
            list = page.supportFragmentManager.fragments.filterIsInstance<ClassificationCommentFragment>().singleOrNull()?.view?.findViewById(R.id.recycler_view)
            list?.findViewHolderForAdapterPosition(1) != null
        })
        fun label(at: Int) = list!!.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<BmDetailProgressNewButton>(R.id.id_bpb_item_down).binding!!.progressText
        assertEquals("预约", label(0).text.toString())
        assertEquals("已预约", label(1).text.toString())
        // The trailing space in "new-game/subscription " keeps the cancel path, which continues
        // with -cancel, out of the match. single fails unless the reserve request is logged
        // exactly once.
        val reserved = requestsDuring { touch(page, label(0)); assertTrue(waitFor { label(0).text.toString() == "已预约" }) }.lines().single { "new-game/subscription " in it }
        assertTrue(reserved, "appId=11" in reserved && "subscriptionTypes=1" in reserved)
        // the reminder is named after the game, and the cancel of that row deletes it
        assertTrue(waitFor { calendar.isNotEmpty() })
        val event = calendar.values.single()
        assertEquals("仙侠世界", event.getAsString(CalendarContract.Events.TITLE))
        // The description joins the game's name, its app id 11 and the fixed text.
        assertEquals("仙侠世界11 - 30分钟后即将首发上线", event.getAsString(CalendarContract.Events.DESCRIPTION))
        // Zeroes app.util's lastClickTime before the same button is touched again so soon after
        // the first touch.
        lastClickTime = 0L
        assertTrue(requestsDuring { touch(page, label(0)); assertTrue(waitFor { label(0).text.toString() == "预约" }) }.contains("new-game/subscription-cancel "))
        assertTrue(waitFor { calendar.isEmpty() })
    }

    @Test
    fun aQqGameRowsButtonOpensQq() {
        // appQqGame makes the row's button open QQ; with no QQ installed in the Robolectric
        // environment, the click only shows a toast.
        reply("""{"status":1,"data":[{"app":{"id":13,"masterName":"QQ小游戏"},"appQqGame":{"appId":13,"miniGameId":"q13"}}]}""")
        fun button(list: RecyclerView) = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        val list = openTab("新游") { button(it) != null }
        button(list)!!.binding!!.progressText.performClick()
        assertEquals("您还未安装QQ，无法跳转", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedFirstPageShowsTheRetryPage() {
        // A status of 0 counts as a failure, so the list's empty view becomes the retry page; the
        // condition looks it up inside the RecyclerView itself.
        reply("""{"status":0,"msg":"服务繁忙"}""")
        val list = openTab("新游") { it.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry) != null }
        assertNotNull(list.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry))
    }
}
