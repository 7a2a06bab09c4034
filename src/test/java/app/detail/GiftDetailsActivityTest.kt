/*
 * Follows a bag from AppGiftFragment's list into GiftDetailsActivity. Clicking the bag row must
 * start GiftDetailsActivity with giftBagId "5". That recorded intent then builds the activity,
 * which fills in the child-account name, the introduction and remainNum from the detail reply.
 * Clicking layoutFirst fetches get-cdk, after which the page shows the code, the received_gift
 * label and a count lowered from 5 to 4. Unlike the other classes here, every setUp starts a
 * server on a new temp folder and overwrites settings.API_DOMAIN.
 */
package app.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import org.junit.Assert.assertEquals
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
 * A gift bag's details, opened from the game's gift list: the bag and the chosen child account
 * from the back end's stand-in; receiving puts the code on the page and counts the stock down.
 */
@RunWith(RobolectricTestRunner::class)
class GiftDetailsActivityTest {

    /**
     * JUnit builds one instance per test, so every test gets its own folder.
     */
    private val data: File = Files.createTempDirectory("giftdetails").toFile()

    private fun serve(path: String, json: String) {
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
    }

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
        // The domain is set without checking any earlier value, so it always points at this test's
        // server.
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
    }

    @Test
    fun opensFromTheGiftListAndReceivesTheCode() {
        serve(
            "api/app-surround/v5/gift-bag/list-by-app-id",
            """{"status":1,"data":{"giftBagVoList":[{"giftBag":{"id":5,"appId":7,"name":"新手礼包","bagForm":1}}]}}"""
        )
        serve(
            "api/app-surround/v5/gift-bag/detail",
            """{"status":1,"data":{"receiveState":1,"validityStr":"2026-12-31",
               "appExclusiveChildUsers":[{"childUserId":31,"childUserName":"小号一"}],
               "giftBag":{"id":5,"appId":7,"name":"新手礼包","type":2,"bagForm":1,"remainNum":5,"introduction":"金币x100"}}}"""
        )
        serve("api/app-surround/v5/gift-bag/get-cdk", """{"status":1,"data":{"cdk":"XY-2024"}}""")
        SystemUserCache.setLoginStatus(true)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val game = AppEntity().apply { id = 7; name = "仙侠世界"; taurusGameId = 88L }
        val list = AppGiftFragment.newInstance(game, null, null, false, false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A star-projected BaseQuickAdapter is enough, since only data and the holders are read.
        val adapter = rows.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.isNotEmpty() }
        // Holders are created only by layout, so the list is measured and laid out before the row
        // at position 1 is clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        // the blank child-account row stands first, the bag second
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Robolectric records started intents instead of launching them; the test builds the
        // details activity itself from the recorded intent.
        val started: Intent = shadowOf(host).nextStartedActivity
        assertEquals(GiftDetailsActivity::class.java.name, started.component?.className)
        // The bag id is passed as a String extra, "5", not as an int.
        assertEquals("5", started.getStringExtra("giftBagId"))

        val details = Robolectric.buildActivity(GiftDetailsActivity::class.java, started).setup().get()
        // Waits until the detail reply has filled the child-account text.
        idleUntil { details.binding?.detailText10?.text?.isNotEmpty() == true }
        assertEquals("小号一", details.binding?.detailText10?.text.toString())
        assertEquals("金币x100", details.binding?.detailText6?.text.toString())
        // priceText shows remainNum from the detail reply, 5.
        assertEquals("5", details.binding?.priceText?.text.toString())

        details.binding?.layoutFirst?.performClick()
        // Waits until the get-cdk reply has put the code on the page.
        idleUntil { details.binding?.detailText2?.text?.isNotEmpty() == true }
        assertEquals("XY-2024", details.binding?.detailText2?.text.toString())
        assertEquals(details.getString(R.string.received_gift), details.binding?.footerText1?.text.toString())
        // One receipt lowers the shown stock from 5 to 4.
        assertEquals("4", details.binding?.priceText?.text.toString())
    }
}
