/*
 * Checks that SharingApplicationVM's share request reports the right outcome, using a back end
 * started once for the class over a temporary folder. Each test first writes the reply file at
 * api/app-new/v1/share/shareApp.json, or deletes it. share() then sets the app configuration,
 * sends a fixed AppShareInfo and waits until the result LiveData holds a value. The success test
 * expects id 88 from the reply, and the failure test expects the message 分享失败. Both expect the
 * package name from the request.
 */
package sydador.vm

import app.base.BaseApplication
import app.config2.AppConfig
import com.pellanix.greendaolib.bean.AppShareInfo
import com.torvenix.pellanix.appcenter.data.bean.sydador.AppShareResult
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartSupport
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/** 分享应用的请求：成功时结果带上包名与分享后的应用 id；失败时提示分享失败。 */
@RunWith(RobolectricTestRunner::class)
class SharingApplicationVMTest {

    companion object {
        /**
         * Set in startBackEnd before any test runs; each test writes or deletes its reply file
         * under this folder.
         */
        private lateinit var data: File

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            data = Files.createTempDirectory("share-app").toFile()
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun share(): AppShareResult? {
        AppConfig.application = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        val vm = SharingApplicationVM()
        val info = AppShareInfo().apply {
            packageName = "com.example.star"
            name = "星海"
            addedTagList = listOf("""{"id":3,"name":"角色"}""")
            uploadImgKeys = listOf("share/a.jpg")
        }
        vm.shareApp(info)
        // The result is read only after waitFor reports it set, so the !! in each test relies on
        // the request having answered.
        StartSupport.waitFor { vm.getShareResult().value != null }
        return vm.getShareResult().value
    }

    @Test
    fun aSharedAppComesBackWithItsId() {
        File(data, "api/app-new/v1/share/shareApp.json").apply { parentFile.mkdirs() }
            .writeText("""{"status":1,"msg":"ok","data":{"appId":88}}""")
        val result = share()!!
        assertTrue(result.isRequestSuccess)
        assertEquals(88L, result.appId)
        assertEquals("com.example.star", result.packageName)
    }

    @Test
    fun aFailedShareSaysSo() {
        File(data, "api/app-new/v1/share/shareApp.json").delete()
        val result = share()!!
        assertFalse(result.isRequestSuccess)
        assertEquals("分享失败", result.msg)
        assertEquals("com.example.star", result.packageName)
    }
}
