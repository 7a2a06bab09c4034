package com.torvenix.pellanix.appcenter.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.base.BaseApplication
import app.classification.SizeFilterFragment
import app.classification.SolreMexFragment
import app.config2.AppConfig
import app.util.PageJumpUtil
import com.torvenix.pellanix.appcenter.ui.activity.newGame.NewGameStartingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartSupport
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The app centre's list screens, opened through the app's own bm:// links, with their tabs and
 * games from the back end's stand-in (the layout pages and the app data list).
 */
@RunWith(RobolectricTestRunner::class)
class AppCentreListScreensTest {

    companion object {
        /**
         * Created once per class; the answers written by one test stay in place for the tests that
         * follow.
         */
        private val data: File = Files.createTempDirectory("acts").toFile()

        @JvmStatic @BeforeClass
        fun startServer() {
            // The stub server is started with port 0 and returns the port it listens on. That port
            // goes into both domain properties, so API and layout requests reach the same server.
            val domain = "http://127.0.0.1:${StubServer.start(0, data)}/"
            System.setProperty("settings.API_DOMAIN", domain)
            System.setProperty("settings.BM_LAYOUT_DOMAIN", domain)
        }

        @JvmStatic @AfterClass
        fun stopServer() = StubServer.stop()
    }

    /**
     * Stores the JSON as "<path>.json" under the served directory, making parent folders first.
     */
    private fun reply(path: String, json: String) =
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Idles the main looper up to 800 times, 25 ms apart, and returns early once done() holds. A
     * timeout is not an error here; the following assertion reports it.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** Follows a bm:// link as the app does and returns the screen intent it starts. */
    private fun open(link: String): Intent {
        // Both application holders are set before the jump, so app code reading them finds the
        // test application.
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // A plain set-up activity serves only as the context PageJumpUtil starts from; its next
        // started intent is the result.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(host, link, null)
        return shadowOf(host).nextStartedActivity
    }

    /**
     * Two apps served as the data list, in the order the more page must show them.
     */
    private val games = """{"status":1,"data":[{"app":{"id":1,"name":"剑侠","masterName":"剑侠"}},
        {"app":{"id":2,"name":"仙途","masterName":"仙途"}}]}"""

    @Test
    fun categoryLinkOpensTheMorePageWithTheServedGames() {
        reply("api/app-new/v1/app-data/list", games)
        val intent = open("bm://page.category?title=动作&manage_dataid=12")
        assertEquals(BmMoreActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(BmMoreActivity::class.java, intent).setup().get()
        // A lambda rather than a value, because the fragment may be added only after the data
        // arrives, so each call looks it up again.
        val list = { screen.supportFragmentManager.fragments.filterIsInstance<SizeFilterFragment>().firstOrNull() }
        // Waits for at least one row; with a size of 0 or a missing adapter, it keeps idling.
        idleUntil { (list()?.adapter?.data?.size ?: 0) > 0 }
        assertEquals(listOf("剑侠", "仙途"), list()?.adapter?.data?.map { it.app?.name })
    }

    @Test
    fun rankLinkOpensTheRankPageWithOneTabPerServedRank() {
        // Three ranks under one tabTop template; each should become a tab title and a pager page.
        reply("api/layout/pages/top", """{"status":1,"data":{"templates":[{"code":"tabTop","data":[
            {"dataId":1,"name":"BT榜"},{"dataId":2,"name":"MOD榜"},{"dataId":3,"name":"网游榜"}]}]}}""")
        val intent = open("bm://page.tab?title=榜单&pageCode=top")
        assertEquals(GameRankActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(GameRankActivity::class.java, intent).setup().get()
        idleUntil { screen.tabTitles.isNotEmpty() }
        assertEquals(listOf("BT榜", "MOD榜", "网游榜"), screen.tabTitles)
        // One pager page per served rank, three in all.
        assertEquals(3, screen.binding?.viewPager?.adapter?.count)
    }

    /**
     * The screen qualifiers give the activity a real size, so the category head gets a height and
     * can take a touch.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun classificationLinkOpensOneBlockPerServedCategoryWhoseHeadOpensItsFullList() {
        reply("api/layout/pages/game-classify", """{"status":1,"data":{"templates":[{"code":"classify","data":[
            {"dataId":5,"name":"角色扮演"},{"dataId":6,"name":"策略"}]}]}}""")
        val intent = open("bm://page.tab?title=游戏分类&pageCode=game-classify")
        assertEquals(SolreMexActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(SolreMexActivity::class.java, intent).setup().get()
        // Each served category becomes one SolreMexFragment; two categories, two blocks.
        val blocks = { screen.supportFragmentManager.fragments.filterIsInstance<SolreMexFragment>() }
        idleUntil { blocks().isNotEmpty() }
        assertEquals(2, blocks().size)
        // a touch on the first category's head (its name) opens that category's full list
        val head = blocks().first().binding!!.title
        // The touch only lands once the head has its name bound and has been laid out with a
        // nonzero height.
        idleUntil { head.text.toString() == "角色扮演" && head.height > 0 }
        StartSupport.touch(screen, head)
        // The list screen may be started from the screen or from the application context, so both
        // are checked.
        val list = shadowOf(screen).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AppCommonIndicatorActivity::class.java.name, list?.component?.className)
        assertEquals("角色扮演", list.getStringExtra("title"))
    }

    @Test
    fun newGamePublishLinkOpensTheStartingListWithOneRowPerServedModule() {
        // Two templates that share the code "category" still give two rows, one per module, each
        // holding one app.
        reply("api/layout/pages/newGameStarting", """{"status":1,"data":{"templates":[
            {"code":"category","data":[{"app":{"id":1,"name":"剑侠"}}]},
            {"code":"category","data":[{"app":{"id":2,"name":"仙途"}}]}]}}""")
        val intent = open("bm://page.newGamePublish")
        assertEquals(NewGameStartingActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(NewGameStartingActivity::class.java, intent).setup().get()
        idleUntil { (screen.adapter?.data?.size ?: 0) > 0 }
        assertEquals(2, screen.adapter?.data?.size)
    }
}
