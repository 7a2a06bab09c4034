package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.provider.CalendarContract
import android.view.MotionEvent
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
import app.dialog4.CommonDialog
import app.holder.ObjectHolder
import app.holder.ObjectWrapper
import app.download3.SystemUserCache
import appcenter.adapter.GiftBagAdapter2
import appcenter.dialog.ConfirmCheckDialog
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent
import com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.VipGiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.downframework.data.entity.AppInfo
import download.cache.AppCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartSupport
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import javax.imageio.ImageIO

/**
 * The game detail page, opened with the intent MainEventBusActivity builds for a game (its appId
 * in the extras) or from the start's 推荐 list, its data from the back end's stand-in
 * (src/test/resources/detail-data beside the start's start-data).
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
            // the start's answers (for the tests that come from the start), with the detail's
            val data = StartSupport.copyOfStartData("detail")
            File(javaClass.classLoader!!.getResource("detail-data")!!.toURI()).copyRecursively(data, overwrite = true)
            System.setProperty("detail.data", data.path)
            StartSupport.startBackEnd(data)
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
    fun aGameWithTagsShowsThemAndItsPageCanBeSaved() {
        // the game's surroundings carry a tag (put back afterwards)
        val info = File(System.getProperty("detail.data"), "api/app-surround/v5/app/info.json")
        val shared = info.readText()
        info.writeText("{\"status\":1,\"data\":{\"commentReplyCount\":12345,\"giftBagNum\":2,\"tagVos\":[{\"id\":3,\"name\":\"角色扮演\"}]}}")
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), BmAppDetailActivity::class.java)
                .putExtras(Bundle().apply { putString("appId", "7") })
            val page = Robolectric.buildActivity(BmAppDetailActivity::class.java, intent).setup()
            assertTrue(StartSupport.waitFor {
                page.get().supportFragmentManager.fragments.filterIsInstance<AppDetailFragment>().firstOrNull()?.view
                    ?.let { StartSupport.find(it, "角色扮演") } != null
            })
            // the user leaves for another app: the page's state, the details tab's game with it, is written to a parcel
            val state = Bundle()
            page.pause().saveInstanceState(state).stop()
            Parcel.obtain().apply { writeBundle(state) }.recycle()
        } finally {
            info.writeText(shared)
        }
    }

    @Test
    fun aPlainDownloadDeletedAfterASpeedOneOffersThePlainDownloadAgain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BmAppDetailActivity::class.java)
            .putExtras(Bundle().apply { putString("appId", "7") })
        val activity = Robolectric.buildActivity(BmAppDetailActivity::class.java, intent).setup().get()
        idleUntil { activity.appEntity != null }
        val label = activity.binding!!.includeButtons.btnDownload.binding!!.progressText
        // the speed version's download is deleted: the button offers the speed version
        EventBus.getDefault().post(ObjectHolder(AppInfo().apply { appid = 7L; sign = "1"; state = -1 }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("下载变速版", label.text.toString())
        // then the plain version's, after it had begun: the button offers the plain download
        EventBus.getDefault().post(ObjectHolder(AppInfo().apply { appid = 7L; sign = "0"; state = 2; progress = 30 }))
        EventBus.getDefault().post(ObjectHolder(AppInfo().apply { appid = 7L; sign = "0"; state = -1 }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("下载", label.text.toString())
    }

    @Test
    fun confirmingTheRestartOfThePlainVersionChecksItsFileByThePlainPackagesChecksum() {
        val base = System.getProperty("settings.API_DOMAIN")
        servingDetail("{\"status\":1,\"data\":{\"app\":{\"id\":40,\"name\":\"双包星球\"}," +
            "\"androidPackage\":{\"packageName\":\"com.example.shuangbao\",\"downloadUrl\":\"${base}files/plain.apk\"," +
            "\"downloadUrlMd5\":\"00112233445566778899aabbccddeeff\",\"speedUrl\":\"${base}files/speed.apk\"," +
            "\"speedUrlMd5\":\"ffeeddccbbaa99887766554433221100\"}}}") {
            val intent = Intent(RuntimeEnvironment.getApplication(), BmAppDetailActivity::class.java)
                .putExtras(Bundle().apply { putString("appId", "40") })
            val activity = Robolectric.buildActivity(BmAppDetailActivity::class.java, intent).setup().get()
            idleUntil { activity.appPackageEntity?.downloadUrl != null }
            // 确认 in the dialog that restarts the plain version in place of another one
            activity.showDownloadConfirmDialog("0", activity.binding!!.includeButtons.btnPause)
            val dialog = ShadowDialog.getLatestDialog() as CommonDialog
            Thread.sleep(1100) // the app drops a tap within a second of the last one
            dialog.findViewById<TextView>(com.torvenix.pellanix.basecommons.R.id.tv_confirm).performClick()
            assertTrue(StartSupport.waitFor { AppCache.findAppInfo(40L) != null })
            val task = AppCache.findAppInfo(40L)
            assertEquals("${base}files/plain.apk", task?.downloadUrl)
            assertEquals("00112233445566778899aabbccddeeff", task?.fileMd5)
        }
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

    /** Serves [answer] as the game's detail while [check] runs (put back afterwards). */
    private fun servingDetail(answer: String, check: () -> Unit) {
        val file = File(System.getProperty("detail.data"), "api/app-new/v1/app/getById.json")
        val shared = file.readText()
        file.writeText(answer)
        try {
            check()
        } finally {
            file.writeText(shared)
        }
    }

    /** The two screenshots' colours, one a picture. */
    private val shotColours = listOf(0xFF00FF00.toInt(), 0xFF0000FF.toInt())

    /** Opens the detail of a game served with two screenshots (its own answer, put back afterwards). */
    private fun withTwoScreenshotGame(check: (BmAppDetailActivity) -> Unit) {
        // the pictures' addresses are on the stand-in, each a small picture of one colour
        val base = System.getProperty("settings.API_DOMAIN")
        shotColours.forEachIndexed { index, colour ->
            val picture = BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 90, 160, IntArray(90 * 160) { colour }, 0, 90) }
            ImageIO.write(picture, "png", File(System.getProperty("detail.data"), "shots/${index + 1}.png.json").apply { parentFile.mkdirs() })
        }
        servingDetail("{\"status\":1,\"data\":{\"app\":{\"id\":39,\"name\":\"星海画册\"}," +
            "\"appScreenshots\":[{\"url\":\"${base}shots/1.png\"},{\"url\":\"${base}shots/2.png\"}]}}") {
            val intent = Intent(RuntimeEnvironment.getApplication(), BmAppDetailActivity::class.java)
                .putExtras(Bundle().apply { putString("appId", "39") })
            check(Robolectric.buildActivity(BmAppDetailActivity::class.java, intent).setup().get())
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun onTheGameDetailFromTheStartAServedActivityAndItsVouchersOpenByTouch() {
        SystemUserCache.setToken("token")
        SystemUserCache.setLoginStatus(true)
        val base = System.getProperty("settings.API_DOMAIN")
        servingDetail("{\"status\":1,\"data\":{\"app\":{\"id\":7,\"name\":\"星海传说\",\"masterName\":\"星海传说\"}," +
            "\"appActivity\":{\"title\":\"星海月卡活动\",\"jumpUrl\":\"${base}activity/7.html\"}," +
            "\"discountAndAmountInfo\":{\"appId\":7,\"faceAmountSum\":50}}}") {
            val detail = StartSupport.detailFromTheStartsList()
            val strip = detail.binding!!.includeSummary.root
            assertTrue(StartSupport.waitFor { StartSupport.find(strip, "送50元代金券")?.isShown == true })
            // the activity's entry opens its page
            StartSupport.touch(detail, StartSupport.find(strip, "星海月卡活动")!!)
            val web = shadowOf(detail).nextStartedActivity
            assertEquals(BmWebViewActivity::class.java.name, web?.component?.className)
            assertTrue(web.getStringExtra("url")!!.startsWith("${base}activity/7.html"))
            // 领券: the vouchers' entry opens the game's vouchers
            StartSupport.touch(detail, StartSupport.find(strip, "送50元代金券")!!)
            val vouchers = shadowOf(detail).nextStartedActivity
            assertEquals(VoucherAcquisitionActivity::class.java.name, vouchers?.component?.className)
            assertEquals("7", vouchers.getStringExtra("appId"))
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aNewGamesDetailFromTheStartOffersItsReservationAtOnceAndTheReminderStartsAtItsTime() {
        SystemUserCache.setToken("token")
        SystemUserCache.setLoginStatus(true)
        servingDetail("{\"status\":1,\"data\":{\"app\":{\"id\":7,\"name\":\"星海传说\",\"masterName\":\"星海传说\"}," +
            "\"androidPackage\":{\"packageName\":\"com.example.xinghai\"}," +
            "\"newAppSubscription\":{\"state\":0,\"subscriptionEndTime\":\"2030-05-01 10:00:00\"}}}") {
            val detail = StartSupport.detailFromTheStartsList()
            // the details tab, as the page opens, offers 预约
            val reserve = detail.binding!!.includeButtons.btnOpen
            assertTrue(StartSupport.waitFor { reserve.isShown && reserve.text.toString() == "预约" })
            // the game has a package: a download of it goes on, and 预约 stays
            EventBus.getDefault().post(ObjectWrapper(AppInfo().apply {
                appid = 7L; apppackagename = "com.example.xinghai"; state = 2; appstatus = 0; sign = "0"; progress = 30
            }))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(reserve.isShown && reserve.text.toString() == "预约")
            val app = RuntimeEnvironment.getApplication()
            StartSupport.hostCalendar()
            // a touch on 预约 opens the reminder dialog, whose 确定 reserves the game
            StartSupport.touch(detail, reserve)
            assertTrue(StartSupport.waitFor { (ShadowDialog.getLatestDialog() as? ConfirmCheckDialog)?.isShowing == true })
            val window = ShadowDialog.getLatestDialog().window!!.decorView
            StartSupport.touch(window, StartSupport.find(window, "确定")!!)
            // the reminder is written to start at the game's time
            val events = { shadowOf(app.contentResolver).insertStatements.filter { it.uri == CalendarContract.Events.CONTENT_URI } }
            assertTrue(StartSupport.waitFor { events().isNotEmpty() })
            assertEquals(LocalDateTime.parse("2030-05-01T10:00:00").atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                events().single().contentValues.getAsLong(CalendarContract.Events.DTSTART))
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aGameWhoseCountsDoNotComeShowsNoNullOnItsCommentTab() {
        // the back end has no counts (comments, gifts) for the game: put back afterwards
        val counts = File(System.getProperty("detail.data"), "api/app-surround/v5/app/info.json")
        val shared = counts.readText()
        counts.delete()
        try {
            val detail = StartSupport.detailFromTheStartsList()
            val tabs = detail.binding!!.magicIndicator
            assertTrue(StartSupport.waitFor { StartSupport.find(tabs, detail.getString(R.string.comment)) != null })
            assertNull(StartSupport.find(tabs, "null"))
        } finally {
            counts.writeText(shared)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun anInstalledGamesDetailFromTheStartOffersToLaunchItAsItOpens() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.example.xinghai" })
        val buttons = StartSupport.detailFromTheStartsList().binding!!.includeButtons.root
        assertTrue(StartSupport.waitFor { StartSupport.find(buttons, "启动")?.isShown == true })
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

    /** The colour [dialog] draws at the middle of the screen. */
    private fun middleColour(dialog: android.app.Dialog): Int =
        Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888).also { dialog.window!!.decorView.draw(Canvas(it)) }.getPixel(540, 960)

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the viewer is drawn to read its pixels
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
        // it draws the second picture; a finger dragging it to the right brings the first
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(StartSupport.waitFor { middleColour(viewer) == shotColours[1] })
        listOf(100f, 300f, 600f, 900f, 1000f).forEachIndexed { index, x ->
            val action = when (index) { 0 -> MotionEvent.ACTION_DOWN; 4 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            viewer.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, index * 20L, action, x, 960f, 0))
        }
        assertTrue(StartSupport.waitFor { StartSupport.find(viewer.window!!.decorView, "1/2") != null && middleColour(viewer) == shotColours[0] })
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
