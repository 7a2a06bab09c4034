/*
 * Runs AtEnableVerifyViewModel against StubServer, which answers each request path from a JSON
 * file under the temporary folder. The config reply is written before the server starts, and the
 * modify reply is rewritten between calls to change the answer. Standard output is captured so
 * sent requests and their parameters can be searched, and idleUntil drains the main looper while
 * requests complete.
 */
package app.vip

import android.os.Looper
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.PrefsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/**
 * The account-trading verification switch (account settings and the goods page): the server's
 * config sets the switch and is remembered; turning it off is sent, and remembered only when the
 * server's answer carries data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AtEnableVerifyViewModelTest {

    @get:Rule
    val data = TemporaryFolder()

    private val log = ByteArrayOutputStream()
    private val out = System.out

    /**
     * Up to 800 turns of 25 ms, about 20 seconds; on timeout it returns quietly and the assertion
     * after it reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * The reply for a request path is the file at that path plus ".json" under the served folder;
     * parent folders are made first.
     */
    private fun reply(path: String, json: String) =
        File(data.root, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        PrefsStore.appContext = RuntimeEnvironment.getApplication()
        reply("api/account-trans/v1/user-verification/get-system-config", """{"status":1,"data":{"recycleSwitch":1}}""")
        val port = StubServer.start(0, data.root)
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        // tearDown puts the original stream back and stops the server, so the next test can start
        // its own.
        System.setOut(PrintStream(log, true))
    }

    @After
    fun tearDown() {
        System.setOut(out)
        StubServer.stop()
    }

    @Test
    fun configTurnsTheSwitchOnAndTurningOffNeedsTheServer() {
        val vm = AtEnableVerifyViewModel()
        vm.getSystemConfig()
        // recycleSwitch 1 in the config reply must make the enable result true and store true
        // under the shared key.
        idleUntil { vm.verifyConfig.value != null }
        assertEquals(true, vm.getEnableResult().value)
        assertTrue(PrefsStore.getCommonBoolean("account_transaction_verify_enable_status"))

        // An empty answer: the switch shows off, the stored state stays on.
        reply("api/account-trans/v1/user-verification/modify-verification", """{"status":1,"data":null}""")
        vm.enableAtVerify(false)
        idleUntil { vm.getEnableResult().value == false }
        assertEquals(false, vm.getEnableResult().value)
        // The off request is found in the captured output by its path and recycleSwitch=0.
        assertTrue(log.toString().lines().any { it.contains("modify-verification") && it.contains("recycleSwitch=0") })
        assertTrue(PrefsStore.getCommonBoolean("account_transaction_verify_enable_status"))

        reply("api/account-trans/v1/user-verification/modify-verification", """{"status":1,"data":{}}""")
        vm.enableAtVerify(false)
        idleUntil { !PrefsStore.getCommonBoolean("account_transaction_verify_enable_status") }
        assertFalse(PrefsStore.getCommonBoolean("account_transaction_verify_enable_status"))
    }
}
