/*
 * Tests UserInfoViewModel's modify-limit check and its avatar change against one StubServer shared
 * by every test in the JVM. The temporary folder and the server start lazily the first time port
 * is read, which happens in setUp when it points BM_USER_DOMAIN and OSS_ENDPOINT at them before
 * each test. The first test expects a refused check to post status 4001 to errorCodeLiveData,
 * leave modifyLimitLiveData empty and toast the server's msg. The second expects a false first
 * argument to end in avatarFailedLiveData with no upload result, and true to post the reply's
 * content as the uploaded avatar.
 */
package usercenter.vm

import android.os.Looper
import app.base.BaseApplication
import app.config2.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The user info page's model: a refused profile change reports the server's code and message;
 * an avatar change goes to the uploaded or the picked-avatar result by where the image came from.
 */
@RunWith(RobolectricTestRunner::class)
class UserInfoViewModelTest {

    companion object {
        // the app's API clients are built once per process with the domains they first read
        val data: File by lazy { Files.createTempDirectory("userinfo").toFile() }
        /**
         * Never stopped, so every test after the first reuses this port and folder, and reply
         * files written by one test remain for the next.
         */
        val port: Int by lazy { StubServer.start(0, data) }
    }

    private fun reply(path: String, json: String) =
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        System.setProperty("settings.BM_USER_DOMAIN", "http://127.0.0.1:$port/")
        System.setProperty("settings.OSS_ENDPOINT", "http://127.0.0.1:$port/")
    }

    @Test
    fun refusedChangeReportsTheCodeAndMessage() {
        reply("api/user/v2/detail/check-modify-limit", """{"status":4001,"msg":"本月修改次数已用完"}""")
        val vm = UserInfoViewModel()
        vm.checkModifyUserInfo(mapOf("type" to 1))
        idleUntil { vm.errorCodeLiveData.value != null }
        assertEquals(4001, vm.errorCodeLiveData.value)
        assertNull(vm.modifyLimitLiveData.value)
        assertEquals("本月修改次数已用完", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun avatarResultFollowsWhereTheImageCameFrom() {
        reply("api/user/v2/detail/modify-avatar", """{"status":1,"content":"https://img.example/a.png"}""")
        val vm = UserInfoViewModel()
        vm.modifyAvatar(false, "https://img.example/default.png")
        idleUntil { vm.avatarFailedLiveData.value != null }
        assertNull(vm.avatarUploadedLiveData.value)
        vm.modifyAvatar(true, "user/a.png")
        idleUntil { vm.avatarUploadedLiveData.value != null }
        assertEquals("https://img.example/a.png", vm.avatarUploadedLiveData.value!!.content)
    }
}
