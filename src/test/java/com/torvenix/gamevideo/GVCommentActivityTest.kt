package com.torvenix.gamevideo

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.gamevideo.event.RefreshCommentEvent
import com.torvenix.gamevideo.mvp.view.activity.GVCommentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * A video's comments, opened as the video feed's comment button opens them: tags, hot and all
 * comments from the back end; a new comment refused or sent (the feed is told the new count); no
 * comments at all.
 */
@RunWith(RobolectricTestRunner::class)
class GVCommentActivityTest {

    companion object {
        // The game-video Retrofit is built once per process, so one stand-in serves the whole class.
        private val dir: File by lazy { StartSupport.copyOfStartData("gvcomment") }
        private var started = false
    }

    class Received {
        var event: RefreshCommentEvent? = null

        @Subscribe
        fun onRefresh(event: RefreshCommentEvent) {
            this.event = event
        }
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

    private fun open(): GVCommentActivity {
        val activity = Robolectric.buildActivity(GVCommentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GVCommentActivity::class.java)
                .putExtra("video_id", "88").putExtra("position", "0").putExtra("commentType", "videoHome"))
            .setup().get()
        StartSupport.waitFor { activity.allCountText.text.isNotEmpty() }
        return activity
    }

    private fun send(activity: GVCommentActivity, text: String) {
        activity.lastSendTime = 0L
        activity.inputEdit.setText(text)
        activity.sendButton.performClick()
    }

    @Test
    fun showsTheVideosCommentsAndSendsANewOne() {
        val activity = open()
        assertEquals("3条评论", activity.allCountText.text.toString())
        assertEquals(listOf("好玩", "  +  "), (0 until activity.flagGroup.childCount).map { (activity.flagGroup.getChildAt(it) as TextView).text.toString() })
        assertEquals(1, activity.hotAdapter.data.size)
        assertEquals("这个游戏真好玩", activity.hotRecycler.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(com.torvenix.pellanix.gamevideo.R.id.gv_comment_content).text.toString())
        assertEquals(listOf("画面不错", "求下载地址"), activity.allAdapter.data.map { it.content })

        send(activity, "   ")
        assertEquals("评论内容不能为空或小于5个字", ShadowToast.getTextOfLatestToast())
        send(activity, "123456")
        assertEquals("评论不能为纯数字或者纯符号", ShadowToast.getTextOfLatestToast())

        val received = Received()
        EventBus.getDefault().register(received)
        send(activity, "这个视频很好看")
        assertTrue(StartSupport.waitFor { received.event != null })
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast())
        assertEquals(0, received.event!!.position)
        assertEquals("", activity.inputEdit.text.toString())
        EventBus.getDefault().unregister(received)
    }

    @Test
    fun noCommentsShowsTheEmptyPage() {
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
