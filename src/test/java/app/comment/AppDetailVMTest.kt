package app.comment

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
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The game detail page's data: AppDetailVM asks for the game's details and what surrounds it side
 * by side and posts both together, from the back end's stand-in (src/test/resources/detail-data).
 */
@RunWith(RobolectricTestRunner::class)
class AppDetailVMTest {

    companion object {
        // the app's API client is built once per process with the domain it first reads: one
        // stand-in serves every test of this class, its answers copied afresh for each test
        private val data: File
            get() = File(System.getProperty("detail.data")
                ?: Files.createTempDirectory("detail").toString().also { System.setProperty("detail.data", it) })
    }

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
        File(javaClass.classLoader!!.getResource("detail-data")!!.toURI()).copyRecursively(data, overwrite = true)
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val port = StubServer.start(0, data)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        }
    }

    @Test
    fun gameInfoCarriesTheDetailsAndTheirSurroundings() {
        val vm = AppDetailVM()
        vm.getAppInfo(mutableMapOf("id" to "7"), mutableMapOf("appId" to "7"))
        idleUntil { vm.gameInfo.value != null }

        val info = vm.gameInfo.value!!
        assertEquals("星海传说", info.appInfo?.app?.name)
        assertEquals("com.example.xinghai", info.appInfo?.androidPackage?.packageName)
        assertEquals(12345, info.peripheralInfo?.commentReplyCount)
        assertNull(info.status)
    }

    @Test
    fun aGameTheServerRefusesCarriesItsStatusAndNoDetails() {
        File(data, "api/app-new/v1/app/getById.json").writeText("""{"status":0,"msg":"该游戏已下架"}""")
        File(data, "api/app-surround/v5/app/info.json").delete()
        val vm = AppDetailVM()
        vm.getAppInfo(mutableMapOf("id" to "7"), mutableMapOf("appId" to "7"))
        idleUntil { vm.gameInfo.value != null }

        // posted although both requests failed, so the page can show its failure view
        val info = vm.gameInfo.value!!
        assertEquals("0", info.status)
        assertNull(info.appInfo)
        assertNull(info.peripheralInfo)
    }
}
