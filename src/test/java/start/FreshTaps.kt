package start

import app.util.lastClickTime
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test is a fresh start of the program, on a clock that starts anew: no tap has been throttled yet.
 * Robolectric runs it before each test (named in META-INF/services).
 */
class FreshTaps : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        lastClickTime = 0L
    }
}
