/*
 * Covers the game detail's recent-updates and permissions pages, which these tests open with
 * hand-built intents. setUp copies the detail-data resources into a temporary directory and serves
 * them once per JVM. loadGame opens the detail page for app 7 and waits for its loaded entity,
 * whose fields become the extras. open checks that the manifest resolves each intent before
 * building the activity. row lays the list out so the requested position has a bound view. The
 * shared-app test also posts an install event on EventBus and reads back the values it stores in
 * PrefsStore.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.holder.ObjectWrapper
import app.util.PrefsStore
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BiuAppUpgradeRecordEntity
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.io.Serializable
import java.nio.file.Files

/**
 * The game detail's "more" pages: recent updates and permissions. Nothing in the build opens them
 * yet (their button row is the pending SydaDorFragment), so each test loads the game from the
 * back end's stand-in through the detail page and sends the intent that row builds.
 */
@RunWith(RobolectricTestRunner::class)
class AppDetailsMoreScreensTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        // The server starts only while no API domain is set; later tests in the same JVM reuse it.
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val data = Files.createTempDirectory("detail").toFile()
            // Copies the detail-data tree from the test classpath so the stub server can serve it
            // from a directory on disk.
            File(javaClass.classLoader!!.getResource("detail-data")!!.toURI()).copyRecursively(data, overwrite = true)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** The game as the detail page loads it from the stand-in. */
    private fun loadGame(): AppInfoEntity {
        val app = RuntimeEnvironment.getApplication()
        // appId 7 names the game held in the copied data.
        val intent = Intent(app, BmAppDetailActivity::class.java).putExtras(Bundle().apply { putString("appId", "7") })
        val detail = Robolectric.buildActivity(BmAppDetailActivity::class.java, intent).setup().get()
        // The detail page fills appInfoEntity once its request is answered; that entity supplies
        // the extras for the pages under test.
        idleUntil { detail.appInfoEntity != null }
        return detail.appInfoEntity!!
    }

    private fun <T : android.app.Activity> open(intent: Intent, type: Class<T>): T {
        // Fails if the manifest declares no activity that handles the intent.
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Measures and lays out the list at 1080×1920 so the row at the given position has a bound
     * view holder.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads a child TextView's text; an unknown id leaves findViewById null and the call throws.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun recentUpdatesListTheGamesVersionRecords() {
        // The version records, start mode and jump URL of this loaded game become the intent's
        // extras.
        val game = loadGame()
        // SydaDorFragment's "view all versions" for a game that is not a shared app
        val intent = Intent(RuntimeEnvironment.getApplication(), RecentUpdatesActivity::class.java)
            .putExtra("versionRecords", game.appVersionRecords as Serializable)
            .putExtra("startMode", game.app?.startMode)
            .putExtra("jumpUrl", game.jumpUrl)
        val screen = open(intent, RecentUpdatesActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // The copied data holds one version record, so the list has one row.
        assertEquals(1, list.adapter!!.itemCount)
        val first = row(list, 0)
        assertEquals("星海传说", first.text(R.id.tv_recent_updates_name))
        assertEquals("2026-12-01", first.text(R.id.tv_recent_updates_time))
        assertEquals("新增星海副本", first.text(R.id.tv_recent_updates_content))
        // The state label stays hidden for ordinary version records; only shared-app records show
        // it, as the next test checks.
        assertEquals(View.GONE, first.findViewById<View>(R.id.tv_recent_updates_state).visibility)
    }

    @Test
    fun sharedAppRecordsShowTheirStateAndAFinishedInstallIsRemembered() {
        // a shared app's upgrade records, as the share branch of the same button sends them
        val record = BiuAppUpgradeRecordEntity().apply {
            appId = 9L; name = "分享的游戏"; createTime = "2026-11-30"; updateContent = "首次分享"
            stateStr = "审核中"; versionCode = "15"; version = "1.5"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), RecentUpdatesActivity::class.java)
            .putExtra("shareVersionRecords", arrayListOf(record) as Serializable)
        val screen = open(intent, RecentUpdatesActivity::class.java)
        // buildRecords turns each shared record into a display record, parsing versionCode "15"
        // into the number 15.
        val built = screen.buildRecords()!!.single()
        assertEquals(15, built.androidPackage!!.versionCode)
        val first = row(screen.findViewById(R.id.recycler_view), 0)
        assertEquals("2026-11-30", first.text(R.id.tv_recent_updates_time))
        assertEquals("审核中", first.text(R.id.tv_recent_updates_state))

        // an install that finished (status 2, state 5) stores the app and its version
        EventBus.getDefault().post(ObjectWrapper(AppInfo().apply {
            // appid 9 and historyId 40 set the preference keys: 40history holds the app id, and
            // 9versionName holds the version.
            appid = 9L; historyId = 40L; appstatus = 2; state = 5; version = "1.5"; sign = "0"
        }))
        // Idling the main looper lets any work posted there by the subscriber finish before the
        // stored values are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(9L, PrefsStore.getCommonLong("40history"))
        assertEquals("1.5", PrefsStore.getCommonString("9versionName"))
    }

    @Test
    fun permissionsAreNumberedAndAMissingListLeavesThePageEmpty() {
        val game = loadGame()
        val intent = Intent(RuntimeEnvironment.getApplication(), AppPermissionsInformationActivity::class.java)
            .putParcelableArrayListExtra("permissions", ArrayList(game.androidPackagePermissions!!))
        val screen = open(intent, AppPermissionsInformationActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, list.adapter!!.itemCount)
        // Rows are numbered from 1, so position 1 reads 2、 before the permission name.
        assertEquals("2、网络", row(list, 1).text(R.id.tv_permission_name))
        assertEquals("连接游戏服务器", row(list, 1).text(R.id.tv_permission_introduction))

        // Without the permissions extra, the list gets no adapter at all.
        val bare = open(Intent(RuntimeEnvironment.getApplication(), AppPermissionsInformationActivity::class.java),
            AppPermissionsInformationActivity::class.java)
        assertNull(bare.findViewById<RecyclerView>(R.id.recycler_view).adapter)
    }
}
