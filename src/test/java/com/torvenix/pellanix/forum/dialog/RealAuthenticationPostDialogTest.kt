/*
 * Tests the real-name prompts against one check-user reply served by StubServer from a temporary
 * directory. The server is started once per class and its address stored in BM_USER_DOMAIN.
 * check() rewrites the single reply file before each test builds its dialog, so the answer the
 * dialog receives is chosen per test. Each test waits with idleUntil for the dialog's container to
 * show or for it to finish, then checks texts, visibilities and what a button starts. Status 0
 * with type 1 leads to the real-name page, status 1 finishes with RESULT_OK, and status 0 with
 * type 2 shows the reward prompt.
 */
package com.torvenix.pellanix.forum.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import app.base.BaseApplication
import app.config2.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The real-name prompts before posting or rewarding: the back end's module check decides whether
 * to ask for real-name verification (and which kind) or to let the action through.
 */
@RunWith(RobolectricTestRunner::class)
class RealAuthenticationPostDialogTest {

    companion object {
        // The user-centre Retrofit is built once per process, so one stand-in serves the whole class.
        private val dir: File by lazy { Files.createTempDirectory("realname").toFile() }
        /**
         * Zero means no server yet; the companion keeps the port across test instances so setUp
         * starts the server only once.
         */
        private var port = 0
    }

    /**
     * Overwrites the one reply file, so the dialog built after it gets that test's JSON.
     */
    private fun check(json: String) =
        File(dir, "api/user/v2/user-authentication/module/check-user.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Runs due main-thread tasks up to 200 times, 25 ms apart, so about 5 s of sleeping at most.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        if (port == 0) {
            port = StubServer.start(0, dir)
            System.setProperty("settings.BM_USER_DOMAIN", "http://127.0.0.1:$port/")
        }
    }

    @Test
    fun asksForIdCardVerificationAndOpensTheRealNamePage() {
        check("""{"status":1,"data":{"realNameSwitch":"on","status":0,"type":1}}""")
        val dialog = Robolectric.buildActivity(RealAuthenticationPostDialog::class.java).setup().get()
        val binding = dialog.binding!!
        // The container only shows once the check reply has arrived and been handled.
        idleUntil { binding.container.visibility == View.VISIBLE }

        assertTrue(binding.content.text.contains("身份证+手机号码"))
        assertEquals(View.VISIBLE, binding.contentRemarks.visibility)
        assertEquals(View.GONE, binding.progressLoading.visibility)

        binding.confirmButton.performClick()
        val next = shadowOf(dialog).nextStartedActivity
        // The target is compared by class name string.
        assertEquals("com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", next.component!!.className)
        // The module code and the type 1 from the reply are passed on to the real-name page.
        assertEquals("community_real_name_type", next.getStringExtra("moduleCode"))
        assertEquals(1, next.getIntExtra("authentication_type", -1))
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun aVerifiedUserPassesStraightThrough() {
        check("""{"status":1,"data":{"realNameSwitch":"on","status":1,"type":1}}""")
        val dialog = Robolectric.buildActivity(RealAuthenticationPostDialog::class.java).setup().get()
        // Status 1 means already verified, so the dialog finishes on its own without showing a
        // prompt.
        idleUntil { dialog.isFinishing }

        assertTrue(dialog.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
    }

    @Test
    fun rewardPromptOffersWeChatOrRealName() {
        // Type 2 is checked with RealAuthenticationNewDialog, not the post dialog.
        check("""{"status":1,"data":{"realNameSwitch":"on","status":0,"type":2}}""")
        val dialog = Robolectric.buildActivity(RealAuthenticationNewDialog::class.java).setup().get()
        val binding = dialog.binding!!
        idleUntil { binding.llRealContainer.visibility == View.VISIBLE }

        assertEquals("实名认证", binding.btnRealCardId.text.toString())
        assertEquals(View.GONE, binding.tvRealVerification.visibility)
        assertEquals(View.GONE, binding.pbLoading.visibility)

        // Cancel closes the prompt without starting anything else.
        binding.btnCancel.performClick()
        assertTrue(dialog.isFinishing)
    }
}
