package start

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.Signature
import android.database.MatrixCursor
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.FragmentMyHeadInfoBinding
import app.home.HomeRecommendFragment
import app.home.HomeTabFragment
import app.util.PrefsStore
import app.util.lastClickTime
import com.torvenix.pellanix.R
import com.torvenix.pellanix.mvp.ui.activity.LoadingActivity
import com.torvenix.pellanix.mvp.ui.activity.MainActivity
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import stubserver.StubServer
import ui.mine.MineFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files
import java.time.Duration
import java.time.Instant

/**
 * What the tests that start as the program does share: the back end's stand-in with the start's data folder,
 * the launcher's intent, the way from the launcher to the main screen and its mine tab, and opening a started screen.
 */
internal object StartSupport {

    private val startData = File("src/test/resources/start-data")

    /** Starts the stand-in on [data] (the start's folder, or a test class's copy of it) and points the domains, the object storage and the help pages (posting, comment rules) at it. */
    fun startBackEnd(data: File = startData) {
        val base = "http://127.0.0.1:${StubServer.start(0, data)}/"
        listOf("API_DOMAIN", "BM_USER_DOMAIN", "BM_LAYOUT_DOMAIN", "GAME_VIDEO_DOMAIN", "PUBLIC_REPORT_DOMAIN",
            "BAMEN_TAURUS_DOMAIN", "ADV_GAME_DOMAIN", "BAMEN_H5_DOMAIN", "OSS_ENDPOINT").forEach { System.setProperty("settings.$it", base) }
        System.setProperty("settings.COMMON_PROBLEM_URL", "${base}bamen-h5/help/common_problem.html")
        System.setProperty("settings.COMMENT_RULE_URL", "${base}bamen-h5/help/comment_rule.html")
    }

    /** A fresh copy of the start's data folder, for a test class that rewrites answers. */
    fun copyOfStartData(name: String): File =
        Files.createTempDirectory(name).toFile().also { startData.copyRecursively(it, overwrite = true) }

    /** Runs the main looper until [done], letting the stand-in's answers arrive. */
    fun waitFor(done: () -> Boolean): Boolean {
        val until = Instant.now().plusSeconds(10)
        var round = 0
        // At least 100 rounds and 10 s, so that a loaded machine's slower answers still arrive.
        while (round++ < 100 || Instant.now().isBefore(until)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The requests that reached the stand-in while [block] ran, one a line as it prints them (method, path, query, form). */
    fun requestsDuring(block: () -> Unit): String {
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true, "UTF-8"))
        try {
            block()
        } finally {
            System.setOut(out)
        }
        return log.toString("UTF-8")
    }

