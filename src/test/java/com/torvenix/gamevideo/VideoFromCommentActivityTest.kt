/*
 * Drives VideoFromCommentActivity under Robolectric against a local back end that serves JSON
 * answers from a copied data directory. The tests check the loaded video's fields, the comment
 * send flow, a detail answer missing its width, and a failed load. setUp sets the application
 * objects before every test, but the back end starts only on the first test and then stays up for
 * the whole class. Tests that rewrite video/detail.json therefore restore it from the resource
 * copy in a finally block, so later tests still get the original answer.
 */
package com.torvenix.gamevideo

import android.content.Intent
import android.view.View
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.gamevideo.mvp.view.activity.VideoFromCommentActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import java.io.File

/**
 * A video opened from a comment (its route "/gameVideo/VideoFromCommentActivity" carries the video's
 * "id"; nothing in the build navigates there, so the test starts it with that extra): the video
 * from the back end, a comment refused and sent, and the back end failing.
 */
@RunWith(RobolectricTestRunner::class)
class VideoFromCommentActivityTest {

    companion object {
        // The game-video Retrofit is built once per process, so one stand-in serves the whole class.
        private val dir: File by lazy { StartSupport.copyOfStartData("gvdetail") }
        /**
         * Guards the one-time start in setUp. It lives in the companion because JUnit creates a
         * new test instance for each method, which would reset an instance field.
         */
        private var started = false
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        if (!started) {
            StartSupport.startBackEnd(dir)
            started = true
        }
    }

    /**
     * Builds the activity with the id extra "88" and takes it through create, start and resume. It
     * then polls with StartSupport.waitFor until the caller's condition holds, because the detail
     * arrives asynchronously from the back end.
     */
    private fun open(done: (VideoFromCommentActivity) -> Boolean): VideoFromCommentActivity {
        val activity = Robolectric.buildActivity(VideoFromCommentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideoFromCommentActivity::class.java).putExtra("id", "88"))
            .setup().get()
        StartSupport.waitFor { done(activity) }
        return activity
    }

    @Test
    fun showsTheVideoAndSendsAComment() {
        // Waits until videoDetails is set, so every field read below has already been bound from
        // the answer.
        val activity = open { it.videoDetails != null }
        assertEquals("小明", activity.authorNameView.text.toString())
        assertEquals("一分钟看懂新版本", activity.describeView.text.toString())
        assertEquals("星海远征", activity.gameNameView.text.toString())
        assertEquals("12", activity.likeCountView.text.toString())
        assertEquals("1.5w", activity.rewardCountView.text.toString())
        assertEquals(View.VISIBLE, activity.followButton.visibility)

        // The comment input is still empty here, so this click must be refused with a toast
        // instead of a send.
        activity.sendCommentButton.performClick()
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        Thread.sleep(2100) // the send button takes one tap in two seconds
        activity.commentEditText.setText("画面真不错")
        activity.sendCommentButton.performClick()
        // The success toast comes after the back end answers, so it is polled for rather than read
        // at once.
        StartSupport.waitFor { ShadowToast.getTextOfLatestToast() == "评论成功" }
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast())
        // A successful send also clears the input, leaving it ready for the next comment.
        assertEquals("", activity.commentEditText.text.toString())
    }

    @Test
    fun aVideoWithoutItsSizeIsStillShown() {
        val detail = File("src/test/resources/start-data/video/detail.json")
        // Only the width field is blanked in the stored answer. The rest of the detail is
        // unchanged, so the author and like count must still be bound.
        File(dir, "video/detail.json").writeText(detail.readText().replace("\"width\":\"720\"", "\"width\":\"\""))
        try {
            val activity = open { it.authorNameView.text.toString() == "小明" }
            assertEquals("小明", activity.authorNameView.text.toString())
            assertEquals("12", activity.likeCountView.text.toString())
        } finally {
            detail.copyTo(File(dir, "video/detail.json"), overwrite = true)
        }
    }

    @Test
    fun aFailedLoadShowsTheErrorPageWithItsBackButton() {
        // An answer with state "0" makes the load fail. The error page's back button shows, and
        // videoDetails stays null.
        File(dir, "video/detail.json").writeText("""{"state":"0","msg":"视频不存在"}""")
        try {
            val activity = open { it.commentBackButton.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, activity.commentBackButton.visibility)
            assertEquals(null, activity.videoDetails)
        } finally {
            File("src/test/resources/start-data/video/detail.json").copyTo(File(dir, "video/detail.json"), overwrite = true)
        }
    }
}
