/*
 * Robolectric tests that open BmRechargeActivity through PageJumpUtil's route and check the amount
 * field, the pay-channel rows, and what follows a tap on a channel row or on the pay button. setUp
 * points the app's API domains at a StubServer that serves a temp directory, so a test changes an
 * answer by writing, deleting or rewriting the JSON file named after that request path. The server
 * and the system properties are set up once per process, and the directory is kept in the
 * companion's data. Every test reaches the screen through openFromRoute, which returns only after
 * the channel list has rows.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.databinding4.RechargeBinding
import app.ui.adapters.PayChannelAdapter
import app.util.PageJumpUtil
import app.util.lastClickTime
import com.torvenix.pellanix.usercenter.R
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The platform-coin recharge screen, opened by its page route, with its pay channels from the back
 * end's stand-in; and what it does with a payment that is not completed.
 */
@RunWith(RobolectricTestRunner::class)
class BmRechargeActivityTest {

    /**
     * Each round drains the main looper, so callbacks posted from network threads run, and then
     * checks the condition. It tries up to 400 rounds with 25 ms sleeps between them, about ten
     * seconds of real time. On timeout it returns without failing, which leaves the failure to the
     * assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Both application holders get the Robolectric application again for each test, because
        // Robolectric makes a new one per test.
        BaseApplication.baseApplication = app
        AppConfig.application = app
        // The guard makes the block run once per JVM. Once the property is set, later tests skip
        // the block and keep the same server, port and directory.
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val data = Files.createTempDirectory("stub").toFile()
            Companion.data = data
            // Writes one answer at data/<path>.json and creates any missing parent folders first.
            fun file(path: String, json: String) =
                File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
            // There are two channels in answer order: the first has discount 0 and the second
            // discount 8. The row test expects 8 to appear as 8折 with a visible badge, and 0 to
            // hide the badge.
            file("api/taurus/v1/paychannel/list",
                """{"content":[{"paymentMode":"Alipay","payButtonName":"支付宝支付","discount":0},
                   {"paymentMode":"WeChatPay","payButtonName":"微信支付","discount":8}]}""")
            // The orderNo in this answer is the value the failed-payment test reads back from
            // BmRechargeActivity.orderNo. Its appId matches the TAURUS_APP_ID property set below.
            file("taurus/api/bmb/pay/order/v3",
                """{"status":1,"content":{"orderNo":"R20261214001","notifyUrl":"n","attach":"a",
                   "appId":"3733","signature":"s","amount":3000}}""")
            // the back end has no payment for the order
            file("taurus/api/sdk/queryOrder",
                """{"status":1,"data":{"orderNo":"R20261214001","payStatus":0}}""")
            // Port 0 is passed and the port actually returned is used. Both domain properties take
            // that port, so both API clients reach the same server.
            val port = StubServer.start(0, data)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
            System.setProperty("settings.BAMEN_TAURUS_DOMAIN", "http://127.0.0.1:$port/")
            System.setProperty("settings.TAURUS_APP_ID", "3733")
        }
    }

    companion object {
        /**
         * This stays null until the first setUp that starts the server. Tests read, write and
         * delete answer files through it.
         */
        private var data: File? = null
    }

    @Test
    fun anOrderTheBackEndDoesNotMakeIsReported() {
        // no answer for the order this time
        val order = File(data, "taurus/api/bmb/pay/order/v3.json")
        // The order answer is read and then deleted, so the request finds no file. The finally
        // block writes it back so that later tests in the same process still get an order.
        val kept = order.readText()
        order.delete()
        try {
            val activity = openFromRoute()
            val rows = list(activity)
            // Measuring and laying out at 1080 by 1000 makes the RecyclerView bind its rows;
            // without this, findViewHolderForAdapterPosition has nothing to return.
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1000)
            // Row 0 is the first channel in the answer, the one with paymentMode Alipay.
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("服务器异常", ShadowToast.getTextOfLatestToast())
        } finally {
            order.writeText(kept)
        }
    }

    /**
     * A plain Activity acts as host, so the test covers the route's own mapping to
     * BmRechargeActivity and the extras it carries, not a hand-built intent. The wait at the end
     * returns once the channel answer has filled the list.
     */
    private fun openFromRoute(extras: Bundle? = null): BmRechargeActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(home, "bm://page.recharge", extras)
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(BmRechargeActivity::class.java, intent).setup().get()
        idleUntil { (list(activity).adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun list(activity: BmRechargeActivity): RecyclerView =
        (activity.binding as RechargeBinding).rechargeList

    @Test
    fun opensFromItsRouteWithTheChannelsOfTheBackEnd() {
        val activity = openFromRoute()
        val binding = activity.binding as RechargeBinding
        // no amount passed in: 30, the preset that stands checked
        assertEquals("30", binding.amountEdit.text.toString())
        // rb_defaut is the preset that stands checked when no amount comes in with the intent.
        assertEquals(R.id.rb_defaut, binding.payTypeGroup.checkedRadioButtonId)

        val adapter = binding.rechargeList.adapter as PayChannelAdapter
        // The rows follow the order of the paychannel answer.
        assertEquals(listOf("支付宝支付", "微信支付"), adapter.data.map { it.payButtonName })
        binding.rechargeList.measure(0, 0)
        binding.rechargeList.layout(0, 0, 1080, 1000)
        val wechat = binding.rechargeList.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("8折", wechat.findViewById<TextView>(R.id.joke_item_pay_discount).text.toString())
        assertEquals(View.VISIBLE, wechat.findViewById<View>(R.id.linear_pay_discount).visibility)
        val alipay = binding.rechargeList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.GONE, alipay.findViewById<View>(R.id.linear_pay_discount).visibility)
    }

    @Test
    fun aGrowthValueThatIsNoNumberStartsTheAmountAtOneAndAGapInCentsStaysAsGiven() {
        // Each call opens a fresh screen whose only extra is growthValue and returns the text of
        // its amount field.
        fun amountFor(growthValue: String) = (openFromRoute(Bundle().apply { putString("growthValue", growthValue) })
            .binding as RechargeBinding).amountEdit.text.toString()
        // A value that does not parse falls back to 1. A decimal such as 22.95 is kept unchanged.
        assertEquals("1", amountFor("abc"))
        assertEquals("22.95", amountFor("22.95"))
    }

    @Test
    fun payWithTheRechargeSwitchOnOpensThePageWithTheAmountEntered() {
        // This answer turns bmb_recharge on. It is never deleted, so it stays in the directory for
        // every later test in the process.
        File(data, "taurus/api/channelSwitch/configuration.json").apply { parentFile.mkdirs() }
            .writeText("""{"content":{"channelSwitches":[{"code":"bmb_recharge","switchFlag":1}]}}""")
        val activity = openFromRoute()
        val binding = activity.binding as RechargeBinding
        binding.amountEdit.setText("50")
        // lastClickTime is a process-wide time stamp. Setting it to 0 puts this tap far from any
        // earlier one, so the throttle does not drop it.
        lastClickTime = 0L // a tap long after any other
        binding.payButton.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The intent the pay button started is built into a second BmRechargeActivity, whose
        // amount field must show the 50 entered.
        val next = Robolectric.buildActivity(BmRechargeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { (list(next).adapter?.itemCount ?: 0) > 0 }
        assertEquals("50", (next.binding as RechargeBinding).amountEdit.text.toString())
    }

    @Test
    fun aPaymentNotCompletedIsQueriedAndReportedAsFailed() {
        val activity = openFromRoute()
        val rows = list(activity)
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // the order is made; Alipay reports that it was not paid, and the screen asks the back end
        idleUntil { BmRechargeActivity.orderNo != null && ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("R20261214001", BmRechargeActivity.orderNo)
        val query = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(query.isShowing)

        // three seconds on, the order query: not paid
        idleUntil { !query.isShowing }
        assertFalse(query.isShowing)
        // A payStatus of 0 ends with the 支付失败 toast. The screen stays open, and no next page is
        // started.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
