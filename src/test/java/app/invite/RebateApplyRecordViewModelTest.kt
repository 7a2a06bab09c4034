/*
 * Tests the rebate record and apply view models against the stub server, with replies written as
 * JSON files named by API path. The companion creates the directory and starts the server lazily,
 * the first time setUp reads port, and every test then points API_DOMAIN at it. Each test writes
 * its reply, triggers the view model, and polls the main looper until a LiveData value shows that
 * the answer arrived.
 */
package app.invite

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
 * The rebate record page's model: a page of application records from the back end's stand-in,
 * and a failed gift-code request, which clears the list and shows the server's message; the
 * apply page's batch request reports success or failure.
 */
@RunWith(RobolectricTestRunner::class)
class RebateApplyRecordViewModelTest {

    companion object {
        // the app's API client is built once per process with the domain it first reads
        val data: File by lazy { Files.createTempDirectory("rebate").toFile() }
        /**
         * StubServer.start's result is used as the port in the domain URL; being lazy, the server
         * starts once per class however many tests run.
         */
        val port: Int by lazy { StubServer.start(0, data) }
    }

    /**
     * Rewriting the same path overwrites the earlier reply, which the batch test relies on.
     */
    private fun reply(path: String, json: String) =
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Up to 800 rounds of 25 ms, about 20 s; it returns as soon as done() holds after running the
     * main looper's pending tasks.
     */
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
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
    }

    @Test
    fun firstPageListsTheApplicationRecords() {
        reply("api/app-surround/v1/game-activity/application-record",
            """{"status":1,"data":[{"masterName":"仙侠传","type":1,"applicationState":3,"activityName":"首充返利"}]}""")
        val vm = RebateApplyRecordViewModel()
        vm.refresh()
        idleUntil { vm.pageData.value != null }
        val records = vm.pageData.value!!
        assertEquals(listOf("仙侠传"), records.map { it.masterName })
        assertEquals(3, records[0].applicationState)
    }

    @Test
    fun failedGiftCodesClearTheListAndShowTheMessage() {
        reply("api/app-surround/v1/game-activity/list-gift-cdk", """{"status":0,"msg":"活动已结束"}""")
        val vm = RebateApplyRecordViewModel()
        var answered = false
        // The failure sets the value to null, which a value check cannot tell apart from no answer
        // yet, so an observer flag records that any value was set.
        vm.giftCdkList.observeForever { answered = true }
        vm.loadGiftCdkList(7)
        idleUntil { answered }
        assertNull(vm.giftCdkList.value)
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun batchApplyReportsSuccessOrFailure() {
        val vm = RebateApplyViewModel()
        reply("api/app-surround/v1/game-activity/batch-apply-reward", """{"status":1,"data":"ok"}""")
        vm.batchApplyReward(mutableMapOf("ids" to "1,2"))
        idleUntil { vm.applyResult.value != null }
        assertEquals(true, vm.applyResult.value)
        // The second reply replaces the first under the same path.
        reply("api/app-surround/v1/game-activity/batch-apply-reward", """{"status":0,"msg":"角色信息有误"}""")
        vm.batchApplyReward(mutableMapOf("ids" to "1,2"))
        // The value is still true from the first call, so the wait must look for false
        // specifically.
        idleUntil { vm.applyResult.value == false }
        assertEquals(false, vm.applyResult.value)
    }
}
