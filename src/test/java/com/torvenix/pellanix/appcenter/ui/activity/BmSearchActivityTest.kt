/*
 * Covers the search page opened with a hint word: suggestions while typing, found apps, the kept
 * history and its clearing, the empty page, and reserving a found game. The back end is a copy of
 * the start data overlaid with src/test/resources/search-data, which is copied afresh before each
 * test. It is started only the first time in the process, because the API client keeps the first
 * domain it reads. Searches go through the search box's IME action, and the results are read from
 * the fragment in fl_layout. History is read from, and cleared in, the greenDAO searchEntityDao.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import app.databinding2.BmSearchBinding
import app.databinding2.FragmentAppSearchBinding
import app.databinding2.SearchKeyBinding
import app.home.HomeTabFragment
import app.search.SearchGameAdapter
import app.search.SearchResultAdapter
import app.search2.AppSearchListFragment
import app.search2.SearchKeyFragment
import app.util.lastClickTime
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.requestsDuring
import start.StartSupport.touch
import start.StartSupport.waitFor
import java.io.File

/**
 * The search page, opened as the home tab opens it (its hint word in "word"): suggestions while
 * typing, the apps found for the keyword from the back end's stand-in (src/test/resources/search-data over a copy of the start's),
 * the search history it keeps and clears, the empty page when nothing is found, and a found game's 预约 from the start.
 */
@RunWith(RobolectricTestRunner::class)
class BmSearchActivityTest {

    companion object {
        // the app's API client is built once per process with the domain it first reads: one
        // stand-in serves every test of this class, its answers copied afresh for each test
        private val data: File
            get() = File(System.getProperty("search.data")
                ?: StartSupport.copyOfStartData("search").toString().also { System.setProperty("search.data", it) })
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // Overwrites the shared data with the resource files before each test, undoing any answer
        // file that an earlier test edited.
        File(javaClass.classLoader!!.getResource("search-data")!!.toURI()).copyRecursively(data, overwrite = true)
        // The back end starts only when no API domain is set yet in this process; later tests
        // reuse it.
        if (System.getProperty("settings.API_DOMAIN") == null) StartSupport.startBackEnd(data)
        // History is emptied so each test sees only its own searches.
        BamenDBManager.getInstance().daoSession.searchEntityDao.deleteAll()
    }

