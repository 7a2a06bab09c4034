/*
 * Robolectric tests for trading screens that open by route: the sell form, the add-game picker,
 * and the goods detail with its pay page. Each test writes the JSON answers it needs with serve
 * into a temp folder that StubServer serves. It then sets the application statics and the login
 * state, builds the screen, and waits with idleUntil for the served data to reach the views.
 * Finally it follows the recorded intent into the next screen, built from that same intent. The
 * companion starts StubServer once for the whole class and points the listed domain settings at
 * it.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import accounttransaction.databinding.TransactionDetailBinding
import accounttransaction.databinding.UserInfo2
import app.insale.ui.BmTransactionFragment
import com.torvenix.pellanix.accounttransaction.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartSupport
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** 交易的其余页面：由交易代码按路由名打开，数据取自后端替身。 */
@RunWith(RobolectricTestRunner::class)
class TradingScreensTest {

    /**
     * Writes json as the path plus .json under the served folder, creating parent folders first. A
     * later call for the same path replaces the earlier answer.
     */
    private fun serve(path: String, json: String) {
        val file = File(data, "$path.json")
        file.parentFile.mkdirs()
        file.writeText(json)
    }

    /**
     * Checks done up to 60 times. Each miss sleeps 50 ms for background requests, then advances
     * the paused main looper by 100 ms so posted callbacks run. Once done holds, the remaining
     * rounds do nothing. The helper returns silently when the rounds run out, so callers assert
     * afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(60) {
            if (!done()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
    }

    @Test
    fun sellOpensTheSellFormWithTheServedFeeTips() {
        // chargeProportion 5 and chargeMinAmount 1000 must appear as 5% and 10元, so the minimum is
        // shown divided by 100.
        serve("api/account-trans/v1/initialize/parameters",
            """{"status":1,"msg":"ok","data":{"chargeProportion":"5","chargeMinAmount":"1000"}}""")
        // Both application statics are set to the Robolectric application before any screen is
        // built.
        AppConfig.application = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setTel("13800000000")
        // 交易页"我要卖号"按路由名打开卖号页。
        val trading = Robolectric.buildActivity(BmTransactionActivity::class.java).setup().get()
        val fragment = trading.supportFragmentManager.fragments.filterIsInstance<BmTransactionFragment>().single()
        // The view model's sell handler is called directly with a throwaway View instead of a tap.
        fragment.binding!!.viewModel!!.onSellClick(View(trading))
        // The sell page exists only as a recorded intent until IWantSellActivity is built from it
        // below.
        val started = shadowOf(trading).nextStartedActivity
        assertEquals(IWantSellActivity::class.java.name, started.component!!.className)

        val sell = Robolectric.buildActivity(IWantSellActivity::class.java, started).setup().get()
        val tips = sell.binding!!.descriptionText
        idleUntil { tips.text.toString() == "手续费5%，最低10元" }
        assertEquals("手续费5%，最低10元", tips.text.toString())
        // The form names its game and account rows, its price field and the two screenshot choices.
        for (word in intArrayOf(R.string.please_addgame, R.string.please_minnumber, R.string.please_sellprice,
                R.string.str_screenshot_by_service, R.string.str_screenshot_by_self)) {
            assertNotNull(StartSupport.find(sell.binding!!.root, sell.getString(word)))
        }
    }

    @Test
    fun addingAGameListsThePlayedGamesAndTakesThePick() {
        // The served list holds a single played game, with gameId 9.
        serve("api/app-new/v1/user-played/list",
            """{"status":1,"msg":"ok","data":[{"gameId":9,"gameName":"星海","numberOfChildUser":2,"state":2,"showHide":1,"bindGameId":9}]}""")
        AppConfig.application = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        SystemUserCache.setLoginStatus(true)
        // 卖号页的"选择游戏"打开添加游戏页：玩过的游戏取自后端替身，点一个即带回卖号页。
        val sell = Robolectric.buildActivity(IWantSellActivity::class.java).setup().get()
        (sell.binding as UserInfo2).firstLayout.performClick()
        val started = shadowOf(sell).nextStartedActivity
        assertEquals(AddGameActivity::class.java.name, started.component!!.className)

        val add = Robolectric.buildActivity(AddGameActivity::class.java, started).setup().get()
        val rows = add.binding!!.recyclerView
        // Measure and layout run in each poll, so the RecyclerView can create rows once the list
        // arrives.
        idleUntil { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        // isFinishing shows that the picker closed after the row tap.
        assertTrue(add.isFinishing)
    }

    @Test
    fun goodsDetailsShowTheServedGoodsAndBuyingOpensThePayPage() {
        // A price of 1200 appears as 12.00 on both the button and the goodsPrice extra, so it is
        // shown divided by 100 with two decimals.
        serve("api/account-trans/v1/goods-info/sale/details",
            """{"status":1,"msg":"ok","data":{"goodsDetails":{"id":8,"gameId":3,"gameName":"仙侠","tradeTitle":"满级小号","price":1200},"relGoodsList":[]}}""")
        serve("api/user/v2/user-authentication/module/check-user",
            """{"status":1,"msg":"ok","data":{"realNameSwitch":"on","status":1,"adultStatus":1}}""")
        // One served pay channel, so the pay page's list must end up with exactly one item.
        serve("api/taurus/v1/paychannel/list",
            """{"content":[{"paymentMode":"Alipay","payButtonName":"支付宝支付","discount":0}]}""")
        System.setProperty("settings.TAURUS_APP_ID", "3733")
        AppConfig.application = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        SystemUserCache.setLoginStatus(true)
        // 交易列表打开商品详情时带的参数。
        val intent = Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity::class.java)
            .putExtra("id", "8").putExtra("is_clinch", false)
        val details = Robolectric.buildActivity(CommodityDetailsActivity::class.java, intent).setup().get()
        // binding2 is cast to TransactionDetailBinding to reach the head's titleText.
        val head = details.binding2 as TransactionDetailBinding
        idleUntil { head.titleText.text.toString() == "满级小号" }
        assertEquals("满级小号", head.titleText.text.toString())
        assertEquals("立即购买 (12.00平台币)", details.binding!!.submitButton.text.toString())

        // 实名且成年：立即购买打开购买页，带上商品的价格。
        details.binding!!.submitButton.performClick()
        // peek leaves the intent in place, so nextStartedActivity on the following line can still
        // take it.
        idleUntil { shadowOf(details).peekNextStartedActivity() != null }
        val started = shadowOf(details).nextStartedActivity
        assertEquals(BuyNowActivity::class.java.name, started.component!!.className)
        assertEquals("12.00", started.getStringExtra("goodsPrice"))

        val buy = Robolectric.buildActivity(BuyNowActivity::class.java, started).setup().get()
        val channels = buy.binding!!.recyclerView
        idleUntil { (channels.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, channels.adapter!!.itemCount)
    }

    companion object {
        /**
         * Set in start before any test runs, and every serve call writes into it.
         */
        private lateinit var data: File

        @BeforeClass
        @JvmStatic
        fun start() {
            // The folder starts empty, so every answer a test needs comes from serve.
            data = Files.createTempDirectory("trade-screens-stub").toFile()
            val base = "http://127.0.0.1:${StubServer.start(0, data)}/"
            // All six listed domain settings get the same base URL.
            for (key in listOf("API_DOMAIN", "BAMEN_TAURUS_DOMAIN", "BM_USER_DOMAIN", "BM_LAYOUT_DOMAIN", "PUBLIC_REPORT_DOMAIN", "OSS_ENDPOINT")) {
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
