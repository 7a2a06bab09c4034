/*
 * Covers five pop-ups opened directly on one ComponentActivity per test. The companion writes
 * replies for upgrade data, customer info and returning-user info, each wrapped in a status-1
 * envelope, and starts the stub server. MainVM fetches them, and the dialogs are built from its
 * fields. Taps go through tap(), which clears the shared click throttle first. started() reads the
 * next launched activity, falling back to the application for launches made from an application
 * context. All close callbacks bump one counter, so its final value counts the dialogs that
 * reported closing.
 */
package app.dialog

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.mainvm.MainVM
import app.util.lastClickTime
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import stubserver.StubServer
import java.io.File

/**
 * The VIP and welfare pop-ups nothing in the tree opens yet, opened as their callers would: the
 * VIP upgrade, VIP customer service and returning-user dialogs with what the main screen's view
 * model fetches for them from the stand-in, the customer service channel and assistant notice with
 * an activity info, and the reward claim.
 */
@RunWith(RobolectricTestRunner::class)
class VipServiceDialogsTest {

    companion object {
        /**
         * A separate copy of the start data for this class.
         */
        private val data: File = StartSupport.copyOfStartData("vip-service-dialogs")

        /**
         * Wraps json as the data field of a status-1 reply and writes it at the path plus .json,
         * creating folders as needed.
         */
        private fun reply(path: String, json: String) =
            File(data, "$path.json").apply { parentFile.mkdirs() }.writeText("""{"status":1,"data":$json}""")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            reply("api/taurus/v1/vip/upgrade-data", """{"level":2,"title":"升级礼包已到账",
                "privileges":[{"privilegeName":"专属客服"}],"awardList":[{"num":1,"name":"代金券"}]}""")
            reply("api/platform/v1/vip-system/get-customer-info",
                """{"text":"您的专属客服","qqType":2,"qqUrl":"https://qq.example/chat"}""")
            reply("api/activity-new/v1/lost-user-feedback/info",
                """{"title":"欢迎回归","days":30,"reward":[{"name":"代金券","num":2}]}""")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * Lazy, so the activity is built on first use and shared by that test's dialogs. JUnit creates
     * a new instance per test method, so each test gets its own activity.
     */
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    private fun tap(view: View) {
        lastClickTime = 0L
        view.performClick()
        // A waitFor whose condition is true at once, used as a settle step after every tap.
        StartSupport.waitFor { true }
    }

    /**
     * Falls back to the application's queue when the activity recorded no launch. component!!
     * fails the test if nothing was started at all.
     */
    private fun started(): String = (shadowOf(activity).nextStartedActivity
        ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).component!!.className

    @Test
    fun mainScreensVipAndReturningUserPopUpsShowWhatTheStandInSends() {
        val vm = ViewModelProvider(activity)[MainVM::class.java]
        // The upgrade fetch is a suspend call, run to completion here, and its result is read as
        // vipUnreadSum. The other two fetches return at once, hence the wait on their fields.
        runBlocking { vm.getUpGradeData() }
        vm.getCustomerInfo()
        vm.recurringUser()
        StartSupport.waitFor { vm.vipCustomer != null && vm.recurringUserData != null }
        var taken = 0
        var closed = 0

        // The reply's level 2 becomes "VIP2" in the title, and its title fills the reward line.
        // Each list in the reply has one entry, and one adapter row is expected.
        val upgrade = VipUpgradeDialog(activity, vm.vipUnreadSum!!, { taken++ }, { closed++ }).apply { show() }
        assertEquals("恭喜，您已升级至VIP2", upgrade.binding!!.tvUpgradeLevel.text.toString())
        assertEquals("升级礼包已到账", upgrade.binding!!.tvUpgradeReward.text.toString())
        assertEquals(1, upgrade.binding!!.recycleView.adapter!!.itemCount)
        tap(upgrade.binding!!.ivGetItNow)
        assertEquals(1, taken)
        assertFalse(upgrade.isShowing)

        val service = VIPCustomerServiceDialog(activity, vm.vipCustomer!!) { closed++ }.apply { show() }
        assertEquals("您的专属客服", service.binding!!.serviceTitle.text.toString())
        tap(service.binding!!.serviceContainer) // qqType 2: the QQ link opens as a web page
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", started())
        assertFalse(service.isShowing)

        val recurring = RecurringUserDialog(activity, vm.recurringUserData!!) { closed++ }.apply { show() }
        assertEquals("欢迎回归", recurring.binding!!.titleTv.text.toString())
        // The reply's days value, 30, is spliced into the fixed welcome sentence.
        assertEquals("欢迎回来！您已经30天没有来了，送您一份回归礼包", recurring.binding!!.contentTv.text.toString())
        assertEquals(1, recurring.binding!!.recyclerView.adapter!!.itemCount)
        tap(recurring.binding!!.btnGoVoucher)
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity", started())
        assertFalse(recurring.isShowing)
        // One close each from the upgrade, service and returning-user dialogs.
        assertEquals(3, closed)
    }

    @Test
    fun customerServiceChannelAndAssistantNoticeShowTheirActivityInfo() {
        val info = CommonActivityInfo().apply {
            title = "八门助手"; content = "新功能上线"; btnName = "去看看"; btnUrl = "bm://achievement.center"
            vipCustomerService = CommonActivityInfo.VipCustomerService().apply { qq = "10001" }
        }
        var rewards = 0
        // With a QQ in vipCustomerService, the reward list and the see-reward link are hidden and
        // the QQ block is shown.
        val channel = VipCustomerServiceDialog2(activity, info, { rewards++ }, {}).apply { show() }
        val b = channel.binding!!
        assertEquals("VIP专属客服通道", b.tvTitle.text.toString())
        assertEquals(View.GONE, b.rvRecycleview.visibility)
        assertEquals(View.VISIBLE, b.llVipCustomerService.visibility)
        assertEquals(View.GONE, b.tvSeeReward.visibility)
        tap(b.tvCopyQq)
        val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the QQ number in the clipboard's first item and shows a success
        // toast.
        assertEquals("10001", clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        val notice = BmAssistantDialog(activity, info) {}.apply { show() }
        assertEquals("八门助手", notice.binding!!.titleText.text.toString())
        assertEquals("新功能上线", notice.binding!!.contentText.text.toString())
        assertEquals("去看看", notice.binding!!.seeText.text.toString())
        tap(notice.binding!!.seeText)
        assertEquals(LeadingTheWayActivity::class.java.name, started())
        assertFalse(notice.isShowing)
        // without a button name there is no button
        info.btnName = null
        assertEquals(View.GONE, BmAssistantDialog(activity, info) {}.binding!!.seeText.visibility)
    }

    @Test
    fun rewardClaimShowsItsRewardAndClaimsIt() {
        var claimed = 0
        var closed = 0
        // The content is HTML: the b tags are parsed away, leaving plain text in the view.
        val dialog = RewardClaimDialog(activity, "恭喜获得<b>100</b>八门豆", { claimed++ }, { closed++ }).apply { show() }
        assertEquals("恭喜获得100八门豆", dialog.binding.tvRewardContent.text.toString())
        tap(dialog.binding.ivClaimRewards)
        assertEquals(1, claimed)
        // Claiming calls both callbacks once and dismisses the dialog.
        assertEquals(1, closed)
        assertFalse(dialog.isShowing)
    }
}
