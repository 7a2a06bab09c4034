/*
 * Drives WithdrawalEightGateCoinsVM and WithdrawalRecordsVM against one StubServer kept for the
 * whole class. The companion holds its folder and port, and setUp starts the server only while
 * port is 0 and points three domains at it. Each test writes the reply for a path before making
 * the call, waits with idleUntil, then reads toasts, live data, the KvStore count or the captured
 * standard output.
 */
package app.withdrawal

import android.os.Looper
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.KvStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/**
 * Withdrawing platform coins (WithdrawalEightGateCoinsActivity's and the records page's models):
 * the back end first judges the user's right to apply, then takes the application; opening the
 * records marks them read and clears the stored unread count.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawalViewModelsTest {

    private val log = ByteArrayOutputStream()
    private val out = System.out

    /**
     * Up to 800 turns of 25 ms, about 20 seconds, returning quietly on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Replies go into the shared companion folder, so a later write to the same path replaces the
     * answer for the next call.
     */
    private fun reply(path: String, json: String) =
        File(root, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // The API clients keep the address they are first built with, so both cases share one
        // stand-in (its threads are daemons).
        if (port == 0) {
            port = StubServer.start(0, root)
            for (key in listOf("API_DOMAIN", "BAMEN_TAURUS_DOMAIN", "BM_USER_DOMAIN")) {
                System.setProperty("settings.$key", "http://127.0.0.1:$port/")
            }
        }
        System.setOut(PrintStream(log, true))
    }

    @After
    fun tearDown() {
        // Only the output stream is restored; the server keeps running for the next test.
        System.setOut(out)
    }

    /**
     * JUnit builds a new instance for each test, so the shared folder and port live here and
     * outlast a single case.
     */
    companion object {
        private val root: File = java.nio.file.Files.createTempDirectory("withdrawal").toFile()
        private var port = 0
    }

    @Test
    fun applicationWaitsForTheRightToApply() {
        val vm = WithdrawalEightGateCoinsVM()
        // Status 0 makes the view model show msg as a toast and leave the qualified live data
        // unset.
        reply("api/taurus/v1/withdrawal/check-apply-qualification", """{"status":0,"msg":"可提现平台币不足"}""")
        vm.checkApplyQualification(mapOf("amount" to 1000))
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("可提现平台币不足", ShadowToast.getTextOfLatestToast())
        assertNull(vm.qualifiedLiveData.value)

        reply("api/taurus/v1/withdrawal/check-apply-qualification", """{"status":1,"data":"ok"}""")
        vm.checkApplyQualification(mapOf("amount" to 1000))
        idleUntil { vm.qualifiedLiveData.value != null }
        // With status 1, the qualified live data is posted Unit.
        assertEquals(Unit, vm.qualifiedLiveData.value)

        reply("api/taurus/v1/withdrawal/apply", """{"status":1,"data":"ok"}""")
        vm.withdrawalApply(mapOf("amount" to 1000, "smsCaptcha" to "2468", "paymentAccountId" to 7L))
        idleUntil { vm.applySubmittedLiveData.value == true }
        assertEquals(true, vm.applySubmittedLiveData.value)
        // The last logged line naming the apply path must hold all three submitted parameters.
        val sent = log.toString().lines().last { it.contains("/api/taurus/v1/withdrawal/apply") }
        assertTrue(sent, sent.contains("amount=1000") && sent.contains("smsCaptcha=2468") && sent.contains("paymentAccountId=7"))
    }

    @Test
    fun readingTheRecordsClearsTheUnreadCount() {
        KvStore.putValue("withdrawal_unread_num", 3)
        reply("api/taurus/v1/withdrawal/read", """{"status":1,"data":"ok"}""")
        val vm = WithdrawalRecordsVM()
        vm.withdrawalRead(mapOf("uid" to 1))
        // The unread count 3 stored under this key must fall to 0 once the read request succeeds.
        idleUntil { KvStore.getInt("withdrawal_unread_num") == 0 }
        assertEquals(0, KvStore.getInt("withdrawal_unread_num"))
    }
}
