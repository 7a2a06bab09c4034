package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.classification.FreeGiftDalviVelFragment
import app.config2.AppConfig
import app.util.PageJumpUtil
import classification.TagListFragment
import com.torvenix.pellanix.appcenter.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * The multi-tab page that the "bm://page.newTab" route opens: its tabs from the back end's
 * stand-in, the free-gift tab with its games and VIP gift bags, and a plain tag tab.
 */
@RunWith(RobolectricTestRunner::class)
class ThreeLevelClassificationActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            val base = "http://127.0.0.1:${StubServer.start(0, File("src/test/resources/home-data"))}/"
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

    @Test
    fun theRouteOpensTheTabsAndTheFreeGiftListWithItsVipBags() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PageJumpUtil.jump(host, "bm://page.newTab?title=%E7%A6%8F%E5%88%A9&code=welfare-tab", null)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ThreeLevelClassificationActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(ThreeLevelClassificationActivity::class.java, started).setup().get()

        assertTrue(waitFor { page.supportFragmentManager.fragments.any { it is FreeGiftDalviVelFragment } })
        assertTrue(page.supportFragmentManager.fragments.any { it is TagListFragment })
        val gifts = page.supportFragmentManager.fragments.filterIsInstance<FreeGiftDalviVelFragment>().single()
        val list = gifts.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0) != null
        })
        assertEquals(listOf("神域"), gifts.adapter!!.data.map { it.app?.masterName })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("VIP专属礼包", row.findViewById<TextView>(R.id.tv_gift_name).text.toString())
        assertEquals("领取", row.findViewById<TextView>(R.id.tv_gift_action).text.toString())
        // The first game's bag asks for VIP 3 while the user has 0: the upgrade button shows its text.
        val upgrade = gifts.requireView().findViewById<TextView>(R.id.tv_immediately_become_vip)
        assertEquals("成为VIP", upgrade.text.toString())
        assertEquals(View.VISIBLE, upgrade.visibility)
    }
}
