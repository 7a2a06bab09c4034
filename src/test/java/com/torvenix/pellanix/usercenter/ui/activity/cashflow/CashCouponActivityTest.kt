/*
 * Drives the coupon package's voucher and card screens under Robolectric against a local stub
 * server, whose replies are JSON files written into a temp directory just before a screen asks for
 * them. The companion creates that directory lazily and starts the server once, and setUp points
 * the application singletons and both API domain properties at its port. Each test therefore only
 * writes the replies it needs and then taps through CouponPackageViewModel from a bare host
 * activity. The started intent is replayed with Robolectric.buildActivity, and idleUntil pumps the
 * main looper until the asynchronous loads have reached the views.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.base.BaseApplication
import app.cashflow.CouponPackageViewModel
import app.config2.AppConfig
import app.coupon.CouponListFragment
import app.databinding4.ActivityCashCouponBinding
import com.torvenix.pellanix.usercenter.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartSupport
import stubserver.StubServer
import voucher.GameCouponListFragment
import java.io.File
import java.nio.file.Files

/**
 * The coupon package's voucher page: the view model routes a voucher tap by the page flag, the
 * cash coupon page counts its two tabs and lists the platform vouchers from the back end's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CashCouponActivityTest {

    /**
     * Both values are lazy and port reads data, so the first read of port in setUp creates the
     * directory and then starts the server; every later test reuses that same port.
     */
    companion object {
        // the app's API clients are built once per process with the domains they first read
        val data: File by lazy { Files.createTempDirectory("coupon").toFile() }
        /**
         * Port 0 lets StubServer pick a free port, which start returns; the server serves files
         * from data, and the tests write their replies after it has started.
         */
        val port: Int by lazy { StubServer.start(0, data) }
    }

    /**
     * Writes the body served for path as path.json under data, creating parent directories; a
     * second call for the same path overwrites the first, and replies stay on disk for later
     * tests, since data is never cleared.
     */
    private fun reply(path: String, json: String) =
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Alternates draining the main looper with 25 ms sleeps up to 800 times, about 20 seconds of
     * sleeping, and returns as soon as done holds; on timeout it returns silently, so the
     * assertion after it is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            // Runs everything queued on the main looper so that results posted from background
            // threads reach the views and observers before done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        // Set before every test because each Robolectric test gets a fresh application instance.
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // Reading port here starts the server on the first test; both domains point at it so
        // requests reach the same file tree whichever domain their client uses.
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        System.setProperty("settings.BAMEN_TAURUS_DOMAIN", "http://127.0.0.1:$port/")
    }

    @Test
    fun voucherTapOpensTheTabbedPageOnlyForFlagOne() {
        // A bare Activity serves as host so the intent a tap starts can be read back from its
        // shadow without launching anything.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vm = CouponPackageViewModel()
        // With flag unset the tap starts AllCashCouponActivity; only after flag becomes "1" does
        // it start CashCouponActivity, and each nextStartedActivity call consumes the intent it
        // returns.
        vm.onCashCouponClick(View(host))
        assertEquals(AllCashCouponActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        vm.flag.value = "1"
        vm.onCashCouponClick(View(host))
        assertEquals(CashCouponActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun cashCouponPageCountsItsTabsAndListsThePlatformVouchers() {
        // These counts feed the tab titles: 3 platform and 5 game vouchers give titles ending in
        // (3) and (5).
        reply("api/taurus/v2/cardVoucher/query-voucher-count",
            """{"status":1,"data":{"platformVoucherCount":3,"gameVoucherCount":5}}""")
        reply("api/taurus/v2/cardVoucher/list-voucher-by-source",
            """{"status":1,"data":[{"id":11,"relationId":21,"name":"满10减2","faceAmountStr":"2","faceAmount":200,"amount":200,"validityStr":"2026-12-31"}]}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CouponPackageViewModel().apply { flag.value = "1" }.onCashCouponClick(View(host))
        // The intent the view model started is replayed into a real CashCouponActivity, so the
        // page receives whatever extras the tap put on it.
        val page = Robolectric.buildActivity(CashCouponActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val binding = page.binding as ActivityCashCouponBinding
        val navigator = binding.magicIndicator.navigator as CommonNavigator
        // Asks the navigator's adapter for fresh title views on each call, so the titles reflect
        // the current counts; the badge wrapper's inner view holds the text.
        fun tabTitles() = (0 until navigator.adapter.count).map {
            ((navigator.adapter.getTitleView(page, it) as BadgePagerTitleView).innerPagerTitleView as TextView).text.toString()
        }
        // Waiting until the first title ends with a closing parenthesis waits for the count reply
        // to be applied, not merely for the page to exist.
        idleUntil { tabTitles()[0].endsWith(")") }
        assertEquals(listOf("平台券(3)", "游戏专属券(5)"), tabTitles())

        val pager = binding.viewPager.adapter!!
        // instantiateItem returns the fragment for each pager position: index 0 is the platform
        // list, index 1 the game list.
        val platform = pager.instantiateItem(binding.viewPager, 0) as CouponListFragment
        assert(pager.instantiateItem(binding.viewPager, 1) is GameCouponListFragment)
        // The platform list loads through its own request, and its adapter may still be null,
        // hence the safe calls.
        idleUntil { platform.adapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("满10减2"), platform.adapter!!.data.map { it.name })
    }

    @Test
    fun aVoucherRowOpensItsServedDetails() {
        // One voucher in the list gives the tap below a single row to find by name.
        reply("api/taurus/v2/cardVoucher/list-voucher-by-source",
            """{"status":1,"data":[{"id":11,"relationId":21,"name":"满10减2","faceAmountStr":"2","faceAmount":200}]}""")
        // The details reply fills every field, and each is checked in order against its text view
        // below.
        reply("taurus/api/voucher/details", """{"status":1,"data":{"couponName":"满10减2","couponValue":"2元",
            "couponType":"满减券","couponLimit":"满10元可用","validTime":"2026-12-31","couponSource":"签到",
            "usage":"支付时抵扣","explain":"不可叠加","status":"未使用"}}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CouponPackageViewModel().apply { flag.value = "1" }.onCashCouponClick(View(host))
        val page = Robolectric.buildActivity(CashCouponActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val pager = (page.binding as ActivityCashCouponBinding).viewPager
        val platform = pager.adapter!!.instantiateItem(pager, 0) as CouponListFragment
        StartSupport.tapRow(platform.requireView().findViewById(R.id.recycler_view), "满10减2")
        val details = StartSupport.open(page, VoucherDetailsActivity::class.java).binding!!
        // A non-empty status text is taken as the sign that the details reply has been bound.
        StartSupport.waitFor { details.statusText.text.isNotEmpty() }
        assertEquals(listOf("满10减2", "2元", "满减券", "满10元可用", "2026-12-31", "签到", "支付时抵扣", "不可叠加", "未使用"),
            listOf(details.couponNameText, details.couponValueText, details.couponTypeText, details.couponLimitText,
                details.validTimeText, details.couponSourceText, details.usageText, details.explainText, details.statusText)
                .map { it.text.toString() })
    }

    @Test
    fun aCardRowOpensItsServedDetails() {
        // The card list nests its rows under content; relationId 7 ties the row to the details
        // reply.
        reply("taurus/api/cardVoucher/bmbCardList",
            """{"status":1,"data":{"content":[{"relationId":"7","faceValueStr":"10","balanceStr":"8"}]}}""")
        reply("taurus/api/bmbCard/userDetails", """{"status":1,"data":{"relationId":"7","faceValueStr":"10","balanceStr":"8",
            "suitScopeStr":"全部游戏可用","sourceGroupName":"签到"}}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The card entry needs no flag and starts AllBmBeanCardActivity directly.
        CouponPackageViewModel().onAllBmCardsClick(View(host))
        val page = Robolectric.buildActivity(AllBmBeanCardActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        // The row is found by its balance, balanceStr 8 shown with the currency sign in front.
        StartSupport.tapRow(page.binding!!.recyclerView, "¥8")
        val details = StartSupport.open(page, BmCardDetailsActivity::class.java).binding!!
        StartSupport.waitFor { details.tenthTextView.text.isNotEmpty() }
        // face value, balance, scope and source
        assertEquals(listOf("¥10", "¥8", "全部游戏可用", "签到"),
            listOf(details.sixthTextView, details.firstTextView, details.seventhTextView, details.tenthTextView).map { it.text.toString() })
    }

    @Test
    fun failedCountClearsTheCount() {
        // A reply with status 0 and a message is the failure case; the test expects voucherCount
        // to be set to null, not left unset.
        reply("api/taurus/v2/cardVoucher/query-voucher-count", """{"status":0,"msg":"稍后再试"}""")
        val vm = CouponPackageViewModel()
        var answered = false
        // observeForever needs no lifecycle owner; the flag records that a value was delivered,
        // because a null value alone cannot tell set-to-null from never-set.
        vm.voucherCount.observeForever { answered = true }
        vm.loadVoucherCount(emptyMap())
        idleUntil { answered }
        assertNull(vm.voucherCount.value)
    }

    @Test
    fun cardPageListsTheCardsAndSumsTheTickedBalances() {
        // Two cards with balances 8 and 2.5, so the ticked totals below are easy to check.
        reply("taurus/api/cardVoucher/bmbCardList",
            """{"status":1,"data":{"content":[{"relationId":"7","balanceStr":"8"},{"relationId":"9","balanceStr":"2.5"}]}}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CouponPackageViewModel().onAllBmCardsClick(View(host))
        val page = Robolectric.buildActivity(AllBmBeanCardActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val binding = page.binding!!
        val cards = binding.recyclerView.adapter as usercenter.adapter.BmCardAdapter
        // Waits for both cards, since the sums below tick every row in the adapter.
        idleUntil { cards.data.size == 2 }

        // merging is on by default: its title switches the list into ticking mode with the merge bar
        assertFalse(binding.button.isShown)
        binding.actionBar.rightTitle!!.performClick()
        assertTrue(binding.button.isShown)
        // Ticking both cards sums 8 + 2.5 into 10.5 and records their relationIds, in order, as
        // selectedIds.
        cards.data.forEach { page.updateCheckedCard(it, true) }
        assertEquals("已选卡余额：10.5元", binding.textOne.text.toString())
        assertEquals(listOf("7", "9"), page.getCardViewModel().selectedIds.value)
        // Unticking card 7 removes its 8 from the total, leaving 2.5.
        page.updateCheckedCard(cards.data[0], false)
        assertEquals("已选卡余额：2.5元", binding.textOne.text.toString())
    }
}
