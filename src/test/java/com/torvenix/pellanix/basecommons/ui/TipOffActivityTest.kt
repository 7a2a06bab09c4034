/*
 * Opens TipOffActivity with different intent extras and checks which report page it hosts and what
 * that page sends. setUp writes the reason list and the tip-off reply into a fresh
 * TemporaryFolder, serves it with StubServer and points API_DOMAIN there. It also redirects
 * System.out into a buffer, which tearDown undoes before stopping the server. The reason test
 * waits for the reasons, picks one, types a postscript, taps the action bar's right title, and
 * finds the POST request line in the captured output to check its fields. Other tests check the
 * user page's check boxes and that recreating the activity keeps a single page.
 */
package com.torvenix.pellanix.basecommons.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import app.base.BaseApplication
import app.config2.AppConfig
import app.databinding3.FragmentTipOffMessageBinding
import app.databinding3.FragmentTipOffUserInfoBinding
import app.ui.adapters.TipOffReasonAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/**
 * The tip-off screen: a notice's report lists the reasons from the back end and sends the one picked.
 * The app builds its Retrofit once per process from the API domain; the graphics mode gives this test
 * a Robolectric sandbox of its own, so the domain set here is the one its Retrofit is built with.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TipOffActivityTest {

    /**
     * A new folder for each test, removed after it, so every test serves only the replies its
     * setUp wrote.
     */
    @get:Rule
    val data = TemporaryFolder()

    private val log = ByteArrayOutputStream()
    /**
     * Kept per test instance so tearDown can put the original stream back.
     */
    private val out = System.out

    /**
     * Runs due main-thread tasks until done holds, sleeping 25 ms between rounds, for at most 800
     * rounds.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * The reply for a request path lives at that path plus .json under the folder.
     */
    private fun reply(path: String, json: String) =
        File(data.root, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        reply("api/platform/v1/common/reason/list", """{"status":1,"data":[{"id":1,"content":"垃圾广告"},{"id":2,"content":"人身攻击"}]}""")
        reply("api/platform/v1/report/tip-off", """{"status":1,"msg":"ok","data":null}""")
        val port = StubServer.start(0, data.root)
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        // Auto-flush is on, so each printed line reaches the buffer at once; the test later reads
        // the tip-off request line from it.
        System.setOut(PrintStream(log, true))
    }

    @After
    fun tearDown() {
        System.setOut(out)
        // Stopped so the next test's server starts on its own folder.
        StubServer.stop()
    }

    private fun opened(vararg extras: Pair<String, String>): TipOffActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TipOffActivity::class.java)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(TipOffActivity::class.java, intent).setup().get()
    }

    @Test
    fun reportsTheReasonPicked() {
        val activity = opened("extraTipOffSource" to "source_notice", "extraTipOffTargetId" to "42")
        // single() fails if the activity hosts no fragment or more than one.
        val page = activity.supportFragmentManager.fragments.single() as TipOffMessageFragment
        val binding = page.binding as FragmentTipOffMessageBinding
        val reasons = binding.reasonRecyclerView.adapter as TipOffReasonAdapter
        idleUntil { reasons.data.size == 2 }
        assertEquals(listOf("垃圾广告", "人身攻击"), reasons.data.map { it.content })

        // Position 1 is the second served reason, "人身攻击"; the View passed is a throwaway.
        page.onItemClick(reasons, View(activity), 1)
        // Worked example: the surrounding spaces are dropped, and "多次骚扰" is what the request must
        // carry.
        binding.reportEditText.setText("  多次骚扰  ")
        binding.actionBar.rightTitle!!.performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        // single() fails unless exactly one captured line is that POST.
        val sent = log.toString().lines().single { it.contains("POST /api/platform/v1/report/tip-off") }
        // The line itself is the failure message, so a mismatch shows what was sent.
        assertTrue(sent, sent.contains("targetId=42") && sent.contains("reason=人身攻击") && sent.contains("postscript=多次骚扰"))
    }

    @Test
    fun theUserPagesBoxesShowTheirWords() {
        val activity = opened("extraTipOffTargetId" to "7", "extraTipOffNickName" to "星海玩家")
        val page = activity.supportFragmentManager.fragments.single() as TipOffUserInfoFragment
        val binding = page.binding as FragmentTipOffUserInfoBinding
        // A user's report offers 昵称违规 and 头像违规, each box showing its words.
        assertTrue(binding.secondCheckBox.isShown && StartSupport.find(page.requireView(), "昵称违规") === binding.secondCheckBox)
        assertTrue(binding.firstCheckBox.isShown && StartSupport.find(page.requireView(), "头像违规") === binding.firstCheckBox)
    }

    @Test
    fun aTurnedScreenKeepsOneReportPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TipOffActivity::class.java).putExtra("extraTipOffTargetId", "7")
        // recreate() destroys and rebuilds the activity; the count then shows the page was not
        // added a second time.
        val screen = Robolectric.buildActivity(TipOffActivity::class.java, intent).setup().recreate()
        assertEquals(1, screen.get().supportFragmentManager.fragments.size)
    }
}
