/*
 * Checks the reward records screen against a local back end. The back end starts the first time
 * setUp runs, on the port StubServer.start returns, and is named through the
 * settings.GAME_VIDEO_DOMAIN system property. Each test writes the reward list answer, builds the
 * screen with the foreign id, reward type and reward user extras, and idles the main looper until
 * the list or the empty view appears.
 */
package com.torvenix.gamevideo

import android.content.Intent
import android.os.Looper
import android.view.View
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.gamevideo.mvp.view.activity.GVShangMoreActivity
import org.junit.Assert.assertEquals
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
 * A video's reward records: the page of givers from the back end, and the empty page when there
 * are none.
 */
@RunWith(RobolectricTestRunner::class)
class GVShangMoreActivityTest {

    companion object {
        // The game-video Retrofit is built once per process, so one stand-in serves the whole class.
        private val dir: File by lazy { Files.createTempDirectory("shang").toFile() }
        /**
         * Stays 0 until the back end is started. It lives in the companion, so it survives across
         * test instances and the server starts only once.
         */
        private var port = 0
    }

    private fun records(json: String) =
        File(dir, "video/reward_list.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Runs up to 200 rounds of idling the main looper and sleeping 25 ms, about five seconds, and
     * returns as soon as done is true. It never fails by itself, so the asserts after it are what
     * report a timeout.
     */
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
        if (port == 0) {
            port = StubServer.start(0, dir)
            // Set as soon as the server starts, before the first screen builds the game-video
            // client, so that client's requests reach this server.
            System.setProperty("settings.GAME_VIDEO_DOMAIN", "http://127.0.0.1:$port/")
        }
    }

    private fun open() = Robolectric.buildActivity(GVShangMoreActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GVShangMoreActivity::class.java)
            .putExtra("foreign_id", "301").putExtra("reward_type", "2").putExtra("reward_user_id", "9"))
        .setup().get()

    @Test
    fun listsTheRewards() {
        records("""{"state":"1","msg":"","data":[
            {"user_nick":"小鱼","reward_num":"10","create_time":"2026-12-01"},
            {"user_nick":"阿木","reward_num":"5","create_time":"2026-12-02"}]}""")
        val activity = open()
        idleUntil { activity.adapter.data.size == 2 }

        assertEquals(listOf("小鱼", "阿木"), activity.adapter.data.map { it.user_nick })
        assertEquals(View.GONE, activity.emptyView.visibility)
    }

    @Test
    fun noRecordsShowsTheEmptyPage() {
        // A refused answer with null data must show the empty view rather than the timeout view
        // and leave the adapter empty.
        records("""{"state":"0","msg":"暂无","data":null}""")
        val activity = open()
        idleUntil { activity.emptyView.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.emptyView.visibility)
        assertEquals(View.GONE, activity.timeoutView.visibility)
        assertEquals(0, activity.adapter.data.size)
    }
}
