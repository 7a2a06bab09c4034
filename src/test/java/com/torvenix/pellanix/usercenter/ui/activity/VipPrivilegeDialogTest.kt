package com.torvenix.pellanix.usercenter.ui.activity

import android.widget.TextView
import app.download3.SystemUserCache
import app.usercenter.dialog.VipPrivilegeDialog
import app.util.lastClickTime
import com.torvenix.pellanix.usercenter.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.mineHeader
import start.StartSupport.mineTab
import start.StartSupport.open
import start.StartSupport.tapRow
import stubserver.StubServer
import java.io.File

/**
 * The VIP centre's privilege cells, reached from the mine tab's header: a cell whose link is
 * bm://vip.privilege.open asks the stand-in for the privilege's opening details and shows them in
 * the privilege dialog (whose button only says so while the user's level is too low); any other
 * link is followed as a page route.
 */
@RunWith(RobolectricTestRunner::class)
class VipPrivilegeDialogTest {

    companion object {
        private val data: File = StartSupport.copyOfStartData("vip-privilege")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            File(data, "api/taurus/v1/vip-privilege/list.json").apply { parentFile.mkdirs() }.writeText(
                """{"status":1,"data":{"1":[
                   {"id":3,"code":"gift","privilegeName":"专属礼包","newJumpUrl":"bm://vip.privilege.open?id=3"},
                   {"id":4,"code":"task","privilegeName":"成就中心","newJumpUrl":"bm://achievement.center"}]}}""")
            File(data, "api/taurus/v1/vip-privilege/open-details.json").writeText(
                """{"status":1,"data":{"code":"service","privilegeName":"专属礼包","openTitle":"VIP1即可开通","level":1}}""")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun vipCentre(): NewVipUserCenterActivity {
        SystemUserCache.setLoginStatus(true)
        val main = mainScreen()
        mineHeader(mineTab(main)).rlHead.performClick()
        return open(main, NewVipUserCenterActivity::class.java)
    }

    @Test
    fun privilegeCellShowsItsOpeningDetails() {
        val centre = vipCentre()
        tapRow(centre.binding!!.benefitList, "专属礼包")
        assertTrue(StartSupport.waitFor { ShadowDialog.getLatestDialog() is VipPrivilegeDialog })
        val dialog = ShadowDialog.getLatestDialog() as VipPrivilegeDialog
        assertTrue(dialog.isShowing)
        assertEquals("专属礼包", dialog.findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals("VIP1即可开通", dialog.findViewById<TextView>(R.id.tv_open_title).text.toString())
        // the user's level (0) is below the privilege's: its button only says so
        val button = dialog.findViewById<TextView>(R.id.confirm_tv)
        assertEquals("我的客服", button.text.toString())
        lastClickTime = 0L
        button.performClick()
        assertEquals("vip等级不足", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
    }

    @Test
    fun otherLinksAreFollowedAsPageRoutes() {
        val centre = vipCentre()
        tapRow(centre.binding!!.benefitList, "成就中心")
        open(centre, LeadingTheWayActivity::class.java)
    }
}
