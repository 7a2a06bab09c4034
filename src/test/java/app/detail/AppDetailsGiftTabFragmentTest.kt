/*
 * Opens AppDetailsGiftTabFragment for game id 7 in a bare activity and checks which child fragment
 * it adds from the bag-count reply. With a common count of 2 it adds an AppGiftFragment tagged
 * "gift" and shows "2" in text3. In that case the list reply's giftBagRedDot must also make
 * imageView visible. With a common count of 0 and a recharge count of 3, it adds an
 * AppRechargeGiftFragment tagged "rechargeGift", adds no "gift", and shows "3" in text5. Replies
 * live in a lazily made temp folder shared by both tests. The server starts only if no domain was
 * set earlier in the process.
 */
package app.detail

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.pellanix.basecommons.bean.AppEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * The detail page's gift tab: the tabs the back end's bag counts call for; the common gift list
 * comes first and its red dot reaches the tab; with no common bags the recharge tab is the first.
 */
@RunWith(RobolectricTestRunner::class)
class AppDetailsGiftTabFragmentTest {

    companion object {
        /**
         * The folder is created on first use and then shared by both tests through the companion.
         */
        private val data: File by lazy { Files.createTempDirectory("gifttab").toFile() }
    }

    private fun serve(path: String, json: String) {
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
    }

    /**
     * Up to 400 rounds of 25 ms, about 10 s; it returns early once done holds. A timeout falls
     * through to the asserts, which then fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        if (System.getProperty("settings.API_DOMAIN") == null) {
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        }
    }

    /**
     * commitNow attaches the fragment synchronously, so its view and binding exist when it
     * returns. The null and false arguments leave every option except the game unset.
     */
    private fun open(): AppDetailsGiftTabFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val game = AppEntity().apply { id = 7; name = "仙侠世界" }
        val tab = AppDetailsGiftTabFragment.newInstance(game, null, null, false, false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    @Test
    fun theCommonGiftListComesFirstAndItsRedDotReachesTheTab() {
        serve("api/app-surround/v5/gift-bag/bag-count", """{"status":1,"data":{"common":{"count":2},"recharge":{"count":1}}}""")
        serve(
            "api/app-surround/v5/gift-bag/list-by-app-id",
            """{"status":1,"data":{"giftBagVoList":[{"giftBag":{"id":2,"appId":7,"name":"新手礼包"}}],
               "giftBagRedDot":{"state":0,"code":"R1"}}}"""
        )
        val tab = open()
        // The test waits for both conditions, because the child tab depends on the bag-count reply
        // and the dot depends on the list-by-app-id reply.
        idleUntil { tab.childFragmentManager.findFragmentByTag("gift")?.isAdded == true && tab.binding?.imageView?.visibility == View.VISIBLE }
        assertTrue(tab.childFragmentManager.findFragmentByTag("gift") is AppGiftFragment)
        assertEquals("2", tab.binding?.text3?.text.toString())
        assertEquals(View.VISIBLE, tab.binding?.linearLayout2?.visibility)
        assertEquals(View.VISIBLE, tab.binding?.imageView?.visibility)
    }

    @Test
    fun withoutCommonBagsTheRechargeTabIsTheFirst() {
        serve("api/app-surround/v5/gift-bag/bag-count", """{"status":1,"data":{"common":{"count":0},"recharge":{"count":3}}}""")
        // The empty recharge list is still served so that the recharge fragment's own request gets
        // an answer.
        serve("api/app-surround/v1/gift-bag/recharge-bag-list", """{"status":1,"data":[]}""")
        val tab = open()
        idleUntil { tab.childFragmentManager.findFragmentByTag("rechargeGift") != null }
        assertTrue(tab.childFragmentManager.findFragmentByTag("rechargeGift") is AppRechargeGiftFragment)
        assertNull(tab.childFragmentManager.findFragmentByTag("gift"))
        assertEquals("3", tab.binding?.text5?.text.toString())
    }
}
