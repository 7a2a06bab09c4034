/*
 * Opens app centre screens the way the app does and checks what they show from lists the
 * StubServer returns from src/test/resources/centre-data. The companion starts that server once
 * for the class and points three domains at it; setUp sets the application statics for each test.
 * Most tests go through openByRoute, which follows a route with PageJumpUtil and builds the
 * started activity. They then wait with waitFor for an adapter to fill and call laidOut so that
 * rows exist before their views are read.
 */
package appcenter

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.classification.MyGiftCanReceiveFragment
import app.classification.MyGiftRebateFragment
import app.classification.MyGiftReceivedFragment
import app.config2.AppConfig
import app.util.PageJumpUtil
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.DalviVelBoughtActivity
import com.torvenix.pellanix.appcenter.ui.activity.GameModActivity
import com.torvenix.pellanix.appcenter.ui.activity.GameVideoListMoreActivity
import com.torvenix.pellanix.appcenter.ui.activity.GameVideoMoreActivity
import com.torvenix.pellanix.appcenter.ui.activity.GoodGamePushActivity
import com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.appcenter.ui.activity.NewGameActivity
import app.newgame2.NewGameAppointmentFragment
import app.newgame2.NewGameStartFragment
import app.newgame2.NewGameTopFragment
import appcenter.adapter.AppListAdapter
import appcenter.adapter.CommonGameListAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/**
 * The app centre's screens, each opened by the page route the code sends it through (the mine tab's and
 * the home rows' "bm://" links go to PageJumpUtil), with their lists from the back end's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CentreScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // The port is the value start returns; the folder path is relative to the directory
            // the tests run in.
            val base = "http://127.0.0.1:${StubServer.start(0, File("src/test/resources/centre-data"))}/"
            // All three domains share one base address, so each screen's requests reach the same
            // server.
            listOf("API_DOMAIN", "BM_USER_DOMAIN", "BM_LAYOUT_DOMAIN").forEach { System.setProperty("settings.$it", base) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    @Before
    fun setUp() {
        // Set for each test, as each test gets a fresh Robolectric application.
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Up to 200 turns of 25 ms, about 5 seconds, each running pending main looper tasks; returns
     * whether done became true, so callers can assert on the outcome.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    /** Follows [route] from a plain host screen as PageJumpUtil does; the screen it starts must be [expected], registered, and come up. */
    private fun <T : Activity> openByRoute(route: String, expected: Class<T>, bundle: Bundle = Bundle()): T {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PageJumpUtil.jump(host, route, bundle)
        // The started intent may be recorded on the host or on the application, so the host is
        // checked first and the application second.
        val intent = shadowOf(host).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("nothing was started", intent)
        assertEquals(expected.name, intent.component!!.className)
        // A non-null resolve shows the activity is declared in the manifest, not only named
        // correctly.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        // The activity is built with that intent so the route's extras reach it.
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        // A fixed 1080 by 1920 size, measured exactly and then laid out, makes the RecyclerView
        // bind rows; before that, findViewHolderForAdapterPosition finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun myGiftsOpenFromTheirRouteWithTheThreeTabsFilled() {
        // The gift route opens one screen holding the can-receive, received and rebate tabs, each
        // found exactly once among its fragments.
        val screen = openByRoute("bm://page.user.gift", MyGiftActivity::class.java)
        val fragments = screen.supportFragmentManager.fragments
        val canReceive = fragments.filterIsInstance<MyGiftCanReceiveFragment>().single()
        val received = fragments.filterIsInstance<MyGiftReceivedFragment>().single()
        val rebate = fragments.filterIsInstance<MyGiftRebateFragment>().single()
        val canList = canReceive.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The counts 2, 1 and at least 1 come from the served gift lists.
        assertTrue(waitFor { (canList.adapter?.itemCount ?: 0) == 2 })
        val receivedList = received.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (receivedList.adapter?.itemCount ?: 0) == 1 })
        val rebateList = rebate.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (rebateList.adapter?.itemCount ?: 0) >= 1 })
        val row = laidOut(canList).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("星海传说", row.findViewById<TextView>(R.id.tv_app_name).text.toString())
    }

    @Test
    fun aCanReceiveRowShowsTwoGiftsUntilItIsUnfolded() {
        val screen = openByRoute("bm://page.user.gift", MyGiftActivity::class.java)
        val canReceive = screen.supportFragmentManager.fragments.filterIsInstance<MyGiftCanReceiveFragment>().single()
        val list = canReceive.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) == 2 })
        val row = laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView
        val gifts = row.findViewById<RecyclerView>(R.id.recycle_view)
        val more = row.findViewById<TextView>(R.id.tv_view_all_gift)
        // Three gifts: two show, and the fold line offers all three.
        assertEquals(2, gifts.adapter!!.itemCount)
        // The fold text is the view_all_gift string formatted with the total count, 3.
        assertEquals(screen.getString(R.string.view_all_gift, 3), more.text.toString())
        more.performClick()
        assertEquals(3, gifts.adapter!!.itemCount)
        // After unfolding, all three gifts show and the text turns to click_to_stow.
        assertEquals(screen.getString(R.string.click_to_stow), more.text.toString())
        // A row with a single gift has nothing to unfold.
        val single = laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.GONE, single.findViewById<View>(R.id.tv_view_all_gift).visibility)
    }

    @Test
    fun aRebateCodeIsCopied() {
        val screen = openByRoute("bm://page.user.gift", MyGiftActivity::class.java)
        val rebate = screen.supportFragmentManager.fragments.filterIsInstance<MyGiftRebateFragment>().single()
        val list = rebate.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // laidOut runs on every turn because rows appear only once data has arrived and the list
        // is laid out again.
        assertTrue(waitFor { laidOut(list).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_rebate_gift_code) != null })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows the code with a label, while the copy button puts only the bare code on
        // the clipboard.
        assertEquals("礼包码：FL-8888", row.findViewById<TextView>(R.id.tv_rebate_gift_code).text.toString())
        row.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("FL-8888", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun newGamesOpenOnTheTabTheirRouteNames() {
        // The route's tab is counted from 1 and the pager from 0, so tab=3 selects page 2.
        val screen = openByRoute("bm://page.newGameTabList?tab=3", NewGameActivity::class.java)
        val pager = screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_new_game)
        assertEquals(2, pager.currentItem)
        val fragments = screen.supportFragmentManager.fragments
        val start = fragments.filterIsInstance<NewGameStartFragment>().single()
        val top = fragments.filterIsInstance<NewGameTopFragment>().single()
        val appointment = fragments.filterIsInstance<NewGameAppointmentFragment>().single()
        // Waits on the appointment fragment's adapter data rather than on its views, which need
        // layout first.
        assertTrue(waitFor { (appointment.adapter?.data?.size ?: 0) == 2 })
        val list = laidOut(appointment.recyclerView!!)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("云梦", first.findViewById<TextView>(R.id.tv_item_app_name).text.toString())
        // The reservation count is shown as the number 12 with its suffix.
        assertEquals("12人预约", first.findViewById<TextView>(R.id.tv_item_app_appointment_num).text.toString())
        // A hot game shows its date's last five characters; a booked game says so.
        assertEquals("12-20", first.findViewById<TextView>(R.id.tv_item_app_time).text.toString())
        // In the booked second row, tv_appointment shows the booked label and the reservation
        // count is hidden.
        assertEquals("已预约", second.findViewById<TextView>(R.id.tv_appointment).text.toString())
        assertEquals(View.GONE, second.findViewById<View>(R.id.tv_item_app_appointment_num).visibility)
        // The other two tabs are kept alive beside it and list their games.
        pager.currentItem = 0
        // Paging to 0 and then to 1 lets each of the other fragments be checked for its two games;
        // the first start row is read below.
        assertTrue(waitFor { (start.adapter?.data?.size ?: 0) == 2 })
        pager.currentItem = 1
        assertTrue(waitFor { (top.adapter?.data?.size ?: 0) == 2 })
        assertEquals("天穹首发", laidOut(start.recyclerView!!).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<TextView>(R.id.tv_item_app_name).text.toString())
    }

    @Test
    fun theNewGameReservationRouteOpensTheFirstTab() {
        val screen = openByRoute("bm://page.new.game.publish", NewGameActivity::class.java)
        // Without a tab parameter, this route lands on page 0.
        assertEquals(0, screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_new_game).currentItem)
    }

    @Test
    fun theModCategoryListsItsGames() {
        // manage_dataid picks the category whose games the screen requests; title is passed along
        // with it.
        val screen = openByRoute("bm://page.modCategory?manage_dataid=5&title=MOD", GameModActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) >= 2 })
        val adapter = list.adapter as AppListAdapter
        // Names come out in the order served.
        assertEquals(listOf("模组大师", "变速精灵"), adapter.data.map { it.app?.name })
    }

    @Test
    fun aListedScriptGamesRecordChecksItsDownloadByThatDownloadsChecksum() {
        val screen = openByRoute("bm://page.modCategory?manage_dataid=5&title=MOD", GameModActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) >= 2 })
        val adapter = list.adapter as AppListAdapter
        // a listed game whose speed package differs from its normal one
        val game = AppInfoEntity().apply {
            app = adapter.data[0].app
            androidPackage = AppPackageEntity().apply {
                packageName = "com.example.shuangbao"
                downloadUrl = "http://127.0.0.1/files/plain.apk"
                downloadUrlMd5 = "00112233445566778899aabbccddeeff"
                speedUrl = "http://127.0.0.1/files/speed.apk"
                speedUrlMd5 = "ffeeddccbbaa99887766554433221100"
            }
        }
        val record = adapter.buildAppInfo(game)
        assertEquals("http://127.0.0.1/files/plain.apk", record.downloadUrl)
        // The record keeps the normal URL and its own MD5, not the speed pair.
        assertEquals("00112233445566778899aabbccddeeff", record.fileMd5)
    }

    @Test
    fun theVideoCategoriesListTheirGames() {
        // The category route and the category list route both take manage_dataid and title, but
        // they open different screens over the same games.
        val more = openByRoute("bm://page.videoCategory?manage_dataid=3&title=视频", GameVideoMoreActivity::class.java)
        val list = more.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) >= 2 })
        assertEquals("模组大师", laidOut(list).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<TextView>(R.id.tv_item_app_name).text.toString())
        val lists = openByRoute("bm://page.videoCategoryList?manage_dataid=3&title=视频", GameVideoListMoreActivity::class.java)
        val other = lists.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (other.adapter?.itemCount ?: 0) >= 2 })
    }

    @Test
    fun aBoughtGiftShowsItsCodeAndCopiesIt() {
        // The zero-yuan zone opens this page with the order of the gift just bought.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), DalviVelBoughtActivity::class.java)
            .putExtra("bmbOrderNo", "B-1")
        // This page is started by a direct intent here, so only its manifest entry is checked.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        val screen = Robolectric.buildActivity(DalviVelBoughtActivity::class.java, intent).setup().get()
        val header = screen.binding!!.headerBinding
        // Once the order B-1 has loaded, the header's originalPriceText carries the gift code.
        assertTrue(waitFor { header.originalPriceText.text.toString() == "礼包码：YY-1234" })
        // The priceText view shows the deadline.
        assertEquals("截止：2026-12-31", header.priceText.text.toString())
        // Tapping the gift count view copies the bare code.
        header.giftCountText.performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("YY-1234", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aPushedNoticeOpensFromItsRouteWithItsTextAndGames() {
        // The notice route's id and dataId reach GoodGamePushActivity, which loads the notice's
        // title and its games.
        val screen = openByRoute("bm://notice.details?id=8&dataId=3", GoodGamePushActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (list.adapter as CommonGameListAdapter).data.isNotEmpty() })
        // The title is checked with its own wait, since the list filling says nothing about when
        // the title is set.
        assertTrue(waitFor { screen.binding!!.titleView.text.toString() == "三款新游本周上线" })
        val row = laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("云海仙途", row.findViewById<TextView>(R.id.tv_app_name).text.toString())
    }
}
