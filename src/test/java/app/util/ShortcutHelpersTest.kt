/*
 * Pins launcher shortcuts through the Robolectric application. A web page shortcut made by
 * ShortcutHelper2 is polled for until it is pinned, its intent and label are read, then it is
 * asked for again to check that only a toast follows. The install and uninstall broadcasts are
 * compared by the shortcut intents they carry.
 */
package app.util

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The launcher shortcuts the game detail and web pages ask for: pinned once per id. */
@RunWith(RobolectricTestRunner::class)
class ShortcutHelpersTest {

    @Test
    fun webPageShortcutIsPinnedOnceAndAskingAgainOnlyTells() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(ShortcutHelper.hasPinnedShortcut(app, "bm_7"))

        ShortcutHelper2.addWebViewShortcut(app, "7", "", "活动", "http://127.0.0.1/act")
        // Pinning is awaited for up to 50 turns 100 ms apart, about 5 seconds; once it is seen,
        // the remaining turns skip the sleep. The id "7" is looked up as "bm_7".
        repeat(50) {
            if (ShortcutHelper.hasPinnedShortcut(app, "bm_7")) return@repeat
            Thread.sleep(100)
        }
        assertTrue(ShortcutHelper.hasPinnedShortcut(app, "bm_7"))
        val pinned = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single { it.id == "bm_7" }
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", pinned.intent!!.component!!.className)
        assertEquals("http://127.0.0.1/act", pinned.intent!!.getStringExtra("url"))
        assertEquals("活动", pinned.shortLabel.toString())

        ShortcutHelper2.addWebViewShortcut(app, "7", "", "活动", "http://127.0.0.1/act")
        // Running the main looper 100 ms forward lets the posted toast appear before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("桌面已创建，无需重复~", ShadowToast.getTextOfLatestToast())
        assertEquals(1, app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.count { it.id == "bm_7" })
    }

    @Test
    fun installBroadcastShortcutOpensTheClassAndMatchesItsUninstall() {
        val app = RuntimeEnvironment.getApplication()
        val cls = "com.torvenix.pellanix.mvp.ui.activity.MainActivity"
        ShortcutHelper.sendInstallBroadcast(app, "", "星乐", cls)
        ShortcutHelper.sendUninstallBroadcast(app, "星乐", cls)
        val (install, uninstall) = shadowOf(app).broadcastIntents.takeLast(2)
            .map { it.getParcelableExtra<Intent>(Intent.EXTRA_SHORTCUT_INTENT)!! }
        assertEquals(cls, install.component?.className)
        // filterEquals compares action, data, type, component and categories but not extras, so
        // the uninstall names the same target as the install.
        assertTrue(install.filterEquals(uninstall))
    }
}