    private fun open(word: String): BmSearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BmSearchActivity::class.java)
            .putExtra("word", word as CharSequence)
        val activity = Robolectric.buildActivity(BmSearchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Whatever fragment fl_layout holds: the key page before a search, the app list after one.
     */
    private fun BmSearchActivity.content() = supportFragmentManager.findFragmentById(com.torvenix.pellanix.appcenter.R.id.fl_layout)

    /**
     * Sets the text and lets the looper run the typing reactions before the search action is sent.
     */
    private fun BmSearchActivity.search(key: String) {
        val box = (binding as BmSearchBinding).searchBar.etSearchContent
        box.setText(key)
        shadowOf(Looper.getMainLooper()).idle()
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits until the list has rows, then gives the app names in row order; a name is null where
     * the row has no app.
     */
    private fun BmSearchActivity.foundApps(): List<String?> {
        val list = content() as AppSearchListFragment
        val rows = list.binding!!.recyclerView.adapter as SearchGameAdapter
        idleUntil { rows.data.isNotEmpty() }
        return rows.data.map { it.app?.name }
    }

    @Test
    fun aTypedKeywordSuggestsAndItsSearchListsTheAppsFound() {
        val activity = open("热门游戏")
        // The word extra becomes the search box's hint.
        assertEquals("热门游戏", (activity.binding as BmSearchBinding).searchBar.etSearchContent.hint)
        assertTrue(activity.content() is SearchKeyFragment)

        (activity.binding as BmSearchBinding).searchBar.etSearchContent.setText("星海")
        shadowOf(Looper.getMainLooper()).idle()
        val suggestions = ((activity.content() as SearchKeyFragment).binding as SearchKeyBinding)
            .historyList.adapter as SearchResultAdapter
        idleUntil { suggestions.data.isNotEmpty() }
        assertEquals(listOf("星海传说", "星海物语"), suggestions.data.map { it.name })

        activity.search("星海")
        assertEquals(listOf("星海传说", "星海物语"), activity.foundApps())
        // the row draws the app: its name and suffix, tags with the package size
        val list = activity.content() as AppSearchListFragment
        val row = list.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("星海传说", row.findViewById<TextView>(com.torvenix.pellanix.appcenter.R.id.tv_app_name).text.toString())
        // The tags line joins the app's tags with " · " and adds the package size after two
        // spaces.
        assertEquals("角色扮演 · 科幻  120MB", row.findViewById<TextView>(com.torvenix.pellanix.appcenter.R.id.tv_tags_show).text.toString())
    }

    @Test
    fun searchesAreKeptOnceEachNewestFirst() {
        val activity = open("热门游戏")
        activity.search("星海")
        activity.search("方舟")
        // 星海 is searched a second time; the history still holds one entry for it.
        activity.search("星海")
        val keys = BamenDBManager.getInstance().daoSession.searchEntityDao.loadAll().map { it.key }
        // Sorted, because only distinct keys are checked here; the order is checked on the tags
        // below.
        assertEquals(listOf("方舟", "星海"), keys.sorted())

        // back: the hot page again, the history as tags, newest first
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val keyPage = (activity.content() as SearchKeyFragment).binding as SearchKeyBinding
        val tags = keyPage.tagLayout
        // 星海 comes first because it was searched last.
        assertEquals(listOf("星海", "方舟"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })

        // clearing asks first; confirmed, the whole history goes
        keyPage.backButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.torvenix.pellanix.appcenter.R.id.tv_confirm).performClick()
        assertTrue(BamenDBManager.getInstance().daoSession.searchEntityDao.loadAll().isEmpty())
    }

    @Test
    fun aDeletedSearchAndAClearedHistoryTakeTheirTagsAlong() {
        val activity = open("热门游戏")
        activity.search("星海")
        activity.search("方舟")
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val keyPage = (activity.content() as SearchKeyFragment).binding as SearchKeyBinding
        val tags = keyPage.tagLayout
        fun shown() = (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() }

        // a long press deletes one of the two, confirmed
        (0 until tags.childCount).map { tags.getChildAt(it) }.single { (it as TextView).text == "方舟" }.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.torvenix.pellanix.appcenter.R.id.tv_confirm).performClick()
        assertEquals(listOf("星海"), shown())

        lastClickTime = 0L // a person reads the next dialog before tapping it
        keyPage.backButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.torvenix.pellanix.appcenter.R.id.tv_confirm).performClick()
        assertEquals(emptyList<String>(), shown())
    }

    @Test
    fun aBlankBoxSearchesTheHintWordAndNothingFoundShowsTheEmptyPage() {
        // No apps are found for any keyword in this test.
        File(data, "api/app-new/v1/app/merge-search-by-keyword.json").writeText("""{"status":1,"data":{"apps":[]}}""")
        val activity = open("冷门游戏")
        // Only spaces in the box: the search uses the hint word, and that word is what gets
        // stored.
        activity.search("  ")
        assertEquals(listOf("冷门游戏"), BamenDBManager.getInstance().daoSession.searchEntityDao.loadAll().map { it.key })

        val list = activity.content() as AppSearchListFragment
        val binding = list.binding as FragmentAppSearchBinding
        // With nothing found, the refresh layout is hidden so the empty page shows instead of an
        // empty list.
        idleUntil { binding.refreshLayout.visibility == View.GONE }
        assertEquals(View.GONE, binding.refreshLayout.visibility)
        assertTrue((binding.recyclerView.adapter as SearchGameAdapter).data.isEmpty())
    }

    @Test
    fun aFoundGameWithNothingToDownloadShowsNoDownloadButton() {
        // 星海物语 is served without a package, so it has nothing to download
        val found = File(data, "api/app-new/v1/app/merge-search-by-keyword.json")
        // Removes 星海物语's androidPackage from the served answer; a row without a package hides its
        // download button.
        found.writeText(found.readText().replace(""","androidPackage":{"packageName":"com.example.wuyu","sizeStr":"80MB"}""", ""))
        val activity = open("热门游戏")
        activity.search("星海")
        assertEquals(listOf("星海传说", "星海物语"), activity.foundApps())
        val rows = (activity.content() as AppSearchListFragment).binding!!.recyclerView
        fun button(at: Int) = rows.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(com.torvenix.pellanix.appcenter.R.id.bpb_item_down)
        assertTrue(button(0).isShown)
        assertFalse(button(1).isShown)
    }

    @Test
    fun aFoundGameWithoutAnIntroductionShowsItsSummary() {
        val found = File(data, "api/app-new/v1/app/merge-search-by-keyword.json")
        // Moves a summary into 星海物语's app and sets its introduction to null; the row then shows
        // the summary as its intro.
        found.writeText(found.readText().replace(""""masterName":"星海物语"}""", """"masterName":"星海物语","summary":"星海里的日常"},"introduction":null"""))
        val activity = open("热门游戏")
        activity.search("星海")
        assertEquals(listOf("星海传说", "星海物语"), activity.foundApps())
        val row = (activity.content() as AppSearchListFragment).binding!!.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("星海里的日常", row.findViewById<TextView>(com.torvenix.pellanix.appcenter.R.id.tv_app_intro).text.toString())
    }

    @Test
    fun aGameFoundFromTheStartIsReservedAndCancelledByItsButton() {
        val found = File(data, "api/app-new/v1/app/merge-search-by-keyword.json")
        // Gives app 7 an unreserved subscription (state 0) with an end time, so its button reads
        // 预约.
        found.writeText(found.readText().replace("""{"app":{"id":7""", """{"newAppSubscription":{"state":0,"subscriptionEndTime":"2030-05-01 10:00:00"},"app":{"id":7"""))
        // Success answers for both reserving and cancelling.
        listOf("v2/new-game/subscription", "v1/new-game/subscription-cancel").forEach {
            File(data, "api/app-new/$it.json").apply { parentFile!!.mkdirs() }.writeText("""{"status":1,"data":"ok"}""")
        }
        StartSupport.hostCalendar()
        val main = mainScreen()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        // Waits until the home tab's title shows the served game, which is when it can be touched.
        assertTrue(waitFor { home.binding!!.tvTitle.text.toString() == "星海传说" })
        // Touching the title opens the search page the same way the home tab does.
        touch(main, home.binding!!.tvTitle)
        val search = StartSupport.open(main, BmSearchActivity::class.java)
        search.search("星海传说")
        assertEquals("星海传说", search.foundApps().first())
        val rows = (search.content() as AppSearchListFragment).binding!!.recyclerView
        fun label() = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<BmDetailProgressNewButton>(com.torvenix.pellanix.appcenter.R.id.bpb_item_down).binding!!.progressText
        assertEquals("预约", label().text.toString())
        // The trailing space in the match keeps the subscription-cancel request out; exactly one
        // reserve request must be made.
        val reserved = requestsDuring { touch(search, label()); assertTrue(waitFor { label().text.toString() == "已预约" }) }.lines().single { "new-game/subscription " in it }
        // The reserve request has to carry subscriptionTypes=1.
        assertTrue(reserved, "subscriptionTypes=1" in reserved)
        // A second touch cancels: the label goes back to 预约 and a cancel request is sent.
        assertTrue(requestsDuring { touch(search, label()); assertTrue(waitFor { label().text.toString() == "预约" }) }.contains("new-game/subscription-cancel "))
    }
}
