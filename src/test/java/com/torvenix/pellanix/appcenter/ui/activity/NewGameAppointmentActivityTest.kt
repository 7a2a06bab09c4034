package com.torvenix.pellanix.appcenter.ui.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import appcenter.adapter.NewGameAppointmentAdapter2
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity
import com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.find
import start.StartSupport.mainScreen
import start.StartSupport.open
import start.StartSupport.tapRow
import start.StartSupport.touch
import stubserver.StubServer
import java.io.File

/**
 * 新游预约, opened from the main screen by the home row that links to its route (bm://page.new.game.appointment):
 * the games to reserve from the back end's stand-in, a reserved game's cancellation, and 我的预约.
 */
@RunWith(RobolectricTestRunner::class)
class NewGameAppointmentActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            val data = StartSupport.copyOfStartData("appointment")
            // the home page's row that links to 新游预约's route
            File(data, "api/layout/pages/zksyHome.json").writeText("""{"status":1,"data":{"pageSize":10,"templates":[
                {"code":"category","orderStyle":6,"data":[{"app":{"id":9,"masterName":"新游预约","jumpUrl":"bm://page.new.game.appointment"}}]}]}}""")
            File("src/test/resources/centre-data/api/app-new/v1/app/list-user-game-subscript.json")
                .copyTo(File(data, "api/app-new/v1/app/list-user-game-subscript.json"))
            File(data, "api/app-new/v1/new-game/subscription-cancel.json").apply { parentFile.mkdirs() }
                .writeText("""{"status":1,"data":"ok"}""")
            File(data, "api/app-new/v2/new-game/subscription.json").apply { parentFile.mkdirs() }
                .writeText("""{"status":1,"data":"ok"}""")
            // no bound WeChat account: the stand-in has no answer for it
            File(data, "api/user/v1/wechat/get-wechat-official.json").delete()
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    /** The list as a user reaches it: from the main screen, the home row that links to its route; once its two games are in. */
    private fun openedFromHome(): Pair<NewGameAppointmentActivity, RecyclerView> {
        val main = mainScreen()
        tapRow(StartSupport.homeList(main), "新游预约")
        val screen = open(main, NewGameAppointmentActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (list.adapter as NewGameAppointmentAdapter2).data.size == 2 })
        return screen to list
    }

    @Test
    fun theHomeRowOpensTheListAGameIsReservedAndAReservedGameIsCancelled() {
        val (screen, list) = openedFromHome()
        val adapter = list.adapter as NewGameAppointmentAdapter2
        // 云梦 is not reserved: its button reads 预约, and the reminder dialog's 确定 reserves it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val first = laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<BmDetailProgressNewButton>(R.id.tv_appointment)
        assertEquals("预约", first.binding!!.progressText.text.toString())
        first.binding!!.progressText.performClick()
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(waitFor { find(window, "确定")?.isShown == true })
        touch(window, find(window, "确定")!!)
        assertTrue(waitFor { first.binding!!.progressText.text.toString() == "已预约" })

        val second = laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("剑域", second.findViewById<TextView>(R.id.tv_item_app_name).text.toString())

        // 剑域 is reserved (state 1): its button cancels at once, and the row turns unreserved.
        // The button listens on its label (setOnButtonListener), so the tap goes there.
        second.findViewById<BmDetailProgressNewButton>(R.id.tv_appointment).binding!!.progressText.performClick()
        assertTrue(waitFor { adapter.data[1].newAppSubscription?.state == 2 })
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast())

        // 我的预约 opens the my-games screen on its appointments tab.
        screen.binding!!.actionBar.rightTitle!!.performClick()
        val mine = shadowOf(screen).nextStartedActivity
        assertEquals(MyGameActivity::class.java.name, mine.component!!.className)
        assertEquals(2, mine.getIntExtra("index", -1))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aLoggedOutUsersReservationDialogShowsTheBindPromptAndATouchOnItOpensTheLoginPage() {
        // a logged-out user has no bound WeChat account (the stand-in has no answer for it)
        SystemUserCache.setLoginStatus(false)
        val (screen, list) = openedFromHome()
        // 云梦 is not reserved: its button opens the reminder dialog
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<BmDetailProgressNewButton>(R.id.tv_appointment).binding!!.progressText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val window = dialog.window!!.decorView
        assertTrue(waitFor { dialog.isShowing && find(window, "登录并绑定微信公众号，游戏上线时微信提醒您")?.isShown == true })
        assertEquals(listOf(false, true), listOf("微信公众号提醒", "上线后WiFi下自动下载").map { find(window, it)?.isShown == true })
        // the prompt takes the touch: it closes the dialog and opens the login page
        touch(window, find(window, "登录并绑定微信公众号，游戏上线时微信提醒您")!!)
        assertTrue(waitFor { !dialog.isShowing })
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
