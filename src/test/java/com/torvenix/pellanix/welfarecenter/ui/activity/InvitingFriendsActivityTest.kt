package com.torvenix.pellanix.welfarecenter.ui.activity

import android.app.Activity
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

    @Test
    fun invitationLinkOpensThePageWithItsFigures() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(host, "bm://invitation.friends", null)
        val binding = StartSupport.open(host, InvitingFriendsActivity::class.java).binding!!
        assertTrue(StartSupport.waitFor { binding.codeText.text.toString() == "3" })
        assertEquals("123.45", binding.titleText.text.toString())
        assertEquals("每邀请1位好友得5元", binding.rewardText.text.toString())
    }
}
