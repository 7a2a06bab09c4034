/*
 * Robolectric tests for the download framework. BMDownloadService is started the way the app
 * starts it, bound to a FileDownloadService built in the test, and its DownloadTaskManager
 * downloads files from a fresh StubServer for each test. The test instance subscribes to the
 * EventBus and records the state and progress of every AppInfo posted. runUntil drives the main
 * looper until an AppInfo reaches one of the given states. setUp clears the static database and
 * the service's static downloadManager so that nothing carries over between tests. The last test
 * builds a DownloadTaskManager directly over rows saved in advance.
 */
package com.torvenix.downframework.service

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.base.BaseApplication
import app.download.FileUtils
import app.download2.DownloadTaskManager
import app.download2.InstallManager
import app.holder.ObjectWrapper
import com.lidroid.xutils.db.sqlite.Selector
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import kotlin.random.Random

/**
 * The download service as LoadingActivity starts it, fetching a package from the back end's
 * stand-in into the app's storage and reporting its course on the event bus; the browser install
 * of the saved package; and the download manager's rules for failures and saved records.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {

    private lateinit var app: Application
    private lateinit var data: File
    private var port = 0
    /**
     * The states posted on the bus, in order. JUnit makes a new instance for each test, so each
     * test starts with empty lists.
     */
    private val states = mutableListOf<Int>()
    private val progress = mutableListOf<Int>()

    /**
     * State and progress are appended together, so index i in both lists describes the same event.
     */
    @Subscribe
    fun onEvent(wrapper: ObjectWrapper) {
        val info = wrapper.`object` as AppInfo
        states.add(info.state)
        progress.add(info.progress)
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        data = Files.createTempDirectory("stub").toFile()
        port = StubServer.start(0, data)
        // Registered before any download starts, so no early event is missed.
        EventBus.getDefault().register(this)
        // the framework keeps its manager and database in statics: start each test afresh
        DownloadTaskManager.database?.close()
        DownloadTaskManager.database = null
        // set(null, null) works because the field is static, so there is no instance to pass.
        BMDownloadService::class.java.getDeclaredField("downloadManager").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        StubServer.stop()
    }

    private fun startService(): DownloadTaskManager {
        val files = Robolectric.buildService(FileDownloadService::class.java).create().get()
        // bindService calls for FileDownloadService receive the binder of the instance created
        // above.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService::class.java), files.onBind(Intent())
        )
        // start only records an intent. The test checks that it names BMDownloadService, then
        // creates and starts that service itself.
        BMDownloadService.start(app)
        val started = shadowOf(app).nextStartedService
        assertEquals(BMDownloadService::class.java.name, started.component?.className)
        Robolectric.buildService(BMDownloadService::class.java, started).create().startCommand(0, 1)
        // Idling runs whatever the service posted while starting, before the manager is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        return BMDownloadService.getDownloadManager(app)
    }

    /**
     * Every info shares appid 7 and one package name unless a test overrides them. downloadUrl
     * points at path on this test's StubServer port.
     */
    private fun appInfo(path: String) = AppInfo().apply {
        appid = 7
        appname = "测试游戏"
        apppackagename = "com.example.game"
        downloadUrl = "http://127.0.0.1:$port/$path"
    }

    /**
     * Loops until info.state is one of end or 10 seconds pass, idling the main looper every 10 ms
     * so callbacks posted by download threads run. It returns either way, so callers assert the
     * state, and the final idle flushes the last posted callbacks.
     */
    private fun runUntil(info: AppInfo, vararg end: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (info.state !in end && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun downloadsThePackageIntoAppStorageAndReportsProgress() {
        // A seeded Random produces 300000 bytes that must arrive unchanged.
        val bytes = Random(1).nextBytes(300_000)
        File(data, "files").mkdirs()
        File(data, "files/game.apk.json").writeBytes(bytes)
        val manager = startService()

        val info = appInfo("files/game.apk")
        manager.addDownload(info, null)
        runUntil(info, 5)

        assertEquals(5, info.state)
        assertEquals(100, info.progress)
        val saved = File(info.apksavedpath)
        // FileUtils.dirPath must end in /download/, and the saved file must lie inside it.
        assertTrue(FileUtils.dirPath.endsWith("/download/") && saved.path.startsWith(FileUtils.dirPath))
        assertArrayEquals(bytes, saved.readBytes())
        assertTrue("a loading state was reported", 2 in states)
        assertEquals(5, states.last())
        assertEquals(100, progress.last())
        // the record is kept (saved again at each step; the latest row is the one reloaded), finished
        var latest: AppInfo? = null
        val deadline = System.currentTimeMillis() + 2_000
        // The rows are polled for up to 2 seconds until the newest, chosen by the largest id, has
        // state 5.
        while (latest?.state != 5 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            val rows = DownloadTaskManager.database.findAll<AppInfo>(Selector.from(AppInfo::class.java))
            // Every saved row must belong to app 7, the only app downloaded here.
            assertTrue(rows.all { it.appid == 7L })
            latest = rows.maxByOrNull { it.id }
        }
        assertEquals(5, latest?.state)
    }

    @Test
    fun theBrowserInstallServesTheDownloadedPackageAndNoFileOutsideTheDownloadFolder() {
        val bytes = Random(2).nextBytes(50_000)
        File(data, "files").mkdirs()
        File(data, "files/game.apk.json").writeBytes(bytes)
        val info = appInfo("files/game.apk")
        startService().addDownload(info, null)
        runUntil(info, 5)
        assertEquals(5, info.state)

        // The server is taken before the install, so finally can stop it even when an assertion
        // fails.
        val server = InstallManager.getInstance().server
        try {
            // the install is started from a screen, as the game's detail page does
            val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
            InstallManager.getInstance().openBrowserForDownload(screen, info.apksavedpath)
            // The activity started for the browser carries the local download URL as its data.
            val url = shadowOf(screen).nextStartedActivity.data.toString()
            val served = URL(url).openConnection() as HttpURLConnection
            assertEquals(200, served.responseCode)
            assertArrayEquals(bytes, served.inputStream.use { it.readBytes() })
            served.disconnect()

            val private = File(app.filesDir, "notes.txt").apply { writeText("private") }
            // Asking the install server on InstallManager.PORT for a private file's absolute path
            // must give 404.
            val outside = URL("http://127.0.0.1:${InstallManager.PORT}${private.absolutePath}").openConnection() as HttpURLConnection
            assertEquals(404, outside.responseCode)
            outside.disconnect()
        } finally {
            server.stop()
        }
    }

    @Test
    fun failuresAreReportedToTheUser() {
        val manager = startService()
        val missing = appInfo("files/none.apk")
        manager.addDownload(missing, null)
        // A path with no served file must end in state 3 and a toast.
        runUntil(missing, 3)
        assertEquals(3, missing.state)
        assertEquals("文件下载失败，请重试", ShadowToast.getTextOfLatestToast())

        File(data, "files").mkdirs()
        File(data, "files/bad.apk.json").writeBytes(ByteArray(1000))
        // appid 8 keeps this record apart from the missing one. The served 1000 zero bytes are
        // checked against the fileMd5 given here.
        val corrupt = appInfo("files/bad.apk").apply { appid = 8; fileMd5 = "0123456789abcdef0123456789abcdef" }
        manager.addDownload(corrupt, null)
        // Either end state is accepted, because the verdict is read from taskEntity.isValidFail
        // rather than from state.
        runUntil(corrupt, 3, 5)
        assertTrue(corrupt.taskEntity.isValidFail)
        assertEquals("文件错误，下载失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savedRecordsAreReloadedPausedAndOncePerApp() {
        // Rows are saved before any manager exists: two for app 7, at progress 40 and 100, and one
        // for app 9.
        val db = DownloadTaskManager.createDatabase()
        db.saveBindingId(appInfo("a").apply { state = 2; progress = 40 })
        db.saveBindingId(appInfo("b").apply { state = 5; progress = 100 })
        // App 9 is saved with state 1, which the reload must turn into 4.
        db.saveBindingId(appInfo("c").apply { appid = 9; state = 1 })

        // The constructor loads the saved rows.
        val manager = DownloadTaskManager(app)

        // The two rows of app 7 collapse into one entry, leaving apps 7 and 9.
        assertEquals(listOf(7L, 9L), manager.downloadList.map { it.appid }.sorted())
        // the later record of app 7 is kept, the earlier one deleted
        assertEquals(100, manager.findByAppId(7).progress)
        // The database itself now holds two rows, one for each app.
        assertEquals(2, db.findAll(AppInfo::class.java).size)
        // a download that was running when the app stopped comes back paused
        assertEquals(4, manager.findByAppId(9).state)
    }
}
