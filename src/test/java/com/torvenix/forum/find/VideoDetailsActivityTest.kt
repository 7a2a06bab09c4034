package com.torvenix.forum.find

import android.content.Intent
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.forum.find.ui.activity.VideoDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartSupport

/**
 * The short-video detail screen (nothing in the build opens it, so the test starts it with the extras
 * it reads): its fragment gets the video and the position, shows the video's title from the back end,
 * and the back button closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDetailsActivityTest {

    @Test
    fun hostsTheVideoAndGoesBack() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        StartSupport.startBackEnd()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(VideoDetailsActivity::class.java,
            Intent(app, VideoDetailsActivity::class.java).putExtra("video_id", "88").putExtra("last_position", 1500L))
            .setup().get()
        val args = activity.videoFragment.requireArguments()
        assertEquals("88", args.getString("video_id"))
        assertEquals(1500L, args.getLong("last_position"))
        val title = activity.videoFragment.requireView() as TextView
        StartSupport.waitFor { title.text.isNotEmpty() }
        assertEquals("一分钟看懂新版本", title.text.toString())

        activity.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
