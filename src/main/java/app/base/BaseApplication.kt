/*
 * Exposes a static Application handle, which must be assigned before context is read, plus a
 * mutable integer state that defaults to 1.
 */
package app.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDexApplication

open class BaseApplication : MultiDexApplication() {

    companion object {
        lateinit var baseApplication: Application

        var appState = 1

        val context: Context
            get() = baseApplication
    }

    override fun onTerminate() {
        super.onTerminate()
    }
}
