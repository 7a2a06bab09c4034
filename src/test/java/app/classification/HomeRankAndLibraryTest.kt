/*
 * Checks two view models against a StubServer that the companion starts once for the whole class
 * on a temporary directory. Each test writes its JSON replies under that directory with reply,
 * then waits on the model's LiveData with await. The rank test gives SizeFilterVM a two-game list
 * and expects both names in order. The library test expects GameShortVideoViewModel to merge three
 * replies into one home value, and to post null once the category list reply has been removed.
 */
package app.classification

import android.os.Looper
import androidx.lifecycle.LiveData
import app.base.BaseApplication
import app.config2.AppConfig
import homepage.GameShortVideoViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/** The rank page's tab list and the game library's first screen, against the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeRankAndLibraryTest {

    companion object {
        /**
         * One directory serves every test. Port 0 lets the server pick a free port, which goes
         * into settings.API_DOMAIN before any test makes a request.
         */
        private val root: File = java.nio.file.Files.createTempDirectory("home-rank").toFile()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            val port = StubServer.start(0, root)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
            // The directory is deleted only after the server has stopped, so no reply file
            // outlives the class.
            root.deleteRecursively()
        }
    }

    /**
     * A request path such as "api/app-new/v1/app-data/list" maps to root/<path>.json; mkdirs
     * creates the nested folders first.
     */
    private fun reply(path: String, json: String) =
        File(root, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Polls up to 800 times with a 25 ms sleep each time, about 20 s in all. Each round idles the
     * main looper so that posted values reach the observer. The set flag tells a posted null apart
     * from no post at all, so a null result can be returned and asserted; if nothing is posted in
     * time the call fails.
     */
    private fun <T> LiveData<T>.await(): T? {
        var set = false
        val observer = androidx.lifecycle.Observer<T> { set = true }
        observeForever(observer)
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (set) return value.also { removeObserver(observer) }
            Thread.sleep(25)
        }
        removeObserver(observer)
        error("no value came")
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun rankTabListsTheGamesOfItsData() {
        reply("api/app-new/v1/app-data/list",
            """{"status":1,"data":[{"app":{"masterName":"星海"}},{"app":{"masterName":"龙城"}}]}""")
        val vm = SizeFilterVM().apply { dataId = 12; filter = "hot" }
        vm.refresh()
        assertEquals(listOf("星海", "龙城"), vm.pageData.await()?.map { it.app?.masterName })
    }

    @Test
    fun libraryHomeJoinsTheRecommendPageWithTheRecentVisits() {
        reply("api/layout/pages/gameLibrary", """{"status":1,"data":{"pageSize":1,"templates":[]}}""")
        reply("api/app-new/v1/custom-category/list", """{"status":1,"data":[{"id":3,"name":"单机","code":"single-game"}]}""")
        reply("api/app-new/v1/game-tag/list", """{"status":1,"data":{"gameTags":[{"id":8,"name":"像素"}]}}""")
        val vm = GameShortVideoViewModel()
        vm.homeData()
        val home = vm.homeLiveData.await()
        assertEquals(1, home?.dataHomeContent?.pageSize)
        assertEquals("像素", home?.filterCircleEntity?.gameTags?.single()?.name)

        // With the category reply gone, that request has no answer. A fresh model is used because
        // observeForever on the first one would hand back its existing value at once.
        File(root, "api/app-new/v1/custom-category/list.json").delete()
        val failing = GameShortVideoViewModel()
        failing.homeData()
        assertNull(failing.homeLiveData.await())
    }
}
