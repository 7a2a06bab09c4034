/*
 * Covers the download manager screen reached through its page route. `setUp` gives each test a
 * stub server and two saved download records: one paused at 40 percent and one whose package is
 * installed. The tests check how the list groups those records and updates its badge, row actions
 * and vouchers as packages come and go. They also check the install-mode screen that the manager
 * opens on OPPO devices. `PageJumpUtil.jump` only records the intent it starts, so each test
 * builds the next activity from that intent itself.
 */
package com.torvenix.pellanix.mvp.ui.activity.download

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.content.Intent
import android.net.Uri
import org.robolectric.shadows.ShadowDialog
import app.base.BaseApplication
import app.config2.AppConfig
import app.download4.DownloadManagerFragment
import app.download4.DownloadUpdateFragment
import app.databinding.DownloadTabManagerBinding
import app.databinding.SwitchInstallationModeBinding
import app.util.PageJumpUtil
import app.util.PrefsStore
import android.os.Build
import org.junit.Assert.assertFalse
import org.robolectric.util.ReflectionHelpers
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downloadframework.R
import download.cache.AppCache
import download.cache.DownloadItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartSupport
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The download manager, opened by its page route: saved download records grouped into the
 * in-progress and installed sections, the tab badge, and the vouchers the back end's stand-in
 * reports for a game.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadManagerActivityTest {

    /**
     * Pumps the main looper until `done` holds. It gives up silently after 800 rounds of 25 ms,
     * about 20 seconds, and leaves the assertions that follow to fail.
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
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        // the app's API client is built once per process with the domain it first reads: one
        // stand-in serves every test of this class
        if (System.getProperty("settings.API_DOMAIN") == null) {
            // Each response is a file whose path copies the request path plus `.json`, stored
            // under a fresh temporary directory.
            val data = Files.createTempDirectory("stub").toFile()
            // The one answer links app 7 to game 70 and gives it a voucher sum. This is what later
            // makes app 7's row show its voucher.
            File(data, "api/app-new/v1/app/getExtByIds.json").apply { parentFile.mkdirs() }.writeText(
                """{"status":1,"data":[{"taurusGameId":70,"toolAppCircle":{"jumpUrl":"bm://circle"},
                   "discountAndAmountInfo":{"appId":7,"faceAmountSum":20}}]}"""
            )
            val port = StubServer.start(0, data)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        }
        // Without this installed package, record 8 would not land in the installed section the
        // first test expects.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.installed" })
        // State 4 with 40 percent progress is what the list counts as running. It gives the
        // in-progress section its row and the download tab its badge of 1.
        AppCache.putAppInfo(AppInfo().apply {
            appid = 7; appname = "下载中的游戏"; apppackagename = "com.example.paused"; state = 4; progress = 40
        })
        AppCache.putAppInfo(AppInfo().apply {
            appid = 8; appname = "已装的游戏"; apppackagename = "com.example.installed"; state = 5; appstatus = 2
        })
    }

    @Test
    fun opensFromItsRouteWithTheSavedDownloadsInSections() {
        // A bare activity stands in for the launcher. Robolectric does not start the routed
        // activity, so the intent is read back with `nextStartedActivity`.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(home, "bm://page.download.manager", null)
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(DownloadManagerActivity::class.java, intent).setup().get()
        // Flushes work the fragments posted while setting up, so the adapter holds its rows before
        // the asserts read them.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("下载", "更新"), activity.titles)
        assertTrue(activity.fragments[1] is DownloadUpdateFragment)
        val downloads = activity.fragments[0] as DownloadManagerFragment
        val rows = downloads.binding!!.recyclerView.adapter as app.ui.adapter.DownloadListAdapter
        assertEquals(listOf("进行中", "下载中的游戏", "已安装", "已装的游戏"),
            rows.data.map { if (it.isHeader) it.header else it.appInfo.appname })
        // one download still running: the badge of the download tab
        assertEquals("1", activity.badgeTexts[0])

        // the back end's stand-in reports vouchers for app 7: its row shows them
        idleUntil { rows.data.any { it.appCircleInfo != null } }
        // Header rows carry no app, so they are filtered out before the app id is compared.
        val row: DownloadItem = rows.data.first { !it.isHeader && it.appInfo.appid == 7L }
        assertEquals(70L, row.appCircleInfo.taurusGameId)
        // The view holder only exists because `setup()` has already laid the list out. An unbound
        // position would return null here.
        val holder = downloads.binding!!.recyclerView.findViewHolderForAdapterPosition(rows.data.indexOf(row))!!
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.item_download_voucher).visibility)
    }

    /**
     * Follows the same route as the first test and returns the download tab's fragment.
     */
    private fun openDownloads(): DownloadManagerFragment {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(home, "bm://page.download.manager", null)
        val activity = Robolectric.buildActivity(DownloadManagerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.fragments[0] as DownloadManagerFragment
    }

    private fun rows(downloads: DownloadManagerFragment) =
        (downloads.binding!!.recyclerView.adapter as app.ui.adapter.DownloadListAdapter).data

    @Test
    fun deletingTheRunningDownloadsAsksWithWordedButtons() {
        val downloads = openDownloads()
        // Position 0 is the in-progress header. Its button asks before deleting every running
        // download.
        downloads.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.down_app_item_header_button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("取消", dialog.findViewById<TextView>(R.id.tv_cancel).text.toString())
        assertEquals("确定", dialog.findViewById<TextView>(R.id.tv_confirm).text.toString())
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming removes the paused game's row from the adapter's data.
        assertFalse(rows(downloads).any { !it.isHeader && it.appInfo.appname == "下载中的游戏" })
    }

    @Test
    fun theOneItemMenusDeleteRemovesTheInstalledGame() {
        val downloads = openDownloads()
        // Recomputed on each call, so after the deletion it returns -1 rather than a stale index.
        fun installed() = rows(downloads).indexOfFirst { !it.isHeader && it.appInfo.appid == 8L }
        downloads.binding!!.recyclerView.findViewHolderForAdapterPosition(installed())!!
            .itemView.findViewById<View>(R.id.item_download_pop).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row's menu opens as a popup window, which the shadow application exposes as the
        // latest one.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        StartSupport.touch(menu.rootView, StartSupport.find(menu, "删除")!!)
        assertEquals(-1, installed())
    }

    @Test
    fun anInstalledDownloadLeavesTheRowsThatOfferInstallAndARemovedOneComesBack() {
        // Saves a record with state 5 and a real apk path for a package that is not installed, so
        // its row offers installing.
        val apk = File.createTempFile("fresh", ".apk").apply { writeText("apk") }
        AppCache.putAppInfo(AppInfo().apply {
            appid = 7; appname = "待装的游戏"; apppackagename = "com.example.fresh"; state = 5; apksavedpath = apk.path
        })
        val downloads = openDownloads()
        // the action button of the game's row, as the list lays it out now
        fun action(): String = downloads.binding!!.recyclerView.run {
            // The list is re-measured and laid out on each call. This lets it rebind rows after
            // data changes; the 20000 px bound lets every row fit.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
            findViewHolderForAdapterPosition(rows(downloads).indexOfFirst { !it.isHeader && it.appInfo.appid == 7L })!!
                .itemView.findViewById<TextView>(R.id.item_download_list_action).text.toString()
        }
        assertEquals("安装", action())

        val app = RuntimeEnvironment.getApplication()
        // The shadow package manager must know the package before the broadcast, because the row's
        // state is read back from the installed packages.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.fresh" })
        // the system's broadcast names no receiver: the app's start registers one for it
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("启动", action())

        // Removing the package and sending the removal broadcast turns the row back to offering
        // install.
        shadowOf(app.packageManager).deletePackage("com.example.fresh")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.fresh")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("安装", action())
    }

    @Test
    fun onOppoAndVivoTheInstallModeIsChosenFromTheManager() {
        // Sets the static manufacturer field, which decides whether the manager's action bar leads
        // to the install-mode screen.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "OPPO")
        val manager = Robolectric.buildActivity(DownloadManagerActivity::class.java).setup().get()
        (manager.binding as DownloadTabManagerBinding).actionBar.rightTitle!!.performClick()
        val intent = shadowOf(manager).nextStartedActivity
        assertEquals(SwitchInstallationModeActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(SwitchInstallationModeActivity::class.java, intent).setup().get()
        val binding = screen.binding as SwitchInstallationModeBinding
        // nothing saved yet: the browser (secret-free) way is the one ticked
        assertTrue(binding.secretFreeCheckBox.isChecked)
        // The two boxes exclude each other: ticking the assistant one unticks the secret-free one.
        binding.assistantCheckBox.performClick()
        assertFalse(binding.secretFreeCheckBox.isChecked)
        binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The assistant choice is saved as `true` under the `installation_method` key, and saving
        // closes the screen.
        assertTrue(PrefsStore.getCommonBoolean("installation_method"))
        assertTrue(screen.isFinishing)
    }
}
