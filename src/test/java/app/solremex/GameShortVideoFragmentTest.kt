/*
 * Tests the short-video game library fragment on a plain AppCompatActivity. The companion copies
 * the start data into its own directory and hands that directory to the library replies and to the
 * back end, stopping the server after the class. open attaches the fragment and returns the
 * window's decor view so lookups search the whole screen. The checks poll with
 * StartSupport.waitFor, whose boolean result is asserted.
 */
package app.solremex

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.pellanix.appcenter.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartSupport
import start.StartSupport.waitFor
import com.torvenix.pellanix.appcenter.ui.activity.gameLibrary.GameShortVideoLibraryTest
import stubserver.StubServer
import java.io.File

/**
 * The short-video game library as a tab page: nothing in the program hosts it, so it is put on a plain
 * screen as a host would. Its games come from the stand-in (the library screen's data); when the page's
 * filter data fails, it shows the no-data page.
 */
@RunWith(RobolectricTestRunner::class)
class GameShortVideoFragmentTest {

    companion object {
        private val dir: File = StartSupport.copyOfStartData("short-video-tab")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // Both calls are given the same dir.
            GameShortVideoLibraryTest.serveLibrary(dir)
            StartSupport.startBackEnd(dir)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
    }

    private fun open(): View {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = GameShortVideoFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host.window.decorView
    }

    /**
     * The 4000 px height lays out more rows than a screen would; mapNotNull skips children that
     * have no tv_game_name view.
     */
    private fun gameNames(list: RecyclerView): List<String> = list.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tv_game_name)?.text?.toString() }
    }

    @Test
    fun theTabShowsTheLibrarysGames() {
        val list = open().findViewById<RecyclerView>(R.id.recycler)
        // Checks both names and their order exactly.
        assertTrue(waitFor { gameNames(list) == listOf("星海传说", "龙城霸业") })
    }

    @Test
    fun failedFilterDataShowsTheNoDataPage() {
        val categories = File(dir, "api/app-new/v1/custom-category/list.json")
        val saved = categories.readText()
        // With the category list reply removed, the page's filter request fails.
        categories.delete()
        try {
            val page = open()
            assertTrue(waitFor {
                page.findViewById<TextView>(R.id.id_tv_defaultPage_message)?.text?.toString() == "暂无数据"
            })
        } finally {
            // Restored in finally because the server and its directory are shared by every test in
            // the class.
            categories.writeText(saved)
        }
    }
}
