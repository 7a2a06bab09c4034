package start

import app.util.lastClickTime
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedLooper

/**
 * Each test is a fresh start of the program, on a clock that starts anew: no tap has been throttled yet,
 * and what the last test's background work posted to the main thread after it ended is dropped.
 * Robolectric runs it before each test (named in META-INF/services).
 */
class FreshStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        lastClickTime = 0L
        ShadowPausedLooper.resetLoopers()
    }
}
