package com.torvenix.pellanix.appcenter.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.PageJumpUtil
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.sydador.SharingApplicationActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import stubserver.StubServer
import java.io.File

/** The indicator lists as a "bm://" link opens them (PageJumpUtil's fallback for a page with a title), their tabs from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppCommonIndicatorActivityTest {

    companion object {
        /**
         * Set in startBackEnd before any answer is written; answer() would fail if called earlier.
         */
        private lateinit var data: File

        /**
         * Wraps the given data in the {"status":1,"msg":"","data":…} envelope and stores it as
         * "<path>.json" under the copied data.
         */
        fun answer(path: String, json: String) =
            File(data, "$path.json").apply { parentFile!!.mkdirs() }.writeText("""{"status":1,"msg":"","data":$json}""")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // A fresh copy of the start data, so the layout answers written here do not touch
            // other classes' data.
            data = StartSupport.copyOfStartData("indicator")
            answer("api/layout/pages/playerShare", """{"templates":[{"code":"shareList","data":[{"dataId":7,"name":"最新"},{"dataId":8,"name":"最热"}]}]}""")
            // An empty templates list gives a page with no tabs and no pages.
            answer("api/layout/pages/nothingYet", """{"templates":[]}""")
            answer("api/layout/pages/oneList", """{"templates":[{"code":"oneList","data":[{"dataId":9,"name":"全部"}]}]}""")
            // Started after the first answers are written; laterList is added later, while the
            // server runs.
            StartSupport.startBackEnd(data)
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
     * PageJumpUtil starts the screen from a plain host; StartSupport.open then gives the
     * AppCommonIndicatorActivity that was started.
     */
    private fun openByLink(link: String): AppCommonIndicatorActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PageJumpUtil.jump(host, link, Bundle())
        return StartSupport.open(host, AppCommonIndicatorActivity::class.java)
    }

    /**
     * Tab titles are read from the CommonNavigator's title container, one TextView per tab, in
     * order.
     */
    private fun tabTitles(screen: AppCommonIndicatorActivity): List<String> {
        val titles = (screen.binding!!.magicIndicator.navigator as CommonNavigator).titleContainer
        return (0 until titles.childCount).map { (titles.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun aSharePageShowsItsTabsAndOpensTheShareForm() {
        val screen = openByLink("bm://page.tab?pageCode=playerShare&title=玩家分享")
        assertTrue(StartSupport.waitFor { tabTitles(screen) == listOf("最新", "最热") })
        assertEquals(2, screen.binding!!.viewPager.adapter!!.count)
        // A title with 分享 in it gets 我要分享, which opens the share form.
        val share = screen.binding!!.actionBar.rightTitle!!
        assertEquals("我要分享", share.text.toString())
        // The right title's click opens SharingApplicationActivity, which StartSupport.open then
        // returns.
        share.performClick()
        val form = StartSupport.open(screen, SharingApplicationActivity::class.java)
        // Opened this way there is no uploaded draft to send.
        form.binding!!.actionBar.rightTitle!!.performClick()
        assertEquals("请添加应用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPageWithNoTemplatesShowsTheEmptyView() {
        val screen = openByLink("bm://page.tab?pageCode=nothingYet&title=MOD游戏")
        // The empty text comes from the app's string resource, so the check does not depend on its
        // wording.
        val empty = screen.getString(R.string.default_page_no_data)
        assertTrue(StartSupport.waitFor { screen.window.decorView.shows(empty) })
        assertEquals(emptyList<String>(), tabTitles(screen))
    }

    @Test
    fun aPageWithOneListShowsThatList() {
        val screen = openByLink("bm://page.tab?pageCode=oneList&title=MOD游戏")
        assertTrue(StartSupport.waitFor { tabTitles(screen) == listOf("全部") })
        assertEquals(1, screen.binding!!.viewPager.adapter!!.count)
    }

    @Test
    fun aRetryTappedTwiceShowsEachTabOnce() {
        // No laterList answer exists yet, so the first load fails and the screen falls back to its
        // empty view.
        val screen = openByLink("bm://page.tab?pageCode=laterList&title=MOD游戏")
        val empty = screen.getString(R.string.default_page_no_data)
        assertTrue(StartSupport.waitFor { screen.window.decorView.shows(empty) })
        // Written only after the empty view shows, so the retries below are the first requests
        // that can succeed.
        answer("api/layout/pages/laterList", """{"templates":[{"code":"laterList","data":[{"dataId":7,"name":"最新"},{"dataId":8,"name":"最热"}]}]}""")
        // A tap on the empty view retries; a second tap lands on the loading view and retries again.
        val asked = StartSupport.requestsDuring {
            StartSupport.tapText(screen.window.decorView, empty)
            // The first tap turns the empty view into the loading view; this tap on the loading
            // text retries a second time.
            StartSupport.tapText(screen.window.decorView, screen.getString(R.string.default_page_loading))
            assertTrue(StartSupport.waitFor { tabTitles(screen) == listOf("最新", "最热") })
            // The assertion passes only if waiting never sees a page count other than 2, so the
            // second retry must not add tabs.
            assertFalse(StartSupport.waitFor { screen.binding!!.viewPager.adapter!!.count != 2 })
        }
        // Two taps, two requests for the page, and still only two tabs and two pages.
        assertEquals(2, asked.lines().count { "layout/pages/laterList" in it })
    }

    /**
     * True when some view under this one contains the text and is actually on screen, not just
     * present in the tree.
     */
    private fun View.shows(text: String): Boolean =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
}
