package com.torvenix.pellanix.msgcenter

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download3.SystemUserCache
import app.msgcenter.ui.NoticeFragment
import app.msgcenter.ui.SysMsgSubFragment
import app.msgcenter.ui.TabMsgSubFragment
import com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity
import com.torvenix.pellanix.msgcenter.ui.activity.MsgSubListActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.mineHeader
import start.StartSupport.mineTab
import start.StartSupport.open
import stubserver.StubServer
import java.io.File

/**
 * The message centre as the program reaches it: the mine tab's message entry opens it, its pages
 * list the user's messages from the stand-in (api/new-message/v1/user-message/list), and a row's
 * page rule (bm://message.sub.list) opens one sender's messages; reading a message marks it read
 * and takes it off the unread counts.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {

    companion object {
        private val dir: File = StartSupport.copyOfStartData("message-centre")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(dir)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    private fun tapRow(list: RecyclerView, text: String) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (find(row, text) != null) { row.performClick(); return }
        }
        error("no row shows $text")
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the icons' pictures are drawn
    fun mineTabOpensTheCentreWhoseNoticeOpensTheSendersMessages() {
        // The reply's icon is a picture's address, the notice's an avatar number.
        File(dir, "api/new-message/v1/user-message/list.json").run {
            writeText(readText().replace("\"title\":\"小鱼回复了你\",", "\"title\":\"小鱼回复了你\",\"icon\":\"${System.getProperty("settings.API_DOMAIN")}icon.png\",")
                .replace("\"title\":\"官方通知\",", "\"title\":\"官方通知\",\"icon\":\"5\","))
        }
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setUserName("玩家")
        val main = mainScreen()
        mineHeader(mineTab(main)).ivBorder.performClick()
        val centre = open(main, MessageCenterActivity::class.java)

        // The first page (replies) lists what the stand-in serves.
        val replies = centre.supportFragmentManager.fragments.filterIsInstance<TabMsgSubFragment>().first()
        assertTrue(waitFor { replies.adapter?.data?.size == 2 })
        // The page wrapped by its loading view is laid out: its rows are on screen with the served words, the row whose icon is an address too.
        assertTrue(waitFor { find(replies.recyclerView!!, "小鱼回复了你")?.run { isShown && height > 0 } == true })
        // The unread reply carries its red dot, with a width.
        val list = replies.recyclerView!!
        val notice = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, "官方通知") != null } }
        assertTrue(waitFor { notice()?.findViewById<View>(R.id.tv_message_unread)?.run { isShown && width > 0 } == true })
        // The avatar number's icon shows its header picture (header_5's colour), not the error picture.
        assertTrue(waitFor { notice()?.findViewById<ImageView>(R.id.iv_message_icon)?.drawable?.let { it as? BitmapDrawable }
            ?.run { bitmap.getPixel(bitmap.width / 2, bitmap.height / 2) } == 0xFFB0C4DE.toInt() })

        // The notice page: an unread notice opens its sender's list and is marked read at once.
        centre.binding!!.viewPager.currentItem = 2
        val notices = centre.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().single()
        assertTrue(waitFor { notices.getAdapter().data.size == 2 })
        MessageCountEntity.getInstance().noticeNum = 5
        tapRow(notices.recyclerView!!, "官方通知")
        assertEquals(1, notices.getAdapter().data[0].readState)
        assertEquals(4, MessageCountEntity.getInstance().noticeNum)
        val sub = open(centre, MsgSubListActivity::class.java)
        assertEquals("9", sub.intent.getStringExtra("targetId"))
        val official = sub.supportFragmentManager.fragments.single() as SysMsgSubFragment
        assertTrue(waitFor { official.adapter.data.size == 2 })
    }

    @Test
    fun aRepliesListCountsReadMessagesOffTheTotals() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MsgSubListActivity::class.java)
            .putExtra("type", "1").putExtra("targetId", "1").putExtra("title", "回复")
        val sub = Robolectric.buildActivity(MsgSubListActivity::class.java, intent).setup().get()
        val replies = sub.supportFragmentManager.fragments.single() as TabMsgSubFragment
        assertTrue(waitFor { replies.adapter?.data?.size == 2 })
        MessageCountEntity.getInstance().apply { replyPraiseTotalNum = 6; replyNum = 4; praiseNum = 2 }
        // A read message is opened without touching the counts; an unread one takes one off.
        tapRow(replies.recyclerView!!, "小鱼回复了你")
        assertEquals(4, MessageCountEntity.getInstance().replyNum)
        tapRow(replies.recyclerView!!, "官方通知")
        assertEquals(3, MessageCountEntity.getInstance().replyNum)
        assertEquals(5, MessageCountEntity.getInstance().replyPraiseTotalNum)
        // Marking all read drops the replies from the total and leaves the praises.
        replies.markAllRead()
        assertEquals(0, MessageCountEntity.getInstance().replyNum)
        assertEquals(2, MessageCountEntity.getInstance().replyPraiseTotalNum)
        assertTrue(replies.adapter!!.data.all { it.readState == 1 })
    }
}
