package com.torvenix.pellanix.welfarecenter.ui.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog2.UserSignDialog
import app.download3.SystemUserCache
import app.home.HomeRecommendFragment
import app.home.HomeTabFragment
import app.util.PrefsStore
import app.util.lastClickTime
import com.torvenix.pellanix.usercenter.R
import homepage.adapter.HomeMultiTypeAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.drag
import start.StartSupport.mainScreen
import start.StartSupport.open
import start.StartSupport.tapRow
import start.StartSupport.touch
import stubserver.StubServer
import java.io.File

/**
 * The earn-beans centre as the program reaches it: a home row whose link is the task centre's route
 * (bm://page.task.home) opens it; the stand-in server's page fills the sign-in week and the task
 * lists, an unsigned day offers the sign-in dialog whose button signs in, a finished daily task is
 * claimed, and a page the server refuses leaves the empty state in place of the content.
 */
@RunWith(RobolectricTestRunner::class)
class EarnBeansCenterActivityTest {

    companion object {
        private val data: File = StartSupport.copyOfStartData("earn-beans-data")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            File(data, "api/layout/pages/zksyHome.json").writeText("""{"status":1,"data":{"pageSize":10,"templates":[
                {"code":"category","orderStyle":6,"data":[{"app":{"id":9,"masterName":"赚豆中心","jumpUrl":"bm://page.task.home"}}]}]}}""")
            reply("welfare/user_card", """{"status":1,"data":{"receiveStatus":1,"amountStr":"10"}}""")
            reply("welfare/sign", """{"status":1,"data":"ok"}""")
            reply("welfare/receive_point", """{"status":1,"data":{"amount":6}}""")
            reply("api/bmd-mall/v1/user-bmd/get", """{"status":1,"data":{"amount":120}}""")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()

        private fun reply(path: String, json: String) =
            File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

        val PAGE = """{"status":1,"data":{
            "taskSign":{"taskId":5,"taskStatus":0,"continueSignDay":2,"dateNodeList":[
              {"date":"2026-12-13","point":5},{"date":"2026-12-14","point":10},{"date":"2026-12-15","point":15},
              {"date":"2026-12-16","point":20},{"date":"2026-12-17","point":25},{"date":"2026-12-18","point":30},
              {"date":"2026-12-19","point":50}]},
            "taskNewUserList":[${(21..40).joinToString(",") { "{\"taskId\":$it,\"code\":\"task_user_setting_nickname\",\"name\":\"设置昵称\",\"taskStatus\":2,\"taskReward\":{\"amount\":20}}" }}],
            "taskDailyList":[{"taskId":31,"code":"task_watch_video","name":"看视频","times":5,"completeTimes":1,"taskReward":{"amount":8}},
              {"taskId":32,"code":"task_daily_login_game","name":"登录游戏","times":1,"completeTimes":1,"unclaimedTimes":1,"taskReward":{"amount":6}}],
            "taskAccumulateList":[]}}"""
    }

    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    /** From the launcher to the main screen's home page, then its row that links to the task centre. */
    private fun earnBeansCentre(): EarnBeansCenterActivity {
        SystemUserCache.setLoginStatus(true)
        val main = mainScreen()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        val page = home.childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single()
        val list = page.binding!!.rvList
        assertTrue(waitFor { (list.adapter as HomeMultiTypeAdapter).data.isNotEmpty() })
        tapRow(list, "赚豆中心")
        return open(main, EarnBeansCenterActivity::class.java)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun showsTheWeekAndTasksSignsInAndClaimsAFinishedTask() {
        reply("welfare/earn_beans_info", PAGE)
        val screen = earnBeansCentre()
        val binding = screen.binding!!
        assertTrue(waitFor { binding.secondListView.adapter?.itemCount == 1 })
        val head = binding.toolbarInclude
        // the week: the second day is today, each day shows its beans; the watch-video task leaves
        // the list for the header's counters
        assertEquals("今日", head.expText.text.toString())
        assertEquals("+10", head.statusText.text.toString())
        assertEquals("+50", head.taskText.text.toString())
        assertEquals("(今日：1/5)", binding.voucherItem!!.progressHint.toString())
        assertEquals(View.VISIBLE, binding.rightPanel.visibility)
        assertEquals(View.GONE, binding.container.visibility)

        // today unsigned: the sign-in dialog comes up; its button signs in (the server then counts the day)
        val offer = ShadowDialog.getLatestDialog() as UserSignDialog
        reply("welfare/earn_beans_info", PAGE.replace("\"taskStatus\":0,\"continueSignDay\":2", "\"taskStatus\":1,\"continueSignDay\":3"))
        lastClickTime = 0
        offer.binding.btnConfirm.performClick()
        assertTrue(waitFor { binding.voucherItem!!.buttonText == screen.getString(R.string.str_already_signed) })
        assertTrue(waitFor { head.avatarImage.visibility == View.VISIBLE })
        assertEquals("已连续签到3天", binding.voucherItem!!.streakTitle)
        val signed = ShadowDialog.getLatestDialog() as UserSignDialog
        assertEquals(View.VISIBLE, signed.binding.middleLayout.visibility)

        // the finished daily task lies below the twenty novice tasks: a finger drags the page up until it
        // shows whole, and a touch on it claims it
        val status = { binding.secondListView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.task_center_status) }
        val seen = Rect()
        val shown = { status()?.let { it.isShown && it.height > 0 && it.getGlobalVisibleRect(seen) && seen.height() == it.height } == true }
        assertFalse(shown())
        // the page comes to rest with the task whole before the finger touches it: a touch on a moving page only stops it
        var last: Rect? = null
        assertTrue(waitFor {
            if (!shown()) run { drag(screen, 1700f, 1600f, 1200f, 800f); last = null; false }
            else StartSupport.place(status()!!).let { at -> (at == last).also { last = at } }
        })
        assertEquals(screen.getString(R.string.receive_gift), status()!!.text.toString())
        touch(screen, status()!!)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "领取成功，+ 6八门豆" })
    }

    @Test
    fun aClaimedNoviceTaskShowsItIsCompleted() {
        val page = { status: Int -> PAGE.replace("\"taskStatus\":0,\"continueSignDay\":2", "\"taskStatus\":1,\"continueSignDay\":2")
            .replace(Regex("\"taskNewUserList\":\\[[^\\]]*\\]"),
                "\"taskNewUserList\":[{\"taskId\":21,\"code\":\"task_user_setting_nickname\",\"name\":\"设置昵称\",\"taskStatus\":$status,\"taskReward\":{\"amount\":20}}]") }
        reply("welfare/earn_beans_info", page(0))
        val screen = earnBeansCentre()
        val list = screen.binding!!.thirdListView
        val status = { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.task_center_novice_status) }
        assertTrue(waitFor { status()?.text?.toString() == screen.getString(R.string.receive_gift) })
        // once claimed, the server counts the task as completed, and its row says so
        reply("welfare/earn_beans_info", page(1))
        SystemUserCache.setPoints(0)
        status()!!.performClick()
        assertTrue(waitFor { status()?.text?.toString() == screen.getString(R.string.completed) })
        assertTrue(waitFor { PrefsStore.getCommonInteger(SystemUserCache.POINTS) == 120 })
    }

    @Test
    fun aRefusedPageShowsTheEmptyStateInsteadOfTheContent() {
        reply("welfare/earn_beans_info", """{"status":0,"msg":"稍后再试"}""")
        val screen = earnBeansCentre()
        val states = screen.binding!!.scrollView.parent as ViewGroup
        val noData = { (0 until states.childCount).map { states.getChildAt(it) }.singleOrNull { it.visibility == View.VISIBLE }
            ?.findViewById<View>(R.id.id_tv_defaultPage_message) }
        assertTrue(waitFor { noData() != null })
        assertEquals(View.GONE, screen.binding!!.scrollView.visibility)
    }
}
