/*
 * Covers SchemeActivity, the web page layout's binding, WebViewVM's version check,
 * RewardListViewModel's reward summary and VoucherListVM's loading, all against one StubServer
 * started for the class. serve() makes the temporary folder, starts the server and points
 * API_DOMAIN and BAMEN_TAURUS_DOMAIN at it. Each test then writes the JSON reply file a request
 * reads, or deletes it to make that request fail. check() and summary() turn an asynchronous
 * answer into a return value by polling with idleUntil.
 */
package web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.base.BaseApplication
import app.cashflow.VoucherListVM
import app.config2.AppConfig
import app.vip.RewardListViewModel
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.ui.SchemeActivity
import com.torvenix.pellanix.webmodule.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import webview.databinding.FragmentBmWebViewBindingImpl
import webview.vm.WebViewVM
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The deep-link screen, the web module's bindings, the web page view model's version check and the
 * share-reward summary, with the back end's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WebModuleTest {

    @Test
    fun schemeActivityHandlesTheLinkAndCloses() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("pellanix://open?page=home"))
        val activity = Robolectric.buildActivity(SchemeActivity::class.java, link).setup().get()
        // setup() runs the activity up to resumed with the link as its intent; the test expects it
        // to have called finish by then.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webPageLayoutGetsTheWebModuleBinding() {
        val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_bm_web_view, null, false)
        // The data binding mapper must return the module's generated binding class for this
        // layout, with its tbsWebview field bound.
        assertTrue(binding is FragmentBmWebViewBindingImpl)
        assertNotNull((binding as FragmentBmWebViewBindingImpl).tbsWebview)
    }

    @Test
    fun versionCheckPostsTheServersAnswerAndAFailedOneAsNotSucceeded() {
        File(data, "api/platform/v1/package-version").mkdirs()
        File(data, "api/platform/v1/package-version/get.json")
            .writeText("""{"content":{"versionNo":120,"versionName":"1.2.0"}}""")
        val answered = check()
        assertTrue(answered!!.isRequestSuccess)
        assertEquals(120, answered.content.versionNo)

        // Without the reply file the request fails, and the view model is expected to still post
        // an UpdateVersion marked not succeeded, rather than nothing.
        File(data, "api/platform/v1/package-version/get.json").delete()
        val failed = check()
        assertFalse(failed!!.isRequestSuccess)
    }

    @Test
    fun rewardSummaryGivesTheTotalAndZeroWhenTheRequestFails() {
        AppConfig.application = RuntimeEnvironment.getApplication()
        File(data, "api/bmd-mall/v1/reward").mkdirs()
        val summary = File(data, "api/bmd-mall/v1/reward/summary.json")
        summary.writeText("""{"status":1,"msg":"ok","data":{"totalAmount":35}}""")
        assertEquals(35L, summary())
        summary.delete()
        // A failed request must still call back with 0; a null would leave summary() waiting the
        // full ten seconds and returning null.
        assertEquals(0L, summary())
    }

    @Test
    fun voucherListShowsTheServedPageAndTheErrorWhenItFails() {
        AppConfig.application = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        File(data, "taurus/api/cardVoucher").mkdirs()
        val list = File(data, "taurus/api/cardVoucher/voucherList.json")
        list.writeText("""{"status":1,"msg":"ok","data":{"content":[{"id":5,"name":"满10减2"}]}}""")
        // relationId is set only for the first load; the failing load uses a fresh VoucherListVM
        // without it and checks only that an error message appears.
        val vm = VoucherListVM().apply { relationId = "7" }
        vm.load()
        idleUntil { vm.pageData.value != null }
        assertEquals("满10减2", vm.pageData.value!!.single().name)

        list.delete()
        val failed = VoucherListVM()
        failed.load()
        idleUntil { failed.errorMessage.value != null }
        assertNotNull(failed.errorMessage.value)
    }

    /**
     * Runs the main looper until [done] or ten seconds of real time have passed: the answer comes
     * from OkHttp's threads, and the first request of a JVM (client built, classes loaded) takes
     * over a second when the machine is busy, more than a fixed number of short rounds allows.
     */
    private fun idleUntil(done: () -> Boolean) {
        // The limit is wall-clock time, not a round count; each round sleeps 50 ms, then advances
        // the looper's clock by 100 ms, so posts delayed by up to that much also run.
        val deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (!done() && System.nanoTime() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun summary(): Long? {
        // Stays null until the callback runs; if it never does, idleUntil gives up after ten
        // seconds and null is returned.
        var total: Long? = null
        RewardListViewModel().rewardSummary(emptyMap()) { total = it }
        idleUntil { total != null }
        return total
    }

    private fun check(): UpdateVersion? {
        // What the program's Application sets at start; the request header interceptor reads it.
        AppConfig.application = RuntimeEnvironment.getApplication()
        val live = WebViewVM().checkAppVersion("com.torvenix.pellanix", "official", 100, emptyMap())
        idleUntil { live.value != null }
        return live.value
    }

    companion object {
        private lateinit var data: File

        @BeforeClass
        @JvmStatic
        fun serve() {
            data = Files.createTempDirectory("web-stub").toFile()
            // The port that start returns forms one base URL, ending in a slash, that both domains
            // share.
            val base = "http://127.0.0.1:${StubServer.start(0, data)}/"
            System.setProperty("settings.API_DOMAIN", base)
            System.setProperty("settings.BAMEN_TAURUS_DOMAIN", base)
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            StubServer.stop()
        }
    }
}
