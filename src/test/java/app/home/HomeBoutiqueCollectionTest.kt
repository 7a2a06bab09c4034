/*
 * Shows the boutique and collection home fragments under Robolectric against a StubServer that
 * answers with JSON files from a temp directory. The class setup starts the server once and puts
 * its port into settings.API_DOMAIN. Each test writes its replies with reply, attaches the
 * fragment to a bare AppCompatActivity with shown, then polls the HomeMultiTypeAdapter with
 * waitFor, which drains the main looper between checks.
 */
package app.home

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.base.BaseApplication
import app.config2.AppConfig
import homepage.adapter.HomeMultiTypeAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/**
 * The boutique and collection home pages. Nothing in the build hosts them (the home tab holds the
 * recommend, new-game, rank and activity pages), so each is put on a plain screen here; their
 * templates come from the back end's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBoutiqueCollectionTest {

    companion object {
        /**
         * One directory serves every test and is deleted only after the last one, so a reply file
         * written by one test is still there for later tests.
         */
        private val root: File = java.nio.file.Files.createTempDirectory("home-pages").toFile()

        private const val TOPIC = """{"id":3,"name":"暑期必玩","dataId":12,"jumpUrl":"bm://page.special.details"}"""

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The value returned by start is used as the port in the domain URL.
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, root)}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
            root.deleteRecursively()
        }
    }

    /**
     * A path such as "api/layout/pages/boutique" becomes root/api/layout/pages/boutique.json;
     * parent folders are created and any earlier file is overwritten.
     */
    private fun reply(path: String, json: String) =
        File(root, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Runs at most 400 rounds with 25 ms sleeps, about 10 s on top of the looper work. It returns
     * false on timeout, so the caller's assertTrue fails instead of hanging.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
    }

    private fun <F : Fragment> shown(page: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun boutiquePageShowsItsTemplates() {
        reply("api/layout/pages/boutique", """{"status":1,"msg":"","data":{"pageSize":10,"templates":[
            {"code":"specialTopic","orderStyle":25,"data":[$TOPIC]}]}}""")
        val page = shown(HomeBoutiqueFragment())
        val adapter = { page.getAdapter() as HomeMultiTypeAdapter }
        assertTrue(waitFor { adapter().data.isNotEmpty() })
        // The row type joins the template's code and orderStyle: "specialTopic" and 25 give
        // "specialTopic25".
        assertEquals("specialTopic25", adapter().data[0]!!.type)
    }

    @Test
    fun collectionPageShowsItsTemplatesAndAppendsATopicDataSetsPage() {
        reply("api/layout/pages/discoveryPage", """{"status":1,"msg":"","data":{"pageSize":10,"templates":[
            {"code":"specialTopic","orderStyle":25,"data":[$TOPIC]}]}}""")
        reply("api/layout/v1/data-special/list", """{"status":1,"msg":"","data":{"templates":[
            {"data":[{"id":4,"name":"经典重温","dataId":13},{"id":5,"name":"新游速递","dataId":14}]}]}}""")
        val page = shown(HomeCollectionFragment())
        val adapter = { page.getAdapter() as HomeMultiTypeAdapter }
        val names = { adapter().data.map { it?.homeAppInfoDatas?.firstOrNull()?.name } }
        // Waits for the first page's topic before loadMoreData, so the appended rows are checked
        // against rows already shown.
        assertTrue(waitFor { names().firstOrNull() == "暑期必玩" })
        // The data set's page adds one topic row for each topic it holds, after the rows shown.
        page.loadMoreData(9)
        assertTrue(waitFor { "新游速递" in names() })
        // 新游速递 must sit right after 经典重温, so the topics keep the order in which they were served.
        assertEquals(names().indexOf("经典重温") + 1, names().indexOf("新游速递"))
    }
}
