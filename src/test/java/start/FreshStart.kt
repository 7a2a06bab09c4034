package start

import app.util.lastClickTime
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedLooper

/**
 * Each test is a fresh start of the program, on a clock that starts anew: no tap has been throttled yet,
 * what the last test's background work posted to the main thread after it ended is dropped, and ARouter
 * is not started yet (this test's Application starts it, as a new process's does).
 * Robolectric runs it before each test (named in META-INF/services).
 */
class FreshStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        lastClickTime = 0L
        ShadowPausedLooper.resetLoopers()
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
    }
}
