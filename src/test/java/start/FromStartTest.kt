package start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download3.SystemUserCache
import app.home.HomeRecommendFragment
import app.home.HomeTabFragment
import app.insale.ui.BmTransactionFragment
import app.util.PrefsStore
import homepage.adapter.HomeMultiTypeAdapter
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.eventbus.transaction.IntentMainBus
import com.torvenix.pellanix.mvp.ui.activity.LoadingActivity
import com.torvenix.pellanix.mvp.ui.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import ui.mine.MineFragment
import app.databinding4.FragmentMyHeadInfoBinding
import androidx.databinding.DataBindingUtil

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

    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    /** The launcher on a later start (consent given), followed to the main screen. */
    private fun mainScreen(): MainActivity {
        PrefsStore.putCommonBoolean("isNotFirstStart", true)
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, StartSupport.launchIntent()).setup().get()
        assertTrue(waitFor { shadowOf(loading).peekNextStartedActivity() != null })
        return open(loading, MainActivity::class.java)
    }

    /** The screen [from] started last: it must be [expected], registered, and come up. */
    private fun <T : Activity> open(from: Activity, expected: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("nothing was started", intent)
        assertEquals(expected.name, intent.component!!.className)
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        val screen = Robolectric.buildActivity(expected, intent).setup().get()
        waitFor { true }
        assertFalse(screen.isFinishing)
        return screen
    }

    /** Taps the row of [list] that shows [text], as a finger would: the view around the text that takes taps. */
    private fun tapRow(list: RecyclerView, text: String) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            var view: View? = find(row, text) ?: continue
            while (view !== row && !view!!.hasOnClickListeners()) view = view.parent as View
            view!!.performClick(); return
        }
        error("no row shows $text")
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun homeTabOpensSearchAndDownloads() {
        val main = mainScreen()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        // The search box shows a game that the data folder names, and hands it to the search.
        assertTrue(waitFor { home.binding!!.tvTitle.text.toString() == "星海传说" })
        home.binding!!.tvTitle.performClick()
        val search = open(main, com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity::class.java)
        assertEquals("星海传说", search.intent.getCharSequenceExtra("word").toString())
        home.binding!!.lottieLoading.performClick()
        open(main, com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity::class.java)
    }

    @Test
    fun homePageListsTheServedGameAndOpensItsDetail() {
        val main = mainScreen()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        val page = home.childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single()
        val list = page.binding!!.rvList
        assertTrue(waitFor { (list.adapter as HomeMultiTypeAdapter).data.isNotEmpty() })
        tapRow(list, "星海传说")
        val detail = open(main, com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity::class.java)
        assertEquals("7", detail.intent.getStringExtra("appId"))
    }

    @Test
    fun aGameAskedForOnTheBusOpensItsDetail() {
        val main = mainScreen()
        EventBus.getDefault().post(IntentMainBus(0, "7"))
        val detail = open(main, com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity::class.java)
        assertEquals("7", detail.intent.getStringExtra("appId"))
    }

    @Test
    fun tradingTabShowsTheTradingScreens() {
        val main = mainScreen()
        main.binding!!.tagTransaction.performClick()
        waitFor { false }
        assertEquals(1, main.binding!!.tabContentPager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.single { it is BmTransactionFragment }.isResumed)
    }

    @Test
    fun mineTabOpensAWebPageAndTheBill() {
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setUserName("玩家")
        val main = mainScreen()
        main.binding!!.tagMy.performClick()
        waitFor { false }
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        assertTrue(mine.isResumed)
        val menu = mine.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        tapRow(menu, main.getString(R.string.week_month_card))
        open(main, com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity::class.java)
        tapRow(menu, main.getString(R.string.my_bill))
        open(main, com.torvenix.pellanix.appcenter.ui.activity.MyBillActivity::class.java)
    }

    private fun headerOf(view: View): FragmentMyHeadInfoBinding? =
        DataBindingUtil.getBinding(view)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { headerOf(group.getChildAt(it)) } }

    @Test
    fun mineHeaderAsksALoggedOutUserToLogIn() {
        SystemUserCache.setLoginStatus(false)
        val main = mainScreen()
        main.binding!!.tagMy.performClick()
        waitFor { false }
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val menu = mine.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A row that needs a login opens nothing for a logged-out user.
        tapRow(menu, main.getString(R.string.my_bill))
        waitFor { true }
        assertNull(shadowOf(main).peekNextStartedActivity())
        val header = headerOf(menu.getChildAt(0))!!
        header.ivBadge.performClick()
        open(main, com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity::class.java)
    }

    @Test
    fun mineHeaderOpensTheUsersProfileAndTheVipCentre() {
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setUserName("玩家")
        val main = mainScreen()
        main.binding!!.tagMy.performClick()
        waitFor { false }
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val header = headerOf(mine.requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0))!!
        header.ivBadge.performClick()
        open(main, com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity::class.java)
        Thread.sleep(1100) // the header drops a second tap within a second
        header.rlHead.performClick()
        open(main, com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity::class.java)
    }
}
