package app.freegame

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog4.CommonDialog
import app.home.HomeRecommendFragment
import app.home.HomeTabFragment
import app.util.PrefsStore
import app.util.lastClickTime
import com.torvenix.pellanix.R
import com.torvenix.pellanix.ui.activity.GameExchangeCodeActivity
import com.torvenix.pellanix.ui.activity.GameFreeActivity
import homepage.adapter.HomeMultiTypeAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.open
import start.StartSupport.tapRow
import stubserver.StubServer
import java.io.File

/**
 * The new user's free game as the program reaches it: a home row whose link is the welfare page's
 * route (bm://new.user.welfare.page) opens it; the column's games come from the back end's
 * stand-in, one is picked and claimed, and the exchange code screen shows the code it got. An
 * empty column shows the empty state, and a claim wants a real name first, then a picked game.
 */
@RunWith(RobolectricTestRunner::class)
class GameFreeScreensTest {

    companion object {
        private val data: File = StartSupport.copyOfStartData("free-game")
        private const val REAL_NAME = "com.zhangkongapp.joke.pellanix.commonRealNameStatus"

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            reply("api/layout/pages/zksyHome", """{"status":1,"data":{"pageSize":10,"templates":[
                {"code":"category","orderStyle":6,"data":[{"app":{"id":9,"masterName":"新人福利","jumpUrl":"bm://new.user.welfare.page"}}]}]}}""")
            reply("api/activity-new/v1/new-user-welfare/receive-gift-bag",
                """{"status":1,"msg":"","data":{"name":"新人礼包","cdk":"CODE-42","instructions":"进入游戏兑换"}}""")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()

        private fun reply(path: String, json: String) =
            File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

        private fun column(json: String) = reply("api/app-new/v1/app-data/list", """{"status":1,"msg":"","data":$json}""")
    }

    /** From the launcher to the home page, then its row that links to the welfare page. */
    private fun freeGames(): GameFreeActivity {
        val main = mainScreen()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        val page = home.childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single()
        val list = page.binding!!.rvList
        assertTrue(StartSupport.waitFor { (list.adapter as HomeMultiTypeAdapter).data.isNotEmpty() })
        tapRow(list, "新人福利")
        return open(main, GameFreeActivity::class.java)
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun pickedGameIsClaimedAndItsCodeShown() {
        column("""[{"app":{"id":11,"name":"甲","masterName":"甲"}},{"app":{"id":12,"name":"乙","masterName":"乙"}}]""")
        PrefsStore.putCommonInt(REAL_NAME, 1)
        val free = freeGames()
        val list = free.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(StartSupport.waitFor { list.adapter?.itemCount == 2 })

        tapRow(list, "乙")
        assertEquals(12, free.selectedApp?.app?.id)
        free.findViewById<TextView>(R.id.tv_determine).performClick()
        assertTrue(StartSupport.waitFor { shadowOf(free).peekNextStartedActivity() != null })
        val code = open(free, GameExchangeCodeActivity::class.java)
        assertTrue(free.isFinishing)
        assertTrue(code.findViewById<TextView>(R.id.tv_exchange_code).text.contains("CODE-42"))
        assertEquals("新人礼包", code.findViewById<TextView>(R.id.tv_rechargeable_card_name).text.toString())
    }

    @Test
    fun anEmptyColumnShowsNoDataAndAClaimWantsARealNameThenAPick() {
        column("[]")
        PrefsStore.removeCommonKey(REAL_NAME)
        val free = freeGames()
        assertTrue(StartSupport.waitFor { shows(free.window.decorView, "暂无数据") })

        // No real name yet: the claim offers to authenticate, whose button opens the real-name screen.
        val claim = free.findViewById<TextView>(R.id.tv_determine)
        claim.performClick()
        val ask = ShadowDialog.getLatestDialog() as CommonDialog
        assertTrue(shows(ask.window!!.decorView, free.getString(R.string.complete_real_name_obtain_card)))
        lastClickTime = 0L
        ask.findViewById<TextView>(com.torvenix.pellanix.basecommons.R.id.tv_confirm).performClick()
        assertEquals("com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
            shadowOf(free).nextStartedActivityForResult.intent.component!!.className)

        // With a real name, a claim without a picked game is refused (the button takes one tap in two seconds).
        PrefsStore.putCommonInt(REAL_NAME, 1)
        Thread.sleep(2100)
        claim.performClick()
        assertEquals(free.getString(R.string.choose_game), ShadowToast.getTextOfLatestToast())
    }
}
