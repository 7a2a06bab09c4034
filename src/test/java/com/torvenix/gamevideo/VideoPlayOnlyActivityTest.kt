/*
 * Runs VideoPlayOnlyActivity under Robolectric with a shadow media player and a local server for
 * the watch-record call. The tests check playback, the share button and the report sent on
 * leaving. setUp redirects System.out into a buffer before each test and tearDown restores it,
 * because the report is detected by finding its request line in the captured output. The server
 * starts on a free port only on the first test, and the game-video domain property is pointed at
 * it at that time.
 */
package com.torvenix.gamevideo

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.gamevideo.mvp.view.activity.VideoPlayOnlyActivity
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer
import xyz.doikki.videoplayer.player.VideoView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files

/**
 * The single-video player: it plays the address it is given, offers sharing only with a share
 * address, and on leaving reports to the game-video back end how long the video was watched.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayOnlyActivityTest {

    companion object {
        // The game-video Retrofit is built once per process, so one stand-in serves the whole class.
        private val dir: File by lazy { Files.createTempDirectory("player").toFile() }
        /**
         * Zero means the server has not started. StubServer.start(0, dir) picks a free port, and
         * that port is kept for the whole class.
         */
        private var port = 0
    }

    private val log = ByteArrayOutputStream()
    private val out = System.out

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // Rewritten before every test, so a watch-record request always finds a success answer.
        File(dir, "video/watch_record.json").apply { parentFile.mkdirs() }.writeText("""{"state":"1","msg":"ok","data":null}""")
        if (port == 0) {
            port = StubServer.start(0, dir)
            System.setProperty("settings.GAME_VIDEO_DOMAIN", "http://127.0.0.1:$port/")
        }
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Sets the shadow ConnectivityManager's active network to a connected Wi-Fi network before
        // any activity is built.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The stream flushes on every println, so request lines reach the buffer as they are
        // written.
        System.setOut(PrintStream(log, true))
    }

    @After
    fun tearDown() {
        System.setOut(out)
    }

    /**
     * Each pair becomes a string extra on the intent, and the controller is returned after create,
     * start and resume, so callers can drive the later lifecycle steps.
     */
    private fun open(vararg extras: Pair<String, String>) =
        Intent(RuntimeEnvironment.getApplication(), VideoPlayOnlyActivity::class.java).let { intent ->
            extras.forEach { (k, v) -> intent.putExtra(k, v) }
            Robolectric.buildActivity(VideoPlayOnlyActivity::class.java, intent).setup()
        }

    @Test
    fun playsTheVideoAndReportsTheTimeWatched() {
        val url = "http://127.0.0.1:$port/media/trailer.mp4"
        // Registers media info for this exact address: a 60,000 ms length and 0 ms preparation
        // delay. This lets the shadow player prepare the source it is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val controller = open("intent_play_url" to url, "video_id" to "77")
        val activity = controller.get()
        // Runs the tasks posted to the main looper, so playback has started before its state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, activity.shareButton.visibility)
        assertEquals(VideoView.STATE_PLAYING, activity.player.currentPlayState)
        assertTrue(activity.watchStartTime > 0)

        // Lets more than a second pass between the start of playback and leaving.
        Thread.sleep(1100)
        controller.pause().stop().destroy()
        var sent: String? = null
        // Polls the captured output up to 100 times, 30 ms apart (about 3 seconds), because the
        // report can appear after destroy returns.
        for (i in 0 until 100) {
            sent = log.toString().lines().firstOrNull { it.contains("/video/watch_record") }
            if (sent != null) break
            Thread.sleep(30)
        }
        // The report line must carry the video id from the "video_id" extra as relationId, and a
        // videoSecondWatched field.
        assertTrue(log.toString(), sent != null && sent.contains("relationId=77") && sent.contains("videoSecondWatched="))
    }

    @Test
    fun offersSharingOnlyWithAShareAddress() {
        val url = "http://127.0.0.1:$port/media/a.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // With a share_url extra the share button is visible, while the first test, without one,
        // expects it gone.
        val activity = open("intent_play_url" to url, "share_url" to "http://example.invalid/s").get()
        assertEquals(View.VISIBLE, activity.shareButton.visibility)
        // The back button must finish the activity.
        activity.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
