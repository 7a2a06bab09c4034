/*
 * Drives the report screen under Robolectric against a local stub HTTP server that serves JSON
 * files from a temporary directory: a list of two reasons and a reply to the accusation request.
 * setUp points the app's global application fields at the Robolectric application and clears the
 * shared click time. It starts the server only when no API domain has been set yet. The test opens
 * the screen with the extras, waits for the reasons to load, checks that a submit with no reason
 * is refused, then picks the second reason and expects the screen to finish with a success toast.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.lastClickTime
import com.torvenix.pellanix.appcenter.R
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The game report, opened by the route the game detail's report button names, with the extras it
 * puts; its reasons come from the back end's stand-in, and a report needs one of them.
 */
@RunWith(RobolectricTestRunner::class)
class AppReportActivityTest {

    /**
     * Polls for up to 400 rounds. Each round advances the main looper by 100 ms of virtual time,
     * checks done, then sleeps 25 ms of real time so the HTTP work off the main thread can move
     * on. It returns silently on timeout, so each caller asserts the condition afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        lastClickTime = 0L
        // The system property lives for the whole JVM, so the server is started once, and a domain
        // set earlier is kept as it is.
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val data = Files.createTempDirectory("stub").toFile()
            // Writes the reply for a request path to "<path>.json" under data, creating the parent
            // directories first.
            fun file(path: String, json: String) =
                File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
            file("api/platform/v1/common/reason/list",
                """{"status":1,"data":[{"id":1,"content":"色情低俗"},{"id":2,"content":"虚假宣传"}]}""")
            file("api/comment/v1/accusation/add", """{"status":1,"data":"ok"}""")
            // Port 0 lets the server pick a free port, and the real port is built into the domain.
            val port = StubServer.start(0, data)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        }
    }

    @Test
    fun reportsTheGameWithTheReasonPicked() {
        val context = RuntimeEnvironment.getApplication()
        // The class is resolved from the route string, so this test fails if the route stops
        // naming the report activity.
        val intent = Intent().setClassName(context, app.config.AppConfig.ActivityRoutes.appReportActivity)
            .putExtra("gameName", "星海传说")
            .putExtra("gameDownloads", 1200)
            .putExtra("gameSize", "85MB")
            .putExtra("targetId", 7L)
        val activity = Robolectric.buildActivity(AppReportActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        assertEquals("星海传说", binding.textViewHint.text.toString())
        // The download count 1200 is shown with the 次下载 suffix.
        assertEquals("1200次下载", binding.textViewType.text.toString())
        assertEquals("85MB", binding.textViewCount.text.toString())

        val reasons: RecyclerView = binding.recyclerView
        idleUntil { (reasons.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, reasons.adapter?.itemCount)

        // no reason picked: nothing is sent
        binding.textViewSubmit.performClick()
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Measure and layout create the reasons' view holders; without them
        // findViewHolderForAdapterPosition returns null.
        reasons.measure(0, 0)
        reasons.layout(0, 0, 1080, 1000)
        val second = reasons.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("虚假宣传", second.findViewById<TextView>(R.id.report_introduction).text.toString())
        second.performClick()
        // The shared click time is cleared again between the reason's click and the submit's
        // click.
        lastClickTime = 0L
        binding.textViewSubmit.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
    }
}
