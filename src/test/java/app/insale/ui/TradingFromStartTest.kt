/*
 * Drives the trading tab from the main screen under Robolectric, using StartSupport helpers and a
 * StubServer that serves a copy of the start data. The class setup adds a sale list holding one
 * goods row for 云梦 and then starts the back end. Tests write further replies with serve before
 * opening the screen that asks for them. tradingTab clicks the tab and waits for 夺宝 in the
 * indicator, page waits until a pager page's view is attached, and shows lays a view out at
 * 1080×1920 and polls for a text. Several tests clear lastClickTime right before a tap.
 */
package app.insale.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import accounttransaction.databinding.TransactionDetailBinding
import accounttransaction.treasure.NotesDialog
import app.dialog4.PriceReminderDialog
import app.download3.ApkIndex
import app.download3.SystemUserCache
import app.ui.adapter.SectionsPagerAdapter
import app.util.lastClickTime
import com.torvenix.accounttransaction.ui.activity.BuyNowActivity
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity
import com.torvenix.accounttransaction.ui.activity.GameSearchActivity
import com.torvenix.accounttransaction.ui.activity.IWantSellActivity
import com.torvenix.accounttransaction.ui.activity.MyTrumpetActivity
import com.torvenix.accounttransaction.ui.activity.PurchaseRecordActivity
import com.torvenix.accounttransaction.ui.activity.SuperValueActivity
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.R as BaseR
import com.torvenix.plugin.pay.utils.LightProgressDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.find
import start.StartSupport.mainScreen
import start.StartSupport.open
import start.StartSupport.tapRow
import start.StartSupport.waitFor
import stubserver.StubServer
import java.io.File

/** 交易标签（夺宝开关为开）：交易与夺宝列表、买号到订单查询、我的小号的展开与收起、超值捡漏的购买记录与无横幅时的列表、卖号须知的勾选、游戏搜索，都从主界面开始。 */
@RunWith(RobolectricTestRunner::class)
class TradingFromStartTest {

