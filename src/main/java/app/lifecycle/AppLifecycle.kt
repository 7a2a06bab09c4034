package app.lifecycle

import app.util.ActivityStack

/** The app's way out: the exit dialog calls it before the main screen finishes and the process ends. */
object AppLifecycle {

    /** Closes every screen the app still holds open. */
    fun onAppExit() {
        ActivityStack.finishAll()
    }
}
