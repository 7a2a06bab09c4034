/*
 * Drives the whole program from its launcher against a StubServer that StartSupport starts once
 * for the class. Each screen is reached through the wiring the app itself provides: home-tab taps,
 * the recommend list, an event-bus post, the trading tab, and the mine tab's menu and header. Each
 * test first sets the login state in SystemUserCache, then calls mainScreen, performs a tap, and
 * passes open the activity class it expects next. waitFor polls until the asynchronously loaded
 * data or screen state is there. Where two taps come in a row, the test sleeps 1100 ms because the
 * app drops a tap that comes within a second of the previous one.
 */
package start

import android.Manifest
import app.download3.SystemUserCache
import app.util2.AccountStore
import app.home.HomeRecommendFragment
import app.home.HomeTabFragment
import app.insale.ui.BmTransactionFragment
import homepage.adapter.HomeMultiTypeAdapter
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.eventbus.transaction.IntentMainBus
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity
import com.torvenix.pellanix.ui.activity.NativeWebViewActivity
import com.torvenix.pellanix.usercenter.ui.activity.setting.SettingActivity
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartSupport.mainScreen
import start.StartSupport.mineHeader
import start.StartSupport.mineMenu
import start.StartSupport.mineTab
import start.StartSupport.open
import start.StartSupport.tapRow
import start.StartSupport.tapText
import stubserver.StubServer
import web.jsbridge.JavaScriptCallback

/**
 * Each part's screens as the program reaches them: from the launcher to the main screen, then by
 * the main screen's own taps and handlers. Every screen on the way must be registered in the
 * manifest and must come up.
 */
