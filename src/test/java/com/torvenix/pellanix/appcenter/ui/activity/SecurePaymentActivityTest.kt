/*
 * Walks the gift payment screen through one order that ends unpaid. The test writes channel, order
 * and order-query answers, then points the API and payment domains at one stub server. It opens
 * the screen with the amount, price text and gift-bag id as extras, waits for the channel list,
 * and taps the first channel to create an order. Pausing and resuming the activity stands for
 * coming back from payment. The test then confirms payment in the prompt and expects a failure
 * toast, with the screen still open.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.os.Looper
import app.base.BaseApplication
import app.config2.AppConfig
import app.ui.adapters.PayChannelAdapter
import com.torvenix.pellanix.appcenter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The gift payment screen, opened as the VIP gift page opens it: its channels from the back end's
 * stand-in, an order made on a tap, and on return an order query that finds it not paid.
 */
@RunWith(RobolectricTestRunner::class)
class SecurePaymentActivityTest {

    /**
     * Polls up to 800 times, about twenty seconds of sleeps; it only returns, so the assertions
     * after each call report a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun anOrderNotPaidIsReportedOnReturn() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        val data = Files.createTempDirectory("stub").toFile()
        fun file(path: String, json: String) = File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
        file("api/taurus/v1/paychannel/list", """{"content":[{"paymentMode":"Alipay","payButtonName":"支付宝支付"}]}""")
        file("api/app-surround/v1/gift-bag/order",
            """{"status":1,"content":{"orderNo":"G20261214001","bmbOrderNo":"B1","appId":"3733","amount":600}}""")
        // payStatus 0 is the not-paid answer that drives the failure toast at the end.
        file("taurus/api/sdk/queryOrder", """{"status":1,"data":{"orderNo":"G20261214001","payStatus":0}}""")
        val port = StubServer.start(0, data)
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        // Both domains point at the same server, so paths under either one resolve to the files
        // written above.
        System.setProperty("settings.BAMEN_TAURUS_DOMAIN", "http://127.0.0.1:$port/")
        // Set to the same appId that the order answer carries.
        System.setProperty("settings.TAURUS_APP_ID", "3733")

        // priceStr becomes the title text checked below; amount is passed as a Long.
        val intent = Intent(app, SecurePaymentActivity::class.java)
            .putExtra("amount", 600L).putExtra("priceStr", "6元").putExtra("giftBagId", 12)
        val controller = Robolectric.buildActivity(SecurePaymentActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.binding!!.paymentList
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("6元", activity.binding!!.titleText.text.toString())
        assertEquals(listOf("支付宝支付"), (list.adapter as PayChannelAdapter).data.map { it.payButtonName })

        // Specs of 0 are UNSPECIFIED, so the list sizes itself freely before the fixed layout
        // binds row 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // orderNo is read from the activity class, not an instance, and it is non-null only after
        // the order answer has been handled.
        idleUntil { SecurePaymentActivity.orderNo != null }
        assertEquals("G20261214001", SecurePaymentActivity.orderNo)

        // back from paying: asked once, then the server is asked and has no payment
        controller.pause().resume()
        val prompt = ShadowDialog.getLatestDialog()
        // Buttons are gathered depth first from the dialog's decor view; the assertion on its
        // label confirms that the second one is the paid button.
        val buttons = ArrayList<android.widget.Button>()
        fun collect(v: android.view.View) {
            if (v is android.widget.Button) buttons.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(prompt.window!!.decorView)
        assertEquals(activity.getString(R.string.paid), buttons[1].text.toString())
        buttons[1].performClick()
        // Confirming payment starts the order query; with payStatus 0 the toast reports failure,
        // the prompt closes, and the screen is not finished.
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertFalse(prompt.isShowing)
        assertFalse(activity.isFinishing)
    }
}
