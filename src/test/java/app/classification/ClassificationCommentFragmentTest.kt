package app.classification

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.pellanix.appcenter.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.nio.file.Files

/**
 * A category page's plain tab (as the category pages build it for a tab with a dataId): its games
 * from the back end's stand-in, ranked on the hottest tab, and the retry page when the first page
 * fails.
 */
@RunWith(RobolectricTestRunner::class)
class ClassificationCommentFragmentTest {

    companion object {
        private val root: File = Files.createTempDirectory("classification").toFile()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, root)}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
            root.deleteRecursively()
        }
    }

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
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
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
        val list = openTab("最热") { (it.adapter?.itemCount ?: 0) >= 2 && it.findViewHolderForAdapterPosition(1) != null }

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("仙侠世界", first.findViewById<TextView>(R.id.tv_app_name).text.toString())
        assertEquals("三国志", second.findViewById<TextView>(R.id.tv_app_name).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_app_tag_order).visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.iv_app_tag_order).visibility)
    }

    @Test
    fun aFailedFirstPageShowsTheRetryPage() {
        reply("""{"status":0,"msg":"服务繁忙"}""")
        val list = openTab("新游") { it.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry) != null }
        assertNotNull(list.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry))
    }
}
