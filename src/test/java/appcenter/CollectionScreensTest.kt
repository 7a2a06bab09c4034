/*
 * Starts three screens straight from intents through Robolectric, each with the extras its code
 * reads, and checks the titles, the pager page, the action bar's mode switch and the game rows. A
 * stub back end is started once before the class and stopped after it. Every test goes through
 * start, which first checks that the manifest resolves the intent, then builds the activity
 * through create, start and resume. It then resets the shared lastClickTime to zero, so no click
 * time from earlier work carries into the test's own clicks.
 */
package appcenter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.util.KvStore
import app.util.lastClickTime
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.BmAnliCollectionActivity
import com.torvenix.pellanix.appcenter.ui.activity.BmHotIpCollectionActivity
import com.torvenix.pellanix.appcenter.ui.activity.SectionAssociationGameActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.forum.bean.ModCanSpeedBean
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartSupport
import stubserver.StubServer

/**
 * Screens nothing in the tree opens yet, started with the extras their code reads, as a caller would: the anli
 * and hot-IP collections (title, the page the saved config value picks, the action bar's mode switch) and the
 * section's game list (the games handed to it; a speed-change game opens its detail page).
 */
@RunWith(RobolectricTestRunner::class)
class CollectionScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd()

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * The resolveActivity check fails the test when the screen is not declared in the manifest,
     * since a real caller's startActivity could not reach it; the extras block runs on the intent
     * before that check.
     */
    private fun <T : Activity> start(screen: Class<T>, extras: Intent.() -> Unit): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).apply(extras)
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(screen, intent).setup().get().also { StartSupport.waitFor { true }; lastClickTime = 0L }
    }

    private fun Activity.pager() = findViewById<ViewPager>(R.id.view_pager)

    private fun Activity.bar() = findViewById<BamenActionBar>(R.id.action_bar)

    @Test
    fun anliCollectionShowsPreviewWithoutConfigAndSwitchesToList() {
        // With no saved config, the anli screen opens on page 1 in 预览模式, and a click on the right
        // title moves to page 0 and relabels it 列表模式.
        val screen = start(BmAnliCollectionActivity::class.java) { putExtra("title", "安利墙精选") }
        assertEquals("安利墙精选", screen.bar().getMiddleTitle()!!.text.toString())
        assertEquals(1, screen.pager().currentItem)
        assertEquals("预览模式", screen.bar().rightTitle!!.text.toString())
        screen.bar().rightTitle!!.performClick()
        assertEquals(0, screen.pager().currentItem)
        assertEquals("列表模式", screen.bar().rightTitle!!.text.toString())
    }

    @Test
    fun hotIpCollectionOpensInListModeWhenTheConfigSaysSo() {
        // A saved 0 under "hot" makes the hot-IP screen open on page 0 in list mode; here the
        // right button, not the title, switches it to page 1.
        KvStore.putValue("hot", 0)
        val screen = start(BmHotIpCollectionActivity::class.java) { putExtra("title", "热门IP") }
        assertEquals(0, screen.pager().currentItem)
        assertEquals("列表模式", screen.bar().rightTitle!!.text.toString())
        screen.bar().rightBtn!!.performClick()
        assertEquals(1, screen.pager().currentItem)
    }

    @Test
    fun sectionGameListShowsTheGamesHandedToIt() {
        // The game is passed inside an ArrayList because the screen reads "gameList" as a list
        // extra; its masterName is what the row is expected to show.
        val game = AppInfoEntity().apply { app = AppEntity().apply { id = 7; masterName = "云海仙途" } }
        val screen = start(SectionAssociationGameActivity::class.java) {
            putExtra("type", 0).putExtra("gameList", arrayListOf(game))
        }
        assertEquals("游戏列表", screen.bar().getMiddleTitle()!!.text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView creates no child rows until it is measured and laid out: the width is
        // fixed at 1080 and the height may grow to 1920, so the single row becomes child 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals("云海仙途", list.getChildAt(0).findViewById<TextView>(R.id.tv_app_name).text.toString())
    }

    @Test
    fun aSpeedChangeGameOpensItsDetailPage() {
        // Type 1 switches the screen to speed-change games, which carry a ModCanSpeedBean rather
        // than an AppInfoEntity, and the title changes to match.
        val game = ModCanSpeedBean().apply { appId = 42; appName = "变速跑酷" }
        val screen = start(SectionAssociationGameActivity::class.java) {
            putExtra("type", 1).putExtra("gameList", arrayListOf(game))
        }
        assertEquals("本地游戏支持变速", screen.bar().getMiddleTitle()!!.text.toString())
        StartSupport.tapRow(screen.findViewById(R.id.recycler_view), "变速跑酷")
        // The detail intent carries appId as the String "42", even though the bean holds the Int
        // 42.
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(BmAppDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("42", detail.getStringExtra("appId"))
    }
}
