/*
 * Opens AppGiftFragment for game 7 in a bare activity and checks the GiftAdapter built from the
 * list-by-app-id reply. The reply holds one bag of form 7, one of form 1 and a child account. The
 * adapter must then hold three rows: the form-7 bag, a row without a giftBag whose isShow is true,
 * then the form-1 bag. Clicking that third row's receive view fetches get-cdk, stores "XY-2024" in
 * its cdk and lowers remainNum from 10 to 9. Other tests check that the first bag's remark lands
 * in the footer and that a status-0 list leaves the data empty with the retry view shown.
 */
package app.detail

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import appcenter.adapter.GiftAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * A game's gift tab: the bags from the back end's stand-in, with the child-account row before the
 * first bag that is not a welfare bag; receiving a bag puts its code on the row; a failed list
 * shows the retry page.
 */
@RunWith(RobolectricTestRunner::class)
class AppGiftFragmentTest {

    companion object {
        /**
         * A lazily created folder shared by all tests of the class; each test overwrites the
         * replies it needs.
         */
        private val data: File by lazy { Files.createTempDirectory("appgift").toFile() }
    }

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
        if (System.getProperty("settings.API_DOMAIN") == null) {
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        }
    }

    /**
     * Returns the fragment together with its list's adapter, so that tests can read rows and the
     * footer or empty layouts directly.
     */
    private fun open(): Pair<AppGiftFragment, GiftAdapter> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val game = AppEntity().apply { id = 7; name = "仙侠世界"; taurusGameId = 88L }
        val fragment = AppGiftFragment.newInstance(game, null, null, false, false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        return fragment to list.adapter as GiftAdapter
    }

    @Test
    fun showsTheBagsAndReceivesACodeForTheChosenChildAccount() {
        serve(
            "api/app-surround/v5/gift-bag/list-by-app-id",
            """{"status":1,"data":{"appExclusiveChildUsers":[{"childUserId":31,"childUserName":"小号一"}],
               "giftBagVoList":[{"giftBag":{"id":1,"appId":7,"name":"每日福利","bagForm":7,"receiveTotal":2}},
                                {"giftBag":{"id":2,"appId":7,"name":"新手礼包","bagForm":1,"remainNum":10}}]}}"""
        )
        serve("api/app-surround/v5/gift-bag/get-cdk", """{"status":1,"data":{"cdk":"XY-2024"}}""")
        SystemUserCache.setLoginStatus(true)
        val (fragment, adapter) = open()
        idleUntil { adapter.data.isNotEmpty() }
        // the child-account row stands before the first bag that is not of form 7
        assertEquals(listOf("每日福利", null, "新手礼包"), adapter.data.map { it.giftBag?.name })
        // isShow is set on the inserted child-account row, which has no giftBag of its own.
        assertTrue(adapter.data[1].isShow)

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Holders exist only after layout, so the list is measured and laid out at 1080x1920
        // before position 2 is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(2) as BaseViewHolder
        row.getView<View>(R.id.linear_gift_receive).performClick()
        // The cdk request is asynchronous; the row's cdk is set only after its reply has been
        // handled.
        idleUntil { adapter.data[2].cdk != null }
        assertEquals("XY-2024", adapter.data[2].cdk)
        // Receiving one code counts the bag's stock down locally: remainNum 10 from the reply
        // becomes 9.
        assertEquals(9, adapter.data[2].giftBag?.remainNum)
    }

    @Test
    fun theFirstBagsRemarkShowsUnderTheList() {
        serve(
            "api/app-surround/v5/gift-bag/list-by-app-id",
            """{"status":1,"data":{"giftBagVoList":[{"giftBag":{"id":1,"appId":7,"name":"每日福利","bagForm":7,"remark":"每个账号每天限领一次"}},
                                {"giftBag":{"id":2,"appId":7,"name":"新手礼包","bagForm":1,"remainNum":10}}]}}"""
        )
        val (_, adapter) = open()
        idleUntil { adapter.data.isNotEmpty() }
        // The remark of the first bag shows in the adapter footer's tv_instructions; the second
        // bag has no remark.
        val remark = adapter.footerLayout?.findViewById<TextView>(R.id.tv_instructions)
        assertEquals("每个账号每天限领一次", remark?.text?.toString())
    }

    @Test
    fun aFailedListShowsTheRetryPage() {
        // A status of 0 with a msg is handled as a failed list.
        serve("api/app-surround/v5/gift-bag/list-by-app-id", """{"status":0,"msg":"服务繁忙"}""")
        val (_, adapter) = open()
        // The wait lasts until the adapter's empty layout contains the retry view, which appears
        // once the failed reply has been handled.
        idleUntil { adapter.emptyLayout?.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry) != null }
        assertNotNull(adapter.emptyLayout?.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry))
        assertTrue(adapter.data.isEmpty())
    }
}
