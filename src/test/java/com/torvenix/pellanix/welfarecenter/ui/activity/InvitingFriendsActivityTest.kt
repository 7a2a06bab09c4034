package com.torvenix.pellanix.welfarecenter.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.PageJumpUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartSupport
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The invite-friends page as its link opens it (bm://invitation.friends): the stand-in's figures
 * fill it, the reward in fen shown as yuan with two decimals and the rules as styled text.
 */
@RunWith(RobolectricTestRunner::class)
class InvitingFriendsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd()

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun openPage(): InvitingFriendsActivity {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(host, "bm://invitation.friends", null)
        return StartSupport.open(host, InvitingFriendsActivity::class.java)
    }

    @Test
    fun invitationLinkOpensThePageWithItsFigures() {
        val binding = openPage().binding!!
        assertTrue(StartSupport.waitFor { binding.codeText.text.toString() == "3" })
        assertEquals("123.45", binding.titleText.text.toString())
        assertEquals("每邀请1位好友得5元", binding.rewardText.text.toString())
    }

    /** The page asks for its statistics and its friends, shown in the list; the invite button copies the served link. */
    @Test
    fun pageListsTheFriendsAndTheInviteButtonCopiesTheLink() {
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true))
        try {
            val page = openPage()
            val binding = page.binding!!
            StartSupport.tapRow(binding.friendsList, "小明") // found among the rows; a tap on it does nothing
            assertTrue(StartSupport.waitFor { log.toString().contains("GET /v3571/api/userInvitation/count") })
            binding.inviteButton.performClick()
            val clipboard = page.getSystemService(ClipboardManager::class.java)
            assertTrue(StartSupport.waitFor { clipboard.primaryClip != null })
            assertEquals("https://h5.test/invite?code=AB12", clipboard.primaryClip!!.getItemAt(0).text.toString())
        } finally {
            System.setOut(out)
        }
    }
}
