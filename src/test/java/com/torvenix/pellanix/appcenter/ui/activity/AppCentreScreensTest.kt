package com.torvenix.pellanix.appcenter.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import app.databinding2.CenterActivityBinding
import app.databinding2.MyBillBinding
import app.databinding2.BillDetailsBinding
import app.util.PageJumpUtil
import appcenter.adapter.ActivityCenterAdapter
import appcenter.adapter.BillAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
 * The activity centre and the bill screens, opened through the app's own links with their lists
 * from the back end's stand-in. One server serves the whole class: the app builds its API client once.
 */
@RunWith(RobolectricTestRunner::class)
class AppCentreScreensTest {

    companion object {
        private val data: File = Files.createTempDirectory("centre").toFile()

        @JvmStatic @BeforeClass
        fun startServer() {
            // Only the API domain is pointed at the stub; port 0 lets the server pick its port,
            // and the returned port goes into the URL.
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        }

        @JvmStatic @AfterClass
        fun stopServer() = StubServer.stop()
    }

    /**
     * Writes the answer as "<path>.json" under the served directory, overwriting whatever an
     * earlier test left for that path.
     */
    private fun reply(path: String, json: String) =
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Up to 800 rounds of main-looper idling with 25 ms pauses; it returns without failing on
     * timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Walks the view tree depth-first and returns every TextView's text in child order. Views that
     * are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Follows a bm:// link as the app does and returns the screen intent it starts. */
    private fun open(link: String): Intent {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // The host activity only provides a context for PageJumpUtil; the intent it starts is what
        // the test uses.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(host, link, null)
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun activityCentreListsTheActivitiesAndOpensOne() {
        // Two activities, the second with no times and status 0, so both kinds of row have to
        // bind.
        reply("api/activity-new/v1/activity/list", """{"status":1,"data":[
            {"name":"a1","title":"春节活动","startTime":"2026-01-01 00:00","endTime":"2026-02-01 00:00","status":1,"statusStr":"进行中","jumpUrl":"https://h5.test/a1"},
            {"name":"a2","title":"周末福利","status":0,"statusStr":"已结束","jumpUrl":"https://h5.test/a2"}]}""")
        val intent = open("bm://page.activity")
        val screen = Robolectric.buildActivity(ActivityCenter::class.java, intent).setup().get()
        val binding = screen.binding as CenterActivityBinding
        val adapter = binding.recyclerView.adapter as ActivityCenterAdapter
        idleUntil { adapter.data.size == 2 }
        assertEquals(listOf("春节活动", "周末福利"), adapter.data.map { it.title })

        // Calls the screen's click handler directly with a throwaway view for row 0, the spring
        // activity.
        screen.onItemClick(adapter, View(screen), 0)
        val web = shadowOf(screen).nextStartedActivity
        // The URL is printed as the failure message. Only its start is checked, so anything added
        // after the served jumpUrl still passes.
        assertTrue(web.getStringExtra("url").orEmpty(), web.getStringExtra("url").orEmpty().startsWith("https://h5.test/a1"))
    }

    @Test
    fun anEmptyActivityListShowsTheEmptyPage() {
        reply("api/activity-new/v1/activity/list", """{"status":1,"data":[]}""")
        val screen = Robolectric.buildActivity(ActivityCenter::class.java, open("bm://page.activity")).setup().get()
        // An empty data array should make the screen show its empty text somewhere in the window.
        idleUntil { "暂无活动" in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), "暂无活动" in texts(screen.window.decorView))
    }

    @Test
    fun myBillListsTheBillsAndItsDetailsShowTheCombinedPayment() {
        // One bill of 8.00, paid with 5.00 of bmb and 3.00 of voucher; combination "1,3" and
        // payProcess 1 describe that split payment.
        reply("taurus/api/consume/bill", """{"status":1,"data":{"content":[
            {"orderNo":"NO1","transName":"充值礼包","transAmountStr":"8.00","createTime":"2026-12-01 10:00",
             "bmbAmountStr":"5.00","voucherAmountStr":"3.00","combination":"1,3","payProcess":1}]}}""")
        val screen = Robolectric.buildActivity(MyBillActivity::class.java, open("bm://page.user.bill")).setup().get()
        val adapter = (screen.binding as MyBillBinding).recyclerView.adapter as BillAdapter
        idleUntil { adapter.data.size == 1 }
        assertEquals("充值礼包", adapter.data[0].transName)

        screen.onItemClick(adapter, View(screen), 0)
        // The details screen is built from the intent the bill click started, so it receives
        // whatever the list passed on.
        val details = Robolectric.buildActivity(BillDetailsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val shown = details.binding as BillDetailsBinding
        // Each part of the split is shown as a negative amount: bmb 5.00 as -5.00, voucher 3.00 as
        // -3.00.
        assertEquals("-5.00", shown.nameText.text.toString())
        assertEquals("-3.00", shown.shareText.text.toString())
        assertEquals(View.VISIBLE, shown.shareText.visibility)
    }
}
