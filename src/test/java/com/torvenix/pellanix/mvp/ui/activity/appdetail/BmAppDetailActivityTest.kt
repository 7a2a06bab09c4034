package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.detail.AppDetailFragment
import app.detail.AppDetailsGiftTabFragment
import app.detail.VipGiftFragment
import app.download3.SystemUserCache
import appcenter.adapter.GiftBagAdapter2
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent
import com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.VipGiftDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartSupport
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The game detail page, opened with the intent MainEventBusActivity builds for a game (its appId
 * in the extras), its data from the back end's stand-in (src/test/resources/detail-data).
 */
@RunWith(RobolectricTestRunner::class)
class BmAppDetailActivityTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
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
            val data = Files.createTempDirectory("detail").toFile()
            File(javaClass.classLoader!!.getResource("detail-data")!!.toURI()).copyRecursively(data, overwrite = true)
            System.setProperty("detail.data", data.path)
            val port = StubServer.start(0, data)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        }
    }

    @Test
    fun opensForTheGameWithItsDetailsAndCommentTabs() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BmAppDetailActivity::class.java)
            .putExtras(Bundle().apply { putString("appId", "7") })
        val activity = Robolectric.buildActivity(BmAppDetailActivity::class.java, intent).setup().get()
        idleUntil { activity.appEntity != null }

        assertEquals("7", activity.appId)
        assertEquals("星海传说", activity.appEntity?.name)
        // the details tab first; the comment tab is always added
        assertEquals(activity.getString(R.string.details), activity.tabTitles2[0])
        assertTrue(activity.tabTitles2.contains(activity.getString(R.string.comment)))
    }

    @Test
    fun aGameWithASpeedVersionAndAScriptOpensWithItsSpeedAndScriptButtons() {
        // this game's own answer, put back afterwards
        val file = File(System.getProperty("detail.data"), "api/app-new/v1/app/getById.json")
        val shared = file.readText()
        file.writeText("{\"status\":1,\"data\":{\"app\":{\"id\":38,\"name\":\"脚本星球\"}," +
            "\"androidPackage\":{\"packageName\":\"com.example.jiaoben\",\"speedUrl\":\"http://127.0.0.1/speed.apk\"}," +
            "\"lewanAppScript\":{}}}")
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), BmAppDetailActivity::class.java)
                .putExtras(Bundle().apply { putString("appId", "38") })
            val activity = Robolectric.buildActivity(BmAppDetailActivity::class.java, intent).setup().get()
            idleUntil { activity.appEntity?.name == "脚本星球" }
            // no download event has been posted: the row is the one the data gives
            val row = activity.binding!!.includeButtons
            assertEquals(View.VISIBLE, row.llCenter.visibility)
            assertEquals(View.VISIBLE, row.btnUpdate.visibility)
            assertEquals(View.VISIBLE, row.btnCancel.visibility)
            // with a speed version, the script takes the official version's place (updateSpeedButtons)
            assertEquals(View.GONE, row.btnInstall.visibility)
        } finally {
            file.writeText(shared)
        }
    }

    /** Opens the detail of a game served with two screenshots (its own answer, put back afterwards). */
    private fun withTwoScreenshotGame(check: (BmAppDetailActivity) -> Unit) {
        // the pictures' addresses are on the stand-in
        val file = File(System.getProperty("detail.data"), "api/app-new/v1/app/getById.json")
        val shared = file.readText()
        val base = System.getProperty("settings.API_DOMAIN")
        file.writeText("{\"status\":1,\"data\":{\"app\":{\"id\":39,\"name\":\"星海画册\"}," +
            "\"appScreenshots\":[{\"url\":\"${base}shots/1.png\"},{\"url\":\"${base}shots/2.png\"}]}}")
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), BmAppDetailActivity::class.java)
                .putExtras(Bundle().apply { putString("appId", "39") })
            check(Robolectric.buildActivity(BmAppDetailActivity::class.java, intent).setup().get())
        } finally {
            file.writeText(shared)
        }
    }

    @Test
    fun aGameWithTwoScreenshotsShowsThemSideBySideInOneRowOnItsDetailsTab() = withTwoScreenshotGame { activity ->
        // the details tab, opened first, shows both pictures in its scroller, in one row
        assertTrue(StartSupport.waitFor {
            val shots = activity.supportFragmentManager.fragments.filterIsInstance<AppDetailFragment>()
                .firstOrNull()?.view?.findViewById<ViewGroup>(R.id.ll_appDetail_imgContainer)
            shots?.childCount == 2 && shots.isShown && (shots.parent as View).id == R.id.hsv_appDetail_imgContainer &&
                shots.getChildAt(0).height > 0 && shots.getChildAt(0).top == shots.getChildAt(1).top &&
                shots.getChildAt(1).left >= shots.getChildAt(0).right
        })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTouchOnTheSecondOfTwoScreenshotsShowsTheImageViewerAtItsSecondPicture() = withTwoScreenshotGame { activity ->
        var shots: ViewGroup? = null
        assertTrue(StartSupport.waitFor {
            shots = activity.supportFragmentManager.fragments.filterIsInstance<AppDetailFragment>()
                .firstOrNull()?.view?.findViewById(R.id.ll_appDetail_imgContainer)
            shots?.childCount == 2 && shots!!.getChildAt(1).isShown
        })
        // the row lies below the header: a finger pushes the page up, then touches the second picture
        StartSupport.drag(activity, 1500f, 1000f, 500f)
        StartSupport.touch(activity, shots!!.getChildAt(1))
        // the viewer comes up over the page, telling which of the two pictures it shows
        assertTrue(StartSupport.waitFor {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && StartSupport.find(it.window!!.decorView, "2/2") != null } == true
        })
    }

    @Test
    fun theVipGiftTabListsItsGiftsAndAPaidOneGoesThroughItsDetailsToPayment() {
        SystemUserCache.setLoginStatus(true)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BmAppDetailActivity::class.java)
            .putExtras(Bundle().apply { putString("appId", "7"); putString("code", "gift") })
        val activity = Robolectric.buildActivity(BmAppDetailActivity::class.java, intent).setup().get()
        // the gift tab shows the VIP tab alone when only VIP gifts are counted
        var list: RecyclerView? = null
        idleUntil {
            val vip = activity.supportFragmentManager.fragments.filterIsInstance<AppDetailsGiftTabFragment>()
                .firstOrNull()?.childFragmentManager?.findFragmentByTag("vipGift") as VipGiftFragment?
            list = vip?.view?.findViewById(R.id.recycler_view)
            (list?.adapter as GiftBagAdapter2?)?.data?.isNotEmpty() == true
        }
        val adapter = list!!.adapter as GiftBagAdapter2
        assertEquals(listOf("VIP至尊礼包", "VIP成长礼包"), adapter.data.map { it.name })
        assertEquals("当前小号：星海小号", adapter.headerLayout!!.findViewById<TextView>(R.id.tv_trumpet_status).text.toString())
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list!!.layout(0, 0, 1080, 1920)

        // the free gift asks for VIP2, the user has VIP1: buying it offers the upgrade, without asking the server
        val freeBuy = list!!.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<Button>(R.id.item_btn_gift_buy)
        assertEquals("VIP2可领", freeBuy.text.toString())
        freeBuy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // the paid gift opens its details page, whose buy button leads to the payment of that gift
        list!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(VipGiftDetailsActivity::class.java.name, opened.component?.className)
        assertEquals(5, opened.getIntExtra("giftBagId", 0))
        val details = Robolectric.buildActivity(VipGiftDetailsActivity::class.java, opened).setup().get()
        idleUntil { details.binding?.scoreText?.text?.isNotEmpty() == true }
        assertEquals("\u00a56.00", details.binding!!.scoreText.text.toString())
        assertEquals("40/100", details.binding!!.nameText.text.toString())
        details.binding!!.confirmButton.performClick()
        var payment: Intent? = null
        idleUntil { payment = shadowOf(app).nextStartedActivity; payment != null }
        assertEquals(SecurePaymentActivity::class.java.name, payment?.component?.className)
        assertEquals(5, payment?.getIntExtra("giftBagId", 0))
        assertEquals(600L, payment?.getLongExtra("amount", 0L))

        // a paid order reloads the list, where the gift now stands bought
        File(System.getProperty("detail.data"), "api/app-surround/v5/gift-bag/vip-bag-list.json").writeText(
            File(System.getProperty("detail.data"), "api/app-surround/v5/gift-bag/vip-bag-list.json").readText()
                .replace("\"id\":5,", "\"id\":5,\"receive\":1,\"cdk\":\"VIP-5-XH\","))
        EventBus.getDefault().post(VipGiftBuySuccessEvent())
        idleUntil { adapter.data.firstOrNull()?.cdk == "VIP-5-XH" }
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list!!.layout(0, 0, 1080, 1920)
        val bought = list!!.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("已购", bought.findViewById<Button>(R.id.item_btn_gift_buy).text.toString())
        assertEquals("礼包号：VIP-5-XH", bought.findViewById<TextView>(R.id.tv_app_gift_code).text.toString())
    }
}
