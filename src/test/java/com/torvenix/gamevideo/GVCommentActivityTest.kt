/*
 * Opens the comment screen the way the app does. It builds the video-from-comment screen for id
 * 88, waits for its details, taps its comment button, and builds the comment screen from the
 * intent that tap started. setUp runs before each test, but the started flag lives in the
 * companion, so the back end starts only once. The application fields are set again each time
 * because Robolectric gives every test a fresh application. The empty-list test overwrites the
 * shared comment list answer and copies the start data back afterwards.
 */
package com.torvenix.gamevideo

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import com.pellanix.forum.ui.ReplyAddUserActivity
import com.torvenix.forum.user.ui.activity.ForumUserActivity
import com.torvenix.gamevideo.mvp.view.activity.GVCommentActivity
import com.torvenix.gamevideo.mvp.view.activity.VideoFromCommentActivity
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
import start.StartSupport
import java.io.File

/**
 * A video's comments, opened by the comment button of the video opened from a comment: tags, hot
 * and all comments from the back end; a new comment refused or sent (the video is told the new
 * count); no comments at all. Its @ button and the video's author head open their forum screens by route.
 */
@RunWith(RobolectricTestRunner::class)
class GVCommentActivityTest {

    companion object {
        // The game-video Retrofit is built once per process, so one stand-in serves the whole class.
        private val dir: File by lazy { StartSupport.copyOfStartData("gvcomment") }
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
     * Kept so a test can check the video screen after the comment screen has changed it, for
     * example its comment count.
     */
    private lateinit var video: VideoFromCommentActivity

    private fun open(): GVCommentActivity {
        video = Robolectric.buildActivity(VideoFromCommentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideoFromCommentActivity::class.java).putExtra("id", "88"))
            .setup().get()
        StartSupport.waitFor { video.videoDetails != null }
        video.commentButton.performClick()
        val activity = Robolectric.buildActivity(GVCommentActivity::class.java, shadowOf(video).nextStartedActivity)
            .setup().get()
        // The count text is filled once the comment list has loaded, so a non-empty text marks the
        // screen as ready.
        StartSupport.waitFor { activity.allCountText.text.isNotEmpty() }
        return activity
    }

    private fun send(activity: GVCommentActivity, text: String) {
        // Zeroing lastSendTime before each send keeps one send from being held back by the time of
        // the previous one.
        activity.lastSendTime = 0L
        activity.inputEdit.setText(text)
        activity.sendButton.performClick()
    }

    @Test
    fun showsTheVideosCommentsAndSendsANewOne() {
        val activity = open()
        assertEquals("3条评论", activity.allCountText.text.toString())
        // The tag row holds the one tag from the back end followed by the add button's text.
        assertEquals(listOf("好玩", "  +  "), (0 until activity.flagGroup.childCount).map { (activity.flagGroup.getChildAt(it) as TextView).text.toString() })
        assertEquals(1, activity.hotAdapter.data.size)
        assertEquals("这个游戏真好玩", activity.hotRecycler.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(com.torvenix.pellanix.gamevideo.R.id.gv_comment_content).text.toString())
        assertEquals(listOf("画面不错", "求下载地址"), activity.allAdapter.data.map { it.content })

        // Blank text and digits-only text are refused with a toast. The video's count stays 2
        // through both, as checked just after.
        send(activity, "   ")
        assertEquals("评论内容不能为空或小于5个字", ShadowToast.getTextOfLatestToast())
        send(activity, "123456")
        assertEquals("评论不能为纯数字或者纯符号", ShadowToast.getTextOfLatestToast())

        assertEquals("2", video.commentCountView.text.toString())
        // A sent comment raises the video screen's count from 2 to 3, clears the input and shows
        // the success toast.
        send(activity, "这个视频很好看")
        assertTrue(StartSupport.waitFor { video.commentCountView.text.toString() == "3" })
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.inputEdit.text.toString())
    }

    @Test
    fun theAtButtonAndTheAuthorsHeadOpenTheirForumScreensByRoute() {
        val activity = open()
        activity.atButton.performClick()
        // Only checks that the @ button started ReplyAddUserActivity; the author's head must
        // likewise start the forum user page with byUserId 5.
        StartSupport.open(activity, ReplyAddUserActivity::class.java)
        video.headLayout.performClick()
        val author = StartSupport.open(video, ForumUserActivity::class.java)
        assertEquals("5", author.intent.getStringExtra("byUserId"))
    }

    @Test
    fun noCommentsShowsTheEmptyPage() {
        // Replaces the shared answer with no comments and a count of 0. The finally block copies
        // the start data back so the other tests, in whatever order they run, still see three
        // comments.
        File(dir, "video/comment_list.json").writeText("""{"state":"1","msg":"","data":{"is_more":false,"video_comment_num":0}}""")
        try {
            val activity = open()
            assertEquals(View.VISIBLE, activity.emptyDataLayout.visibility)
            assertEquals(View.GONE, activity.hotIcon.visibility)
            assertEquals("0条评论", activity.allCountText.text.toString())
        } finally {
            File("src/test/resources/start-data/video/comment_list.json").copyTo(File(dir, "video/comment_list.json"), overwrite = true)
        }
    }
}
