package com.torvenix.pellanix.mvp.ui.activity.user

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.classification.MyAppointmentFragment
import app.classification.MyCollectFragment
import app.classification.MyShareFragment
import appcenter.adapter.MyCollectAdapter
import app.download3.SystemUserCache
import app.ui.adapter.SectionsPagerAdapter
import com.torvenix.pellanix.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.mineMenu
import start.StartSupport.mineTab
import start.StartSupport.open
import start.StartSupport.tapRow
import stubserver.StubServer
import java.io.File

/** 我的游戏 as the program reaches it: the mine tab's row opens it by its page route; its lists come from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyGameActivityTest {

    companion object {
        private lateinit var data: File

        private fun answer(path: String, json: String) =
            File(data, "$path.json").apply { parentFile!!.mkdirs() }.writeText("""{"status":1,"msg":"","data":$json}""")

        private const val PLAYED = "api/app-surround/v1/user-play-app/list"

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            data = StartSupport.copyOfStartData("my-game")
            answer(PLAYED, """[{"app":{"id":7,"name":"星海传说","masterName":"星海传说","showHide":1}}]""")
            answer("api/app-surround/v1/user-play-app/batch-cancel", "\"\"")
            answer("api/app-new/v1/share/listMyShareApp", """[{"app":{"id":9,"name":"云端物语","state":2},
                "biuApp":{"appId":9,"state":3,"stateStr":"未通过","auditReason":"截图不清晰"},"appCount":{"downloadNum":12345}}]""")
            answer("api/app-new/v1/app/list-user-game-subscript", """[{"appVo":{"id":5,"name":"新游","masterName":"新游"},
                "newAppSubscription":{"subscriptionEndTime":"2026-12-20 10:00:00","state":1},"wifiAutoDownloadState":0}]""")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun myGame(): MyGameActivity {
        SystemUserCache.setLoginStatus(true)
        val main = mainScreen()
        tapRow(mineMenu(mineTab(main)), main.getString(R.string.my_game))
        return open(main, MyGameActivity::class.java)
    }

    /** The tab at [index], picked as its title does: only the page shown loads its list. */
    private fun page(screen: MyGameActivity, index: Int): Fragment {
        screen.binding!!.viewPager.currentItem = index
        return (screen.binding!!.viewPager.adapter as SectionsPagerAdapter).getItem(index)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(view: View, text: String) = StartSupport.waitFor { text in texts(view) }

    /** A tap as a finger gives it: the app drops a tap that follows the last one too closely. */
    private fun tap(view: View) {
        Thread.sleep(500)
        view.performClick()
    }

    @Test
    fun opensFromTheMineTabWithTheUsersLists() {
        val screen = myGame()
        val played = page(screen, 0) as MyCollectFragment
        assertTrue(shows(played.binding!!.recyclerView, "星海传说"))
        // A refused share shows its state, the reason and the download count in ten thousands.
        val shared = (page(screen, 3) as MyShareFragment).binding!!.recyclerView1
        assertTrue(shows(shared, "原因：截图不清晰"))
        assertTrue("未通过" in texts(shared) && "1.2万下载" in texts(shared))
        // An appointment not yet downloaded shows its launch time and the Wi-Fi download switch.
        val booked = (page(screen, 2) as MyAppointmentFragment).requireView()
        assertTrue(shows(booked, "上线时间：12月20日 10:00"))
        assertTrue("开启自动下载" in texts(booked))
    }

    @Test
    fun batchDeleteWantsAChoiceThenRemovesTheChosenGames() {
        val screen = myGame()
        val played = page(screen, 0) as MyCollectFragment
        val b = played.binding!!
        assertTrue(shows(b.recyclerView, "星海传说"))
        // 取消 and 移除 show only in edit mode.
        assertFalse(b.textView1.isShown || b.textView2.isShown)
        tap(screen.binding!!.actionBar.rightBtn2!!)
        assertTrue(b.textView1.isShown && b.textView2.isShown)
        assertTrue(StartSupport.waitFor { b.recyclerView.findViewHolderForAdapterPosition(0) != null })
        val box = b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(com.torvenix.pellanix.appcenter.R.id.check_box)
        assertEquals(View.VISIBLE, box.visibility)

        tap(b.textView1)
        assertEquals("您还未选中要删除的游戏~", ShadowToast.getTextOfLatestToast())

        tap(box)
        answer(PLAYED, "[]")
        tap(b.textView1)
        // The removal is sent, and the reloaded list is empty.
        assertTrue(shows(played.requireView(), "暂无数据"))
    }

    @Test
    fun anotherTabForgetsTheGamesTickedBefore() {
        answer(PLAYED, """[{"app":{"id":7,"name":"星海传说","masterName":"星海传说","showHide":1}}]""")
        val screen = myGame()
        val b = (page(screen, 0) as MyCollectFragment).binding!!
        assertTrue(shows(b.recyclerView, "星海传说"))
        tap(screen.binding!!.actionBar.rightBtn2!!)
        assertTrue(StartSupport.waitFor { b.recyclerView.findViewHolderForAdapterPosition(0) != null })
        tap(b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(com.torvenix.pellanix.appcenter.R.id.check_box))
        // another tab reloads the list, its boxes unticked: 移除 then has nothing to remove
        val adapter = b.recyclerView.adapter as MyCollectAdapter
        val ticked = adapter.data[0]
        tap(b.radioButton3)
        assertTrue(StartSupport.waitFor { adapter.data.firstOrNull().let { it != null && it !== ticked } })
        tap(b.textView1)
        assertEquals("您还未选中要删除的游戏~", ShadowToast.getTextOfLatestToast())
    }
}
