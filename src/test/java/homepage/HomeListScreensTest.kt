/*
 * Opens the hot-classify and amway-wall activities under Robolectric against a StubServer that
 * answers each request from JSON files under a temporary folder. The companion starts the server
 * once for the class and points settings.API_DOMAIN at its port. Each test writes its answer with
 * reply before it builds the activity, so the page request finds the file. The lists fill
 * asynchronously, so idleUntil drains the main looper until the adapter holds the expected rows,
 * and only then are names or titles compared.
 */
package homepage

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import appcenter.adapter.AmwayWallAdapter
import appcenter.adapter.HotClassifyAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeAmwayWallActivity
import com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeHotClassifyActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/** The hot-classify and amway-wall screens, opened as the home rows open them (title and page code). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeListScreensTest {

    companion object {
        /**
         * The server's data root: reply writes each answer here as the path plus ".json", for
         * example api/layout/pages/hot.json for the page code "hot".
         */
        private val root: File = java.nio.file.Files.createTempDirectory("home-screens").toFile()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the server choose a free port. The domain ends in a slash so that
            // request paths can be appended directly.
            val port = StubServer.start(0, root)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The server is stopped before its folder is deleted.
            StubServer.stop()
            root.deleteRecursively()
        }
    }

    /**
     * Parent folders are created first because the answer paths are nested. A later call for the
     * same path overwrites the earlier answer.
     */
    private fun reply(path: String, json: String) =
        File(root, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Runs at most 800 rounds with a 25 ms sleep in each, about 20 seconds in all. Each round
     * drains the main looper so that callbacks posted from network threads run. On timeout it
     * returns without failing and leaves the failure to the assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        // Both holders are pointed at this test's application before any activity is built.
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun hotClassifyListsThePagesEntries() {
        // The intent's pageCode "hot" selects this answer. The two entries in the first template's
        // data are the rows the adapter should end up with.
        reply("api/layout/pages/hot", """{"status":1,"data":{"templates":[{"data":[{"name":"角色扮演"},{"name":"策略"}]}]}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeHotClassifyActivity::class.java)
            .putExtra("title", "热门分类").putExtra("pageCode", "hot")
        val activity = Robolectric.buildActivity(HomeHotClassifyActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.hot_classify_recycler_view).adapter as HotClassifyAdapter
        // Waits for exactly two rows, then checks that they keep the order in which they were
        // served.
        idleUntil { adapter.data.size == 2 }
        assertEquals(listOf("角色扮演", "策略"), adapter.data.map { it.name })
    }

    @Test
    fun hotClassifyWithoutTitleKeepsTheDefaultTitle() {
        reply("api/layout/pages/hot", """{"status":1,"data":{"templates":[{"data":[{"name":"策略"}]}]}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeHotClassifyActivity::class.java)
            .putExtra("pageCode", "hot")
        val activity = Robolectric.buildActivity(HomeHotClassifyActivity::class.java, intent).setup().get()
        // Without a title extra, the action bar shows "热门分类", the same text that the first test
        // passes explicitly.
        assertEquals("热门分类", activity.findViewById<TextView>(R.id.id_tv_view_actionBar_middleTitle).text.toString())
    }

    @Test
    fun amwayWallListsThePosts() {
        reply("api/layout/pages/wall", """{"status":1,"data":{"templates":[{"data":[{"posts":{"title":"心得"}}]}]}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeAmwayWallActivity::class.java)
            .putExtra("pageCode", "wall")
        val activity = Robolectric.buildActivity(HomeAmwayWallActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.amway_wall_recycler_view).adapter as AmwayWallAdapter
        // The wall row carries its title inside posts, which may be null, hence the safe call.
        idleUntil { adapter.data.size == 1 }
        assertEquals("心得", adapter.data.single().posts?.title)
    }
}
