/*
 * Checks the video report screen against a local stub server that serves JSON files written into a
 * temporary directory. Each test writes the report-type answer, opens the screen with a video id,
 * position and state, and waits until both type rows are drawn. One test chooses a type, sends it,
 * and expects a ReportEvent carrying the position, the server's message as a toast, and the screen
 * finishing. The other sends with nothing chosen and expects a warning toast with the screen left
 * open.
 */
package com.torvenix.gamevideo

import android.content.Intent
import android.os.Looper
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.gamevideo.event.ReportEvent
import com.torvenix.gamevideo.mvp.view.activity.VideoReportingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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

/**
 * Reporting a video: the report types from the back end, one chosen and sent (the screen closes and
 * tells the list which row), and the checks before sending.
 */
@RunWith(RobolectricTestRunner::class)
class VideoReportingActivityTest {

    companion object {
        /**
         * The directory is created on first use and shared by every test of the class, so each
         * answer written into it stays there for later tests.
         */
        private val dir: File by lazy { Files.createTempDirectory("report").toFile() }
        /**
         * Zero means the stub server has not been started yet; setUp starts it once and keeps the
         * returned port for later tests.
         */
        private var port = 0
    }

    /**
     * Writes the JSON as "<path>.json" under the served directory, creating folders as needed; it
     * replaces any earlier answer for the same path.
     */
    private fun answer(path: String, json: String) =
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Runs queued main-looper work, then sleeps 25 ms, for up to 800 rounds (about 20 s). It
     * returns quietly when time runs out, so the assertions after it report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * An EventBus subscriber that only keeps the last ReportEvent it gets, so the test can read it
     * after the screen has finished.
     */
    class Received {
        var event: ReportEvent? = null

        @Subscribe
        fun onReport(event: ReportEvent) {
            this.event = event
        }
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        if (port == 0) {
            port = StubServer.start(0, dir)
            // The domain property is set only along with the first server start, so it always
            // points at the port that server returned.
            System.setProperty("settings.GAME_VIDEO_DOMAIN", "http://127.0.0.1:$port/")
        }
        // Two report types, so open() waits for exactly two rows; index 1 is the second type.
        answer("video/report_types", """{"state":"1","msg":"","data":[
            {"id":1,"content":"色情低俗"},{"id":2,"content":"广告引流"}]}""")
    }

    private fun open(): VideoReportingActivity {
        val activity = Robolectric.buildActivity(VideoReportingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideoReportingActivity::class.java)
                .putExtra("video_id", "88").putExtra("position", "3").putExtra("state", "1"))
            .setup().get()
        // The types load asynchronously; two children means the server's list has been bound.
        idleUntil { activity.recyclerView.childCount == 2 }
        return activity
    }

    @Test
    fun aChosenTypeIsReportedAndTheListIsTold() {
        // A success state with a message, which the screen shows as the toast checked below.
        answer("video/report", """{"state":"1","msg":"举报成功"}""")
        val received = Received()
        // Registered before the screen opens so the event sent during submit is not missed; it is
        // unregistered at the end.
        EventBus.getDefault().register(received)
        val activity = open()

        activity.recyclerView.getChildAt(1).performClick()
        // Clicking one row marks only that item, and the first item is left unmarked.
        assertTrue(activity.reportItems[1].isFlag)
        assertFalse(activity.reportItems[0].isFlag)
        activity.submitView.performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // The position extra "3" from open() comes back in the event, so the list can tell which
        // row was reported.
        assertEquals("3", received.event?.position)
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        EventBus.getDefault().unregister(received)
    }

    @Test
    fun nothingIsSentWithoutAType() {
        val activity = open()
        // No row has been clicked, so the screen warns locally and stays open.
        activity.submitView.performClick()
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
