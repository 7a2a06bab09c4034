/*
 * Robolectric tests for TransactionDetailsActivity, run against StubServer over a copied
 * start-data folder, with each test writing the answers it needs through serve. recordFromStart
 * walks from the main screen through the trading tab and the in-audit list of the trade record to
 * a chosen row, so the detail opens with the extras the app itself passes. The other tests enter
 * through a home row, or from the extras the on-sale list would send. The tests then poll with
 * StartSupport.waitFor until served values reach the binding, and check the intents, toasts, popup
 * and visibility that the taps produce.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.download3.SystemUserCache
import app.home.HomeRecommendFragment
import app.home.HomeTabFragment
import app.insale.ui.BmTransactionFragment
import app.insale.ui.InAuditFragment
import com.torvenix.pellanix.accounttransaction.R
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 交易详情：从主界面的交易标签进入交易记录，点开审核中的一条即为详情（数据取自后端替身）；审核不通过时可重新编辑；
 * 在售商品的议价开关。
 */
@RunWith(RobolectricTestRunner::class)
class TransactionDetailsTest {

    companion object {
        private lateinit var data: File

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // A per-class folder from StartSupport.copyOfStartData, which serve rewrites for each
            // test.
            data = StartSupport.copyOfStartData("transaction-details")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * Writes json as the path plus .json, creating folders first. A later call replaces the
     * earlier answer for the same path.
     */
    private fun serve(path: String, json: String) {
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
    }

    private fun details(intent: Intent): TransactionDetailsActivity =
        Robolectric.buildActivity(TransactionDetailsActivity::class.java, intent).setup().get()

    /** 主界面 → 交易 → 交易记录（我的交易，首个标签为审核中的申请）→ 点开 [game] 的一条：详情。 */
    private fun recordFromStart(game: String): TransactionDetailsActivity {
        val main = StartSupport.mainScreen()
        main.binding!!.tagTransaction.performClick()
        // The condition never holds and the result is ignored, so this call only lets waitFor's
        // full wait pass.
        StartSupport.waitFor { false }
        val trading = main.supportFragmentManager.fragments.filterIsInstance<BmTransactionFragment>().single()
        // thirdText starts the trade record screen, and StartSupport.open returns the
        // BmMyTransactionActivity that main started.
        trading.binding!!.thirdText.performClick()
        val trades = StartSupport.open(main, BmMyTransactionActivity::class.java)
        val audit = trades.supportFragmentManager.fragments.filterIsInstance<InAuditFragment>().single()
        val rows = audit.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(StartSupport.waitFor { (rows.adapter?.itemCount ?: 0) > 0 })
        // tapRow taps the row showing game, so the served records list must contain that name.
        StartSupport.tapRow(rows, game)
        return StartSupport.open(trades, TransactionDetailsActivity::class.java)
    }

    @Test
    fun aRejectedApplicationFromTheTradeRecordShowsItsReasonAndReopensTheSellForm() {
        SystemUserCache.setLoginStatus(true)
        serve("api/account-trans/v1/goods-application/records/user",
            """{"status":1,"msg":"ok","data":[{"id":4,"goodsId":4,"gameName":"云海","tradeTitle":"审核中的号","shelvesTime":"2024-03-04"}]}""")
        serve("api/account-trans/v1/goods-application/records/user/details",
            """{"status":1,"msg":"ok","data":{"id":4,"gameName":"云海","masterName":"云海","tradeTitle":"满级小号","productDesc":"全套时装",
              "childUserCreateDays":30,"totalRecharge":12000,"price":5000,"createTime":"2024-03-04 10:00",
              "auditStatus":3,"auditStatusName":"审核不通过","auditReason":"截图不清晰"}}""")
        val screen = recordFromStart("云海")
        val binding = screen.binding!!
        // statusText shows auditReason once the details are loaded.
        assertTrue(StartSupport.waitFor { binding.statusText.text.toString() == "截图不清晰" })
        assertEquals("云海", binding.labelText8.text.toString())
        assertEquals("审核不通过", binding.noteText.text.toString())
        assertEquals("满级小号", (binding as accounttransaction.databinding.TransactionDetailBinding2).tvSubtitle.text.toString())
        assertEquals("50.00", binding.labelText9.text.toString())
        assertEquals(View.VISIBLE, binding.confirmButton.visibility)

        // 审核不通过：确认按钮打开卖号页，带上这条申请的 id。
        lastClickTime = 0L // throttled taps count from a fresh start; the row tap may be under a second before
        binding.confirmButton.performClick()
        val sell = shadowOf(screen).nextStartedActivity
        assertEquals(IWantSellActivity::class.java.name, sell.component!!.className)
        // The sell form receives the application's id, 4, as a string extra.
        assertEquals("4", sell.getStringExtra("id"))
    }

    @Test
    fun aClosedRecordOpenedByAHomeRowShowsItsReason() {
        SystemUserCache.setLoginStatus(true)
        // The home layout has one category row whose jumpUrl opens the order detail for id 9, and
        // tapRow finds it by its masterName.
        serve("api/layout/pages/zksyHome", """{"status":1,"data":{"pageSize":10,"templates":[{"code":"category","orderStyle":6,
            "data":[{"app":{"id":9,"masterName":"已关闭的号","jumpUrl":"bm://account.order.detail?id=9"}}]}]}}""")
        // With goods-status 6, the served userCancelReason must show in the footer after the
        // prefix 原因：.
        serve("api/account-trans/v1/goods/goods-status", """{"status":1,"msg":"ok","data":{"status":"6"}}""")
        serve("api/account-trans/v1/goods-application/records/user/details",
            """{"status":1,"msg":"ok","data":{"id":9,"gameName":"霜原","tradeTitle":"满级小号","price":5000,
              "userCancelCreateTime":"2024-03-05 10:00","userCancelReason":"价格太低"}}""")
        val main = StartSupport.mainScreen()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        // The recommend list sits in HomeTabFragment's child fragment manager, one level below the
        // main screen's.
        val rows = home.childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single().binding!!.rvList
        StartSupport.tapRow(rows, "已关闭的号")
        val reason = StartSupport.open(main, TransactionDetailsActivity::class.java).binding!!.footerBinding.titleText
        assertTrue(StartSupport.waitFor { reason.isShown && reason.text.toString() == "原因：价格太低" })
    }

    @Test
    fun theBargainSwitchOfAGoodsOnSaleTurnsBargainingOff() {
        SystemUserCache.setLoginStatus(true)
        serve("api/account-trans/v1/goods-info/my-goods/details",
            """{"status":1,"msg":"ok","data":{"id":7,"gameName":"星海","price":5000,"bargainStatus":1,
              "priceReductionUserNum":2,"standardRecycleAmount":8000}}""")
        serve("api/account-trans/v1/goods-info/modify-bargain", """{"status":1,"msg":"ok","data":null}""")
        // 在售列表打开详情时带的参数。
        val screen = details(Intent(RuntimeEnvironment.getApplication(), TransactionDetailsActivity::class.java)
            .putExtra("status", "2").putExtra("id", "7").putExtra("transactionIn", true).putExtra("reductionUserNum", 2))
        val binding = screen.binding!!
        // With bargainStatus 1 the switch offers 关闭议价.
        assertTrue(StartSupport.waitFor { binding.labelText2.text.toString() == "关闭议价" })
        // priceReductionUserNum 2 gives the text 有2人希望降价.
        assertEquals("有2人希望降价", binding.labelText1.text.toString())
        assertEquals(View.VISIBLE, binding.amountText.visibility)

        binding.labelText2.performClick()
        // After the served ok answer from modify-bargain, the label flips to 开启议价 and a toast
        // confirms the change.
        assertTrue(StartSupport.waitFor { binding.labelText2.text.toString() == "开启议价" })
        assertEquals("议价已关闭", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aLongRecordScrollsToItsCancelButtonAndOnceClosedShowsNeitherCancelNorPrice() {
        SystemUserCache.setLoginStatus(true)
        // The screenshot URLs are built on the API domain set at class setup, so the images come
        // from StubServer.
        val base = System.getProperty("settings.API_DOMAIN")
        serve("api/account-trans/v1/goods-application/records/user",
            """{"status":1,"msg":"ok","data":[{"id":5,"goodsId":5,"gameName":"雾岛","tradeTitle":"审核中的号","shelvesTime":"2024-03-04"}]}""")
        serve("api/account-trans/v1/goods-application/records/user/details",
            """{"status":1,"msg":"ok","data":{"id":5,"gameName":"雾岛","masterName":"雾岛","tradeTitle":"满级小号","productDesc":"全套时装",
              "price":5000,"auditStatus":1,"goodsScreenshotsList":[${(1..6).joinToString { "{\"url\":\"${base}goods/$it.png\"}" }}]}}""")
        // tall portrait shots (1:4), as a phone's screenshots of a long page
        val shot = ByteArrayOutputStream().also { Bitmap.createBitmap(10, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        (1..6).forEach { File(data, "goods/$it.png.json").apply { parentFile.mkdirs() }.writeBytes(shot.toByteArray()) }
        serve("api/platform/v1/common/reason/list", """{"status":1,"msg":"ok","data":[{"content":"不想卖了"}]}""")
        serve("api/account-trans/v1/goods-application/cancel", """{"status":1,"msg":"ok","data":null}""")
        val screen = recordFromStart("雾岛")
        val binding = screen.binding!!
        val cancel = binding.labelText3
        // the shots come in tall, so the record runs below the screen; a finger scrolls it up to the buttons
        assertTrue(StartSupport.waitFor { (binding.patternListView.getChildAt(0) as? ImageView)?.drawable is BitmapDrawable })
        // Three drags scroll the record so that the cancel button can come inside the screen.
        repeat(3) { StartSupport.drag(screen, 1600f, 1200f, 800f, 400f) }
        StartSupport.waitFor { true }
        // A bottom edge of at most 1920 keeps the cancel button inside the 640dp × 3 pixel screen.
        assertTrue(cancel.isShown && cancel.height > 0 && StartSupport.place(cancel).bottom <= 1920)

        // 取消交易 by touch opens the reasons; 完成 closes the record.
        StartSupport.touch(screen, cancel)
        // The reasons popup is read from the application's shadow as the latest PopupWindow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
        StartSupport.tapText(popup!!.contentView, "完成")
        assertTrue(StartSupport.waitFor { binding.footerBinding.root.isShown })
        // Once the footer shows, neither the cancel button nor labelText6 may remain visible.
        assertFalse(cancel.isShown || binding.labelText6.isShown)
    }
}
