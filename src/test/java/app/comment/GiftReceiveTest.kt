/*
 * Drives GiftDetailsVM.getGiftCdk and AppRechargeGiftVM.receiveGift against StubServer reply
 * files. The files live in a folder whose path is kept in the gift.data system property, so every
 * read of data in the process resolves to the same folder. Each test first serves a success reply,
 * then overwrites the same path with a status-0 reply and uses a new view model. It checks that
 * the toast carries msg and that the success LiveData stays null. idleUntil idles the main looper
 * until the awaited LiveData is set or about 20 s pass.
 */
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * 领取礼包：礼包码取自后端替身；服务端拒绝时提示其原因；充值礼包的领取走充值礼包接口，拿到的是礼包详情。
 */
@RunWith(RobolectricTestRunner::class)
class GiftReceiveTest {

    companion object {
        // the app's API client is built once per process with the domain it first reads
        private val data: File
            get() = File(System.getProperty("gift.data")
                ?: Files.createTempDirectory("gift").toString().also { System.setProperty("gift.data", it) })
    }

    /**
     * Writes <path>.json under data, creating any missing folders first.
     */
    private fun serve(path: String, json: String) {
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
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
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val port = StubServer.start(0, data)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        }
    }

    @Test
    fun aGiftCodeIsReceivedOrItsRefusalShown() {
        serve("api/app-surround/v5/gift-bag/get-cdk", """{"status":1,"data":{"cdk":"GIFT-2024-XY"}}""")
        val vm = GiftDetailsVM()
        vm.getGiftCdk(mapOf("appId" to 7, "giftBagId" to 5))
        idleUntil { vm.appGiftCdkData.value != null }
        assertEquals("GIFT-2024-XY", vm.appGiftCdkData.value?.cdk)

        serve("api/app-surround/v5/gift-bag/get-cdk", """{"status":0,"msg":"礼包已领完"}""")
        // A new model is used so that the cdk already posted by the first one cannot hide the
        // refusal.
        val refused = GiftDetailsVM()
        refused.getGiftCdk(mapOf("appId" to 7, "giftBagId" to 5))
        idleUntil { refused.errorSignal.value != null }
        // On refusal errorSignal carries Unit; the check is only that it was posted.
        assertEquals(Unit, refused.errorSignal.value)
        assertEquals("礼包已领完", ShadowToast.getTextOfLatestToast())
        assertNull(refused.appGiftCdkData.value)
    }

    @Test
    fun aRechargeGiftIsReceivedThroughTheRechargeBagRequest() {
        serve("api/app-surround/v1/gift-bag/recharge-bag", """{"status":1,"data":{}}""")
        val vm = AppRechargeGiftVM()
        vm.receiveGift(mapOf("giftBagId" to 5))
        idleUntil { vm.giftDetails.value != null }
        // An empty data object is enough here, since any non-null details count as received.
        assertEquals(true, vm.giftDetails.value != null)

        // a refusal with the server's reason shows the reason and leaves the details unset
        serve("api/app-surround/v1/gift-bag/recharge-bag", """{"status":0,"msg":"充值金额不足"}""")
        val refused = AppRechargeGiftVM()
        refused.receiveGift(mapOf("giftBagId" to 5))
        // The test waits on receiveResult rather than giftDetails, because on refusal the details
        // are never set.
        idleUntil { refused.receiveResult.value != null }
        assertEquals("充值金额不足", ShadowToast.getTextOfLatestToast())
        assertNull(refused.giftDetails.value)
    }
}
