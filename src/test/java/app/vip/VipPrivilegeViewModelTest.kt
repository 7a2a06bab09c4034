/*
 * Loads VIP privileges through VipPrivilegeViewModel from StubServer, which serves the
 * allPrivilege reply written into the temporary folder, with the taurus domain pointed at it.
 * Login state and nickname are set in SystemUserCache before the view model is made; idleUntil
 * drains the main looper until the live data fills, and captured standard output shows whether a
 * request was sent.
 */
package app.vip

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.util.PrefsStore
import com.torvenix.pellanix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/**
 * The VIP privileges behind the voucher, gift and VIP centre screens: the level is the highest
 * one the user's value reaches, the upgrade dialog shows the recharge total and the amount to the
 * next level; a signed-out user gets nothing and no request is made.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipPrivilegeViewModelTest {

    @get:Rule
    val data = TemporaryFolder()

    private val log = ByteArrayOutputStream()
    private val out = System.out

    /**
     * Up to 800 turns of 25 ms, about 20 seconds, returning quietly on timeout.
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
        PrefsStore.appContext = RuntimeEnvironment.getApplication()
        File(data.root, "taurus/api/vip/allPrivilege.json").apply { parentFile.mkdirs() }.writeText(
            """{"status":1,"data":{"userExtend":{"vipValue":15000,"totalRechargeStr":"150"},
               "userVipLevels":[{"level":1,"neededAmount":10000},{"level":2,"neededAmount":20000},{"level":3,"neededAmount":50000}]}}""")
        val port = StubServer.start(0, data.root)
        System.setProperty("settings.BAMEN_TAURUS_DOMAIN", "http://127.0.0.1:$port/")
        System.setOut(PrintStream(log, true))
    }

    @After
    fun tearDown() {
        System.setOut(out)
        StubServer.stop()
    }

    @Test
    fun levelAndUpgradeDialogForASignedInUser() {
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setNickname("小明")
        val vm = VipPrivilegeViewModel()
        vm.loadAllPrivilege()
        idleUntil { vm.privilegeLiveData.value != null }
        // vipValue 15000 reaches level 1's 10000 but not level 2's 20000, so 1 is the highest
        // level reached.
        assertEquals(1, vm.vipLevel)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        vm.showUpgradeDialog(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("小明", dialog.findViewById<TextView>(R.id.alert_title).text.toString())
        // Both the recharge total and the experience value read 150: the total is totalRechargeStr
        // as given, and the value matches vipValue 15000 divided by 100.
        assertEquals("累计充值150元，当前VIP经验值150", dialog.findViewById<TextView>(R.id.alert_message).text.toString())
        // Level 2's 20000 minus the 15000 held leaves 5000, shown as 50 on the same hundredth
        // scale.
        assertEquals("再充值50元即可升级", dialog.findViewById<TextView>(R.id.alert_positive_extra).text.toString())
        // The close button dismisses the dialog.
        dialog.findViewById<android.view.View>(R.id.alert_close).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun signedOutUserGetsNoPrivileges() {
        SystemUserCache.setLoginStatus(false)
        val vm = VipPrivilegeViewModel()
        vm.loadAllPrivilege()
        // A single idle is enough here, as no reply is awaited.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.privilegeLiveData.value)
        // No logged line names the privilege path, so no request went out.
        assertFalse(log.toString().contains("allPrivilege"))
    }
}
