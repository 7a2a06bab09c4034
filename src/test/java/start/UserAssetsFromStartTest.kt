package start

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.coupon.CouponListFragment
import app.databinding4.WithdrawalBinding2
import app.download3.SystemUserCache
import app.home.HomeRecommendFragment
import app.home.HomeTabFragment
import app.util.lastClickTime
import app.withdrawal.WithdrawalEightGateCoinsVM
import com.torvenix.pellanix.R
import com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity
import com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity
import com.torvenix.pellanix.usercenter.ui.activity.MyEightGateCoinActivity
import com.torvenix.pellanix.usercenter.ui.activity.withdrawal.WithdrawalEightGateCoinsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import homepage.adapter.HomeMultiTypeAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartSupport.mainScreen
import start.StartSupport.mineHeader
import start.StartSupport.mineTab
import start.StartSupport.open
import start.StartSupport.tapRow
import stubserver.StubServer
import ui.mine.AccountSelectorDialog
import ui.mine.BamenBeanListFragment
import java.io.File

/**
 * The user's assets as the program reaches them: bm://user.points (a home row's link) opens the
 * bean records in three tabs; the mine tab's coin entry opens the platform-coin page, whose withdrawal
 * entry and recharge button follow the recharge switch; the mine tab's header shows the cached user;
 * its coupon entry opens 卡券包, whose platform coupons a downward drag asks again.
 */
@RunWith(RobolectricTestRunner::class)
class UserAssetsFromStartTest {

    companion object {
        private val data: File = StartSupport.copyOfStartData("assets-data")
        /**
         * The original config answer is read once. Each rechargeSwitch call then rewrites from
         * this text, so entries never pile up.
         */
        private val configs = File(data, "api/public/v1/config/list-by-keys.json").readText()

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            reply("api/layout/pages/zksyHome", """{"status":1,"data":{"pageSize":10,"templates":[
                {"code":"category","orderStyle":6,"data":[{"app":{"id":9,"masterName":"我的八门豆","jumpUrl":"bm://user.points"}}]}]}}""")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()

        /**
         * The request path "a/b" maps to the file data/a/b.json. mkdirs makes any folders that are
         * missing, and writeText replaces an earlier answer.
         */
        private fun reply(path: String, json: String) =
            File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

        /**
         * The rows are joined by commas into the data array. For example, records(SIGN_IN,
         * EXCHANGE) gives a two-row answer.
         */
        private fun records(vararg rows: String) =
            reply("api/bmd-mall/v1/user-bmd-statement/list", """{"status":1,"data":[${rows.joinToString(",")}]}""")

        /**
         * The tests expect an income row to show as "签到 +5八门豆" and an expenditure row as "兑换礼包
         * -3八门豆".
         */
        private const val SIGN_IN = """{"transFlag":"income","transName":"签到","amount":"5","createTime":"2026-01-02"}"""
        private const val EXCHANGE = """{"transFlag":"expenditure","transName":"兑换礼包","amount":"3","createTime":"2026-01-03"}"""

        /** The recharge switch as the config request answers it. */
        private fun rechargeSwitch(value: String) = reply("api/public/v1/config/list-by-keys", configs.replaceFirst("\"data\":{",
            "\"data\":{\"app_black_white_switch\":{\"value\":\"%7B%22rechargeSwitch%22%3A%22$value%22%7D\"},"))
    }

    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    @Test
    fun userPointsOpensMyAssetsWhoseTabsListTheirRecords() {
        SystemUserCache.setLoginStatus(true)
        records(SIGN_IN, EXCHANGE)
        val main = mainScreen()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        val list = home.childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single().binding!!.rvList
        // The row can only be tapped once the layout answer has filled the adapter.
        assertTrue(waitFor { (list.adapter as HomeMultiTypeAdapter).data.isNotEmpty() })
        tapRow(list, "我的八门豆")
        val b = open(main, MyAssetsActivity::class.java).binding!!
        val navigator = b.magicIndicator.navigator as CommonNavigator

        /** Picks tab [index] by its title and returns what its rows show: name and amount. */
        fun tab(index: Int): List<String> {
            (navigator.getPagerTitleView(index) as View).performClick()
            // Looks up the fragment for [index] so the test can wait on its records.
            val page = (b.viewPager.adapter as FragmentPagerAdapter).getItem(index) as BamenBeanListFragment
            assertTrue(waitFor { page.adapter?.data?.isNotEmpty() == true })
            val rows = page.recyclerView!!.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
            // Each row becomes its name and amount joined by a space.
            return (0 until rows.childCount).map { i ->
                listOf(R.id.id_tv_item_bamenBean_name, R.id.id_tv_item_bamenBean_spend)
                    .joinToString(" ") { rows.getChildAt(i).findViewById<TextView>(it).text }
            }
        }
        assertEquals(listOf("全部", "收入", "支出"), (0..2).map { (navigator.getPagerTitleView(it) as TextView).text.toString() })
        assertEquals(listOf("签到 +5八门豆", "兑换礼包 -3八门豆"), tab(0))
        // Only the income row is answered now. Tab 1 therefore shows exactly what its own request
        // returned.
        records(SIGN_IN)
        assertEquals(listOf("签到 +5八门豆"), tab(1))
        records(EXCHANGE)
        assertEquals(listOf("兑换礼包 -3八门豆"), tab(2))
    }

