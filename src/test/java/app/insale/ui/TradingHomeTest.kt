/*
 * Tests the trading page against a local stub server that reads its replies from a temp directory,
 * where each reply is written as "<path>.json". The companion starts the server once per class and
 * points five settings domains at it. Each test writes its replies with serve before calling open,
 * which sets the application holders and builds the activity. Network answers arrive off the main
 * thread, so every check waits through idleUntil before it asserts.
 */
package app.insale.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import com.torvenix.accounttransaction.ui.activity.BmMyTransactionActivity
import com.torvenix.accounttransaction.ui.activity.BmTransactionActivity
import com.torvenix.pellanix.accounttransaction.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** 交易页：由交易页面承载，头部官方精选与交易列表取自后端替身；官方精选为空时整块隐藏；交易记录打开我的交易（审核中列表）。 */
@RunWith(RobolectricTestRunner::class)
class TradingHomeTest {

    /**
     * Makes the parent folders first because the API path has slashes, e.g.
     * "api/account-trans/v1/goods-info/sale/list" becomes
     * data/api/account-trans/v1/goods-info/sale/list.json.
     */
    private fun serve(path: String, json: String) {
        val file = File(data, "$path.json")
        file.parentFile.mkdirs()
        file.writeText(json)
    }

    private fun open(): BmTransactionFragment {
        // Both application holders are set on every open, before the activity is created.
        AppConfig.application = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(BmTransactionActivity::class.java).setup().get()
        // single() throws if the activity holds no BmTransactionFragment or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<BmTransactionFragment>().single()
    }

    /**
     * Runs at most 60 rounds and never returns early; once done() is true the remaining rounds
     * only re-check it, so the longest wait is about 3 s of real sleep.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(60) {
            if (!done()) {
                // The real sleep gives background request threads time to answer, and idleFor then
                // advances the main looper clock 100 ms to deliver their results.
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
    }

    private fun rowName(rows: RecyclerView): TextView? {
        // measure(0, 0) passes an UNSPECIFIED spec; the layout call makes the RecyclerView create
        // its children, without which getChildAt(0) stays null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        return rows.getChildAt(0)?.findViewById(R.id.tv_game_name)
    }

    @Test
    fun tradingTabShowsOfficialSelectionAndTheSaleList() {
        // The same goods JSON is served by both endpoints, so both lists hold one row named "星海".
        val goods = """{"goodsId":3,"gameId":9,"gameName":"星海","masterName":"星海","tradeTitle":"满级号","price":1250,"amount":1000,"shelvesTime":"2024-01-02"}"""
        serve("api/account-trans/v1/goods-info/sale/official-selection", """{"status":1,"msg":"ok","data":[$goods]}""")
        serve("api/account-trans/v1/goods-info/sale/list", """{"status":1,"msg":"ok","data":[$goods]}""")
        val fragment = open()
        val binding = fragment.binding!!
        idleUntil { binding.thirdLinear.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.thirdLinear.visibility)
        val official = binding.recyclerView
        assertEquals(1, official.adapter!!.itemCount)
        // The first tab, the trading list, shows the served goods.
        val list = fragment.childFragmentManager.fragments.filterIsInstance<SmallTransactionListFragment>().single()
        val rows = list.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { rowName(rows) != null }
        val row = rows.getChildAt(0)
        assertEquals("星海", row.findViewById<TextView>(R.id.tv_game_name).text.toString())
    }

    @Test
    fun emptyOfficialSelectionHidesItsBlock() {
        serve("api/account-trans/v1/goods-info/sale/official-selection", """{"status":1,"msg":"ok","data":[]}""")
        val binding = open().binding!!
        // A condition that never holds uses up all 60 rounds, so the empty reply has had its full
        // time to arrive before GONE is checked.
        idleUntil { false }
        assertTrue(binding.thirdLinear.visibility == View.GONE)
    }

    @Test
    fun transactionRecordOpensMyTradesWithTheInAuditList() {
        serve("api/account-trans/v1/goods-application/records/user",
            """{"status":1,"msg":"ok","data":[{"goodsId":4,"gameName":"云海","tradeTitle":"审核中的号","shelvesTime":"2024-03-04"}]}""")
        // The record click is exercised while the login status is true.
        SystemUserCache.setLoginStatus(true)
        val fragment = open()
        val record = View(fragment.requireActivity())
        fragment.binding!!.viewModel!!.onTransactionRecordClick(record)
        // Reads the intent that Robolectric's shadow application recorded for the last
        // startActivity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BmMyTransactionActivity::class.java.name, started.component!!.className)

        // Builds the started activity from the captured intent so it receives the same extras.
        val trades = Robolectric.buildActivity(BmMyTransactionActivity::class.java, started).setup().get()
        val audit = trades.supportFragmentManager.fragments.filterIsInstance<InAuditFragment>().single()
        val rows = audit.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { rowName(rows) != null }
        assertEquals("云海", rowName(rows)!!.text.toString())
    }

    companion object {
        private lateinit var data: File

        @BeforeClass
        @JvmStatic
        fun start() {
            data = Files.createTempDirectory("trade-stub").toFile()
            val base = "http://127.0.0.1:${StubServer.start(0, data)}/"
            // All five domain properties get the same base URL, ending in a slash.
            for (key in listOf("API_DOMAIN", "BAMEN_TAURUS_DOMAIN", "BM_USER_DOMAIN", "BM_LAYOUT_DOMAIN", "PUBLIC_REPORT_DOMAIN")) {
                System.setProperty("settings.$key", base)
            }
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            StubServer.stop()
        }
    }
}