    companion object {
        /**
         * Set in startBackEnd, so serve works only after the class setup has run.
         */
        private lateinit var data: File

        /**
         * Wraps the given JSON in the envelope {"status":1,"msg":"ok","data":…}. Replies written
         * with File directly, such as the pay channel list and sale-goods-list, carry no envelope.
         * All tests share one data directory, so a reply written by one test stays for the tests
         * after it unless it is overwritten.
         */
        private fun serve(path: String, json: String) =
            File(data, "$path.json").apply { parentFile.mkdirs() }.writeText("""{"status":1,"msg":"ok","data":$json}""")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // Edits in the tests go to this copy, not to the start data itself.
            data = StartSupport.copyOfStartData("trading-start")
            // Written before startBackEnd, so the reply is in place for the first request of any
            // test.
            serve("api/account-trans/v1/goods-info/sale/list",
                """[{"goodsId":3,"gameId":9,"gameName":"云梦","tradeTitle":"满级号","price":8800,"amount":8800}]""")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun tradingTab(): BmTransactionFragment {
        val main = mainScreen()
        main.binding!!.tagTransaction.performClick()
        // single() fails if the main screen holds no trading fragment or more than one.
        val trading = main.supportFragmentManager.fragments.filterIsInstance<BmTransactionFragment>().single()
        // The served switch is "on": the pages are rebuilt with 夺宝.
        assertTrue(waitFor { find(trading.binding!!.magicIndicator, "夺宝") != null })
        return trading
    }

    /** The pager's page [index], which must be the page on screen. */
    private fun page(trading: BmTransactionFragment, index: Int): View {
        // From the tests, index 0 is the goods list, index 1 is 超值捡漏 and index 2 is 夺宝 once the
        // switch is on.
        val page = (trading.binding!!.viewPager.adapter as SectionsPagerAdapter).fragments!![index]
        // The identity check waits until the pager has attached this page's view, not merely until
        // the fragment has a view.
        assertTrue(waitFor { page.view?.parent === trading.binding!!.viewPager })
        return page.requireView()
    }

    /** Whether [view], laid out on the screen as the window lays out what fills it, comes to show [text]. */
    private fun shows(view: View, text: String, shown: Boolean = true) = waitFor {
        // Measures and lays out again on every poll, because rows that arrive later change what
        // fits in the 1920 px height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // With shown = false, the poll succeeds once the text is gone.
        view.layout(0, 0, 1080, 1920)
        (find(view, text) != null) == shown
    }

    @Test
    fun theSwitchOnShowsTheServedGoodsAndTheTreasures() {
        val trading = tradingTab()
        assertTrue(shows(page(trading, 0), "云梦"))
        find(trading.binding!!.magicIndicator, "夺宝")!!.performClick()
        // The 夺宝 page's goods come from the start data; only 云梦's sale row was written here.
        assertTrue(shows(page(trading, 2), "满级战士号"))
    }

    @Test
    fun anOrderAnsweredUnpaidLeavesTheBuyScreenWithoutTheSpinner() {
        // The reply chain for buying: details, real-name check, pay channels, goods status, the
        // pay order, then its query.
        serve("api/account-trans/v1/goods-info/sale/details", """{"goodsDetails":{"id":3,"gameId":9,"gameName":"云梦","tradeTitle":"满级号","productDesc":"全图鉴","price":8800},"relGoodsList":[]}""")
        serve("api/user/v2/user-authentication/module/check-user", """{"realNameSwitch":"on","status":1,"adultStatus":1}""")
        File(data, "api/taurus/v1/paychannel/list.json").apply { parentFile.mkdirs() }
            .writeText("""{"content":[{"paymentMode":"Alipay","payButtonName":"支付宝支付","discount":0}]}""")
        serve("api/account-trans/v1/goods/goods-status", """{"status":"1"}""")
        serve("api/account-trans/v1/orders/pay-order", """{"orderNo":"P88","accountOrderNo":"A88","amount":8800}""")
        // The query answers payStatus 0 for P88, the order number that pay-order returned; the
        // test expects this to end in the 支付失败 toast.
        serve("taurus/api/sdk/queryOrder", """{"orderNo":"P88","payStatus":0}""")
        System.setProperty("settings.TAURUS_APP_ID", "3733")
        SystemUserCache.setLoginStatus(true)
        val trading = tradingTab()
        tapRow(page(trading, 0).findViewById(R.id.recyclerView), "云梦")
        val details = open(trading.requireActivity(), CommodityDetailsActivity::class.java)
        assertTrue(shows(details.binding!!.root, "满级号")) // 立即购买 takes the goods once they show
        val head = details.binding2 as TransactionDetailBinding // the head is a column
        assertTrue(listOf(head.titleText, head.priceText).all { it.isShown && it.width > 0 })
        details.binding!!.submitButton.performClick()
        // Waits for the intent before open takes the next started activity.
        assertTrue(waitFor { shadowOf(details).peekNextStartedActivity() != null })
        val buy = open(details, BuyNowActivity::class.java)
        tapRow(buy.binding!!.recyclerView, "支付宝支付")
        // The confirm dialog appears only after the channel tap has been handled, so its view is
        // polled for.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(BaseR.id.tv_confirm) != null })
        val confirm = ShadowDialog.getLatestDialog().findViewById<TextView>(BaseR.id.tv_confirm)
        assertEquals("确认购买", confirm.text.toString())
        confirm.performClick()

        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "支付失败" })
        // An unpaid answer keeps the buy screen open.
        assertFalse(buy.isFinishing)
        // Neither the loading spinner nor the query's is left open.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it is LightProgressDialog })
    }

    @Test
    fun goodsWithNoDescriptionShowTheirPriceInWordsAndTheBuyBarBelowTheActionBar() {
        serve("api/account-trans/v1/goods-info/sale/details", """{"goodsDetails":{"id":3,"gameId":9,"gameName":"云梦","tradeTitle":"满级号","price":8800},"relGoodsList":[]}""")
        val trading = tradingTab()
        tapRow(page(trading, 0).findViewById(R.id.recyclerView), "云梦")
        val details = open(trading.requireActivity(), CommodityDetailsActivity::class.java)
        val screen = details.binding!!
        assertTrue(shows(screen.root, "满级号"))
        val head = details.binding2 as TransactionDetailBinding
        // A price of 8800 shows as "88.00元", which is 8800 ÷ 100 with two decimals.
        assertEquals("88.00元", head.priceText.text.toString())
        assertTrue(head.priceText.isShown)
        assertTrue(head.shareButton.drawable != null) // 更多商品 shows its image
        val buy = screen.submitButton
        // The window y of the buy button, the action bar and the root, taken from index 1 of
        // getLocationInWindow.
        val (at, bar, root) = listOf(buy, screen.actionBar, screen.root).map { IntArray(2).also(it::getLocationInWindow)[1] }
        // The button starts at or below the action bar's bottom, has height, and ends inside the
        // root.
        assertTrue(at >= bar + screen.actionBar.height && buy.height > 0 && at + buy.height <= root + screen.root.height)
    }

    @Test
    fun thePriceReminderOfGoodsAboveTheLowestPriceOpensItsSettings() {
        serve("api/account-trans/v1/goods-info/sale/details", """{"goodsDetails":{"id":3,"gameId":9,"gameName":"云梦","tradeTitle":"满级号","price":8800},"relGoodsList":[]}""")
        SystemUserCache.setLoginStatus(true)
        val trading = tradingTab()
        tapRow(page(trading, 0).findViewById(R.id.recyclerView), "云梦")
        val details = open(trading.requireActivity(), CommodityDetailsActivity::class.java)
        assertTrue(shows(details.binding!!.root, "满级号"))
        lastClickTime = 0L
        (details.binding2 as TransactionDetailBinding).labelText6.performClick() // 降价提醒
        // The as? cast yields null for any other dialog, so polling goes on until a
        // PriceReminderDialog shows.
        assertTrue(waitFor { (ShadowDialog.getLatestDialog() as? PriceReminderDialog)?.isShowing == true })
    }

    @Test
    fun purchaseRecordsListTheServedRecord() {
        // An empty account list, so the page shows little besides its header.
        serve("api/account-trans/v1/super-value-account/list", "[]")
        serve("api/account-trans/v1/super-value-account/buy-record",
            """[{"id":5,"appInfo":{"app":{"name":"云梦"}},"gameServiceInfo":"一区","priceStr":"6.00","createTime":"2024-05-01","status":6}]""")
        SystemUserCache.setLoginStatus(true)
        val trading = tradingTab()
        // The tab is found by its string resource, not by a fixed text.
        find(trading.binding!!.magicIndicator, trading.getString(R.string.at_super_value))!!.performClick()
        val superValue = page(trading, 1)
        assertTrue(shows(superValue, trading.getString(R.string.purchase_records)))
        assertTrue(find(superValue, trading.getString(R.string.purchase_records))!!.width > 0) // the header is a column
        StartSupport.tapText(superValue, trading.getString(R.string.purchase_records))
        val records = open(trading.requireActivity(), PurchaseRecordActivity::class.java)
        assertTrue(shows(records.binding!!.root, "待确认收货"))
        assertTrue(find(records.binding!!.root, "待确认收货")!!.width > 0) // the list has the screen's width
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the banner is drawn to read its pixels
    fun superValueWithNoBannerServedShowsItsFirstRowOnTheScreen() {
        // The config value is an empty object, with no newTopBanner.
        serve("api/public/v1/config/key", """{"key":"super_value_account","value":"{}"}""") // no newTopBanner
        serve("api/account-trans/v1/super-value-account/list", """[{"id":6,"gameServiceInfo":"一区","roleName":"剑客","priceStr":"6.00"}]""")
        val trading = tradingTab()
        StartSupport.tapText(trading.requireView().findViewById(R.id.leakageLayout), trading.getString(R.string.at_super_value))
        val screen = open(trading.requireActivity(), SuperValueActivity::class.java).binding!!
        // The banner draws the picture load's placeholder (#f4f4f4), not an avatar's header picture.
        assertTrue(waitFor { screen.banner.run { width > 0 && height > 0 &&
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }.getPixel(width / 2, height / 2) == 0xFFF4F4F4.toInt() } })
        assertTrue(shows(screen.root, "一区、剑客"))
        val row = find(screen.root, "一区、剑客")!!.parent as View
        // The row's offset from the root's top. Under w360dp-h640dp-xxhdpi the screen is 360×3 =
        // 1080 by 640×3 = 1920 px, so the row must end within 1920.
        val at = IntArray(2).also { row.getLocationInWindow(it) }[1] - IntArray(2).also { screen.root.getLocationInWindow(it) }[1]
        assertTrue("row at $at", at + row.height <= 1920)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the notes' words take their real widths
    fun theSellFormsNotesTickTogglesByItsWords() {
        // The value is a JSON string inside JSON and holds three notes; the third is the short one
        // checked below.
        serve("api/public/v1/config/key", """{"key":"account_buy_notice","value":"{\"transactionNotes\":[{\"content\":\"卖家提交的小号需为本平台注册的账号，角色、等级与充值等信息均须真实有效，不得虚报\"},{\"content\":\"审核通过后小号将被冻结，冻结期间无法登录游戏，商品售出后小号转入买家账号，不可追回\"},{\"content\":\"买家收货后获得平台币\"}]}"}""")
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setTel("13800000000")
        val trading = tradingTab()
        // Waits until copyWrite, cached by ApkIndex, holds 平台币 before the sell screen opens.
        assertTrue(waitFor { ApkIndex.getInstance(trading.requireContext()).getAsString("copyWrite")?.contains("平台币") == true })
        lastClickTime = 0L
        trading.binding!!.secondText.performClick() // 我要卖号
        open(trading.requireActivity(), IWantSellActivity::class.java)
        // The cast fails unless the latest dialog shown on opening IWantSellActivity is the
        // NotesDialog.
        val notes = ShadowDialog.getLatestDialog() as NotesDialog
        assertTrue(shows(notes.binding!!.root, "买家收货后获得平台币")) // the third note, in a column
        assertTrue(find(notes.binding!!.root, "买家收货后获得平台币")!!.width > 0)
        val confirm = notes.binding!!.confirmButton
        // Unticked, the confirm button starts disabled; each tap on the words flips it.
        assertFalse(confirm.isEnabled)
        StartSupport.tapText(notes.binding!!.root, "我已阅读交易细则")
        assertTrue(confirm.isEnabled)
        StartSupport.tapText(notes.binding!!.root, "我已阅读交易细则")
        assertFalse(confirm.isEnabled)
    }

    @Test
    fun aGameRowOpensAndClosesItsSmallAccounts() {
        // One played game with one child user; the child-user list answers with 小号甲.
        serve("api/app-new/v1/user-played/list", """[{"gameId":9,"gameName":"云梦","numberOfChildUser":1,"state":1,"showHide":1,"bindGameId":1}]""")
        serve("api/account-trans/v1/child-user/list", """[{"childUserId":71,"name":"小号甲","availableness":1}]""")
        SystemUserCache.setLoginStatus(true)
        val trading = tradingTab()
        trading.binding!!.firstText.performClick()
        val trumpets = open(trading.requireActivity(), MyTrumpetActivity::class.java)
        val list = trumpets.binding!!.recyclerView
        // The edit layout stays hidden until 编辑 is tapped.
        assertTrue(waitFor { trumpets.binding!!.secondLayout.visibility == View.GONE })
        tapRow(list, "云梦")
        assertTrue(shows(list, "小号甲"))
        tapRow(list, "云梦")
        assertTrue(shows(list, "小号甲", shown = false))
        // Collapsed, only the game's own row is left.
        assertEquals(1, list.adapter!!.itemCount)
        StartSupport.tapText(trumpets.binding!!.actionBar, "编辑")
        assertTrue(waitFor { trumpets.binding!!.secondLayout.visibility == View.VISIBLE })
    }

    @Test
    fun theGameSearchRecordsASearchRefusesAnEmptyOneHidesResultsOnNoMatchAndGoesBack() {
        // A plain array with no envelope; letters "Y" heads 云梦's group.
        File(data, "api/account-trans/v1/goods-info/sale-goods-list.json").apply { parentFile.mkdirs() }
            .writeText("""[{"id":1,"gameId":"9","appName":"云梦","letters":"Y"}]""")
        val trading = tradingTab()
        page(trading, 0)
        val list = (trading.binding!!.viewPager.adapter as SectionsPagerAdapter).fragments!![0] as SmallTransactionListFragment
        lastClickTime = 0L
        list.binding!!.tvTitle.performClick()
        val search = open(trading.requireActivity(), GameSearchActivity::class.java)
        val head = search.binding!!.searchResult
        assertTrue(waitFor { search.binding!!.recyclerView.adapter!!.itemCount > 0 }) // the served games
        head.tvSearch.performClick()
        // An empty input gives a toast and no search.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast())
        head.inputKey.setText("云梦")
        lastClickTime = 0L
        head.tvSearch.performClick()
        // The searched word is recorded in the flow layout's history.
        assertTrue(waitFor { find(search.binding!!.flowLayout, "云梦") != null })
        val results = search.binding!!.hotRecyclerView
        assertTrue(waitFor { results.isShown && results.adapter!!.itemCount == 1 })
        // A word that matches no game: the empty page stands in place of the earlier results.
        head.inputKey.setText("无此游戏")
        lastClickTime = 0L
        head.tvSearch.performClick()
        // The result list hides and the 暂无数据 page shows in its place.
        assertTrue(waitFor { !results.isShown && find(search.binding!!.root, "暂无数据")?.isShown == true })
        lastClickTime = 0L
        head.btnClear.performClick() // the head's back button
        assertTrue(search.isFinishing)
    }

    @Test
    fun theGameSearchListsAGameWithoutLettersAndHeadsALowerCaseLetter() {
        // The second game has no letters field, and the first game's letter is lower case.
        File(data, "api/account-trans/v1/goods-info/sale-goods-list.json").apply { parentFile.mkdirs() }
            .writeText("""[{"id":1,"gameId":"9","appName":"云梦","letters":"y"},{"id":2,"gameId":"8","appName":"星海"}]""")
        val trading = tradingTab()
        page(trading, 0)
        val list = (trading.binding!!.viewPager.adapter as SectionsPagerAdapter).fragments!![0] as SmallTransactionListFragment
        lastClickTime = 0L
        list.binding!!.tvTitle.performClick()
        val games = open(trading.requireActivity(), GameSearchActivity::class.java).binding!!.recyclerView
        assertTrue(shows(games, "星海"))
        assertTrue(find(games, "y")!!.isShown) // 云梦 heads its letter's group
    }

    @Test
    fun theGameFiltersResetAsksForTheListWithoutTheGame() {
        File(data, "api/account-trans/v1/goods-info/sale-goods-list.json").apply { parentFile.mkdirs() }
            .writeText("""[{"id":1,"gameId":"9","appName":"云梦","letters":"Y"}]""")
        val trading = tradingTab()
        assertTrue(shows(page(trading, 0), "云梦"))
        val list = (trading.binding!!.viewPager.adapter as SectionsPagerAdapter).fragments!![0] as SmallTransactionListFragment
        val filter = list.binding!!
        val choice = trading.getString(R.string.game_choice)
        StartSupport.tapText(filter.root, choice)
        val search = open(trading.requireActivity(), GameSearchActivity::class.java)
        val pick = search.getString(R.string.at_game_search_pick)
        assertTrue(waitFor { find(search.binding!!.recyclerView, pick) != null })
        // requestsDuring collects the request lines sent while the block runs; they are searched
        // below.
        val sent = StartSupport.requestsDuring {
            // Kept by identity, so the wait below succeeds only when a new page value is posted.
            var shown = list.getViewModel().pageData.value
            StartSupport.tapText(search.binding!!.recyclerView, pick) // 云梦, the one game served
            assertTrue(waitFor { list.getViewModel().pageData.value !== shown && filter.tvTitle.text.toString() == "云梦" })
            shown = list.getViewModel().pageData.value
            StartSupport.touch(trading.requireActivity(), filter.ivImage) // the reset
            assertTrue(waitFor { list.getViewModel().pageData.value !== shown })
        }
        // The first list request after picking carries gameId=9, and the last one, after the
        // reset, carries no gameId.
        val asked = sent.lines().filter { "goods-info/sale/list" in it }
        assertTrue(sent, "gameId=9" in asked.first())
        assertFalse(sent, "gameId" in asked.last())
        // The reset puts the filter's title back to the choice text.
        assertEquals(choice, filter.tvTitle.text.toString())
    }
}
