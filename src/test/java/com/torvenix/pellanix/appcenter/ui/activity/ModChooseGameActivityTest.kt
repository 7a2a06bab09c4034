/*
 * Checks the mod choose-game screen reached through its page route, whose link carries a title
 * query parameter. setUp serves one choose-game template with a single app from a stub server and
 * starts that server only once per JVM. The test polls until the list has items, lays the list out
 * so its rows bind, and then gathers every visible text with texts. It asserts that the app name
 * appears in the list and the link's title appears in the action bar.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.PageJumpUtil
import com.torvenix.pellanix.appcenter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * The mod's choose-game page opened by its page route (bm://page.modChooseGame): its title from
 * the link and the stand-in's templates shown as rows.
 */
@RunWith(RobolectricTestRunner::class)
class ModChooseGameActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        // Once any test has set the API domain, setUp keeps the existing server and does not start
        // another.
        if (System.getProperty("settings.API_DOMAIN") != null) return
        val data = Files.createTempDirectory("stub").toFile()
        File(data, "api/layout/v1/mod/choose-game.json").apply { parentFile.mkdirs() }.writeText(
            """{"status":1,"data":{"pageSize":10,"templates":[{"code":"category","orderStyle":6,
              "data":[{"app":{"id":7,"masterName":"星海传说","jumpUrl":"bm://app.details?appId=7"}}]}]}}"""
        )
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
    }

    /**
     * Collects the text of every TextView under a view, depth first; buttons and other TextView
     * subclasses count too, and other leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRouteShowsTheStandInsTemplatesUnderTheLinksTitle() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The title query parameter is expected to become the action bar's title.
        PageJumpUtil.jump(host, "bm://page.modChooseGame?title=选择游戏", null)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ModChooseGameActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ModChooseGameActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Polls up to 200 times, about five seconds of sleeps, idling the main looper so the
        // loaded templates reach the adapter.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter!!.itemCount > 0) break
            Thread.sleep(25)
        }
        // Rows bind only after the list is measured and laid out; without this step, texts would
        // find no row text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The collected texts serve as the failure message, so a miss shows what the rows did
        // hold.
        assertTrue(texts(list).toString(), "星海传说" in texts(list))
        assertTrue("选择游戏" in texts(activity.findViewById(R.id.action_bar)))
    }
}
