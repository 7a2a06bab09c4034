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
import com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity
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
 * Part 3's screens, each opened by the page route the code sends it through (the mine tab's and
 * the home rows' "bm://" links go to PageJumpUtil), with their lists from the back end's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CentreScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            val base = "http://127.0.0.1:${StubServer.start(0, File("src/test/resources/centre-data"))}/"
            listOf("API_DOMAIN", "BM_USER_DOMAIN", "BM_LAYOUT_DOMAIN").forEach { System.setProperty("settings.$it", base) }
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
        val intent = shadowOf(host).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("nothing was started", intent)
        assertEquals(expected.name, intent.component!!.className)
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun myGiftsOpenFromTheirRouteWithTheThreeTabsFilled() {
        val screen = openByRoute("bm://page.user.gift", MyGiftActivity::class.java)
        val fragments = screen.supportFragmentManager.fragments
        val canReceive = fragments.filterIsInstance<MyGiftCanReceiveFragment>().single()
        val received = fragments.filterIsInstance<MyGiftReceivedFragment>().single()
        val rebate = fragments.filterIsInstance<MyGiftRebateFragment>().single()
        val canList = canReceive.requireView().findViewById<RecyclerView>(R.id.recycler_view)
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
        assertEquals(screen.getString(R.string.view_all_gift, 3), more.text.toString())
        more.performClick()
        assertEquals(3, gifts.adapter!!.itemCount)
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
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) >= 1 && laidOut(list).findViewHolderForAdapterPosition(0) != null })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("礼包码：FL-8888", row.findViewById<TextView>(R.id.tv_rebate_gift_code).text.toString())
        row.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("FL-8888", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
