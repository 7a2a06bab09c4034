/*
 * Tests the fans and follows lists against a local back end. It starts once, on the port
 * StubServer returns, and is named through the settings.GAME_VIDEO_DOMAIN property. Standard
 * output is captured into log for each test and restored afterwards, so tests can search the
 * printed request lines for the path and parameters such as state, page_start, user_id, by_user_id
 * and flag. Row views exist only after the list is measured and laid out by hand at 1080 by 1920.
 * Follow taps are answered by the file written in setUp or by one the test writes.
 */
package com.torvenix.gamevideo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.gamevideo.mvp.view.activity.MyAttentionActivity
import com.torvenix.gamevideo.mvp.view.activity.MyFansActivity
import com.torvenix.pellanix.gamevideo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files

/**
 * The game-video fans and follows lists: a page of users from the back end, follow and unfollow
 * from a row, and the empty page when there is nobody.
 */
@RunWith(RobolectricTestRunner::class)
class MyFansActivityTest {

    companion object {
        // The game-video Retrofit is built once per process, so one stand-in serves the whole class.
        private val dir: File by lazy { Files.createTempDirectory("fans").toFile() }
        private var port = 0
    }

    /**
     * Each test gets a new buffer because JUnit builds a new instance per test, so one test's
     * requests never appear in the next test's log.
     */
    private val log = ByteArrayOutputStream()
    /**
     * The real standard output, put back in tearDown.
     */
    private val out = System.out

    private fun reply(path: String, json: String) =
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // Default follow answer: success with data "2". Rewriting it before each test undoes any
        // test that overwrote it.
        reply("video/follow", """{"state":"1","msg":"关注成功","data":"2"}""")
        if (port == 0) {
            port = StubServer.start(0, dir)
            System.setProperty("settings.GAME_VIDEO_DOMAIN", "http://127.0.0.1:$port/")
        }
        // Autoflush makes each printed line reach log as soon as it is written.
        System.setOut(PrintStream(log, true))
    }

    @After
    fun tearDown() {
        System.setOut(out)
    }

    @Test
    fun listsTheFansAndFollowsOneBack() {
        reply("video/fans_list", """{"state":"1","msg":"","data":[
            {"user_id":"11","user_nick":"小鱼","follow_state":"0"},
            {"user_id":"12","user_nick":"阿木","follow_state":"2"}]}""")
        val activity = Robolectric.buildActivity(MyFansActivity::class.java).setup().get()
        idleUntil { activity.fans.size == 2 }
        val rows = activity.recyclerView
        // Measured and laid out by hand at a fixed size so the list creates its row views before
        // they are read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        assertEquals(2, rows.childCount)
        fun row(i: Int, id: Int) = rows.getChildAt(i).findViewById<TextView>(id).text.toString()
        assertEquals("小鱼", row(0, R.id.tv_fans_name))
        // follow_state 0 shows the follow label and 2 shows the mutual-follow label.
        assertEquals("关注", row(0, R.id.tv_attention))
        assertEquals("已互粉", row(1, R.id.tv_attention))
        assertTrue(log.toString().lines().any { it.contains("/video/fans_list") && it.contains("state=0") && it.contains("page_start=0") })

        rows.getChildAt(0).findViewById<View>(R.id.tv_attention).performClick()
        // The follow answer's data "2" becomes the fan's follow_state, which switches the row to
        // the mutual label.
        idleUntil { activity.fans[0].follow_state == "2" }

        assertEquals("已互粉", row(0, R.id.tv_attention))
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        // single fails unless exactly one follow request was printed, and that request must carry
        // the fan's id 11 and flag 1.
        val sent = log.toString().lines().single { it.contains("/video/follow") }
        assertTrue(sent, sent.contains("by_user_id=11") && sent.contains("flag=1"))
    }

    @Test
    fun aFollowAnsweredWithoutDataMarksTheFanFollowed() {
        reply("video/fans_list", """{"state":"1","msg":"","data":[{"user_id":"11","user_nick":"小鱼","follow_state":"0"}]}""")
        // A success without data: the fan's state must become 1 and the button must read as
        // followed, not mutual.
        reply("video/follow", """{"state":"1","msg":"关注成功"}""")
        val activity = Robolectric.buildActivity(MyFansActivity::class.java).setup().get()
        idleUntil { activity.fans.size == 1 }
        val rows = activity.recyclerView
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        val button = rows.getChildAt(0).findViewById<TextView>(R.id.tv_attention)
        button.performClick()
        idleUntil { activity.fans[0].follow_state == "1" }

        assertEquals("已关注", button.text.toString())
    }

    @Test
    fun anEmptyFollowsListShowsTheEmptyPage() {
        reply("video/fans_list", """{"state":"1","msg":"","data":[]}""")
        // The follows list uses the same fans_list path but sends state 1 with the userId extra 7,
        // where the fans list sent state 0.
        val intent = Intent(RuntimeEnvironment.getApplication(), MyAttentionActivity::class.java).putExtra("userId", "7")
        val activity = Robolectric.buildActivity(MyAttentionActivity::class.java, intent).setup().get()
        // Waits for both the request line and the hidden refresh layout, so the single() check
        // below can find the line.
        idleUntil { log.toString().contains("/video/fans_list") && activity.refreshLayout.visibility == View.GONE }

        assertEquals(View.GONE, activity.refreshLayout.visibility)
        val sent = log.toString().lines().single { it.contains("/video/fans_list") }
        assertTrue(sent, sent.contains("state=1") && sent.contains("user_id=7"))
    }
}