    @Test
    fun coinPageOffersWithdrawalWhileRechargeIsSwitchedOff() {
        SystemUserCache.setLoginStatus(true)
        // The switch is written before the start, so the config request made at start-up carries
        // it.
        rechargeSwitch("off")
        val main = mainScreen()
        val header = mineHeader(mineTab(main))
        header.rlName.performClick()
        val coins = open(main, MyEightGateCoinActivity::class.java)
        val b = coins.binding as WithdrawalBinding2
        // With recharge off, the recharge button is hidden and the withdrawal entry (mboundView2)
        // shows.
        assertTrue(waitFor { b.button.visibility == View.GONE })
        assertEquals(View.VISIBLE, b.mboundView2.visibility)
        b.mboundView2.performClick()
        open(coins, WithdrawalEightGateCoinsActivity::class.java)

        // The switch is rewritten while the main screen is still up. The coin page opened again
        // shows the new value, which the asserts below check.
        rechargeSwitch("on")
        header.rlName.performClick()
        val again = open(main, MyEightGateCoinActivity::class.java).binding as WithdrawalBinding2
        assertEquals(View.VISIBLE, again.button.visibility)
        assertEquals(View.GONE, again.mboundView2.visibility)
    }

    @Test
    fun aTurnWhileTheWithdrawalAccountSheetShowsClosesItAndThePageLoadsAgain() {
        SystemUserCache.setLoginStatus(true)
        // One payment account, so the VM's list becomes non-null once the answer arrives.
        reply("api/taurus/v1/payment-account/list", """{"status":1,"data":[{"id":7,"paymentMode":"alipay","account":"wanjia@bm.cn"}]}""")
        // The withdrawal page is built directly, without going through the main screen.
        val screen = Robolectric.buildActivity(WithdrawalEightGateCoinsActivity::class.java).setup()
        fun accounts(page: WithdrawalEightGateCoinsActivity) =
            ViewModelProvider(page)[WithdrawalEightGateCoinsVM::class.java].paymentAccountsLiveData.value
        assertTrue(waitFor { accounts(screen.get()) != null })
        val before = accounts(screen.get())
        // Resets the double-tap guard so the title's click is not dropped.
        lastClickTime = 0L
        screen.get().binding!!.titleText.performClick()
        assertTrue(waitFor { screen.get().supportFragmentManager.fragments.any { it is AccountSelectorDialog } })
        // the turned page's sheet has no accounts nor callbacks: it closes, and the page asks its accounts again
        val turned = screen.recreate().get()
        // A list that is not the same instance as before shows the page asked for its accounts
        // again. At the same time the sheet must be gone.
        assertTrue(waitFor { accounts(turned).let { it != null && it !== before } && turned.supportFragmentManager.fragments.none { it is AccountSelectorDialog } })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aDownwardDragOnTheCouponPackagesListAsksItsFirstPageAgain() {
        SystemUserCache.setLoginStatus(true)
        reply("api/taurus/v2/cardVoucher/list-voucher-by-source",
            """{"status":1,"data":[{"id":1,"name":"满10减5","faceAmount":500,"faceAmountStr":"5"}]}""")
        val main = mainScreen()
        // The header's rlHomeInfo leads to 卡券包.
        mineHeader(mineTab(main)).rlHomeInfo.performClick()
        val coupons = open(main, CouponPackageActivity::class.java)
        val page = coupons.supportFragmentManager.fragments.filterIsInstance<CouponListFragment>().single()
        assertTrue(waitFor { page.adapter?.data?.isNotEmpty() == true })
        val list = page.recyclerView!!
        // Starts 50 px below the list's top in the window, so the drag begins inside the list.
        val top = IntArray(2).also { list.getLocationInWindow(it) }[1] + 50f
        val sent = StartSupport.requestsDuring {
            // a finger drags the list down from its top, as a person does to see it anew
            StartSupport.drag(coupons, top, top + 50f, top + 300f, top + 650f)
            // Waits until the refresh has finished and its state is back to None.
            waitFor { page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).state == RefreshState.None }
        }
        // Needs a GET to the voucher path whose query holds pageNum=1 as a whole word, so
        // pageNum=10 would not match. On failure the captured log is shown as the message.
        assertTrue(sent, Regex("GET /api/taurus/v2/cardVoucher/list-voucher-by-source query=\\{.*\\bpageNum=1\\b").containsMatchIn(sent))
    }

    @Test
    fun headerShowsTheCachedNicknameAndRealName() {
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setNickname("玩家")
        reply("api/taurus/v1/user/getUserExtendMore", """{"status":1,"data":{"bmbAmountStr":"12.50"}}""")
        // A check-user answer with status 1 is what the header's real-name text is expected to
        // follow.
        reply("api/user/v2/user-authentication/module/check-user", """{"status":1,"data":{"status":1}}""")
        val main = mainScreen()
        val header = mineHeader(mineTab(main))
        // The level line shows the be_real_name text once the check-user answer has arrived.
        assertTrue(waitFor { header.tvLevel.text.toString() == main.getString(R.string.be_real_name) })
        // The name comes from the cached nickname, not from a request.
        assertEquals("玩家", header.tvName.text.toString())
    }
}
