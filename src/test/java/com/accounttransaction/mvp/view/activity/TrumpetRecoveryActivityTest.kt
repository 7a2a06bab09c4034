/*
 * Walks the small-account recycling flow from the trading tab, picking the game and the account by
 * their on-screen words. Stub answers are written to the copied data directory inside the test,
 * after the class has started the back end on that directory. The test signs in, opens the main
 * screen and the trading tab, then taps the recycling entry. requestsDuring captures every request
 * sent while the game and account are picked and the application is confirmed. The captured lines
 * are then checked for the parameters each step must send.
 */
package com.accounttransaction.mvp.view.activity

import app.download3.SystemUserCache
import app.insale.ui.BmTransactionFragment
import com.torvenix.accounttransaction.ui.activity.AddGameActivity
import com.torvenix.accounttransaction.ui.activity.SelectTrumpetActivity
import com.torvenix.pellanix.accounttransaction.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.open
import start.StartSupport.requestsDuring
import start.StartSupport.tapRow
import start.StartSupport.tapText
import start.StartSupport.waitFor
import stubserver.StubServer
import java.io.File

/** 小号回收, from the trading tab: a person picks a game and a small account by the screen's words, sees the served value and applies. */
@RunWith(RobolectricTestRunner::class)
class TrumpetRecoveryActivityTest {

    companion object {
        private val dir: File = StartSupport.copyOfStartData("trumpet-recovery")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(dir)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun answer(path: String, json: String) =
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    @Test
    fun aSmallAccountIsPickedAssessedAndSentForRecycling() {
        // The played game has gameId and bindGameId 9; the account list request is expected to
        // carry it as taurusGameId=9.
        answer("api/app-new/v1/user-played/list", """{"status":1,"msg":"ok","data":[{"gameId":9,"gameName":"星海","bindGameId":9}]}""")
        answer("api/account-trans/v1/child-user/list", """{"status":1,"msg":"ok","data":[
            {"childUserId":31,"name":"小号一","availableness":1},{"childUserId":32,"name":"小号二","availableness":1}]}""")
        // The assessed amount 1250 is expected on screen as 12.50, so the shown value is the
        // amount divided by 100.
        answer("api/account-trans/v1/recycle-application/assess-value", """{"status":1,"msg":"ok","data":{"amount":1250}}""")
        answer("api/account-trans/v1/recycle-application/submit", """{"status":1,"msg":"ok","data":null}""")
        SystemUserCache.setLoginStatus(true)
        val main = mainScreen()
        main.binding!!.tagTransaction.performClick()
        val trading = main.supportFragmentManager.fragments.filterIsInstance<BmTransactionFragment>().single()
        // Tapping into the fragment's view needs the fragment resumed, or requireView could still
        // throw.
        assertTrue(waitFor { trading.isResumed })
        tapText(trading.requireView(), main.getString(R.string.at_trumpet_recovery))
        val screen = open(main, TrumpetRecoveryActivity::class.java)
        val root = screen.binding!!.root

        // sent holds the requests made inside the block, one per line; it is also the message of
        // each assertion, so a failure prints the whole log.
        val sent = requestsDuring {
            // The game picker lists the played games; the one picked names the row.
            tapText(root, screen.getString(R.string.please_addgame))
            val games = open(screen, AddGameActivity::class.java)
            tapRow(games.binding!!.recyclerView, "星海")
            assertTrue(waitFor { screen.binding!!.tvSubtitle.text.toString() == "星海" })

            // The account picker lists that game's small accounts; the one picked is assessed.
            tapText(root, screen.getString(R.string.please_minnumber))
            val accounts = open(screen, SelectTrumpetActivity::class.java)
            // Picking the second account is what makes 32, not 31, the childUserId in the later
            // requests.
            tapRow(accounts.binding!!.trumpetRecycler, "小号二")
            assertTrue(waitFor { screen.binding!!.tvHint.text.toString() == "12.50" })
            assertEquals("小号二", screen.binding!!.tvStatus.text.toString())

            // Applying asks first; once confirmed the application goes out and the screen closes.
            tapText(root, screen.getString(R.string.submit))
            // The confirm button lives in the latest dialog's window, not in the screen, so the
            // tap searches that decor view.
            tapText(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.confirm))
            assertTrue(waitFor { screen.isFinishing })
        }
        assertEquals("回收申请已提交", ShadowToast.getTextOfLatestToast())
        val lines = sent.lines()
        assertTrue(sent, lines.any { "child-user/list" in it && "taurusGameId=9" in it && "type=2" in it })
        // The word boundary after 32 stops an id such as 320 from matching.
        assertTrue(sent, lines.any { "assess-value" in it && Regex("childUserId=32\\b") in it })
        assertTrue(sent, lines.any { "recycle-application/submit" in it && Regex("childUserId=32\\b") in it })
    }
}
