package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.classification.ClassificationCommentFragment
import appcenter.adapter.GameTypeAdapter
import app.base.BaseApplication
import app.classification.FreeGiftDalviVelFragment
import app.config2.AppConfig
import app.util.PageJumpUtil
import app.classification.ThreeLevelClassifyFragment
import com.torvenix.pellanix.appcenter.R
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
 * The multi-tab page that the "bm://page.newTab" route opens: its tabs from the back end's
 * stand-in, the free-gift tab with its games and VIP gift bags, and a tag tab with its classes, their tabs
 * and the size filter.
 */
@RunWith(RobolectricTestRunner::class)
class ThreeLevelClassificationActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // Port 0 lets the server choose a free port; start returns that port, which then
            // becomes part of the base URL.
            val base = "http://127.0.0.1:${StubServer.start(0, File("src/test/resources/home-data"))}/"
            // All three domain settings point at the same server, so every request the page makes
            // reaches the files under home-data.
            listOf("API_DOMAIN", "BM_USER_DOMAIN", "BM_LAYOUT_DOMAIN").forEach { System.setProperty("settings.$it", base) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    @Before
    fun setUp() {
        // The application singletons are set before any page is built, because the page code reads
        // them while starting.
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Each round idles the main looper first, so that posted callbacks and delivered responses
     * run, and then tests done. It makes at most 200 rounds with 25 ms sleeps, about 5 seconds in
     * total, and returns false if done never becomes true.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    private fun openPage(): ThreeLevelClassificationActivity {
        // A plain AppCompatActivity host only exists to give PageJumpUtil a context to start from.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PageJumpUtil.jump(host, "bm://page.newTab?title=%E7%A6%8F%E5%88%A9&code=welfare-tab", null)
        // The routed page is not launched directly; Robolectric records the intent, which is read
        // back here.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ThreeLevelClassificationActivity::class.java.name, started.component?.className)
        // Building the activity from the recorded intent gives it the title and code extras that
        // the route put there.
        return Robolectric.buildActivity(ThreeLevelClassificationActivity::class.java, started).setup().get()
    }

    @Test
    fun theRouteOpensTheTabsAndTheFreeGiftListWithItsVipBags() {
        val page = openPage()

        // The free-gift fragment is added once the tab list has loaded, so its presence shows the
        // tabs arrived.
        assertTrue(waitFor { page.supportFragmentManager.fragments.any { it is FreeGiftDalviVelFragment } })
        assertTrue(page.supportFragmentManager.fragments.any { it is ThreeLevelClassifyFragment })
        val gifts = page.supportFragmentManager.fragments.filterIsInstance<FreeGiftDalviVelFragment>().single()
        val list = gifts.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor {
            // In Robolectric a RecyclerView gets no layout pass of its own, so each round measures
            // and lays it out at 1080×1920 until position 0 is bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0) != null
        })
        // The free-gift list holds exactly one game.
        assertEquals(listOf("神域"), gifts.adapter!!.data.map { it.app?.masterName })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("VIP专属礼包", row.findViewById<TextView>(R.id.tv_gift_name).text.toString())
        assertEquals("领取", row.findViewById<TextView>(R.id.tv_gift_action).text.toString())
        // The first game's bag asks for VIP 3 while the user has 0: the upgrade button shows its text.
        val upgrade = gifts.requireView().findViewById<TextView>(R.id.tv_immediately_become_vip)
        assertEquals("成为VIP", upgrade.text.toString())
        assertEquals(View.VISIBLE, upgrade.visibility)
    }

    /** The class list's content: the comment list of the chosen class tab, as its arguments name it. */
    private fun content(tab: ThreeLevelClassifyFragment) =
        tab.childFragmentManager.fragments.filterIsInstance<ClassificationCommentFragment>().lastOrNull()?.arguments

    @Test
    fun theTagTabListsItsClassesAndShowsTheChosenTabOfTheChosenClass() {
        val page = openPage()
        assertTrue(waitFor { page.supportFragmentManager.fragments.any { it is ThreeLevelClassifyFragment } })
        // Setting the pager to index 1 makes the tag tab the current page, and its content is
        // awaited below.
        page.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val tab = page.supportFragmentManager.fragments.filterIsInstance<ThreeLevelClassifyFragment>().single()
        assertTrue(waitFor { content(tab) != null })
        val classes = tab.requireView().findViewById<RecyclerView>(R.id.rv_type_list).adapter as GameTypeAdapter
        // isFlag marks the selected class; the first class is selected when the list arrives.
        assertEquals(listOf("角色" to true, "策略" to false), classes.data.map { it.name to it.isFlag })
        val tabs = tab.requireView().findViewById<ViewGroup>(R.id.linear_game_order)
        assertEquals(listOf("热门", "最新"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        // The comment fragment's arguments name the chosen tab, with dataId and filter.
        assertEquals("31", content(tab)!!.getString("dataId"))
        assertEquals("f-rpg", content(tab)!!.getString("filter"))

        // another sub tab, then another class: its own tabs and the first of them
        tabs.getChildAt(1).performClick()
        // The click on the second sub tab replaces the content fragment, and content reads the
        // last one added.
        assertTrue(waitFor { content(tab)!!.getString("dataId") == "32" })
        // onItemClick is called directly with class index 1 rather than by tapping a row.
        tab.onItemClick(classes, tabs, 1)
        assertTrue(waitFor { content(tab)!!.getString("dataId") == "41" })
        assertEquals("f-slg", content(tab)!!.getString("filter"))
        // The second class has a single sub tab, and its views replace the first class's two.
        assertEquals(1, tabs.childCount)

        // the size drop-down: 20M以下 asks for packages up to 20 MB
        tab.requireView().findViewById<TextView>(R.id.tv_apk_size).performClick()
        // The drop-down is read as the latest popup window the shadowed application shows; child 1
        // is its second entry.
        val sizes = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        sizes.getChildAt(1).performClick()
        // 20971520 is 20 × 1024 × 1024, so 20M以下 sets the upper size bound in bytes.
        assertTrue(waitFor { content(tab)!!.getLong("packageSizeEnd") == 20971520L })
        assertEquals("20M以下", tab.requireView().findViewById<TextView>(R.id.tv_apk_size).text.toString())
    }
}
