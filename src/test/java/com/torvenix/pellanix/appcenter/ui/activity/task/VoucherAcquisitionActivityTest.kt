/*
 * Opens the voucher screen through a web page's bridge call and checks how the login flag shapes
 * it. A bare Activity jumps to an https address, which PageJumpUtil opens in BmWebViewActivity. A
 * JavaScriptCallback on that screen's fragment then starts VoucherAcquisitionActivity. setUp
 * copies the search-data resource directory into a directory shared through the search.data
 * property and serves it with StubServer, started once per JVM. Each test sets SystemUserCache's
 * login status before opening the screen, waits for the voucher list, and checks the tip, the row
 * count and what a click on a row's receive view produces.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import app.databinding2.ActivityVoucherAcquisitionBinding
import app.download3.SystemUserCache
import app.util.PageJumpUtil
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import web.jsbridge.JavaScriptCallback
import java.io.File
import java.nio.file.Files

/**
 * The voucher screen opened as a web page's bridge call opens it (appId and the game's taurus id),
 * listing the game's vouchers from the back end's stand-in (src/test/resources/search-data); a
 * voucher is received for the current child user only when logged in.
 */
@RunWith(RobolectricTestRunner::class)
class VoucherAcquisitionActivityTest {

    /**
     * This is a getter, so it is evaluated on every read. The first read creates a temporary
     * directory and stores its path in search.data, and later reads in the JVM return that same
     * directory.
     */
    companion object {
        private val data: File
            get() = File(System.getProperty("search.data")
                ?: Files.createTempDirectory("search").toString().also { System.setProperty("search.data", it) })
    }

    /**
     * idle() runs only tasks already due and does not move the looper clock forward. The 25 ms
     * sleeps give network threads real time, and 800 rounds bound the wait at about 20 s of
     * sleeping.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // The copy overwrites on every test so each starts from the resource files; the !! makes a
        // missing resource fail at once.
        File(javaClass.classLoader!!.getResource("search-data")!!.toURI()).copyRecursively(data, overwrite = true)
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val port = StubServer.start(0, data)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        }
        // the VIP view model the screen holds builds its client on the taurus domain
        if (System.getProperty("settings.BAMEN_TAURUS_DOMAIN") == null) {
            // When no taurus domain was set, it falls back to the API domain, so both clients
            // reach the same server.
            System.setProperty("settings.BAMEN_TAURUS_DOMAIN", System.getProperty("settings.API_DOMAIN"))
        }
    }

    private fun openFromWebPage(): VoucherAcquisitionActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(home, "https://h5.test/game", null)
        val web = Robolectric.buildActivity(BmWebViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Runs the tasks the web screen posted during setup before its fragment is handed to the
        // bridge.
        shadowOf(Looper.getMainLooper()).idle()
        JavaScriptCallback(web.webViewFragment).goToBmVoucherAcquisitionActivity("7", "70")
        val intent = shadowOf(web).nextStartedActivity
        assertEquals(VoucherAcquisitionActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(VoucherAcquisitionActivity::class.java, intent).setup().get()
    }

    private fun VoucherAcquisitionActivity.screen() = binding as ActivityVoucherAcquisitionBinding

    /**
     * The list is given a 1080 by 1920 area so view holders exist for its first rows; a row that
     * is not laid out makes the !! throw.
     */
    private fun VoucherAcquisitionActivity.receiveView(row: Int): TextView {
        val list = screen().voucherList
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.tv_receive)
    }

    @Test
    fun listsTheGamesVouchersAndReceivesOneForTheChildUser() {
        // The login flag is set before the screen is opened, so it is in place when the screen
        // starts loading.
        SystemUserCache.setLoginStatus(true)
        val activity = openFromWebPage()
        idleUntil { (activity.screen().voucherList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, activity.screen().voucherList.adapter!!.itemCount)
        // one child user: the tip names it; a receivable voucher makes the bottom button themed and shown
        assertEquals("当前小号：小号一", activity.screen().emptyText.text.toString())
        assertEquals(View.VISIBLE, activity.screen().receiveButton.visibility)

        activity.receiveView(0).performClick()
        // The toast only appears after the receive request returns, so it is polled.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("领取成功，可在“卡券包”中查看~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loggedOutTheListComesFromTheOpenLoaderAndReceivingDoesNothing() {
        SystemUserCache.setLoginStatus(false)
        val activity = openFromWebPage()
        idleUntil { (activity.screen().voucherList.adapter?.itemCount ?: 0) > 0 }
        // Logged out, the screen shows one voucher instead of the two listed when logged in.
        assertEquals(1, activity.screen().voucherList.adapter!!.itemCount)
        // no child user known: the tip asks to create one first
        assertEquals(activity.getString(R.string.no_trumpet_tips), activity.screen().emptyText.text.toString())

        activity.receiveView(0).performClick()
        // Nothing is expected to happen, so a fixed 20 rounds stand in for a wait. Both the
        // absence of a toast and of a started activity are then checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
