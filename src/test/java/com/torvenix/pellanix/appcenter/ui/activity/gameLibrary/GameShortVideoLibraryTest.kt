package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.PageJumpUtil
import app.util.lastClickTime
import appcenter.adapter.GameShortTagAdapter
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
import start.StartSupport.waitFor
import stubserver.StubServer
import java.io.File

/**
 * The short-video game library opened by its page route, as a home row's "bm://" link opens it: its
 * tag strip and its games from the back end's stand-in; a picked tag reloads the list; a tag confirmed
 * in the tag pop is marked and offered again among its recent visits; a list that fails shows the no-data page.
 */
@RunWith(RobolectricTestRunner::class)
class GameShortVideoLibraryTest {

    companion object {
        /**
         * Both vals are set once per class, so every test shares this folder and its games file.
         */
        private val dir: File = StartSupport.copyOfStartData("short-video")
        private val games = File(dir, "api/app-new/v1/app-data/list-new-game.json")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            serveLibrary(dir)
            StartSupport.startBackEnd(dir)
        }

        /** The library's games and categories, served to its tests only (the start's new-game lists stay empty). */
        fun serveLibrary(dir: File) {
            // Two games are served, and only the first has an appVideo.
            File(dir, "api/app-new/v1/app-data/list-new-game.json").writeText("""{"status":1,"data":[{"app":{"id":1,"name":"星海传说","masterName":"星海传说"},"appVideo":{"url":"http://127.0.0.1:9/v.mp4"}},{"app":{"id":2,"name":"龙城霸业","masterName":"龙城霸业"}}]}""")
            File(dir, "api/app-new/v1/custom-category/list.json").apply { parentFile.mkdirs() }.writeText("""{"status":1,"data":[{"id":3,"name":"单机","code":"single-game"}]}""")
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

    private fun open(): GameShortVideoLibraryActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PageJumpUtil.jump(host, "bm://page.shortVideoLibrary?title=游戏库", Bundle())
        // StartSupport.open returns the library activity that the route started from the host.
        return StartSupport.open(host, GameShortVideoLibraryActivity::class.java)
    }

    /**
     * An exact 1080 × 4000 measure and layout bind the list's children without a window.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * Children without tv_game_name, such as a no-data page, are skipped by mapNotNull.
     */
    private fun gameNames(list: RecyclerView): List<String> = (0 until laidOut(list).childCount)
        .mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_game_name)?.text?.toString() }

    @Test
    fun theRouteOpensTheLibraryWithItsTagsAndGames() {
        val screen = open()
        val list = screen.binding!!.recyclerView
        assertTrue(waitFor { gameNames(list) == listOf("星海传说", "龙城霸业") })
        val tags = screen.binding!!.videoRecyclerView.adapter as GameShortTagAdapter
        // On open, the first tag "像素" is selected and "仙侠" is not.
        assertEquals(listOf("像素" to true, "仙侠" to false), tags.data.map { it.targetName to it.selected })
    }

    @Test
    fun aPickedTagIsMarkedAndTheGamesLoadAgain() {
        val screen = open()
        val list = screen.binding!!.recyclerView
        assertTrue(waitFor { gameNames(list).size == 2 })
        val strip = screen.binding!!.videoRecyclerView
        StartSupport.tapRow(strip, "仙侠")
        val tags = strip.adapter as GameShortTagAdapter
        // Tapping "仙侠" moves the selection to it. The games file doesn't depend on the tag, so the
        // reloaded names match the first ones.
        assertEquals(listOf(false, true), tags.data.map { it.selected })
        assertTrue(waitFor { gameNames(list) == listOf("星海传说", "龙城霸业") })
    }

    @Test
    fun aTagConfirmedInThePopIsMarkedAndJoinsItsRecentVisits() {
        val screen = open()
        assertTrue(waitFor { gameNames(screen.binding!!.recyclerView).size == 2 })
        fun pop(): View {
            // lastClickTime is zeroed before each click on the container, so the second pop opens
            // as the first did.
            lastClickTime = 0L
            screen.binding!!.container.performClick()
            return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        }
        val first = pop()
        // With no tag confirmed yet, the recent-visits block is hidden.
        assertEquals(View.GONE, first.findViewById<View>(R.id.recent_layout).visibility)
        StartSupport.tapRow(first.findViewById(R.id.tag_recycler), "仙侠")
        first.findViewById<View>(R.id.tv_confirm).performClick()
        val strip = screen.binding!!.videoRecyclerView.adapter as GameShortTagAdapter
        assertEquals(listOf("像素" to false, "仙侠" to true), strip.data.map { it.targetName to it.selected })
        val again = pop()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.recent_layout).visibility)
        val recent = again.findViewById<RecyclerView>(R.id.classify_recycler).adapter as GameShortTagAdapter
        // After the confirm, the recent list holds exactly "仙侠", marked selected.
        assertEquals(listOf("仙侠" to true), recent.data.map { it.targetName to it.selected })
    }

    @Test
    fun aListThatFailsShowsTheNoDataPage() {
        val saved = games.readText()
        // With its file gone, the games request fails, which must show the no-data page. The
        // original text is saved first for the finally block.
        games.delete()
        try {
            val screen = open()
            val list = screen.binding!!.recyclerView
            assertTrue(waitFor {
                laidOut(list).getChildAt(0)?.findViewById<TextView>(R.id.id_tv_defaultPage_message)?.text?.toString() == "暂无数据"
            })
            // The no-data page is the list's only child.
            assertEquals(1, list.childCount)
        } finally {
            games.writeText(saved)
        }
    }
}