    /** The host gives a calendar, as a device does, and the app may use it: one of its own (id 1), keeping the events written to it (by id) until they are deleted. */
    fun hostCalendar(): MutableMap<Long, ContentValues> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val events = linkedMapOf<Long, ContentValues>()
        fun isEvent(uri: Uri) = uri.pathSegments.firstOrNull() == "events"
        ShadowContentResolver.registerProviderInternal("com.android.calendar", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) =
                MatrixCursor(arrayOf(CalendarContract.Calendars._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION)).apply {
                    if (!isEvent(uri)) addRow(arrayOf(1, "", ""))
                    else events.forEach { (id, e) -> addRow(arrayOf(id, e.getAsString(CalendarContract.Events.TITLE), e.getAsString(CalendarContract.Events.DESCRIPTION))) }
                }
            override fun insert(uri: Uri, values: ContentValues?) =
                ContentUris.withAppendedId(uri, if (isEvent(uri)) ((events.keys.maxOrNull() ?: 0L) + 1).also { events[it] = ContentValues(values) } else 1)
            override fun getType(uri: Uri): String? = null
            override fun delete(uri: Uri, where: String?, args: Array<String>?) = if (events.remove(ContentUris.parseId(uri)) != null) 1 else 0
            override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = 0
        })
        return events
    }

    /** The launcher's intent; an installed package is signed, so the host gives it a certificate, as a device does. */
    fun launchIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("stand-in certificate".toByteArray()))
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** The launcher on a later start (consent given), followed to the main screen. */
    fun mainScreen(): MainActivity {
        PrefsStore.putCommonBoolean("isNotFirstStart", true)
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launchIntent()).setup().get()
        assertTrue(waitFor { shadowOf(loading).peekNextStartedActivity() != null })
        return open(loading, MainActivity::class.java)
    }

    /** The home tab's 推荐 list on the main screen. */
    fun homeList(main: MainActivity): RecyclerView = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single().binding!!.rvList

    /** Opens 星海传说's detail by a touch on its row in the start's 推荐 list. */
    fun detailFromTheStartsList(): BmAppDetailActivity {
        val main = mainScreen()
        tapRow(homeList(main), "星海传说")
        return open(main, BmAppDetailActivity::class.java)
    }

    /** The main screen's mine tab, picked as a finger picks it. */
    fun mineTab(main: MainActivity): MineFragment {
        main.binding!!.tagMy.performClick()
        waitFor { false }
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /** The mine tab's list: the header, then the menu rows. */
    fun mineMenu(mine: MineFragment): RecyclerView = mine.requireView().findViewById(R.id.recycler_view)

    /** The mine tab's header (avatar, messages, settings...). */
    fun mineHeader(mine: MineFragment): FragmentMyHeadInfoBinding = headerOf(mineMenu(mine).getChildAt(0))!!

    private fun headerOf(view: View): FragmentMyHeadInfoBinding? =
        DataBindingUtil.getBinding(view)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { headerOf(group.getChildAt(it)) } }

    /** The screen [from] started last: it must be [expected], registered, and come up. */
    fun <T : Activity> open(from: Activity, expected: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("nothing was started", intent)
        assertEquals(expected.name, intent.component!!.className)
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
        val screen = Robolectric.buildActivity(expected, intent).setup().get()
        waitFor { true }
        lastClickTime = 0L // a person looks at a new screen before tapping it
        assertFalse(screen.isFinishing)
        return screen
    }

    /** Where [view] lies in its window. */
    fun place(view: View): Rect = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** A finger on the middle of [view] where the screen shows it: the window hands the touch to whatever lies there. */
    fun touch(screen: Activity, view: View) = touch(screen.window.decorView, view)

    /** The same in the window whose root is [window], such as a dialog's or a popup's. */
    fun touch(window: View, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        lastClickTime = 0L // a finger takes longer between taps than the test's clock
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            window.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, y, 0))
        }
        waitFor { true }
    }

    /** A finger drags through the heights [ys] on the middle of [screen]'s width, down, moving, and up where it ends. */
    fun drag(screen: Activity, vararg ys: Float) {
        (listOf(MotionEvent.ACTION_DOWN to ys.first()) + ys.drop(1).map { MotionEvent.ACTION_MOVE to it } + (MotionEvent.ACTION_UP to ys.last()))
            .forEach { (action, y) -> screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, 540f, y, 0)) }
    }

    /** Taps the row of [list] that shows [text], as a finger would: the view around the text that takes taps. */
    fun tapRow(list: RecyclerView, text: String) {
        var row: View? = null
        waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, text) != null }
            row != null
        }
        tapText(row ?: error("no row shows $text"), text)
    }

    /** Taps what [root] shows as [text] (its words, or its hint while it is empty), as a finger would: the view around it that takes taps. */
    fun tapText(root: View, text: String) {
        var view: View = find(root, text) ?: error("nothing shows $text")
        while (view !== root && !view.hasOnClickListeners()) view = view.parent as View
        lastClickTime = 0L // a finger takes longer between taps than the test's clock
        view.performClick()
    }

    /** The text view under [view] that shows [text] (its words, or its hint while it is empty). */
    fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.ifEmpty { it.hint ?: "" }.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
