/*
 * Robolectric tests open CommonGameCategoryActivity with category, feature and tag ids as string
 * extras plus no_route_gamelib. They find its single GameCategoryFragment and check its filter bar
 * and the CommonGameListFragment it hosts, whose arguments carry the chosen filters. Category and
 * tag lists are written once before the class, and StubServer serves them. The list-by-rule answer
 * is rewritten before each test, so an empty answer from one test doesn't carry into the next.
 * pick opens a row's drop-down popup, taps an entry and waits for the new list.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.classification.CommonGameListFragment
import app.classification.GameCategoryFragment
import app.config2.AppConfig
import app.util.lastClickTime
import appcenter.adapter.CommonGameListAdapter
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
import start.StartSupport
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The category page opened the way a game's detail header opens it for a tag (category, feature
 * and tag ids, no page code): its filter bar from the back end's stand-in over the games of the
 * filters; a pick in a drop-down asks for the list again under the new filter.
 */
@RunWith(RobolectricTestRunner::class)
class CommonGameCategoryActivityTest {

    companion object {
        /**
         * The temp folder is made once per class, and answer files written later in a test stay in
         * it.
         */
        private val data = Files.createTempDirectory("category").toFile()
        private fun answer(path: String, json: String) = File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            answer("api/app-new/v1/custom-category/list", """{"status":1,"data":[{"id":0,"name":"全部"},{"id":5,"name":"角色"},{"id":6,"name":"策略"}]}""")
            answer("api/app-new/v1/game-tag/list", """{"status":1,"data":{
                "gameTags":[{"id":9,"name":"仙侠","rules":[{"id":1,"name":"最热","rule":"hot"},{"id":2,"name":"最新","rule":"new"}]}],
                "featureProperties":[{"id":0,"name":"全部特色"},{"id":21,"name":"满V","customCategoryId":6}],
                "filterSizes":[{"name":"全部大小","minSize":0,"maxSize":0},{"name":"20M以下","minSize":0,"maxSize":20971520}]}}""")
            // The domain points at the port StubServer.start returns for port 0.
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        // lastClickTime is zeroed before each test so its first click isn't dropped.
        lastClickTime = 0L
        answer("api/app-new/v1/app/list-by-rule",
            """{"status":1,"data":[{"app":{"id":11,"name":"仙侠世界","masterName":"仙侠世界"}},{"app":{"id":12,"name":"三国志","masterName":"三国志"}}]}""")
    }

    /**
     * By default, open waits for a non-empty game list. A test that expects no games passes its
     * own check instead.
     */
    private fun open(loaded: (GameCategoryFragment) -> Boolean = { games(it).isNotEmpty() }): GameCategoryFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonGameCategoryActivity::class.java)
        intent.putExtra("customCategoryId", "5")
        // Prefixing "" turns AppConfig.FEATURE_PROPERTY_ID into a string, as the other ids are
        // given.
        intent.putExtra("featurePropertyId", "" + AppConfig.FEATURE_PROPERTY_ID)
        intent.putExtra("tagId", "9")
        intent.putExtra("no_route_gamelib", true)
        val activity = Robolectric.buildActivity(CommonGameCategoryActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<GameCategoryFragment>().single()
        // categories not null means the filter bar's lists have arrived, and loaded then checks
        // the game list.
        assertTrue(StartSupport.waitFor { page.categories != null && loaded(page) })
        return page
    }

    private fun list(page: GameCategoryFragment) = page.listFragment as CommonGameListFragment

    /**
     * This gives an empty list while the list fragment isn't a CommonGameListFragment or has no
     * data yet.
     */
    private fun games(page: GameCategoryFragment): List<String?> =
        (page.listFragment as? CommonGameListFragment)?.adapter?.data?.map { it.app?.masterName } ?: emptyList()

    /** Opens the drop-down of [row] and taps its entry [text], as a finger does. */
    private fun pick(page: GameCategoryFragment, row: Int, text: String) {
        lastClickTime = 0L
        page.requireView().findViewById<View>(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The popup's recycler_view holds the entries, and tapRow taps the row that shows text.
        StartSupport.tapRow(popup.contentView.findViewById<RecyclerView>(R.id.recycler_view), text)
        // the new list's answer arrives before the test goes on, so none is left for the next test's start
        assertTrue(StartSupport.waitFor { games(page).isNotEmpty() })
    }

    @Test
    fun aTagOfTheDetailHeaderShowsItsFiltersAndCategoryGames() {
        val page = open()
        // Both games served are listed in order, by masterName.
        assertEquals(listOf("仙侠世界", "三国志"), games(page))
        assertTrue(list(page).adapter is CommonGameListAdapter)
        val args = list(page).requireArguments()
        assertEquals(5, args.getInt(AppConfig.customCategoryIdKey))
        assertEquals(9, args.getInt(AppConfig.gameTagIdKey))
        val view = page.requireView()
        // Even with category 5 in the intent, the bar shows "全部". The sort shows "最热", the first
        // rule of tag 9.
        assertEquals("全部", view.findViewById<TextView>(R.id.tv_game_category).text.toString())
        assertEquals("最热", view.findViewById<TextView>(R.id.tv_sort).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.linear_sort).visibility)
    }

    @Test
    fun aPickedCategoryReplacesTheHostsAndAsksForItsList() {
        val page = open()
        val first = page.listFragment
        pick(page, R.id.linear_game_category, "策略")
        // A pick replaces the list fragment instance, so the wait compares identity with the first
        // one.
        assertTrue(StartSupport.waitFor { page.listFragment !== first && games(page).isNotEmpty() })
        assertEquals("策略", page.requireView().findViewById<TextView>(R.id.tv_game_category).text.toString())
        val args = list(page).requireArguments()
        // 6 is the id of "策略" in the served categories.
        assertEquals(6, args.getInt(AppConfig.customCategoryIdKey))
        // the host's feature is dropped with its category: the first characteristic of the category stands
        assertEquals(0, args.getInt(AppConfig.featurePropertyIdKey))
    }

    @Test
    fun aPickedSizeAndSortNarrowTheRequest() {
        val page = open()
        pick(page, R.id.linear_game_size, "20M以下")
        // 20971520 is the served maxSize of "20M以下" (20 × 1024 × 1024), passed on as a Long.
        assertEquals(20971520L, list(page).requireArguments().getLong(AppConfig.packageSizeEndKey))
        pick(page, R.id.linear_sort, "最新")
        // "最新" maps to its rule "new", and the sort label follows the pick.
        assertEquals("new", list(page).requireArguments().getString(AppConfig.ruleKey))
        assertEquals("最新", page.requireView().findViewById<TextView>(R.id.tv_sort).text.toString())
    }

    @Test
    fun noGamesForTheFiltersShowsTheEmptyView() {
        answer("api/app-new/v1/app/list-by-rule", """{"status":1,"data":[]}""")
        // With no games, the list stays empty, so open waits for the empty layout's icon instead.
        val page = open { (it.listFragment as? CommonGameListFragment)?.adapter?.emptyLayout?.findViewById<View>(R.id.id_iv_defaultPage_icon) != null }
        assertTrue(games(page).isEmpty())
    }
}
