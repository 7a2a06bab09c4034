package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.lastClickTime
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.GameAdvListActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.StartSupport
import stubserver.StubServer
import java.io.File

/**
 * 热游直击: nothing in the program opens the list, so it is started as a caller would (no extras); its
 * ads come from the stand-in (adv/game_bids), and a row opens the ad's detail page with the bid in
 * "gameInfo", whose long description opens with 查看全部. No ads or a failed request show the empty or error page; a detail without a bid the
 * empty page.
 */
@RunWith(RobolectricTestRunner::class)
class GameAdvScreensTest {

    companion object {
        private lateinit var data: File

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            data = StartSupport.copyOfStartData("adv-data")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private val bids get() = File(data, "adv/game_bids.json")

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private fun list() = Robolectric.buildActivity(GameAdvListActivity::class.java).setup().get()

    @Test
    fun anAdOfTheListOpensItsDetail() {
        val list = list()
        StartSupport.tapRow(list.findViewById<RecyclerView>(R.id.recycler_view), "星海远征")
        val detail = StartSupport.open(list, GameAdvDetailActivity::class.java).binding!!
        assertEquals("星海远征", detail.nameText.text.toString())
        assertEquals("策略", detail.categoryText.text.toString())
        assertEquals("1.5M  v1.2.0", detail.sizeVersionText.text.toString())
        assertEquals("驾驶舰队探索星海。\n建造基地。\n结交盟友。\n征服星系。", detail.descriptionText.text.toString())
        assertEquals("适合12岁以上", detail.ageText.text.toString())
        assertEquals("APP备案：粤ICP备00000000号-1A", detail.icpNumberText.text.toString())
        assertEquals("厂商：星海网络", detail.icpEntityText.text.toString())
        assertEquals(View.VISIBLE, detail.privacyText.visibility)
        assertEquals(View.GONE, detail.permissionsText.visibility)
        // four lines: three show, 查看全部 opens them all
        assertEquals(3, detail.descriptionText.maxLines)
        lastClickTime = 0L
        detail.viewAllButton.performClick()
        assertEquals("收起", detail.viewAllButton.text.toString())
        assertEquals(Int.MAX_VALUE, detail.descriptionText.maxLines)
    }

    @Test
    fun noAdsShowTheEmptyPageAFailedRequestTheErrorPageAndADetailWithoutABidIsEmpty() {
        val saved = bids.readText()
        try {
            bids.writeText("""{"ret":0,"bidList":[]}""")
            val empty = list()
            assertTrue(StartSupport.waitFor { shows(empty.window.decorView, "暂无数据") })
            bids.delete()
            val failed = list()
            assertTrue(StartSupport.waitFor { shows(failed.window.decorView, "网络异常，请检查网络后重试") })
        } finally {
            bids.writeText(saved)
        }
        val detail = Robolectric.buildActivity(GameAdvDetailActivity::class.java).setup().get()
        assertTrue(shows(detail.window.decorView, "暂无数据"))
    }
}
