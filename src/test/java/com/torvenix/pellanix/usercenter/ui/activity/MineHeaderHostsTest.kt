/*
 * Robolectric tests that call MineHeadViewModel's coupon and coin click handlers on a plain host
 * activity and check the class each started intent names. Each test then builds that activity from
 * the intent to check what it shows from the server's answers. The companion lazily starts one
 * StubServer on a temp directory and sets both API domain properties the first time data is read;
 * answer writes the JSON for a request path there. Unlike plain idle(), idleFor moves the main
 * looper's clock 100 ms per round, so delayed posts also run while waiting.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.util.PrefsStore
import app.util.lastClickTime
import com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import usercenter.vm.MineHeadViewModel
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The mine tab's header opens the coupon package and the platform-coin page by their class names;
 * both come up with their data from the back end's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MineHeaderHostsTest {

    companion object {
        /**
         * This lazy block runs once per process, the first time setUp touches data, so the
         * properties exist before any activity or API client is built.
         */
        private val data: File by lazy {
            val dir = Files.createTempDirectory("stub").toFile()
            val port = StubServer.start(0, dir)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
            System.setProperty("settings.BAMEN_TAURUS_DOMAIN", "http://127.0.0.1:$port/")
            dir
        }

        /**
         * Each call overwrites the file. Any later request, even from another test in the same
         * process, gets the last answer written.
         */
        fun answer(path: String, json: String) =
            File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
    }

    private fun idleUntil(done: () -> Boolean) {
        // The wait allows up to 800 rounds of 100 ms looper time plus a 25 ms real sleep, about a
        // hundred seconds in all, and returns silently on timeout.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        PrefsStore.appContext = app
        SystemUserCache.setLoginStatus(true)
        // taps are throttled by one process-wide time stamp
        lastClickTime = 0L
        // Reading data forces the lazy initialiser; the Boolean result is not used.
        data.exists()
    }

    /** Clicks a header entry as the mine tab does and returns the intent it starts. */
    private fun openFromHeader(click: MineHeadViewModel.(View) -> Unit) =
        Robolectric.buildActivity(Activity::class.java).setup().get().let { home ->
            MineHeadViewModel().click(View(home))
            // This takes the next intent the host started, or null if the handler started nothing.
            shadowOf(home).nextStartedActivity
        }

    @Test
    fun couponPackageShowsTheVoucherCountsInItsTabs() {
        // The counts 3 and 5 from this answer must appear in the tab titles as name(count).
        answer("api/taurus/v2/cardVoucher/query-voucher-count",
            """{"status":1,"data":{"platformVoucherCount":3,"gameVoucherCount":5}}""")
        val intent = openFromHeader { onCouponClick(it) }
        assertEquals(CouponPackageActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(CouponPackageActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        val navigator = binding.magicIndicator.navigator as CommonNavigator
        fun tab(i: Int) = (navigator.getPagerTitleView(i) as TextView).text.toString()
        // The tab titles first lack counts; a closing bracket on tab 0 shows that the count answer
        // has been applied.
        idleUntil { tab(0).endsWith(")") }
        assertEquals(listOf("平台券(3)", "游戏专属券(5)"), listOf(tab(0), tab(1)))
        assertEquals(2, binding.viewPager.adapter?.count)
        assertEquals("去兑券", binding.subtitleView.text.toString())

        // the subtitle is the view model's exchange entry: the mall's web page
        binding.subtitleView.performClick()
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun coinPageShowsTheBalanceAndRechargesOnlyWhenTheChannelIsOn() {
        answer("taurus/api/user/getUserExtend", """{"status":1,"data":{"bmbAmountStr":"12.50"}}""")
        answer("taurus/api/channelSwitch/info", """{"status":1,"data":[{"code":"bmb_recharge","switchFlag":1}]}""")
        // The config value is a URL-encoded string under app_black_white_switch, which the coin
        // page reads with the channel switch to decide whether recharging is offered.
        answer("api/public/v1/config/list-by-keys",
            """{"status":1,"data":{"app_black_white_switch":{"value":"%7B%22rechargeSwitch%22%3A%22on%22%7D"}}}""")
        val intent = openFromHeader { onCoinClick(it) }
        assertEquals(MyEightGateCoinActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(MyEightGateCoinActivity::class.java, intent).setup().get()
        val binding = activity.binding!!
        // The balance comes from bmbAmountStr in the getUserExtend answer.
        idleUntil { binding.actionText.text.toString() == "12.50" }
        assertEquals("12.50", binding.actionText.text.toString())
        assertEquals(View.VISIBLE, binding.button.visibility)

        binding.button.performClick()
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in started as
        // soon as it appears rather than read a second time.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(BmRechargeActivity::class.java.name, started?.component?.className)

        // the channel switched off: a toast instead of the recharge page
        answer("taurus/api/channelSwitch/info", """{"status":1,"data":[{"code":"bmb_recharge","switchFlag":0}]}""")
        // The first tap set the throttle's time stamp; resetting it lets the second tap through.
        lastClickTime = 0L
        binding.button.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("抱歉，充值暂未开放，如有问题，请联系客服", ShadowToast.getTextOfLatestToast())
        // A null intent shows that the toast took the place of opening BmRechargeActivity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
