/*
 * Checks the settings screen and its sub-screens as reached from the mine tab, against a
 * StubServer that answers from this class's own copy of the start data. A test that needs a
 * different answer writes a JSON file into that copy before the screen asks for it, then deletes
 * it in finally so later tests see the copy's original answers. settings sets the login state and
 * the names in SystemUserCache, waits for the header's unread count, touches the settings button
 * and opens SettingActivity. tap sleeps before every click because the app drops taps that come
 * within a second of each other. Dialogs are taken from ShadowDialog and confirmed through their
 * tv_confirm button. Results are read back from SettingsPrefs, from toasts and from the next
 * started activity.
 */
package start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheManager
import app.dialog4.CommonDialog
import app.download3.SettingsPrefs
import app.download3.SystemUserCache
import app.update.AppUpdateDialog
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.view.ToggleButton
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity
import com.torvenix.pellanix.usercenter.ui.activity.AboutUsActivity
import com.torvenix.pellanix.usercenter.ui.activity.setting.DownloadSettingActivity
import com.torvenix.pellanix.usercenter.ui.activity.setting.PrivacySettingActivity
import com.torvenix.pellanix.usercenter.ui.activity.setting.SettingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import settings.AutoDownloadSettings
import start.StartSupport.mainScreen
import start.StartSupport.mineHeader
import start.StartSupport.mineMenu
import start.StartSupport.mineTab
import start.StartSupport.open
import start.StartSupport.tapText
import start.StartSupport.touch
import stubserver.StubServer
import java.io.File

