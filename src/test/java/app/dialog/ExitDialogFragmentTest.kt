/*
 * Drives the main screen's back press through the exit dialog from start to end. The companion
 * writes an exit-page reply into this class's copy of the start data and starts the stub server
 * once for the class. The first test presses back, reads the dialog found under the tag "exit",
 * cancels it, presses back again and confirms. Idling the main looper between steps lets fragment
 * transactions and the page request settle before each assertion. The second test only checks
 * which view ids the binding's title, cancel and confirm properties point at.
 */
package app.dialog

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.FragmentDialogExitBinding
import app.util.AgreementUrls
import app.util.lastClickTime
import com.torvenix.zhekougame.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import start.StartSupport
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * Back on the main screen asks first: the exit dialog shows the exit page's contacts from the
 * stand-in (rows without a value stay hidden), cancel keeps the app, and exit closes the main
 * screen and ends the process.
 */
@RunWith(RobolectricTestRunner::class)
class ExitDialogFragmentTest {

    companion object {
        /**
         * Each test class copies the start data under its own name, so the reply written below
         * stays out of other classes' data.
         */
        private val data: File = StartSupport.copyOfStartData("exit-dialog")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // Written before startBackEnd so the server answers with it. The entry has no WeChat
            // field, so tv_offcial_weixin is expected to be GONE.
            File(data, "api/layout/pages/zksyExitPage.json").writeText("""{"status":1,"data":{"templates":[{"data":[
                {"name":"退出页","serviceQq":"800123","officialQq":"200456"}]}]}}""")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * Five rounds of 200 ms of looper time plus a 50 ms real sleep each. That gives about a second
     * for background replies to arrive and post back to the main thread.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }

    @Test
    fun backAsksCancelStaysAndExitEndsTheApp() {
        val main = StartSupport.mainScreen()
        idle()
        main.onBackPressed()
        idle()
        // The cast fails the test if back did not add a fragment under the tag "exit".
        var dialog = main.supportFragmentManager.findFragmentByTag("exit") as ExitDialogFragment
        var view = dialog.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id)
        assertEquals("确认退出" + AgreementUrls.getAppName(main) + "？", text(R.id.tv_exit_title).text.toString())
        assertEquals("客服QQ：800123", text(R.id.tv_kefu_qq).text.toString())
        assertEquals("官方QQ群：200456", text(R.id.tv_offcial_user).text.toString())
        assertEquals(View.GONE, text(R.id.tv_offcial_weixin).visibility)

        text(R.id.tv_cancel).performClick()
        idle()
        assertFalse(dialog.isAdded)
        assertFalse(main.isFinishing)

        main.onBackPressed()
        idle()
        dialog = main.supportFragmentManager.findFragmentByTag("exit") as ExitDialogFragment
        view = dialog.requireView()
        // Clears the shared last-tap time so the exit tap is not dropped as coming too soon after
        // the cancel tap.
        lastClickTime = 0L
        text(R.id.tv_exit).performClick()
        // Checked before idling: finishing is expected on the tap itself, while the process kill
        // is only checked after the looper has run.
        assertTrue(main.isFinishing)
        idle()
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun theBindingsTitleCancelAndConfirmHoldTheirOwnViews() {
        val binding = FragmentDialogExitBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertEquals(R.id.tv_exit_title, binding.titleText.id)
        assertEquals(R.id.tv_cancel, binding.cancelText.id)
        assertEquals(R.id.tv_exit, binding.confirmText.id)
    }
}
