/*
 * Checks the online-play page reached through its page route, with one stub server per class
 * serving the layout, category, tag and game-list answers. openPage follows the route from a host
 * activity and builds the page from the captured intent. Each test then moves the ViewPager to a
 * tab and waits until that tab's child fragment exists. It then reads the child's arguments, which
 * carry the ids, codes and rules taken from the JSON written in startBackEnd. waitFor and child
 * are shared by both tests: the first bounds every wait, and the second picks the newest child
 * fragment of a type.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.BaseApplication
import app.classification.OnlineRecommendFragment
import app.classification.PlayOnlineClassifyFragment
import app.classification.AppListFragment
import app.classification.PlayOnlineListFragment
import app.classification.SizeFilterFragment
import app.config2.AppConfig
import app.util.PageJumpUtil
import appcenter.adapter.GameTagAdapter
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
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The online-play page, opened by its page route: the ranking tab's lists from the page's layout,
 * and the classify tab's categories, tags, rules and games from the back end's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class H5GameHomePageActivityTest {

    /**
     * Class-level setup: one server serves every test in this class and is stopped once after all
     * of them.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            val data = Files.createTempDirectory("h5-home").toFile()
            // Writes a JSON answer at a path under the temporary directory, creating its parent
            // directories first.
            fun answer(path: String, json: String) = File(data, path).apply { parentFile.mkdirs() }.writeText(json)
            // The h5top template lists two ranking lists; the first, dataId 7, is the one the
            // ranking tab is expected to open.
            answer("api/layout/pages/appH5gameTop.json",
                """{"status":1,"data":{"templates":[{"code":"h5top","data":[{"dataId":7,"name":"热门榜"},{"dataId":8,"name":"新游榜"}]}]}}""")
            answer("api/app-new/v1/custom-category/list.json", """{"status":1,"data":[{"id":3,"name":"休闲"},{"id":4,"name":"动作"}]}""")
            // Tag 11 has two rules and tag 12 has none; the second test depends on that
            // difference.
            answer("api/app-new/v1/game-tag/list.json", """{"status":1,"data":{"gameTags":[
                {"id":11,"name":"益智","rules":[{"id":1,"name":"最热","rule":"hot"},{"id":2,"name":"最新","rule":"new"}]},
                {"id":12,"name":"消除","rules":[]}]}}""")
            answer("api/app-new/v1/app/list-by-rule.json", """{"status":1,"data":[{"app":{"id":71,"name":"泡泡龙","masterName":"泡泡龙"}}]}""")
            val base = "http://127.0.0.1:${StubServer.start(0, data)}/"
            // The API and layout domains both point to the same server, so answers for either host
            // come from the files above.
            listOf("API_DOMAIN", "BM_LAYOUT_DOMAIN").forEach { System.setProperty("settings.$it", base) }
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

    /**
     * Returns false after 200 tries, about five seconds of sleeps, so callers wrap it in
     * assertTrue and a timeout fails the test instead of hanging.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    private fun openPage(): H5GameHomePageActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PageJumpUtil.jump(host, "bm://page.appH5gameHome", Bundle())
        // The start may be recorded on the host activity or on the application, so both are
        // checked before asserting that one was found.
        val intent = shadowOf(host).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("nothing was started", intent)
        assertEquals(H5GameHomePageActivity::class.java.name, intent.component!!.className)
        // Fails if the manifest declares no activity that handles the intent.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(H5GameHomePageActivity::class.java, intent).setup().get()
    }

    /**
     * Takes the last child of the type, which is the newest one after a fragment replaces its
     * child, as the tag switch below does.
     */
    private inline fun <reified T : Fragment> child(parent: Fragment): T? =
        parent.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    @Test
    fun theRouteOpensThePageWithItsRankingTabListingTheFirstList() {
        val page = openPage()
        val fragments = page.supportFragmentManager.fragments
        assertEquals(1, fragments.filterIsInstance<OnlineRecommendFragment>().size)
        val ranking = fragments.filterIsInstance<PlayOnlineListFragment>().single()
        // Tab 1 is the ranking tab; its list fragment appears only after the pager moves there,
        // hence the wait.
        page.findViewById<ViewPager>(R.id.vp_h5_game).currentItem = 1
        assertTrue(waitFor { child<SizeFilterFragment>(ranking) != null })
        val list = child<SizeFilterFragment>(ranking)!!.requireArguments()
        // 7 and h5top come from the first entry and from the template code in the layout file.
        assertEquals(7, list.getInt("manage_dataid"))
        assertEquals("h5top", list.getString("code"))
        assertEquals("playOnline", list.getString("playOnline"))
    }

    @Test
    fun theClassifyTabFiltersByCategoryTagAndRule() {
        val page = openPage()
        val classify = page.supportFragmentManager.fragments.filterIsInstance<PlayOnlineClassifyFragment>().single()
        // Tab 2 is the classify tab; the wait ends once its game-list fragment has a view.
        page.findViewById<ViewPager>(R.id.vp_h5_game).currentItem = 2
        assertTrue(waitFor { child<AppListFragment>(classify)?.view != null })
        val view = classify.requireView()
        // The first category and the first rule of the first tag are shown as the default picks.
        assertEquals("休闲", view.findViewById<TextView>(R.id.text_view_reset).text.toString())
        assertEquals("最热", view.findViewById<TextView>(R.id.text_view_find).text.toString())
        val tags = view.findViewById<RecyclerView>(R.id.recycler_view).adapter as GameTagAdapter
        assertEquals(listOf(true, false), tags.data.map { it.flag })
        // The first tag is shown chosen and its id is sent.
        val games = child<AppListFragment>(classify)!!
        assertEquals(11, games.requireArguments().getInt(AppConfig.gameTagIdKey))
        assertEquals(3, games.requireArguments().getInt(AppConfig.customCategoryIdKey))
        assertEquals("hot", games.requireArguments().getString(AppConfig.ruleKey))
        val gameList = games.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (gameList.adapter?.itemCount ?: 0) >= 1 })
        // A tag without rules drops the rule and hides its menu.
        classify.onItemClick(tags, view, 1)
        // The identity check makes the wait end only when a new game-list fragment has replaced
        // the old one and has a view.
        assertTrue(waitFor { child<AppListFragment>(classify)?.let { it !== games && it.view != null } == true })
        val other = child<AppListFragment>(classify)!!
        assertEquals(12, other.requireArguments().getInt(AppConfig.gameTagIdKey))
        // Tag 12 has an empty rules list, so the rule argument becomes an empty string.
        assertEquals("", other.requireArguments().getString(AppConfig.ruleKey))
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_third).visibility)
    }
}