/** The settings screen as the program reaches it: the mine tab's header opens it by its route name. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SettingFromMineTest {

    companion object {
        /**
         * Using a copy lets the tests write and delete answer files without touching the shared
         * start data.
         */
        private val data: File = StartSupport.copyOfStartData("setting-from-mine")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(data)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /** Launcher, main screen, mine tab (the start data's unread count 3 shown), then a finger on the header's settings button. */
    private fun settings(loggedIn: Boolean): SettingActivity {
        SystemUserCache.setLoginStatus(loggedIn)
        SystemUserCache.setUserName("wanjia01")
        SystemUserCache.setNickname("玩家")
        val main = mainScreen()
        val header = mineHeader(mineTab(main))
        // The wait needs the header's unread count to be shown as "3" before the settings button
        // is touched.
        assertTrue(StartSupport.waitFor { header.tvLabel1.isShown && header.tvLabel1.text.toString() == "3" })
        touch(main, header.ivEdit)
        return open(main, SettingActivity::class.java)
    }

    @Test
    fun withTheNumbersOffTheUnreadCountIsARedDot() {
        // With the message numbers turned off, the header shows ivCrown instead of a number. The
        // wait also requires a height above zero, so a view that is shown but not yet laid out
        // does not pass.
        SettingsPrefs.setMessageDisplayEnabled(RuntimeEnvironment.getApplication(), false)
        val header = mineHeader(mineTab(mainScreen()))
        assertTrue(StartSupport.waitFor { header.ivCrown.isShown && header.ivCrown.height > 0 })
    }

    /** The mine tab's menu row that shows [name], its unread number view. */
    private fun number(menu: RecyclerView, name: String): TextView? =
        (0 until menu.childCount).map { menu.getChildAt(it) }.firstOrNull { StartSupport.find(it, name) != null }
            ?.findViewById(R.id.tv_red_number)

    /** On a screen tall enough to show the menu below the header, a pull-down brings an unread number: it goes on the row of its code. */
    @Test
    @Config(qualifiers = "w360dp-h900dp-xxhdpi")
    fun aPullDownPutsAnUnreadNumberOnTheRowOfItsCode() {
        // Two answer files are used, one for the menu items and one for the unread numbers. Their
        // nested folders are created first.
        val items = File(data, "api/platform/v1/user-item/list.json").apply { parentFile.mkdirs() }
        val numbers = File(data, "api/platform/v2/function-number/list.json").apply { parentFile.mkdirs() }
        // One group with two rows, my_game and my_gift. The codes link each unread number to its
        // row.
        items.writeText("""{"status":1,"data":[{"name":"服务","childs":[{"name":"我的游戏","code":"my_game"},{"name":"我的礼包","code":"my_gift"}]}]}""")
        try {
            SystemUserCache.setLoginStatus(true)
            val main = mainScreen()
            val mine = mineTab(main)
            val menu = mineMenu(mine)
            assertTrue(StartSupport.waitFor { number(menu, "我的礼包") != null })
            // The pull brings the gift row's unread number; the menu itself is not served again, so it stays.
            numbers.writeText("""{"status":1,"data":[{"code":"my_gift","number":4}]}""")
            items.delete()
            // The drag starts 50 px below the menu's top in window coordinates and moves down in
            // steps to 650 px below that point, which is far enough to trigger the refresh on the
            // 900dp screen.
            val top = IntArray(2).also { menu.getLocationInWindow(it) }[1] + 50f
            StartSupport.drag(main, top, top + 50f, top + 300f, top + 650f)
            assertTrue(StartSupport.waitFor { number(menu, "我的礼包")?.let { it.isShown && it.text.toString() == "4" } == true })
            assertFalse(number(menu, "我的游戏")!!.isShown)
            // The refresh layout must return to None once the pull has finished.
            assertTrue(StartSupport.waitFor { mine.binding!!.refreshLayout.state == RefreshState.None })
        } finally {
            // Both files are removed even when an assertion fails, so the other tests get the
            // start data's answers again.
            items.delete()
            numbers.delete()
        }
    }

    /** A tap as a finger gives it: the app drops any tap within a second of the last one, on whatever view. */
    private fun tap(view: View) {
        // 1100 ms is just over the one-second window in which taps are dropped.
        Thread.sleep(1100)
        view.performClick()
    }

    /**
     * The confirm button's id comes from the basecommons module's resources, hence that R class.
     */
    private fun confirm(dialog: CommonDialog) = tap(dialog.findViewById<TextView>(com.torvenix.pellanix.basecommons.R.id.tv_confirm))

    @Test
    fun showsTheUsersValuesAndRunsItsRows() {
        val screen = settings(loggedIn = true)
        val b = screen.binding!!
        assertEquals("玩家", b.headerItem.nameText.text.toString())
        assertEquals("wanjia01", b.headerItem.levelText.text.toString())
        assertTrue(b.labelText8.text.toString().startsWith("版本号："))
        assertEquals(View.VISIBLE, b.logoutLayout.visibility)
        // The stand-in says both official accounts are followed.
        assertTrue(StartSupport.waitFor { b.labelText7.text.toString() == "已开启" })

        // The push switch is on by default; a tap turns it off and saves that.
        assertTrue(SettingsPrefs.isAppPushEnabled(screen))
        tap(b.switchToggle)
        // A single tap on the switch both flips it and saves the new value.
        assertFalse(SettingsPrefs.isAppPushEnabled(screen))

        // Clearing the cache asks first; the confirm button empties the page cache and shows 0KB.
        CacheManager.getInstance(screen).put("page", "data")
        // The entry put just before makes the cache non-empty, so clearing it has something to
        // remove.
        tap(b.clearCacheLayout)
        confirm(ShadowDialog.getLatestDialog() as CommonDialog)
        assertEquals("0KB", b.labelText1.text.toString())
        // After confirming, the entry is gone from the cache as well as from the size label.
        assertEquals(null, CacheManager.getInstance(screen).get("page"))
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())

        // No newer version is served: the check says so.
        tap(b.feedbackLayout)
        // The start data serves no newer version, so the check ends with the no_update toast.
        assertTrue(StartSupport.waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.no_update) })

        tap(b.phoneText)
        open(screen, AboutUsActivity::class.java)
        // Switching accounts goes to the one-key login, which falls back to the login screen here.
        tap(b.logoutLayout)
        open(screen, LoginActivity::class.java)
    }

    @Test
    fun aForcedUpdateOffersNoLaterAndNoProgressBeforeItStarts() {
        val answer = File(data, "api/platform/v1/package-version/get.json").apply { parentFile.mkdirs() }
        // forceUpdateState 1 marks the served version as a forced update, and versionNo 999 is
        // high enough that the dialog opens.
        answer.writeText("""{"content":{"versionNo":999,"versionName":"9.9.9","forceUpdateState":1}}""")
        try {
            val screen = settings(loggedIn = true)
            tap(screen.binding!!.feedbackLayout)
            var dialog: AppUpdateDialog? = null
            // The lambda reassigns dialog on every poll, so once the wait ends it holds the
            // resumed "update" fragment.
            assertTrue(StartSupport.waitFor { dialog = screen.supportFragmentManager.findFragmentByTag("update") as AppUpdateDialog?; dialog?.isResumed == true })
            val b = dialog!!.updateInfoBinding!!
            assertTrue(b.strongerUpdateText.isShown && b.strongerUpdateText.text.toString() == "立即更新")
            // A forced update shows only strongerUpdateText. The later button, the update-now
            // button and the progress bar are all hidden.
            assertFalse(b.nextTimeText.isShown || b.updateImmediatelyText.isShown || b.progressBar.isShown)
        } finally {
            answer.delete()
        }
    }

    /** 立即更新 downloads the served apk and asks the installer for it by a content: address. */
    @Test
    fun updateNowInstallsTheServedApkFromAContentAddress() {
        val answer = File(data, "api/platform/v1/package-version/get.json").apply { parentFile.mkdirs() }
        val apk = File(data, "update/new.apk.json").apply { parentFile.mkdirs() }
        // The server answers a path from its file with ".json" appended, so this file serves
        // update/new.apk. Its content, "apk", is enough for the download to complete.
        apk.writeText("apk")
        answer.writeText("""{"content":{"versionNo":999,"versionName":"9.9.9","forceUpdateState":0,""" +
            """"downloadUrl":"${System.getProperty("settings.API_DOMAIN")}update/new.apk"}}""")
        try {
            val screen = settings(loggedIn = true)
            tap(screen.binding!!.feedbackLayout)
            var dialog: AppUpdateDialog? = null
            assertTrue(StartSupport.waitFor { dialog = screen.supportFragmentManager.findFragmentByTag("update") as AppUpdateDialog?; dialog?.isResumed == true })
            val now = dialog!!.updateInfoBinding!!.updateImmediatelyText
            assertEquals("立即更新", now.text.toString())
            touch(dialog!!.dialog!!.window!!.decorView, now)
            assertTrue(StartSupport.waitFor { shadowOf(screen).peekNextStartedActivity() != null })
            val install = shadowOf(screen).nextStartedActivity
            // The installer intent carries the package-archive MIME type and a content: URI, not a
            // file path.
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("content", install.data!!.scheme)
        } finally {
            answer.delete()
            apk.delete()
        }
    }

    /** On Wi-Fi, 立即更新 whose download fails is tried once more, then the failure is shown. */
    @Test
    fun onWifiAnUpdateWhoseDownloadFailsIsTriedOnceMoreThenTheFailureShows() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Marks the active network as Wi-Fi, on which the retry depends.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val answer = File(data, "api/platform/v1/package-version/get.json").apply { parentFile.mkdirs() }
        answer.writeText("""{"content":{"versionNo":999,"versionName":"9.9.9","forceUpdateState":0,""" +
            """"downloadUrl":"${System.getProperty("settings.API_DOMAIN")}update/missing.apk"}}""")
        try {
            val screen = settings(loggedIn = true)
            tap(screen.binding!!.feedbackLayout)
            var dialog: AppUpdateDialog? = null
            assertTrue(StartSupport.waitFor { dialog = screen.supportFragmentManager.findFragmentByTag("update") as AppUpdateDialog?; dialog?.isResumed == true })
            val requests = StartSupport.requestsDuring {
                touch(dialog!!.dialog!!.window!!.decorView, dialog!!.updateInfoBinding!!.updateImmediatelyText)
                assertTrue(StartSupport.waitFor { ShadowToast.getTextOfLatestToast() == "网络异常，请检查网络后重试" })
            }
            // Two GET lines for the apk mean one first attempt plus exactly one retry before the
            // failure toast.
            assertEquals(2, requests.lines().count { it.contains("GET /update/missing.apk") })
        } finally {
            answer.delete()
        }
    }

    @Test
    fun fiveQuickTapsOnTheAvatarAskForTheDeveloperPassword() {
        val screen = settings(loggedIn = true)
        val b = screen.binding!!
        // The sleep clears the tap window before the first click. The five clicks that follow are
        // deliberately not spaced.
        Thread.sleep(1100)
        repeat(5) { b.headerItem.avatarImage.performClick() }
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        confirm(dialog)
        // Confirming with empty input only toasts "请输入密码~", and the dialog stays open.
        assertEquals("请输入密码~", ShadowToast.getTextOfLatestToast())
        dialog.getInput()!!.setText("1234")
        confirm(dialog)
        // The password "1234" is rejected: the dialog stays open and no screen is started.
        assertEquals("密码不正确~", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, b.nameText.visibility)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aLoggedOutUserSeesNoAccountRows() {
        val screen = settings(loggedIn = false)
        val b = screen.binding!!
        // When logged out, the header, the logout row and the email row are all GONE.
        assertEquals(View.GONE, b.headerItem.root.visibility)
        assertEquals(View.GONE, b.logoutLayout.visibility)
        assertEquals(View.GONE, b.emailText.visibility)
    }

    /** The words of the row that holds [toggle]. */
    private fun word(toggle: ToggleButton): String {
        val row = toggle.parent as ViewGroup
        // single() fails unless the toggle's direct parent holds exactly one TextView.
        return (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().single().text.toString()
    }

    @Test
    fun theDownloadAndPrivacySwitchesSayWhatTheySetAndATapSavesIt() {
        val screen = settings(loggedIn = true)
        tapText(screen.binding!!.root, "下载与播放设置")
        val download = open(screen, DownloadSettingActivity::class.java)
        val d = download.binding!!
        // A regex is used because the middle of the auto-download label varies.
        assertTrue(word(d.toggleAutoDownload).matches(Regex("WiFi下自动下载.+新版本")))
        assertEquals("只允许WiFi下载", word(d.toggleWifiOnly))
        assertEquals("仅WiFi下自动播放视频", word(d.toggleNotify))
        tap(d.toggleAutoDownload)
        // Each tap inverts the setting it is bound to: auto-download goes off, Wi-Fi-only goes on
        // and Wi-Fi video autoplay goes off.
        assertFalse(SettingsPrefs.isAppDownloadWifiEnabled(download))
        tap(d.toggleWifiOnly)
        assertTrue(SettingsPrefs.isDownloadWifiOnly(download))
        tap(d.toggleNotify)
        assertFalse(AutoDownloadSettings.isVideoAutoplayWifi(download))

        tapText(screen.binding!!.root, "隐私设置")
        val privacy = open(screen, PrivacySettingActivity::class.java)
        val p = privacy.binding!!
        assertEquals("隐藏账单", word(p.toggleButton))
        // Hiding the bill asks first.
        tap(p.toggleButton)
        confirm(ShadowDialog.getLatestDialog() as CommonDialog)
        // The bill becomes hidden only after the confirm dialog is accepted.
        assertTrue(SettingsPrefs.isAppBillEnabled(privacy))
    }
}
