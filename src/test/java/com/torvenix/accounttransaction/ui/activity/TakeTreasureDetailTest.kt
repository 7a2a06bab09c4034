/*
 * Robolectric tests for the treasure detail screen. StubServer serves a temp copy of
 * src/test/resources/start-data on a free port, and every domain setting points at it, so tests
 * can change an answer by rewriting a file. Most tests reach the screen as a user would through
 * detailFromStart: main screen, trading tab, treasure title, first list row, then the activity is
 * built from the captured intent. detail alone builds the screen straight from an id extra. The
 * data folder is shared by the whole class, so a test that rewrites the detail answer restores it
 * in finally, and the tests that read ready-to-buy.json each write their own version first.
 */
package com.torvenix.accounttransaction.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download3.SystemUserCache
import app.insale.ui.BmTransactionFragment
import app.insale.ui.SmallTakeTreasureListFragment
import app.util.lastClickTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * 夺宝详情：从主界面的交易标签进入夺宝列表，点开一期即为详情（数据取自后端替身）；未登录不能夺宝，
 * 八门豆不足时不能购买，倒计时结束后重新读取详情。
 */
@RunWith(RobolectricTestRunner::class)
class TakeTreasureDetailTest {

    companion object {
        private lateinit var data: File

        /** The start's data folder, copied so that a test may change an answer. */
        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // A fresh temp folder for each class run, so rewriting answers never touches the
            // checked-in resources.
            data = Files.createTempDirectory("treasure-data").toFile()
            File("src/test/resources/start-data").copyRecursively(data, overwrite = true)
            // Port 0 lets StubServer choose the port, and the number it returns goes into the base
            // URL.
            val base = "http://127.0.0.1:${StubServer.start(0, data)}/"
            // Every listed domain gets the same base URL under a settings.-prefixed system
            // property, so all of these hosts resolve to StubServer.
            listOf("API_DOMAIN", "BM_USER_DOMAIN", "BM_LAYOUT_DOMAIN", "GAME_VIDEO_DOMAIN", "PUBLIC_REPORT_DOMAIN",
                "BAMEN_TAURUS_DOMAIN", "ADV_GAME_DOMAIN", "BAMEN_H5_DOMAIN").forEach { System.setProperty("settings.$it", base) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * This is a getter, not a stored value, because data is a lateinit that is only set once
     * startBackEnd has run.
     */
    private val detailFile get() = File(data, "api/account-trans/v1/treasure/details.json")

    /**
     * A depth-first search for the first TextView, buttons included, whose text equals text
     * exactly. It returns null when nothing matches or when view is neither a TextView nor a
     * ViewGroup.
     */
    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Forces a measure at exactly 1080 pixels wide and up to 20000 tall, then a layout, so the
     * RecyclerView has room to bind its rows before childCount is read.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    /**
     * The started intent is recorded on the activity's shadow or the application's, depending on
     * which context started it, so the activity is checked first and the application second.
     */
    private fun started(from: Activity): Intent =
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * The default intent opens the detail directly with an id extra. detailFromStart passes the
     * intent captured from the list instead.
     */
    private fun detail(intent: Intent = Intent(RuntimeEnvironment.getApplication(), TakeTreasureDetailActivity::class.java)
        .putExtra("id", "20240521")): TakeTreasureDetailActivity {
        val screen = Robolectric.buildActivity(TakeTreasureDetailActivity::class.java, intent).setup().get()
        // Throttled taps count from a fresh start: each test's clock starts anew, the shared last tap does not.
        lastClickTime = 0L
        // Waits until the view model holds loaded detail data, so callers can read the bound views
        // right away.
        assertTrue(StartSupport.waitFor { screen.binding!!.viewModel!!.treasureDetailData.value != null })
        return screen
    }

    /** [view] shows whole on the 1080x1920 screen. */
    private fun onScreen(view: View): Boolean =
        view.isShown && StartSupport.place(view).let { !it.isEmpty && Rect(0, 0, 1080, 1920).contains(it) }

    /** From the program's start: the trading tab's 夺宝 title and the list's first row open the detail, loaded. */
    private fun detailFromStart(): TakeTreasureDetailActivity {
        val main = StartSupport.mainScreen()
        // Switching to the trading tab adds BmTransactionFragment, and single() requires exactly
        // one of them.
        main.binding!!.tagTransaction.performClick()
        val trading = main.supportFragmentManager.fragments.filterIsInstance<BmTransactionFragment>().single()
        // The served switch turns the treasure tab on; a tap on its title shows the treasure list.
        assertTrue(StartSupport.waitFor { find(trading.binding!!.magicIndicator, "夺宝") != null })
        find(trading.binding!!.magicIndicator, "夺宝")!!.performClick()
        val list = trading.childFragmentManager.fragments.filterIsInstance<SmallTakeTreasureListFragment>().single()
        val rows = list.binding!!.recycler
        // Layout runs inside each poll, because rows only appear once the list has both its data
        // and a measured size.
        assertTrue(StartSupport.waitFor { layOut(rows); rows.childCount > 0 })
        rows.getChildAt(0).performClick()

        // The row tap only records an intent. The test checks that it targets the detail activity
        // and then builds that activity itself.
        val intent = started(main)
        assertEquals(TakeTreasureDetailActivity::class.java.name, intent.component!!.className)
        return detail(intent)
    }

    /**
     * At xxhdpi one dp is three pixels, so 360x640 dp gives the 1080x1920 pixel screen that
     * onScreen compares against.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun tradingTabListsTheTreasuresAndOpensOneInItsDetail() {
        val screen = detailFromStart()
        val head = screen.binding!!.includeHead
        assertEquals("战士满级，全套神装", head.descriptionText.text.toString())
        assertEquals("进行中", head.agreeCheckBox.text.toString())
        assertEquals(1, screen.binding!!.recyclerViewSecond.adapter!!.itemCount)
        // The account part and the treasure part lie one below the other; the action bar with its back button and the buy button lie on the screen.
        val treasure = screen.binding!!.includeFooter.root
        // Wait for the footer to get a nonzero height before its rectangle is compared with the
        // head's.
        assertTrue(StartSupport.waitFor { treasure.height > 0 })
        // If the rectangles from StartSupport.place do not intersect, the account part and the
        // treasure part do not overlap.
        assertTrue(head.root.height > 0 && !Rect.intersects(StartSupport.place(head.root), StartSupport.place(treasure)))
        assertTrue(onScreen(screen.binding!!.actionBar) && onScreen(screen.binding!!.actionBar.backBtn!!))
        assertTrue(onScreen(screen.binding!!.btnSubmit))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aBuyShowsTheBoughtCodesWithoutAQuestion() {
        // Logged in with a name and phone, so the buy path is not refused the way it is in
        // lootIsRefusedWhenLoggedOut.
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setUserName("玩家")
        SystemUserCache.setTel("13800000000")
        // bmdAmount 1000 against priceStr 100 is enough to buy, unlike the 50 used in
        // tooFewBeansDisableTheBuyButtonAndPlusRaisesTheCount.
        File(data, "api/account-trans/v1/treasure/ready-to-buy.json").writeText(
            """{"status":1,"msg":"ok","data":{"priceStr":100,"bmdAmount":1000,"buyNum":5,"limitNum":10,"remainNum":120,"vipLevel":1}}""")
        // The buy answer's data is the code that the success dialog must show.
        File(data, "api/account-trans/v1/treasure/buy.json").writeText("""{"status":1,"msg":"ok","data":"10000031"}""")
        val screen = detailFromStart()
        StartSupport.touch(screen, screen.binding!!.btnSubmit)
        // The buy dialog counts as open once the latest dialog shows its btn_buy.
        assertTrue(StartSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(com.torvenix.pellanix.accounttransaction.R.id.btn_buy)?.isShown == true })
        val buy = ShadowDialog.getLatestDialog()
        StartSupport.touch(buy.window!!.decorView, buy.findViewById(com.torvenix.pellanix.accounttransaction.R.id.btn_buy))
        // The success dialog tells the codes just bought; it asks nothing.
        assertTrue(StartSupport.waitFor { StartSupport.find(ShadowDialog.getLatestDialog().window!!.decorView, "夺宝成功") != null })
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(com.torvenix.pellanix.basecommons.R.id.tv_content).text.toString()
        // content is passed as the failure message so the dialog text is printed if the check
        // fails. It must contain the code and neither a full-width nor an ASCII question mark.
        assertTrue(content, "10000031" in content && '？' !in content && '?' !in content)
    }

    @Test
    fun lootIsRefusedWhenLoggedOut() {
        // Logged out with an empty name, the tap must only raise a toast and leave no dialog open.
        SystemUserCache.setLoginStatus(false)
        SystemUserCache.setUserName("")
        val screen = detail()
        screen.binding!!.btnSubmit.performClick()
        assertEquals("您还未登录,请先登录", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * At xxhdpi, 48dp is 48 × 3 = 144 pixels, the lower bound checked for both the width and the
     * height of + and −.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun tooFewBeansDisableTheBuyButtonAndPlusRaisesTheCount() {
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setUserName("玩家")
        SystemUserCache.setTel("13800000000")
        // This answer differs from the buy test's only in bmdAmount, 50 instead of 1000.
        File(data, "api/account-trans/v1/treasure/ready-to-buy.json").writeText(
            """{"status":1,"msg":"ok","data":{"priceStr":100,"bmdAmount":50,"buyNum":5,"limitNum":10,"remainNum":120,"vipLevel":1}}""")
        val screen = detailFromStart()
        StartSupport.touch(screen, screen.binding!!.btnSubmit)
        assertTrue(StartSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(com.torvenix.pellanix.accounttransaction.R.id.btn_buy)?.isShown == true })
        val dialog = ShadowDialog.getLatestDialog()
        val buy = dialog.findViewById<TextView>(com.torvenix.pellanix.accounttransaction.R.id.btn_buy)
        val count = dialog.findViewById<TextView>(com.torvenix.pellanix.accounttransaction.R.id.edt_buy_num)
        val sum = dialog.findViewById<TextView>(com.torvenix.pellanix.accounttransaction.R.id.tv_sum)
        // 50 豆 buy less than one 100 豆 code: the dialog opens on one code, its price, and no buy.
        assertEquals("八门豆不足", buy.text.toString())
        assertFalse(buy.isEnabled)
        // Comparing pairs checks the count and the sum in one assertion, so a failure shows both
        // values together.
        assertEquals("1" to "100", count.text.toString() to sum.text.toString())
        // + and − are a finger's size, 48dp
        assertTrue(listOf("+", "−").map { StartSupport.find(dialog.window!!.decorView, it)!! }.all { it.width >= 144 && it.height >= 144 })
        StartSupport.touch(dialog.window!!.decorView, StartSupport.find(dialog.window!!.decorView, "+")!!)
        // One more code at 100 each gives a count of 2 and a sum of 200.
        assertTrue(StartSupport.waitFor { count.text.toString() == "2" && sum.text.toString() == "200" })
    }

    @Test
    fun theCountdownsEndReadsTheDetailAgain() {
        // The served detail is read once, so the finally block can restore it for the other tests.
        val served = detailFile.readText()
        try {
            // A countdown of 2 instead of 3600 makes the period end during the test. If the served
            // text does not contain "countdown":3600 exactly, replace changes nothing.
            detailFile.writeText(served.replace("\"countdown\":3600", "\"countdown\":2"))
            val screen = detail()
            val head = screen.binding!!.includeHead
            assertEquals("进行中", head.agreeCheckBox.text.toString())
            // The period ends while the page is open: when the countdown is over the page asks again.
            detailFile.writeText(served.replace("\"treasureStatus\":0", "\"treasureStatus\":1"))
            assertTrue(StartSupport.waitFor { head.agreeCheckBox.text.toString() == "已结束" })
        } finally {
            detailFile.writeText(served)
        }
    }
}
