package com.torvenix.accounttransaction.ui.activity

import android.os.Looper
import android.view.View
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.insale.ui.BmTransactionFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** 交易的其余页面：由交易代码按路由名打开，数据取自后端替身。 */
@RunWith(RobolectricTestRunner::class)
class TradingScreensTest {

    private fun serve(path: String, json: String) {
        val file = File(data, "$path.json")
        file.parentFile.mkdirs()
        file.writeText(json)
    }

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
        serve("api/account-trans/v1/initialize/parameters",
            """{"status":1,"msg":"ok","data":{"chargeProportion":"5","chargeMinAmount":"1000"}}""")
        AppConfig.application = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setTel("13800000000")
        // 交易页"我要卖号"按路由名打开卖号页。
        val trading = Robolectric.buildActivity(BmTransactionActivity::class.java).setup().get()
        val fragment = trading.supportFragmentManager.fragments.filterIsInstance<BmTransactionFragment>().single()
        fragment.binding!!.viewModel!!.onSellClick(View(trading))
        val started = shadowOf(trading).nextStartedActivity
        assertEquals(IWantSellActivity::class.java.name, started.component!!.className)

        val sell = Robolectric.buildActivity(IWantSellActivity::class.java, started).setup().get()
        val tips = sell.binding!!.descriptionText
        idleUntil { tips.text.toString() == "手续费5%，最低10元" }
        assertEquals("手续费5%，最低10元", tips.text.toString())
    }

    companion object {
        private lateinit var data: File

        @BeforeClass
        @JvmStatic
        fun start() {
            data = Files.createTempDirectory("trade-screens-stub").toFile()
            val base = "http://127.0.0.1:${StubServer.start(0, data)}/"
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
