/*
 * Runs BmCardListViewModel against a StubServer that each test starts on a free port over a
 * temporary folder, which reply fills with JSON answers. System.out is captured into log so
 * assertions can see which request paths were printed. tearDown restores the stream and stops the
 * server. Tests poll the main looper until a LiveData value appears, because the answers arrive
 * asynchronously.
 */
package app.cashflow

import android.os.Looper
import android.view.View
import app.base.BaseApplication
import app.config2.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/**
 * The BM card list behind the all-cards screen: its first page from the back end (or the empty
 * event), and the merge button, which takes two cards at least before it asks the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BmCardListViewModelTest {

    @get:Rule
    val data = TemporaryFolder()

    /**
     * Collects everything printed to System.out during a test; out keeps the real stream for
     * tearDown.
     */
    private val log = ByteArrayOutputStream()
    private val out = System.out

    private fun idleUntil(done: () -> Boolean) {
        // Allows up to 800 rounds of 25 ms, about 20 seconds, then returns silently; the
        // assertions that follow report any timeout.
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
        // Port 0 asks for any free port. Both domains point at this one server, so the taurus card
        // path and the api merge path are answered from the same folder.
        val port = StubServer.start(0, data.root)
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        System.setProperty("settings.BAMEN_TAURUS_DOMAIN", "http://127.0.0.1:$port/")
        // Autoflush makes each printed line reach log before the assertions read it.
        System.setOut(PrintStream(log, true))
    }

    @After
    fun tearDown() {
        System.setOut(out)
        StubServer.stop()
    }

    @Test
    fun firstPageShowsTheCardsOrTheEmptyEvent() {
        reply("taurus/api/cardVoucher/bmbCardList", """{"status":1,"data":{"content":[]}}""")
        val vm = BmCardListViewModel()
        vm.refresh()
        idleUntil { vm.emptyEvent.value != null }
        assertNotNull(vm.emptyEvent.value)
        // An empty content list raises emptyEvent and leaves cards null rather than setting an
        // empty list.
        assertEquals(null, vm.cards.value)

        reply("taurus/api/cardVoucher/bmbCardList",
            """{"status":1,"data":{"content":[{"relationId":"7","faceValueStr":"10","balanceStr":"8"}]}}""")
        // The same view model is refreshed after the answer file is rewritten, so the second call
        // reads the new reply.
        vm.refresh()
        idleUntil { vm.cards.value != null }
        assertEquals("7", vm.cards.value!!.single().relationId)
    }

    @Test
    fun mergeTakesTwoCardsAtLeast() {
        reply("api/taurus/v1/user-card/check-merge-card", """{"status":1,"data":{"tipsContent":"合卡后原卡失效"}}""")
        val vm = BmCardListViewModel()
        val button = View(RuntimeEnvironment.getApplication())

        vm.selectedIds.value = listOf("7")
        vm.onMergeClick(button)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("合卡不能小于2张", ShadowToast.getTextOfLatestToast())
        // With one selected id only the toast appears; the log shows the check request was never
        // sent.
        assertFalse(log.toString().contains("check-merge-card"))

        vm.selectedIds.value = listOf("7", "9")
        vm.onMergeClick(button)
        idleUntil { vm.mergeCheck.value != null }
        assertEquals("合卡后原卡失效", vm.mergeCheck.value!!.tipsContent)
        // The two selected ids reach the server comma-joined, as ids=7,9.
        assertTrue(log.toString().lines().any { it.contains("check-merge-card") && it.contains("ids=7,9") })
    }
}
