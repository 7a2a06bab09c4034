/*
 * Queries orders through ThirdPartyPaymentVM against a back end started once for the class, from
 * the folder StartSupport.copyOfStartData gives for this test. The single order reply file is
 * rewritten or deleted between calls to change what the next query sees, and StartSupport.waitFor
 * waits for the live data to change.
 */
package app.vip

import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartSupport
import stubserver.StubServer
import java.io.File

/** The third-party payment's order query: a paid order is reported, an unpaid one fails, a failed request says so. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyPaymentVMTest {

    companion object {
        private val data: File = StartSupport.copyOfStartData("third-party-payment")
        private val order = File(data, "taurus/api/sdk/queryOrder.json")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // The reply file's folder must exist before the writes below.
            order.parentFile.mkdirs()
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    @Test
    fun aPaidOrderIsReportedAnUnpaidOneFails() {
        val vm = ThirdPartyPaymentVM()
        // A null order number is queried first; the check below that no error was posted covers it
        // too.
        vm.queryOrder(null)
        order.writeText("""{"status":1,"data":{"orderNo":"A1","payStatus":1}}""")
        vm.queryOrder("A1")
        assertTrue(StartSupport.waitFor { vm.payResultLiveData.value != null })
        assertNull(vm.errorLiveData.value)

        order.writeText("""{"status":1,"data":{"orderNo":"A1","payStatus":0}}""")
        vm.queryOrder("A1")
        assertTrue(StartSupport.waitFor { vm.errorLiveData.value == "支付失败" })

        // With no reply file the request fails.
        order.delete()
        vm.queryOrder("A1")
        assertTrue(StartSupport.waitFor { vm.errorLiveData.value == "服务器异常" })
    }
}
