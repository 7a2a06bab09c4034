/*
 * Drives BindTelViewModel through binding a phone, using StubServer on a fresh temporary folder
 * for each test, with API_DOMAIN and BM_USER_DOMAIN pointed at it. setUp writes the replies for
 * the phone check and the SMS send, starts the server and sends System.out into log; tearDown
 * restores System.out. The one test walks the steps in order: an empty phone is refused, the
 * number is checked (toastCode 4) and the code is sent (1). Then an empty code is refused, a
 * refused bind shows the server's msg, and a bind that succeeds (12) must log a request carrying
 * both the phone and the code.
 */
package usercenter.vm

import android.os.Looper
import android.view.View
import app.base.BaseApplication
import app.config2.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/**
 * Binding a phone (BindTelActivity's model): the number is checked, the SMS code sent, then the
 * binding submitted to the user centre; an empty field is refused with the code's own message, and
 * a refusal from the back end reaches the screen as its message.
 */
@RunWith(RobolectricTestRunner::class)
class BindTelViewModelTest {

    @get:Rule
    val data = TemporaryFolder()

    private val log = ByteArrayOutputStream()
    private val out = System.out

    /**
     * Idles the main looper up to 800 times with a 25 ms sleep between rounds, about 20 seconds in
     * all, and returns as soon as done() holds; a timeout returns silently, so the assert after
     * each call is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun reply(path: String, json: String) =
        File(data.root, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        reply("api/user/v1/register/checkPhone", """{"status":1,"data":"ok"}""")
        reply("api/public/v1/verifyCode/send", """{"status":1,"data":"ok"}""")
        val port = StubServer.start(0, data.root)
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        System.setProperty("settings.BM_USER_DOMAIN", "http://127.0.0.1:$port/")
        // From here on, output goes to log, and the test's last lines search it for the bind
        // request's URL and parameters, so this redirect must come before any request.
        System.setOut(PrintStream(log, true))
    }

    @After
    fun tearDown() {
        System.setOut(out)
        StubServer.stop()
    }

    @Test
    fun checksSendsAndBindsOrShowsTheRefusal() {
        val vm = BindTelViewModel()
        val view = View(RuntimeEnvironment.getApplication())

        vm.requestSmsCode(view)
        assertEquals("请输入手机号", vm.telError.value)
        assertEquals(false, vm.telErrorFlag.value)

        vm.phone.value = "13800138000"
        vm.requestSmsCode(view)
        idleUntil { vm.toastCode.value == 4 }
        assertEquals(4, vm.toastCode.value)
        vm.sendSms(mapOf("mobile" to "13800138000"))
        idleUntil { vm.toastCode.value == 1 }
        assertEquals(1, vm.toastCode.value)

        vm.submitBind(view)
        assertEquals("请输入验证码", vm.codeError.value)

        // The user centre refuses the code: its message is what the screen shows.
        reply("v1/api/user/phone/bindPhone", """{"status":0,"msg":"验证码错误"}""")
        vm.smsCode.value = "1234"
        vm.submitBind(view)
        idleUntil { vm.errorMsg.value != null }
        assertEquals("验证码错误", vm.errorMsg.value)

        // Overwriting the same reply file turns the next bind from refused to accepted without
        // restarting the server.
        reply("v1/api/user/phone/bindPhone", """{"status":1,"data":"ok"}""")
        vm.submitBind(view)
        idleUntil { vm.toastCode.value == 12 }
        assertEquals(12, vm.toastCode.value)
        val sent = log.toString().lines().last { it.contains("/v1/api/user/phone/bindPhone") }
        assertTrue(sent, sent.contains("phone=13800138000") && sent.contains("smsCaptcha=1234"))
    }
}