@RunWith(RobolectricTestRunner::class)
class FromStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd()

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * Delegates to StartSupport, so these waits behave like those in the other start tests.
     */
    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    @Test
    fun homeTabOpensSearchAndDownloads() {
        val main = mainScreen()
        // single() fails unless the main screen holds exactly one HomeTabFragment.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        // The search box shows a game that the data folder names, and hands it to the search.
        assertTrue(waitFor { home.binding!!.tvTitle.text.toString() == "星海传说" })
        home.binding!!.tvTitle.performClick()
        // Tapping the title hands the shown game name to the search screen as its "word" extra.
        val search = open(main, com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity::class.java)
        assertEquals("星海传说", search.intent.getCharSequenceExtra("word").toString())
        // Tapping the loading animation view opens the download manager.
        home.binding!!.lottieLoading.performClick()
        open(main, com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity::class.java)
    }

    @Test
    fun homePageListsTheServedGameAndOpensItsDetail() {
        val main = mainScreen()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        // The recommend page is a child of the home tab, so it is looked up in the tab's
        // childFragmentManager and not in the activity's manager.
        val page = home.childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single()
        val list = page.binding!!.rvList
        // The list fills from the server asynchronously, so the test waits for rows before it taps
        // one.
        assertTrue(waitFor { (list.adapter as HomeMultiTypeAdapter).data.isNotEmpty() })
        tapRow(list, "星海传说")
        val detail = open(main, com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity::class.java)
        // The detail screen receives the game's id as a string extra, "7" for the served game.
        assertEquals("7", detail.intent.getStringExtra("appId"))
    }

    @Test
    fun aGameAskedForOnTheBusOpensItsDetail() {
        val main = mainScreen()
        // The main screen handles IntentMainBus(0, "7") from the default bus by opening the detail
        // for id "7".
        EventBus.getDefault().post(IntentMainBus(0, "7"))
        val detail = open(main, com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity::class.java)
        assertEquals("7", detail.intent.getStringExtra("appId"))
    }

    @Test
    fun tradingTabShowsTheTradingScreens() {
        val main = mainScreen()
        main.binding!!.tagTransaction.performClick()
        // The condition never holds, so the wait runs its whole course and gives the pager time to
        // switch pages.
        waitFor { false }
        // Trading is page index 1 of the tab pager.
        assertEquals(1, main.binding!!.tabContentPager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.single { it is BmTransactionFragment }.isResumed)
    }

    @Test
    fun mineTabOpensAWebPageAndTheBill() {
        // The user is logged in with a name, so the menu rows open their own pages and not the
        // login.
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setUserName("玩家")
        val main = mainScreen()
        val mine = mineTab(main)
        assertTrue(mine.isResumed)
        val menu = mineMenu(mine)
        // Rows are matched by their string-resource text, so a label change in the resources does
        // not break the test.
        tapRow(menu, main.getString(R.string.week_month_card))
        open(main, com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity::class.java)
        tapRow(menu, main.getString(R.string.my_bill))
        open(main, com.torvenix.pellanix.appcenter.ui.activity.MyBillActivity::class.java)
    }

    @Test
    fun mineHeaderAsksALoggedOutUserToLogIn() {
        SystemUserCache.setLoginStatus(false)
        val main = mainScreen()
        val mine = mineTab(main)
        // A row that needs a login opens the login instead, for a logged-out user.
        tapRow(mineMenu(mine), main.getString(R.string.my_bill))
        waitFor { true }
        open(main, LoginActivity::class.java)
        val header = mineHeader(mine)
        header.ivBadge.performClick()
        val login = open(main, LoginActivity::class.java)
        // Its 隐私政策 and 用户协议 links open their pages on the web domain (the stand-in).
        val h5 = System.getProperty("settings.BAMEN_H5_DOMAIN") + "bamen-h5/help/"
        tapText(login.binding!!.root, "隐私政策")
        assertEquals(h5 + "yinsi.html", open(login, NativeWebViewActivity::class.java).intent.getStringExtra("url"))
        // The user-agreement link is found by whatever text registerText currently shows.
        tapText(login.binding!!.root, login.binding!!.registerText.text.toString())
        assertEquals(h5 + "yonghu.html", open(login, NativeWebViewActivity::class.java).intent.getStringExtra("url"))
    }

    @Test
    fun aWebPageAskingALoggedOutUserToLogInOpensTheLogin() {
        SystemUserCache.setLoginStatus(false)
        val main = mainScreen()
        tapRow(mineMenu(mineTab(main)), main.getString(R.string.week_month_card))
        val page = open(main, com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity::class.java)
        // The page's script bridge is registered under the name "obj". Calling goLogin on it does
        // what a page script would do.
        val web = page.webViewFragment.getWebView()!!.view as android.webkit.WebView
        (shadowOf(web).getJavascriptInterface("obj") as JavaScriptCallback).goLogin()
        waitFor { true }
        open(main, LoginActivity::class.java)
    }

    @Test
    fun theNextLoginScreenOffersTheAccountOfAPasswordLogin() {
        SystemUserCache.setLoginStatus(false)
        val main = mainScreen()
        val mine = mineTab(main)
        mineHeader(mine).ivBadge.performClick()
        val first = open(main, LoginActivity::class.java)
        // The form reads top-down as it is filled: user name, password, then 登录.
        val tops = first.binding!!.run { listOf(codeEditText, phoneEditText, loginButton) }.map { IntArray(2).apply(it::getLocationInWindow)[1] }
        assertEquals(tops.sorted().distinct(), tops)
        first.binding!!.codeEditText.setText("wanjia01")
        first.binding!!.phoneEditText.setText("secret1")
        first.binding!!.agreeCheckBox.isChecked = true
        first.binding!!.loginButton.performClick()
        // A successful password login finishes the login screen.
        assertTrue(waitFor { first.isFinishing })
        // Switching accounts in the settings opens a new login screen.
        Thread.sleep(1100) // the header drops a tap within a second of the last one
        mineHeader(mine).ivEdit.performClick()
        val settings = open(main, SettingActivity::class.java)
        settings.binding!!.logoutLayout.performClick()
        val login = open(settings, LoginActivity::class.java).binding!!
        login.codeEditText.setText("")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        login.clearPhoneButton.performClick()
        // The saved-accounts list is read from Robolectric's record of the latest popup window.
        waitFor { shadowOf(app).latestPopupWindow != null }
        tapRow(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.recycler_view), "wanjia01")
        // Choosing the saved account fills in both the user name and the password from the earlier
        // login.
        assertEquals("wanjia01", login.codeEditText.text.toString())
        assertEquals("secret1", login.phoneEditText.text.toString())
    }

    @Test
    fun aPasswordLoginKeepsTheAccountInTheAppsOwnDatabase() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        AccountStore.database = null // opened afresh for this test's app
        SystemUserCache.setLoginStatus(false)
        val main = mainScreen()
        mineHeader(mineTab(main)).ivBadge.performClick()
        val login = open(main, LoginActivity::class.java)
        login.binding!!.codeEditText.setText("wanjia01")
        login.binding!!.phoneEditText.setText("secret1")
        login.binding!!.agreeCheckBox.isChecked = true
        login.binding!!.loginButton.performClick()
        assertTrue(waitFor { login.isFinishing })
        // The saved account (its password and token) stays in the app's own storage.
        assertEquals(app.getDatabasePath("bmuser_share.db").path, AccountStore.database?.path)
        // query returns the saved account, whose username is the one typed into the form.
        assertEquals("wanjia01", AccountStore.query().username)
    }

    @Test
    fun mineHeaderOpensTheUsersProfileAndTheVipCentre() {
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setUserName("玩家")
        val main = mainScreen()
        val header = mineHeader(mineTab(main))
        header.ivBadge.performClick()
        open(main, com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity::class.java)
        Thread.sleep(1100) // the header drops a second tap within a second
        // For a logged-in user, rlHead opens the VIP centre, while ivBadge opened the profile.
        header.rlHead.performClick()
        open(main, com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity::class.java)
    }
}
